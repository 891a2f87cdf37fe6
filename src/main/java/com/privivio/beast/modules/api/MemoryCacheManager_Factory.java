/*
 * Supplies MemoryCacheManager instances, which need no dependencies. create returns one shared
 * factory instance, while get, provideInstance and newMemoryCacheManager each construct a new
 * manager on every call.
 */
package com.privivio.beast.modules.api;

import dagger.internal.Factory;

public final class MemoryCacheManager_Factory implements Factory<MemoryCacheManager> {
  private static final MemoryCacheManager_Factory INSTANCE = new MemoryCacheManager_Factory();

  @Override
  public MemoryCacheManager get() {
    return provideInstance();
  }

  public static MemoryCacheManager_Factory create() {
    return INSTANCE;
  }

  public static MemoryCacheManager newMemoryCacheManager() {
    return new MemoryCacheManager();
  }

  public static MemoryCacheManager provideInstance() {
    return new MemoryCacheManager();
  }
}
