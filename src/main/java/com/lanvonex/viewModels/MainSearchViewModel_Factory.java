package com.lanvonex.viewModels;

import app.dashboard.RequestMapper;

import android.app.Application;

import java.util.concurrent.Executor;

import l.c.c;

import n.a.a_2;

/**
 * Each get() returns a new MainSearchViewModel. The RequestMapper, Executor and Application are
 * read from their a_2 holders on every call.
 */
public final class MainSearchViewModel_Factory implements c<MainSearchViewModel> {
  public final a_2<RequestMapper> searchCompanyRepoProvider;

  public final a_2<Executor> executorProvider;

  public final a_2<Application> applicationProvider;

  public MainSearchViewModel_Factory(
      a_2<RequestMapper> searchCompanyRepoProvider,
      a_2<Executor> executorProvider,
      a_2<Application> applicationProvider) {
    this.searchCompanyRepoProvider = searchCompanyRepoProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainSearchViewModel get() {
    return newInstance(
        searchCompanyRepoProvider.get(), executorProvider.get(), applicationProvider.get());
  }

  public static MainSearchViewModel_Factory create(
      a_2<RequestMapper> searchCompanyRepoProvider,
      a_2<Executor> executorProvider,
      a_2<Application> applicationProvider) {
    return new MainSearchViewModel_Factory(
        searchCompanyRepoProvider, executorProvider, applicationProvider);
  }

  /**
   * Arguments must stay in constructor order: RequestMapper, Executor, then Application.
   */
  public static MainSearchViewModel newInstance(
      RequestMapper searchCompanyRepo, Executor executor, Application application) {
    return new MainSearchViewModel(searchCompanyRepo, executor, application);
  }
}
