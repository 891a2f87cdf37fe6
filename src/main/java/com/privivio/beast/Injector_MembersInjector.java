package com.privivio.beast;

import a.b_2;

import com.privivio.beast.modules.notifications.PushNotificationConverter;
import com.privivio.beast.modules.notifications.TokenRepository;

import javax.a.a_2;

/**
 * Writes the token repository and the push converter straight into Injector's fields. The class
 * implementing this cannot inject its own constructor, so those fields must stay non-private and
 * reachable from this package.
 */
public final class Injector_MembersInjector implements b_2<Injector> {
  private final a_2<TokenRepository> tokenRepositoryProvider;

  private final a_2<PushNotificationConverter> pushNotificationConverterProvider;

  public Injector_MembersInjector(a_2<TokenRepository> tokenRepositoryProvider,
      a_2<PushNotificationConverter> pushNotificationConverterProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.pushNotificationConverterProvider = pushNotificationConverterProvider;
  }

  public static b_2<Injector> create(
      a_2<TokenRepository> tokenRepositoryProvider,
      a_2<PushNotificationConverter> pushNotificationConverterProvider) {
    return new Injector_MembersInjector(tokenRepositoryProvider, pushNotificationConverterProvider);
  }

  /**
   * Resolves both providers at injection time in a fixed order, token repository first; if either
   * get() throws, the fields set before it remain set.
   */
  @Override
  public void injectMembers(Injector instance) {
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectPushNotificationConverter(instance, pushNotificationConverterProvider.get());
  }

  public static void injectTokenRepository(
      Injector instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectPushNotificationConverter(
      Injector instance, PushNotificationConverter pushNotificationConverter) {
    instance.pushNotificationConverter = pushNotificationConverter;
  }
}
