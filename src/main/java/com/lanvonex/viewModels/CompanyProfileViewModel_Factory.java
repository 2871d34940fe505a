/*
 * Produces CompanyProfileViewModel objects from a JsonConverter holder and an Application holder.
 * create builds the factory, get pulls one value from each holder, and newInstance runs the
 * constructor with the two values. The two holder fields are final and are only assigned in the
 * constructor.
 */
package com.lanvonex.viewModels;

import app.dashboard.JsonConverter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() reads both Provider holders on each call and returns a new CompanyProfileViewModel. Nothing is
 * cached here.
 */
public final class CompanyProfileViewModel_Factory implements Factory<CompanyProfileViewModel> {
  public final Provider<JsonConverter> companyRepoProvider;

  public final Provider<Application> applicationProvider;

  public CompanyProfileViewModel_Factory(
      Provider<JsonConverter> companyRepoProvider, Provider<Application> applicationProvider) {
    this.companyRepoProvider = companyRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CompanyProfileViewModel get() {
    // Reads the JsonConverter holder before the Application holder, matching the constructor's
    // parameter order.
    return newInstance(companyRepoProvider.get(), applicationProvider.get());
  }

  public static CompanyProfileViewModel_Factory create(
      Provider<JsonConverter> companyRepoProvider, Provider<Application> applicationProvider) {
    return new CompanyProfileViewModel_Factory(companyRepoProvider, applicationProvider);
  }

  /**
   * Static path for callers that already hold both values. No Provider is touched.
   */
  public static CompanyProfileViewModel newInstance(
      JsonConverter companyRepo, Application application) {
    return new CompanyProfileViewModel(companyRepo, application);
  }
}
