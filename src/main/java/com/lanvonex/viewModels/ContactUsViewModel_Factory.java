package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new ContactUsViewModel. The ApiRepository and Application are read from
 * their a_2 holders at that moment.
 */
public final class ContactUsViewModel_Factory implements c<ContactUsViewModel> {
  public final a_2<ApiRepository> dashboardRepoProvider;

  public final a_2<Application> applicationProvider;

  public ContactUsViewModel_Factory(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactUsViewModel get() {
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    return new ContactUsViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Argument order follows the ContactUsViewModel constructor: repository first, then application.
   */
  public static ContactUsViewModel newInstance(ApiRepository dashboardRepo, Application application) {
    return new ContactUsViewModel(dashboardRepo, application);
  }
}
