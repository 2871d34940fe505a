package com.lanvonex.viewModels;

import java.util.Map;

import k.m.a0;

import l.c.c;

import n.a.a_2;

/**
 * get() reads the whole creators map, keyed by a0 subclass, on each call and passes it to a new
 * MyViewModelFactory.
 */
public final class MyViewModelFactory_Factory implements c<MyViewModelFactory> {
  public final a_2<Map<Class<? extends a0>, a_2<a0>>> creatorsProvider;

  public MyViewModelFactory_Factory(
      a_2<Map<Class<? extends a0>, a_2<a0>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MyViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static MyViewModelFactory_Factory create(
      a_2<Map<Class<? extends a0>, a_2<a0>>> creatorsProvider) {
    return new MyViewModelFactory_Factory(creatorsProvider);
  }

  public static MyViewModelFactory newInstance(
      Map<Class<? extends a0>, a_2<a0>> creators) {
    return new MyViewModelFactory(creators);
  }
}
