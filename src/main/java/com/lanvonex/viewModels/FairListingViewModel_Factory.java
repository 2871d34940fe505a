/*
 * Produces FairListingViewModel objects from three holders: a FairListingRepository, an Executor
 * and an Application. The constructor stores them in final fields. Each get resolves all three in
 * that order and passes the values to newInstance, which invokes the view model constructor. The
 * holder fields are the only state.
 */
package com.lanvonex.viewModels;

import app.dashboard.FairListingRepository;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new FairListingViewModel. All three dependencies are read from their Provider
 * holders on every call.
 */
public final class FairListingViewModel_Factory implements Factory<FairListingViewModel> {
  public final Provider<FairListingRepository> fairListingRepoProvider;

  /**
   * Holds the Executor that the view model receives as its second argument.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<Application> applicationProvider;

  public FairListingViewModel_Factory(
      Provider<FairListingRepository> fairListingRepoProvider,
      Provider<Executor> executorProvider,
      Provider<Application> applicationProvider) {
    this.fairListingRepoProvider = fairListingRepoProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FairListingViewModel get() {
    // Arguments are evaluated left to right: repository, then executor, then application. A holder
    // that throws stops the later ones from being asked.
    return newInstance(
        fairListingRepoProvider.get(), executorProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the holders in the same order.
   */
  public static FairListingViewModel_Factory create(
      Provider<FairListingRepository> fairListingRepoProvider,
      Provider<Executor> executorProvider,
      Provider<Application> applicationProvider) {
    return new FairListingViewModel_Factory(
        fairListingRepoProvider, executorProvider, applicationProvider);
  }

  /**
   * Builds the view model from ready values. The argument order must match the constructor:
   * repository, executor, application.
   */
  public static FairListingViewModel newInstance(
      FairListingRepository fairListingRepo, Executor executor, Application application) {
    return new FairListingViewModel(fairListingRepo, executor, application);
  }
}
