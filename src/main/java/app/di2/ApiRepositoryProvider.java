/*
 * Builds an ApiRepository for the injection graph: get() hands the Gson from databaseProvider to
 * DataModule.provideGsonParser and returns that result unchanged.
 */
package app.di2;

import app.dashboard.ApiRepository;

public final class ApiRepositoryProvider implements dagger.internal.Factory {
  public final DataModule component;

  public final javax.inject.Provider<com.google.gson.Gson> databaseProvider;

  public ApiRepositoryProvider(DataModule component, javax.inject.Provider<com.google.gson.Gson> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The value from databaseProvider is fetched anew on every call and passed into
    // provideGsonParser.
    ApiRepository apiRepository = component.provideGsonParser(databaseProvider.get());
    // A null result throws NullPointerException here, so the failure shows at injection time
    // instead of later in the class that uses it.
    dagger.internal.Preconditions.checkNotNull(apiRepository, "Cannot return null from a non-@Nullable @Provides method");
    return apiRepository;
  }
}
