package com.privivio.beast.modules.i18n;

import a.a.c_2;

import com.privivio.beast.modules.api.ApiService;

import javax.a.a_2;

/**
 * Depends only on ApiService, which is fetched from its supplier each time a PhrasesService is
 * built.
 */
public final class PhrasesService_Factory implements c_2<PhrasesService> {
  private final a_2<ApiService> apiProvider;

  public PhrasesService_Factory(a_2<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhrasesService get() {
    return provideInstance(apiProvider);
  }

  public static PhrasesService_Factory create(a_2<ApiService> apiProvider) {
    return new PhrasesService_Factory(apiProvider);
  }

  /**
   * Skips the supplier when an ApiService instance is already at hand.
   */
  public static PhrasesService newPhrasesService(ApiService api) {
    return new PhrasesService(api);
  }

  public static PhrasesService provideInstance(a_2<ApiService> apiProvider) {
    return new PhrasesService(apiProvider.get());
  }
}
