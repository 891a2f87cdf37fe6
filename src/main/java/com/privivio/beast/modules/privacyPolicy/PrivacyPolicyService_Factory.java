/*
 * Supplies PrivacyPolicyService objects built around a PrivacyPolicyRepository resolved from the
 * stored provider when get() runs. The static provideInstance lets other wiring code build from a
 * provider, and newPrivacyPolicyService from a repository it already has.
 */
package com.privivio.beast.modules.privacyPolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyService_Factory implements Factory<PrivacyPolicyService> {
  private final Provider<PrivacyPolicyRepository> repositoryProvider;

  public PrivacyPolicyService_Factory(Provider<PrivacyPolicyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PrivacyPolicyService_Factory create(
      Provider<PrivacyPolicyRepository> repositoryProvider) {
    return new PrivacyPolicyService_Factory(repositoryProvider);
  }

  @Override
  public PrivacyPolicyService get() {
    return provideInstance(repositoryProvider);
  }

  public static PrivacyPolicyService provideInstance(
      Provider<PrivacyPolicyRepository> repositoryProvider) {
    // Every call constructs a new service; whether its repository is shared is up to the provider.
    return new PrivacyPolicyService(repositoryProvider.get());
  }

  public static PrivacyPolicyService newPrivacyPolicyService(
      PrivacyPolicyRepository repository) {
    return new PrivacyPolicyService(repository);
  }
}
