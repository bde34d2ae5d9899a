/*
 * Supplies the active-trip cache by calling the module's provideActiveTripCache, and rejects a
 * null result with a NullPointerException. The factory keeps no copy, so each get call makes a new
 * cache.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.model.ActiveFishingTripCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpioAndroidDaggerModule_ProvideActiveTripCacheFactory implements Factory<ActiveFishingTripCache> {
  private final CarpioAndroidDaggerModule module;

  public CarpioAndroidDaggerModule_ProvideActiveTripCacheFactory(CarpioAndroidDaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActiveFishingTripCache get() {
    return Preconditions.checkNotNull(
        module.provideActiveTripCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveFishingTripCache> create(CarpioAndroidDaggerModule module) {
    return new CarpioAndroidDaggerModule_ProvideActiveTripCacheFactory(module);
  }
}
