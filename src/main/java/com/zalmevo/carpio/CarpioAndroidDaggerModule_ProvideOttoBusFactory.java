/*
 * Hands Dagger the event Bus made by the module's bus() method. No other dependency is needed, so
 * only the module is held.
 */
package com.zalmevo.carpio;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpioAndroidDaggerModule_ProvideOttoBusFactory implements Factory<Bus> {
  private final CarpioAndroidDaggerModule module;

  public CarpioAndroidDaggerModule_ProvideOttoBusFactory(CarpioAndroidDaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // bus() is called on every get(), so whether subscribers share one Bus depends on the module
    // or the component's scoping.
    return Preconditions.checkNotNull(
        module.bus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(CarpioAndroidDaggerModule module) {
    return new CarpioAndroidDaggerModule_ProvideOttoBusFactory(module);
  }
}
