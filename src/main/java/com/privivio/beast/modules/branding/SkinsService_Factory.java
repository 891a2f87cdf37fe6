package com.privivio.beast.modules.branding;

import a.a.c_2;

import android.content.Context;

import com.privivio.beast.modules.api.ApiService;

import javax.a.a_2;

/**
 * Keeps suppliers for the Context and the ApiService, and fetches both only when a SkinsService is
 * built.
 */
public final class SkinsService_Factory implements c_2<SkinsService> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiService> apiProvider;

  public SkinsService_Factory(a_2<Context> contextProvider, a_2<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call builds a new SkinsService. create() likewise returns a new factory rather than a
   * cached one.
   */
  @Override
  public SkinsService get() {
    return provideInstance(contextProvider, apiProvider);
  }

  public static SkinsService_Factory create(
      a_2<Context> contextProvider, a_2<ApiService> apiProvider) {
    return new SkinsService_Factory(contextProvider, apiProvider);
  }

  public static SkinsService newSkinsService(Context context, ApiService api) {
    return new SkinsService(context, api);
  }

  public static SkinsService provideInstance(
      a_2<Context> contextProvider, a_2<ApiService> apiProvider) {
    return new SkinsService(contextProvider.get(), apiProvider.get());
  }
}
