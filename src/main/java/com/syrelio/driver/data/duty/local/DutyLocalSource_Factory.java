package com.syrelio.driver.data.duty.local;

import dagger.internal.Factory;

/**
 * Dagger factory for the no-argument DutyLocalSource; each get() makes a new instance.
 */
public enum DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  /**
   * Enum constant, so every create() call shares this one factory.
   */
  INSTANCE;

  @Override
  public DutyLocalSource get() {
    return new DutyLocalSource();
  }

  public static Factory<DutyLocalSource> create() {
    return INSTANCE;
  }
}
