/*
 * Supplies LoginService objects wrapped around a LoginRepository that is taken from the stored
 * provider only when get() runs, not when the factory is built. The static provideInstance and
 * newLoginService let other wiring code build the service from a provider or from an already built
 * repository.
 */
package com.privivio.beast.modules.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginService_Factory implements Factory<LoginService> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginService_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static LoginService_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginService_Factory(loginRepositoryProvider);
  }

  @Override
  public LoginService get() {
    return provideInstance(loginRepositoryProvider);
  }

  public static LoginService provideInstance(Provider<LoginRepository> loginRepositoryProvider) {
    // A new LoginService is made on every call; whether the repository is shared depends only on
    // the provider.
    return new LoginService(loginRepositoryProvider.get());
  }

  public static LoginService newLoginService(LoginRepository loginRepository) {
    return new LoginService(loginRepository);
  }
}
