package com.lanvonex.viewModels;

import app.dashboard.ApiRepository;
import app.dashboard.JsonConverter;

import android.app.Application;

import java.util.concurrent.Executor;

import l.c.c;

import n.a.a_2;

/**
 * Builds CompanyListingViewModel from four a_2 holders. The arguments go in the order
 * JsonConverter, ApiRepository, Executor, Application.
 */
public final class CompanyListingViewModel_Factory implements c<CompanyListingViewModel> {
  public final a_2<JsonConverter> companyListingRepoProvider;

  public final a_2<ApiRepository> dashboardRepoProvider;

  public final a_2<Executor> executorProvider;

  public final a_2<Application> applicationProvider;

  public CompanyListingViewModel_Factory(
      a_2<JsonConverter> companyListingRepoProvider,
      a_2<ApiRepository> dashboardRepoProvider,
      a_2<Executor> executorProvider,
      a_2<Application> applicationProvider) {
    this.companyListingRepoProvider = companyListingRepoProvider;
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads every a_2 again on each call and returns a new view model. No instance is kept in this
   * factory.
   */
  @Override
  public CompanyListingViewModel get() {
    return newInstance(
        companyListingRepoProvider.get(),
        dashboardRepoProvider.get(),
        executorProvider.get(),
        applicationProvider.get());
  }

  public static CompanyListingViewModel_Factory create(
      a_2<JsonConverter> companyListingRepoProvider,
      a_2<ApiRepository> dashboardRepoProvider,
      a_2<Executor> executorProvider,
      a_2<Application> applicationProvider) {
    return new CompanyListingViewModel_Factory(
        companyListingRepoProvider, dashboardRepoProvider, executorProvider, applicationProvider);
  }

  public static CompanyListingViewModel newInstance(
      JsonConverter companyListingRepo,
      ApiRepository dashboardRepo,
      Executor executor,
      Application application) {
    return new CompanyListingViewModel(
        companyListingRepo, dashboardRepo, executor, application);
  }
}
