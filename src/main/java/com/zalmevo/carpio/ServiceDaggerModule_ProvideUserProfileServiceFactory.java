/*
 * Supplies UserProfileService instances by fetching a RestAdapter from its provider and passing it
 * to ServiceDaggerModule.userProfileService.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.rest.api.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceDaggerModule_ProvideUserProfileServiceFactory implements Factory<UserProfileService> {
  private final ServiceDaggerModule module;
  private final Provider<RestAdapter> provider;

  public ServiceDaggerModule_ProvideUserProfileServiceFactory(ServiceDaggerModule module, Provider<RestAdapter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call gets a fresh adapter from the provider and rejects a null service with a
   * NullPointerException.
   */
  @Override public UserProfileService get() {  
    return Preconditions.checkNotNull(
        module.userProfileService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as calling the constructor. The module and provider are
   * kept for the factory's life and used on every get().
   */
  public static Factory<UserProfileService> create(ServiceDaggerModule module, Provider<RestAdapter> provider) {  
    return new ServiceDaggerModule_ProvideUserProfileServiceFactory(module, provider);
  }
}
