package app.di2;

import android.content.Context;
import app.ui.dialog2.DialogHelper;

public final class DialogHelperProvider implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public DialogHelperProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    DialogHelper dialogHelper = module.provideLocalStorage(contextProvider.get());
    // A null DialogHelper triggers NullPointerException with the non-@Nullable message.
    dagger.internal.Preconditions.checkNotNull(dialogHelper, "Cannot return null from a non-@Nullable @Provides method");
    return dialogHelper;
  }
}
