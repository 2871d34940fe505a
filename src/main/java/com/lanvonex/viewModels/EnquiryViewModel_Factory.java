/*
 * Creates EnquiryViewModel objects from an ApiRepository holder and an Application holder that are
 * fixed at construction. On each get, both holders are resolved and the values go to newInstance,
 * which calls the view model constructor.
 */
package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new EnquiryViewModel. The ApiRepository and Application are read from their
 * Provider holders at that moment.
 */
public final class EnquiryViewModel_Factory implements Factory<EnquiryViewModel> {
  public final Provider<ApiRepository> dashboardRepoProvider;

  public final Provider<Application> applicationProvider;

  public EnquiryViewModel_Factory(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnquiryViewModel get() {
    // Resolves the repository holder before the application holder. A failure in the first stops
    // the call.
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  public static EnquiryViewModel_Factory create(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    return new EnquiryViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Lets callers with ready values build the view model without any Provider.
   */
  public static EnquiryViewModel newInstance(ApiRepository dashboardRepo, Application application) {
    return new EnquiryViewModel(dashboardRepo, application);
  }
}
