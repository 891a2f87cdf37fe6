/*
 * Builds TokenRepository objects for dependency injection, reading the SharedPreferences from the
 * stored provider each time an instance is requested. get() delegates to the static
 * provideInstance, and newTokenRepository lets callers that already hold the preferences build the
 * repository directly.
 */
package com.privivio.beast.modules.notifications;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TokenRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static TokenRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TokenRepository_Factory(sharedPreferencesProvider);
  }

  @Override
  public TokenRepository get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static TokenRepository provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // A new TokenRepository is made per call; any sharing of the preferences object comes from the
    // provider, not from this factory.
    return new TokenRepository(sharedPreferencesProvider.get());
  }

  public static TokenRepository newTokenRepository(SharedPreferences sharedPreferences) {
    return new TokenRepository(sharedPreferences);
  }
}
