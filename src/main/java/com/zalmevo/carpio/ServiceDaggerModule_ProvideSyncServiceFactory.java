/*
 * Supplies SyncService instances by fetching a RestAdapter from its provider and passing it to
 * ServiceDaggerModule.syncService.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.rest.api.data.sync.SyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceDaggerModule_ProvideSyncServiceFactory implements Factory<SyncService> {
  private final ServiceDaggerModule module;
  private final Provider<RestAdapter> provider;

  public ServiceDaggerModule_ProvideSyncServiceFactory(ServiceDaggerModule module, Provider<RestAdapter> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The adapter is fetched first, then the module method is called. If the provider throws, the
   * module is never reached, and a null service raises a NullPointerException.
   */
  @Override public SyncService get() {  
    return Preconditions.checkNotNull(
        module.syncService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncService> create(ServiceDaggerModule module, Provider<RestAdapter> provider) {  
    return new ServiceDaggerModule_ProvideSyncServiceFactory(module, provider);
  }
}
