package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new EnquiryViewModel. The ApiRepository and Application are read from their
 * a_2 holders at that moment.
 */
public final class EnquiryViewModel_Factory implements c<EnquiryViewModel> {
  public final a_2<ApiRepository> dashboardRepoProvider;

  public final a_2<Application> applicationProvider;

  public EnquiryViewModel_Factory(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnquiryViewModel get() {
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  public static EnquiryViewModel_Factory create(
      a_2<ApiRepository> dashboardRepoProvider, a_2<Application> applicationProvider) {
    return new EnquiryViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Argument order follows the EnquiryViewModel constructor: repository first, then application.
   */
  public static EnquiryViewModel newInstance(ApiRepository dashboardRepo, Application application) {
    return new EnquiryViewModel(dashboardRepo, application);
  }
}
