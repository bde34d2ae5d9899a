/*
 * Sets a BoiliesTypeDao's boiliesDao field from a Provider; update, deleteType and buildBoilies in
 * that class all read this field.
 */
package com.zalmevo.carpio.db.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoiliesTypeDao_MembersInjector
    implements MembersInjector<BoiliesTypeDao> {
  private final Provider<BoiliesDao> boiliesDaoProvider;

  public BoiliesTypeDao_MembersInjector(Provider<BoiliesDao> boiliesDaoProvider) {  
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
  }

  public static MembersInjector<BoiliesTypeDao> create(
      Provider<BoiliesDao> boiliesDaoProvider) {  
    return new BoiliesTypeDao_MembersInjector(boiliesDaoProvider);
  }

  @Override
  public void injectMembers(BoiliesTypeDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each call, so whether instances share one BoiliesDao depends
    // on that provider.
    instance.boiliesDao = boiliesDaoProvider.get();
  }
}
