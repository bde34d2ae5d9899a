/*
 * Supplies SSLContext instances straight from ServiceDaggerModule.sslContext, which needs no other
 * dependency, so this factory holds only the module.
 */
package com.zalmevo.carpio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.SSLContext;

public final class ServiceDaggerModule_ProvideSSLContextFactory implements Factory<SSLContext> {
  private final ServiceDaggerModule module;

  public ServiceDaggerModule_ProvideSSLContextFactory(ServiceDaggerModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A null context from the module is turned into a NullPointerException with the message below.
   */
  @Override public SSLContext get() {  
    return Preconditions.checkNotNull(
        module.sslContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SSLContext> create(ServiceDaggerModule module) {  
    return new ServiceDaggerModule_ProvideSSLContextFactory(module);
  }
}
