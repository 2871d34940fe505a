package app.di2;

import android.content.Context;
import app.util.AppSettings;

public final class AppSettingsProvider implements dagger.internal.Factory {
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public AppSettingsProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AppSettings appSettings = module.provideAppSettings(contextProvider.get());
    // A null result throws NullPointerException here, so it never reaches the code being injected.
    dagger.internal.Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable @Provides method");
    return appSettings;
  }
}
