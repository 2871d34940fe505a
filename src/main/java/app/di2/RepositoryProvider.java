package app.di2;

import app.dashboard.JsonConverter;

public final class RepositoryProvider implements dagger.internal.Factory {
  public final DataModule component;

  public final javax.inject.Provider<com.google.gson.Gson> databaseProvider;

  public RepositoryProvider(DataModule component, javax.inject.Provider<com.google.gson.Gson> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    JsonConverter jsonConverter = component.provideJsonConverter(databaseProvider.get());
    // A null converter raises NullPointerException here, so callers never receive null from this
    // provider.
    dagger.internal.Preconditions.checkNotNull(jsonConverter, "Cannot return null from a non-@Nullable @Provides method");
    return jsonConverter;
  }
}
