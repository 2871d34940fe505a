/*
 * Supplies CompanyListingViewModel objects through the Dagger Factory interface. create wraps four
 * Provider holders in a new factory, get asks each holder for one value, and newInstance passes
 * those values to the view model constructor. The four final Provider fields are the only state.
 * They are set once in the constructor and never reassigned.
 */
package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;
import app.dashboard.JsonConverter;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CompanyListingViewModel from four Provider holders. The arguments go in the order
 * JsonConverter, ApiRepository, Executor, Application.
 */
public final class CompanyListingViewModel_Factory implements Factory<CompanyListingViewModel> {
  /**
   * Holds the JsonConverter that becomes the first constructor argument.
   */
  public final Provider<JsonConverter> companyListingRepoProvider;

  public final Provider<ApiRepository> dashboardRepoProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Only stores the holders, so no dependency is resolved until get is called.
   */
  public CompanyListingViewModel_Factory(
      Provider<JsonConverter> companyListingRepoProvider,
      Provider<ApiRepository> dashboardRepoProvider,
      Provider<Executor> executorProvider,
      Provider<Application> applicationProvider) {
    this.companyListingRepoProvider = companyListingRepoProvider;
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads every Provider again on each call and returns a new view model. No instance is kept in this
   * factory.
   */
  @Override
  public CompanyListingViewModel get() {
    // Java evaluates these arguments left to right. If one holder throws, the holders after it are
    // not asked and no view model is built.
    return newInstance(
        companyListingRepoProvider.get(),
        dashboardRepoProvider.get(),
        executorProvider.get(),
        applicationProvider.get());
  }

  /**
   * Does the same as the constructor, but gives the graph a static way to get the factory.
   */
  public static CompanyListingViewModel_Factory create(
      Provider<JsonConverter> companyListingRepoProvider,
      Provider<ApiRepository> dashboardRepoProvider,
      Provider<Executor> executorProvider,
      Provider<Application> applicationProvider) {
    return new CompanyListingViewModel_Factory(
        companyListingRepoProvider, dashboardRepoProvider, executorProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from values the caller already has, with no Provider step.
   */
  public static CompanyListingViewModel newInstance(
      JsonConverter companyListingRepo,
      ApiRepository dashboardRepo,
      Executor executor,
      Application application) {
    return new CompanyListingViewModel(
        companyListingRepo, dashboardRepo, executor, application);
  }
}
