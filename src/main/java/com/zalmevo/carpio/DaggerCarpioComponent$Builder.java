/*
 * Holds the module instances a DaggerCarpioComponent is built from. The Android module must be set
 * before build(). The service module falls back to its no-argument constructor when left unset.
 */
package com.zalmevo.carpio;

import dagger.internal.Preconditions;

public final class DaggerCarpioComponent$Builder {
  CarpioAndroidDaggerModule carpioAndroidDaggerModule;

  ServiceDaggerModule serviceDaggerModule;

  DaggerCarpioComponent$Builder() {
  }

  public CarpioComponent build() {
    if (carpioAndroidDaggerModule == null) {
      throw new IllegalStateException(CarpioAndroidDaggerModule.class.getCanonicalName() + " must be set");
    }
    if (serviceDaggerModule == null) {
      this.serviceDaggerModule = new ServiceDaggerModule();
    }
    return new DaggerCarpioComponent(this);
  }

  public DaggerCarpioComponent$Builder carpioAndroidDaggerModule(
      CarpioAndroidDaggerModule carpioAndroidDaggerModule) {
    // Rejects null here, so a null argument fails at this call rather than later inside build().
    this.carpioAndroidDaggerModule = Preconditions.checkNotNull(carpioAndroidDaggerModule);
    return this;
  }
}
