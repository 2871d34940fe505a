package app.di2;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextProvider implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Application> applicationProvider;

  public ApplicationContextProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Context context = module.provideAppContext(applicationProvider.get());
    // A null Context from the module fails fast with NullPointerException.
    dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
