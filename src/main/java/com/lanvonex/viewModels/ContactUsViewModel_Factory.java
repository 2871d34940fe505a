/*
 * Builds ContactUsViewModel objects from an ApiRepository holder and an Application holder. The
 * constructor stores both in final fields. get resolves both holders and delegates to newInstance,
 * so the instance path and the static path reach the same view model constructor.
 */
package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new ContactUsViewModel. The ApiRepository and Application are read from
 * their Provider holders at that moment.
 */
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  public final Provider<ApiRepository> dashboardRepoProvider;

  public final Provider<Application> applicationProvider;

  public ContactUsViewModel_Factory(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Asks the repository holder first and the application holder second, then hands both values
    // on.
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  /**
   * Gives the graph a static way to get a factory over the two holders.
   */
  public static ContactUsViewModel_Factory create(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    return new ContactUsViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  public static ContactUsViewModel newInstance(ApiRepository dashboardRepo, Application application) {
    return new ContactUsViewModel(dashboardRepo, application);
  }
}
