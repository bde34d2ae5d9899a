/*
 * Supplies CatchTypes by getting a LocalSettingDao from its provider and passing it to the
 * module's provideCatchTypes. The module method constructs a new object each time and this factory
 * stores nothing, so each get yields a separate CatchTypes.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideCatchTypesFactory
    implements Factory<CatchTypes> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<LocalSettingDao> localSettingDaoProvider;

  public CarpioAndroidDaggerModule_ProvideCatchTypesFactory(
      CarpioAndroidDaggerModule module,
      Provider<LocalSettingDao> localSettingDaoProvider) {
    assert module != null;
    this.module = module;
    assert localSettingDaoProvider != null;
    this.localSettingDaoProvider = localSettingDaoProvider;
  }

  @Override
  public CatchTypes get() {
    // A null return from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
    		module.provideCatchTypes(localSettingDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatchTypes> create(
      CarpioAndroidDaggerModule module,
      Provider<LocalSettingDao> localSettingDaoProvider) {
    return new CarpioAndroidDaggerModule_ProvideCatchTypesFactory(module, localSettingDaoProvider);
  }
}
