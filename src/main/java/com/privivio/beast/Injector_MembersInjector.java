/*
 * Sets the token repository and push notification converter fields of an Injector. This happens
 * either through injectMembers, which pulls one value from each stored provider, or through the
 * two static setters, which DaggerApplicationComponent calls with values it has already obtained.
 */
package com.privivio.beast;

import dagger.MembersInjector;

import com.privivio.beast.modules.notifications.PushNotificationConverter;
import com.privivio.beast.modules.notifications.TokenRepository;

import javax.inject.Provider;

public final class Injector_MembersInjector implements MembersInjector<Injector> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<PushNotificationConverter> pushNotificationConverterProvider;

  public Injector_MembersInjector(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PushNotificationConverter> pushNotificationConverterProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.pushNotificationConverterProvider = pushNotificationConverterProvider;
  }

  public static MembersInjector<Injector> create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PushNotificationConverter> pushNotificationConverterProvider) {
    return new Injector_MembersInjector(tokenRepositoryProvider, pushNotificationConverterProvider);
  }

  /**
   * Reads each provider at injection time, so a scoped provider yields its shared instance.
   */
  @Override
  public void injectMembers(Injector instance) {
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectPushNotificationConverter(instance, pushNotificationConverterProvider.get());
  }

  public static void injectTokenRepository(
      Injector instance, TokenRepository tokenRepository) {
    // Writes the field directly, so Injector's fields must be accessible from this package.
    instance.tokenRepository = tokenRepository;
  }

  public static void injectPushNotificationConverter(
      Injector instance, PushNotificationConverter pushNotificationConverter) {
    instance.pushNotificationConverter = pushNotificationConverter;
  }
}
