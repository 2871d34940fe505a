package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new MainActViewModel. The ApiRepository and Application are read from their
 * a_2 holders at that moment.
 */
public final class MainActViewModel_Factory implements c<MainActViewModel> {
  public final a_2<ApiRepository> dashboardRepoProvider;

  public final a_2<Application> applicationProvider;

  public MainActViewModel_Factory(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainActViewModel get() {
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  public static MainActViewModel_Factory create(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    return new MainActViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Argument order follows the MainActViewModel constructor: repository first, then application.
   */
  public static MainActViewModel newInstance(ApiRepository dashboardRepo, Application application) {
    return new MainActViewModel(dashboardRepo, application);
  }
}
