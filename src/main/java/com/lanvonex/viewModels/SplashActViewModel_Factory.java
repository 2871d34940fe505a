/*
 * Builds SplashActViewModel objects from an ApiRepository holder and an Application holder that
 * are fixed at construction. get resolves both holders in parameter order, and newInstance passes
 * the two values to the view model constructor.
 */
package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new SplashActViewModel. The ApiRepository and Application are read from
 * their Provider holders at that moment.
 */
public final class SplashActViewModel_Factory implements Factory<SplashActViewModel> {
  public final Provider<ApiRepository> dashboardRepoProvider;

  public final Provider<Application> applicationProvider;

  public SplashActViewModel_Factory(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashActViewModel get() {
    // Resolves the repository holder first. If it throws, the application holder is never read.
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  /**
   * Static route to a factory over the two holders, equivalent to the constructor.
   */
  public static SplashActViewModel_Factory create(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    return new SplashActViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from values the caller already holds.
   */
  public static SplashActViewModel newInstance(
      ApiRepository dashboardRepo, Application application) {
    return new SplashActViewModel(dashboardRepo, application);
  }
}
