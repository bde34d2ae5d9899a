/*
 * Supplies the Picasso image loader built by the module's picasso() method. The module is the only
 * collaborator.
 */
package com.zalmevo.carpio;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpioAndroidDaggerModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final CarpioAndroidDaggerModule module;

  public CarpioAndroidDaggerModule_ProvidePicassoFactory(CarpioAndroidDaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Picasso get() {
    // Each get() asks the module anew. A null Picasso ends in a NullPointerException with this
    // message rather than reaching callers.
    return Preconditions.checkNotNull(
        module.picasso(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(CarpioAndroidDaggerModule module) {
    return new CarpioAndroidDaggerModule_ProvidePicassoFactory(module);
  }
}
