package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new SplashActViewModel. The ApiRepository and Application are read from
 * their a_2 holders at that moment.
 */
public final class SplashActViewModel_Factory implements c<SplashActViewModel> {
  public final a_2<ApiRepository> dashboardRepoProvider;

  public final a_2<Application> applicationProvider;

  public SplashActViewModel_Factory(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashActViewModel get() {
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  public static SplashActViewModel_Factory create(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    return new SplashActViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Argument order follows the SplashActViewModel constructor: repository first, then application.
   */
  public static SplashActViewModel newInstance(
      ApiRepository dashboardRepo, Application application) {
    return new SplashActViewModel(dashboardRepo, application);
  }
}
