package com.lanvonex.viewModels;

import app.dashboard.JsonConverter;

import android.app.Application;

import l.c.c;

import n.a.a_2;

/**
 * get() reads both a_2 holders on each call and returns a new CompanyProfileViewModel. Nothing is
 * cached here.
 */
public final class CompanyProfileViewModel_Factory implements c<CompanyProfileViewModel> {
  public final a_2<JsonConverter> companyRepoProvider;

  public final a_2<Application> applicationProvider;

  public CompanyProfileViewModel_Factory(
      a_2<JsonConverter> companyRepoProvider, a_2<Application> applicationProvider) {
    this.companyRepoProvider = companyRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CompanyProfileViewModel get() {
    return newInstance(companyRepoProvider.get(), applicationProvider.get());
  }

  public static CompanyProfileViewModel_Factory create(
      a_2<JsonConverter> companyRepoProvider, a_2<Application> applicationProvider) {
    return new CompanyProfileViewModel_Factory(companyRepoProvider, applicationProvider);
  }

  /**
   * Static, so the view model can be built from dependencies already in hand without a factory
   * instance.
   */
  public static CompanyProfileViewModel newInstance(
      JsonConverter companyRepo, Application application) {
    return new CompanyProfileViewModel(companyRepo, application);
  }
}
