package app.di2;

import app.dashboard.RequestMapper;

public final class RequestMapperProvider implements dagger.internal.Factory {
  public final DataModule component;

  public final javax.inject.Provider<com.google.gson.Gson> databaseProvider;

  public RequestMapperProvider(DataModule component, javax.inject.Provider<com.google.gson.Gson> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    RequestMapper requestMapper = component.provideRequestMapper(databaseProvider.get());
    // A null mapper raises NullPointerException here, so callers never receive null from this
    // provider.
    dagger.internal.Preconditions.checkNotNull(requestMapper, "Cannot return null from a non-@Nullable @Provides method");
    return requestMapper;
  }
}
