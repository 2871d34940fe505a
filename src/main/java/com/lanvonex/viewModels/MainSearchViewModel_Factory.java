/*
 * Supplies MainSearchViewModel objects from three holders: a RequestMapper, an Executor and an
 * Application. The constructor only stores them. get resolves the three in that order and
 * newInstance passes the values to the view model constructor. The three final holder fields are
 * the factory's only state.
 */
package com.lanvonex.viewModels;

import app.dashboard.RequestMapper;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new MainSearchViewModel. The RequestMapper, Executor and Application are
 * read from their Provider holders on every call.
 */
public final class MainSearchViewModel_Factory implements Factory<MainSearchViewModel> {
  /**
   * Holds the RequestMapper given to the view model as its first argument.
   */
  public final Provider<RequestMapper> searchCompanyRepoProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Application> applicationProvider;

  public MainSearchViewModel_Factory(
      Provider<RequestMapper> searchCompanyRepoProvider,
      Provider<Executor> executorProvider,
      Provider<Application> applicationProvider) {
    this.searchCompanyRepoProvider = searchCompanyRepoProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainSearchViewModel get() {
    // Java evaluates these left to right: mapper, executor, application. If one holder throws, the
    // later holders are not read.
    return newInstance(
        searchCompanyRepoProvider.get(), executorProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the holders in the same order.
   */
  public static MainSearchViewModel_Factory create(
      Provider<RequestMapper> searchCompanyRepoProvider,
      Provider<Executor> executorProvider,
      Provider<Application> applicationProvider) {
    return new MainSearchViewModel_Factory(
        searchCompanyRepoProvider, executorProvider, applicationProvider);
  }

  /**
   * Direct construction. Arguments must follow the constructor order of mapper, executor,
   * application.
   */
  public static MainSearchViewModel newInstance(
      RequestMapper searchCompanyRepo, Executor executor, Application application) {
    return new MainSearchViewModel(searchCompanyRepo, executor, application);
  }
}
