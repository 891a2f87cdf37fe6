/*
 * Creates PrivacyPolicyRepository objects backed by a SharedPreferences that is taken from the
 * stored provider only when an instance is requested. get() routes through the static
 * provideInstance so both entry points construct identically, while newPrivacyPolicyRepository
 * serves callers that already hold the preferences object.
 */
package com.privivio.beast.modules.privacyPolicy;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PrivacyPolicyRepository_Factory implements Factory<PrivacyPolicyRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrivacyPolicyRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PrivacyPolicyRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrivacyPolicyRepository_Factory(sharedPreferencesProvider);
  }

  @Override
  public PrivacyPolicyRepository get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static PrivacyPolicyRepository provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // No instance is remembered between calls, so each request yields a separate repository even
    // if the provider hands back the same preferences.
    return new PrivacyPolicyRepository(sharedPreferencesProvider.get());
  }

  public static PrivacyPolicyRepository newPrivacyPolicyRepository(
      SharedPreferences sharedPreferences) {
    return new PrivacyPolicyRepository(sharedPreferences);
  }
}
