/*
 * Supplies SharedPreferences by passing the Application from its provider to
 * ApplicationModule.providesSharedPreferences on every get(). Which preferences file is used is
 * decided by the module method, not here.
 */
package com.privivio.beast;

import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out what ApplicationModule.providesSharedPreferences returns; scoping is left to the component's wrapping.
 */
public final class ApplicationModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched before the module is called, so if the Application provider
    // fails, this get() fails with it.
    return Preconditions.checkNotNull(module.providesSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesSharedPreferencesFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }
}
