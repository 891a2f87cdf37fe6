/*
 * Builds LoginRepository objects for dependency injection, taking the SharedPreferences from the
 * stored provider only when an instance is requested. get() hands off to the static
 * provideInstance, so both paths build the repository the same way, while newLoginRepository
 * serves callers that already hold the preferences.
 */
package com.privivio.beast.modules.login;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static LoginRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginRepository_Factory(sharedPreferencesProvider);
  }

  @Override
  public LoginRepository get() {
    // Nothing is cached in this factory, so every get() call constructs a fresh LoginRepository
    // around whatever preferences the provider returns.
    return provideInstance(sharedPreferencesProvider);
  }

  public static LoginRepository provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginRepository(sharedPreferencesProvider.get());
  }

  public static LoginRepository newLoginRepository(SharedPreferences sharedPreferences) {
    return new LoginRepository(sharedPreferences);
  }
}
