package com.lanvonex.viewModels;

import app.dashboard.FairListingRepository;

import android.app.Application;

import java.util.concurrent.Executor;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new FairListingViewModel. All three dependencies are read from their a_2
 * holders on every call.
 */
public final class FairListingViewModel_Factory implements c<FairListingViewModel> {
  public final a_2<FairListingRepository> fairListingRepoProvider;

  public final a_2<Executor> executorProvider;

  public final a_2<Application> applicationProvider;

  public FairListingViewModel_Factory(
      a_2<FairListingRepository> fairListingRepoProvider,
      a_2<Executor> executorProvider,
      a_2<Application> applicationProvider) {
    this.fairListingRepoProvider = fairListingRepoProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FairListingViewModel get() {
    return newInstance(
        fairListingRepoProvider.get(), executorProvider.get(), applicationProvider.get());
  }

  public static FairListingViewModel_Factory create(
      a_2<FairListingRepository> fairListingRepoProvider,
      a_2<Executor> executorProvider,
      a_2<Application> applicationProvider) {
    return new FairListingViewModel_Factory(
        fairListingRepoProvider, executorProvider, applicationProvider);
  }

  /**
   * Arguments must stay in constructor order: repository, Executor, then Application.
   */
  public static FairListingViewModel newInstance(
      FairListingRepository fairListingRepo, Executor executor, Application application) {
    return new FairListingViewModel(fairListingRepo, executor, application);
  }
}
