/*
 * Creates MainActViewModel objects from an ApiRepository holder and an Application holder that are
 * stored once in final fields. get resolves both holders and routes the values through
 * newInstance, so both ways of building end in the same constructor call.
 */
package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new MainActViewModel. The ApiRepository and Application are read from their
 * Provider holders at that moment.
 */
public final class MainActViewModel_Factory implements Factory<MainActViewModel> {
  public final Provider<ApiRepository> dashboardRepoProvider;

  public final Provider<Application> applicationProvider;

  public MainActViewModel_Factory(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainActViewModel get() {
    // Reads the repository holder first, then the application holder.
    return newInstance(dashboardRepoProvider.get(), applicationProvider.get());
  }

  /**
   * Static way to obtain a factory wrapping the two holders.
   */
  public static MainActViewModel_Factory create(
      Provider<ApiRepository> dashboardRepoProvider, Provider<Application> applicationProvider) {
    return new MainActViewModel_Factory(dashboardRepoProvider, applicationProvider);
  }

  /**
   * Builds the view model directly when both values are already at hand.
   */
  public static MainActViewModel newInstance(ApiRepository dashboardRepo, Application application) {
    return new MainActViewModel(dashboardRepo, application);
  }
}
