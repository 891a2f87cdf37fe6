/*
 * Supplies ToolService objects built on an ApiService resolved from the stored provider when an
 * instance is requested. provideInstance and newToolService offer provider-based and direct
 * construction.
 */
package com.privivio.beast.modules.user;

import dagger.internal.Factory;

import com.privivio.beast.modules.api.ApiService;

import javax.inject.Provider;

public final class ToolService_Factory implements Factory<ToolService> {
  private final Provider<ApiService> apiProvider;

  public ToolService_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ToolService_Factory create(Provider<ApiService> apiProvider) {
    return new ToolService_Factory(apiProvider);
  }

  @Override
  public ToolService get() {
    return provideInstance(apiProvider);
  }

  public static ToolService provideInstance(Provider<ApiService> apiProvider) {
    // Each call makes a fresh ToolService; sharing of the API object depends on the provider.
    return new ToolService(apiProvider.get());
  }

  public static ToolService newToolService(ApiService api) {
    return new ToolService(api);
  }
}
