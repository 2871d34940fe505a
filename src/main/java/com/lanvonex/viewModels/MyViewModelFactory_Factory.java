/*
 * Supplies MyViewModelFactory objects from one holder that yields a map from ViewModel subclasses
 * to Provider holders. get resolves the map and newInstance hands it to the MyViewModelFactory
 * constructor.
 */
package com.lanvonex.viewModels;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() reads the whole creators map, keyed by ViewModel subclass, on each call and passes it to a new
 * MyViewModelFactory.
 */
public final class MyViewModelFactory_Factory implements Factory<MyViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MyViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MyViewModelFactory get() {
    // Only the map itself is fetched. The Provider values inside it are passed on unread, so this
    // call creates no ViewModel.
    return newInstance(creatorsProvider.get());
  }

  public static MyViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MyViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Takes an already built map, so the caller decides which ViewModel classes have entries.
   */
  public static MyViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new MyViewModelFactory(creators);
  }
}
