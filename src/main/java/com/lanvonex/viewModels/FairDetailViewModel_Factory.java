package com.lanvonex.viewModels;

import app.dashboard.FairListingRepository;

import android.app.Application;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new FairDetailViewModel. It reads the FairListingRepository and Application
 * from their a_2 holders on every call.
 */
public final class FairDetailViewModel_Factory implements c<FairDetailViewModel> {
  public final a_2<FairListingRepository> fairListingRepoProvider;

  public final a_2<Application> applicationProvider;

  public FairDetailViewModel_Factory(
      a_2<FairListingRepository> fairListingRepoProvider,
      a_2<Application> applicationProvider) {
    this.fairListingRepoProvider = fairListingRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FairDetailViewModel get() {
    return newInstance(fairListingRepoProvider.get(), applicationProvider.get());
  }

  public static FairDetailViewModel_Factory create(
      a_2<FairListingRepository> fairListingRepoProvider,
      a_2<Application> applicationProvider) {
    return new FairDetailViewModel_Factory(fairListingRepoProvider, applicationProvider);
  }

  /**
   * Static, so a FairDetailViewModel can be built from dependencies already in hand.
   */
  public static FairDetailViewModel newInstance(
      FairListingRepository fairListingRepo, Application application) {
    return new FairDetailViewModel(fairListingRepo, application);
  }
}
