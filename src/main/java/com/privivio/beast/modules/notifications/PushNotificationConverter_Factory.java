/*
 * Produces PushNotificationConverter objects from a Jackson ObjectMapper and a SystemService,
 * pulling both from their providers only when get() or provideInstance runs. The factory keeps
 * nothing but the two providers, so each request builds a new converter.
 * newPushNotificationConverter takes ready-made dependencies instead.
 */
package com.privivio.beast.modules.notifications;

import dagger.internal.Factory;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.beast.modules.system.SystemService;

import javax.inject.Provider;

public final class PushNotificationConverter_Factory implements Factory<PushNotificationConverter> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<SystemService> systemServiceProvider;

  public PushNotificationConverter_Factory(Provider<ObjectMapper> objectMapperProvider,
      Provider<SystemService> systemServiceProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.systemServiceProvider = systemServiceProvider;
  }

  public static PushNotificationConverter_Factory create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SystemService> systemServiceProvider) {
    return new PushNotificationConverter_Factory(objectMapperProvider, systemServiceProvider);
  }

  @Override
  public PushNotificationConverter get() {
    return provideInstance(objectMapperProvider, systemServiceProvider);
  }

  public static PushNotificationConverter provideInstance(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SystemService> systemServiceProvider) {
    // The ObjectMapper provider is resolved before the SystemService provider because arguments
    // are evaluated left to right; an exception from the first leaves the second unqueried and no
    // converter built.
    return new PushNotificationConverter(objectMapperProvider.get(), systemServiceProvider.get());
  }

  public static PushNotificationConverter newPushNotificationConverter(ObjectMapper objectMapper,
      SystemService systemService) {
    return new PushNotificationConverter(objectMapper, systemService);
  }
}
