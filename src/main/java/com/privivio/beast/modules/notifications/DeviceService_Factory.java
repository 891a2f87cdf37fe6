/*
 * Assembles DeviceService from a TokenRepository and an ApiService, both held as providers and
 * resolved only inside provideInstance at request time. get() routes through that static method,
 * and newDeviceService covers callers that already hold both dependencies.
 */
package com.privivio.beast.modules.notifications;

import dagger.internal.Factory;

import com.privivio.beast.modules.api.ApiService;

import javax.inject.Provider;

public final class DeviceService_Factory implements Factory<DeviceService> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ApiService> apiProvider;

  public DeviceService_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiService> apiProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static DeviceService_Factory create(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiService> apiProvider) {
    return new DeviceService_Factory(tokenRepositoryProvider, apiProvider);
  }

  @Override
  public DeviceService get() {
    return provideInstance(tokenRepositoryProvider, apiProvider);
  }

  public static DeviceService provideInstance(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiService> apiProvider) {
    // Java evaluates arguments left to right, so the token repository provider is asked first; if
    // it throws, the API provider is never queried and no DeviceService is built.
    return new DeviceService(tokenRepositoryProvider.get(), apiProvider.get());
  }

  public static DeviceService newDeviceService(TokenRepository tokenRepository,
      ApiService api) {
    return new DeviceService(tokenRepository, api);
  }
}
