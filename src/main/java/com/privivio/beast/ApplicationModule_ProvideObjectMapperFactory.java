/*
 * Supplies the ObjectMapper by calling ApplicationModule.provideObjectMapper afresh on every
 * get(), and throws if it returns null. It has no dependencies, so it holds only the module.
 */
package com.privivio.beast;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out what ApplicationModule.provideObjectMapper returns; scoping is left to the component's wrapping.
 */
public final class ApplicationModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObjectMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return Preconditions.checkNotNull(module.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideObjectMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideObjectMapperFactory(module);
  }
}
