package app.di2;

import app.dashboard.FairListingRepository;

public final class FairListingRepositoryProvider implements dagger.internal.Factory {
  public final DataModule component;

  public final javax.inject.Provider<com.google.gson.Gson> databaseProvider;

  public FairListingRepositoryProvider(DataModule component, javax.inject.Provider<com.google.gson.Gson> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    FairListingRepository fairListingRepository = component.provideResponseParser(databaseProvider.get());
    // A null repository is stopped here with NullPointerException instead of being returned.
    dagger.internal.Preconditions.checkNotNull(fairListingRepository, "Cannot return null from a non-@Nullable @Provides method");
    return fairListingRepository;
  }
}
