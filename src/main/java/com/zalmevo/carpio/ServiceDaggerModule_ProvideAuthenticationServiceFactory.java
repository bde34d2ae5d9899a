/*
 * Supplies AuthenticationService instances by asking the RestAdapter provider for an adapter and
 * passing it to ServiceDaggerModule.authenticationService.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.rest.api.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceDaggerModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ServiceDaggerModule module;
  private final Provider<RestAdapter> provider;

  /**
   * The asserts reject null arguments only when assertions are enabled.
   */
  public ServiceDaggerModule_ProvideAuthenticationServiceFactory(ServiceDaggerModule module, Provider<RestAdapter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call fetches an adapter and calls the module method again, and no instance is kept here.
   * A null result becomes a NullPointerException carrying the message below.
   */
  @Override public AuthenticationService get() {  
    return Preconditions.checkNotNull(
        module.authenticationService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationService> create(ServiceDaggerModule module, Provider<RestAdapter> provider) {  
    return new ServiceDaggerModule_ProvideAuthenticationServiceFactory(module, provider);
  }
}
