/*
 * Supplies RestAdapter instances by taking an OkHttpClient from its provider and handing it to
 * ServiceDaggerModule.restAdapter.
 */
package com.zalmevo.carpio;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceDaggerModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final ServiceDaggerModule module;
  private final Provider<OkHttpClient> provider;

  /**
   * The asserts catch null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null provider fails later, in get().
   */
  public ServiceDaggerModule_ProvideRestAdapterFactory(ServiceDaggerModule module, Provider<OkHttpClient> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A null adapter from the module is turned into a NullPointerException.
   */
  @Override public RestAdapter get() {  
    return Preconditions.checkNotNull(
        module.restAdapter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(ServiceDaggerModule module, Provider<OkHttpClient> provider) {  
    return new ServiceDaggerModule_ProvideRestAdapterFactory(module, provider);
  }
}
