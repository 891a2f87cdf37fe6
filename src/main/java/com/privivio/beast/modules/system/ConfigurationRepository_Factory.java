/*
 * Builds ConfigurationRepository objects from an Android Context and a SharedPreferences, each
 * held as a provider and resolved only when an instance is requested. get() delegates to the
 * static provideInstance, so both share one construction path, and newConfigurationRepository
 * takes both dependencies directly for callers that already have them.
 */
package com.privivio.beast.modules.system;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigurationRepository_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ConfigurationRepository_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigurationRepository_Factory(contextProvider, sharedPreferencesProvider);
  }

  @Override
  public ConfigurationRepository get() {
    return provideInstance(contextProvider, sharedPreferencesProvider);
  }

  public static ConfigurationRepository provideInstance(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The Context provider is queried before the SharedPreferences provider, following Java's left
    // to right argument order; if the first throws, the second is not asked and nothing is
    // constructed.
    return new ConfigurationRepository(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConfigurationRepository newConfigurationRepository(Context context,
      SharedPreferences sharedPreferences) {
    return new ConfigurationRepository(context, sharedPreferences);
  }
}
