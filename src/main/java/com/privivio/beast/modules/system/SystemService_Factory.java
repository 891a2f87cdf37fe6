/*
 * Assembles SystemService from an Android Context, a ConfigurationRepository and an ApiService,
 * each stored as a provider and resolved only when get() or provideInstance runs. The factory
 * holds no instance of its own, so each request produces a new SystemService. newSystemService
 * accepts the three dependencies directly for callers that already hold them.
 */
package com.privivio.beast.modules.system;

import dagger.internal.Factory;

import android.content.Context;

import com.privivio.beast.modules.api.ApiService;

import javax.inject.Provider;

public final class SystemService_Factory implements Factory<SystemService> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ApiService> apiProvider;

  public SystemService_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static SystemService_Factory create(Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApiService> apiProvider) {
    return new SystemService_Factory(contextProvider, configurationRepositoryProvider, apiProvider);
  }

  @Override
  public SystemService get() {
    return provideInstance(contextProvider, configurationRepositoryProvider, apiProvider);
  }

  public static SystemService provideInstance(Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApiService> apiProvider) {
    // Providers are resolved in argument order, Context first, then the configuration repository,
    // then the API service; an exception at any step stops the later providers from being queried
    // and no service is built.
    return new SystemService(contextProvider.get(), configurationRepositoryProvider.get(),
        apiProvider.get());
  }

  public static SystemService newSystemService(Context context,
      ConfigurationRepository configurationRepository, ApiService api) {
    return new SystemService(context, configurationRepository, api);
  }
}
