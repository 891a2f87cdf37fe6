/*
 * Creates SkinsService objects from an Android Context provider and an ApiService provider. get()
 * delegates to provideInstance, which calls each provider once per call and passes the Context and
 * then the ApiService to the constructor, so each get() builds a new SkinsService.
 */
package com.privivio.beast.modules.branding;

import dagger.internal.Factory;

import android.content.Context;

import com.privivio.beast.modules.api.ApiService;

import javax.inject.Provider;

public final class SkinsService_Factory implements Factory<SkinsService> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  public SkinsService_Factory(Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SkinsService get() {
    return provideInstance(contextProvider, apiProvider);
  }

  public static SkinsService_Factory create(
      Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
    return new SkinsService_Factory(contextProvider, apiProvider);
  }

  /**
   * Skips the providers and uses the given values directly, for callers that already hold them.
   */
  public static SkinsService newSkinsService(Context context, ApiService api) {
    return new SkinsService(context, api);
  }

  public static SkinsService provideInstance(
      Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
    return new SkinsService(contextProvider.get(), apiProvider.get());
  }
}
