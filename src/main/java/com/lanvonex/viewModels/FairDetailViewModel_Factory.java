/*
 * Supplies FairDetailViewModel objects from a FairListingRepository holder and an Application
 * holder. create and the constructor only store the holders. get resolves them in parameter order
 * and passes the values through newInstance to the view model constructor.
 */
package com.lanvonex.viewModels;

import app.dashboard.FairListingRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new FairDetailViewModel. It reads the FairListingRepository and Application
 * from their Provider holders on every call.
 */
public final class FairDetailViewModel_Factory implements Factory<FairDetailViewModel> {
  /**
   * Holds the FairListingRepository passed first to the view model.
   */
  public final Provider<FairListingRepository> fairListingRepoProvider;

  public final Provider<Application> applicationProvider;

  public FairDetailViewModel_Factory(
      Provider<FairListingRepository> fairListingRepoProvider,
      Provider<Application> applicationProvider) {
    this.fairListingRepoProvider = fairListingRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FairDetailViewModel get() {
    // Both holders are read again here, so what is passed depends on what each holder returns at
    // this call.
    return newInstance(fairListingRepoProvider.get(), applicationProvider.get());
  }

  public static FairDetailViewModel_Factory create(
      Provider<FairListingRepository> fairListingRepoProvider,
      Provider<Application> applicationProvider) {
    return new FairDetailViewModel_Factory(fairListingRepoProvider, applicationProvider);
  }

  public static FairDetailViewModel newInstance(
      FairListingRepository fairListingRepo, Application application) {
    // Direct construction from values the caller already has.
    return new FairDetailViewModel(fairListingRepo, application);
  }
}
