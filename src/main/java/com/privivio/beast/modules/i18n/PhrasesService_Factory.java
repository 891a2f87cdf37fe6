/*
 * Supplies PhrasesService instances whose only dependency is an ApiService. get() forwards the
 * stored provider to provideInstance, which resolves an ApiService and builds a new PhrasesService
 * on each call, while newPhrasesService takes an ApiService directly.
 */
package com.privivio.beast.modules.i18n;

import dagger.internal.Factory;

import com.privivio.beast.modules.api.ApiService;

import javax.inject.Provider;

public final class PhrasesService_Factory implements Factory<PhrasesService> {
  private final Provider<ApiService> apiProvider;

  public PhrasesService_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhrasesService get() {
    return provideInstance(apiProvider);
  }

  public static PhrasesService_Factory create(Provider<ApiService> apiProvider) {
    return new PhrasesService_Factory(apiProvider);
  }

  public static PhrasesService newPhrasesService(ApiService api) {
    return new PhrasesService(api);
  }

  public static PhrasesService provideInstance(Provider<ApiService> apiProvider) {
    return new PhrasesService(apiProvider.get());
  }
}
