package app.di2;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextProvider implements l.c.c {
  public final AppModule module;

  public final n.a.a_2<Application> applicationProvider;

  public ApplicationContextProvider(AppModule module, n.a.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // The Application is fetched from applicationProvider on each call and is not stored.
    Context context = module.provideAppContext(applicationProvider.get());
    // The message marks the module method as non-nullable.
    k.s.y.b(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
