/*
 * Supplies OkHttpClient instances by pulling an SSLContext from its provider and passing it to
 * ServiceDaggerModule.okHttpClient.
 */
package com.zalmevo.carpio;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

public final class ServiceDaggerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceDaggerModule module;
  private final Provider<SSLContext> provider;

  public ServiceDaggerModule_ProvideOkHttpClientFactory(ServiceDaggerModule module, Provider<SSLContext> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached here: every call reads the SSLContext provider and builds through the module
   * again. A null client from the module is rejected with a NullPointerException.
   */
  @Override public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.okHttpClient(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ServiceDaggerModule module, Provider<SSLContext> provider) {  
    return new ServiceDaggerModule_ProvideOkHttpClientFactory(module, provider);
  }
}
