/*
 * Creates SettingsService objects around an ApiService that is taken from the stored provider each
 * time get() runs. provideInstance and newSettingsService give a provider-based and a direct
 * construction path.
 */
package com.privivio.beast.modules.user;

import dagger.internal.Factory;

import com.privivio.beast.modules.api.ApiService;

import javax.inject.Provider;

public final class SettingsService_Factory implements Factory<SettingsService> {
  private final Provider<ApiService> apiProvider;

  public SettingsService_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static SettingsService_Factory create(Provider<ApiService> apiProvider) {
    return new SettingsService_Factory(apiProvider);
  }

  @Override
  public SettingsService get() {
    return provideInstance(apiProvider);
  }

  public static SettingsService provideInstance(Provider<ApiService> apiProvider) {
    // No instance is cached here, so each call yields a new SettingsService.
    return new SettingsService(apiProvider.get());
  }

  public static SettingsService newSettingsService(ApiService api) {
    return new SettingsService(api);
  }
}
