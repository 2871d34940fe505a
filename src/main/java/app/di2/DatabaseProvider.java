package app.di2;

import android.content.Context;
import app.ui.dialog2.DialogHelper;

public final class DatabaseProvider implements l.c.c {
  public final AppModule module;

  public final n.a.a_2<Context> contextProvider;

  public DatabaseProvider(AppModule module, n.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // This yields whatever provideLocalStorage returns for the Context looked up on this call.
    DialogHelper dialogHelper = module.provideLocalStorage(contextProvider.get());
    // The message marks it non-nullable.
    k.s.y.b(dialogHelper, "Cannot return null from a non-@Nullable @Provides method");
    return dialogHelper;
  }
}
