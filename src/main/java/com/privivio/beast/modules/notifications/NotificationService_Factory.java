/*
 * Creates NotificationService objects from an ApiService and a PhrasesService, each resolved
 * through its provider when an instance is requested. get() and the static provideInstance share
 * one construction path, and newNotificationService accepts both dependencies directly for callers
 * that already have them.
 */
package com.privivio.beast.modules.notifications;

import dagger.internal.Factory;

import com.privivio.beast.modules.api.ApiService;
import com.privivio.beast.modules.i18n.PhrasesService;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<ApiService> apiProvider;

  private final Provider<PhrasesService> phrasesServiceProvider;

  public NotificationService_Factory(Provider<ApiService> apiProvider,
      Provider<PhrasesService> phrasesServiceProvider) {
    this.apiProvider = apiProvider;
    this.phrasesServiceProvider = phrasesServiceProvider;
  }

  public static NotificationService_Factory create(Provider<ApiService> apiProvider,
      Provider<PhrasesService> phrasesServiceProvider) {
    return new NotificationService_Factory(apiProvider, phrasesServiceProvider);
  }

  @Override
  public NotificationService get() {
    return provideInstance(apiProvider, phrasesServiceProvider);
  }

  public static NotificationService provideInstance(Provider<ApiService> apiProvider,
      Provider<PhrasesService> phrasesServiceProvider) {
    // Both providers are queried on each call and no reference is kept here, so whether the same
    // ApiService or PhrasesService comes back across calls is decided by the providers.
    return new NotificationService(apiProvider.get(), phrasesServiceProvider.get());
  }

  public static NotificationService newNotificationService(ApiService api,
      PhrasesService phrases) {
    return new NotificationService(api, phrases);
  }
}
