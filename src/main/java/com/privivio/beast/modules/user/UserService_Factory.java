/*
 * Builds UserService objects from an ApiService and a UriService, both resolved through their
 * providers only when an instance is requested. get() delegates to the static provideInstance, and
 * newUserService takes both dependencies directly for callers that already hold them.
 */
package com.privivio.beast.modules.user;

import dagger.internal.Factory;

import com.privivio.beast.modules.api.ApiService;
import com.privivio.beast.modules.common.UriService;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<ApiService> apiProvider;

  private final Provider<UriService> uriServiceProvider;

  public UserService_Factory(Provider<ApiService> apiProvider,
      Provider<UriService> uriServiceProvider) {
    this.apiProvider = apiProvider;
    this.uriServiceProvider = uriServiceProvider;
  }

  public static UserService_Factory create(Provider<ApiService> apiProvider,
      Provider<UriService> uriServiceProvider) {
    return new UserService_Factory(apiProvider, uriServiceProvider);
  }

  @Override
  public UserService get() {
    return provideInstance(apiProvider, uriServiceProvider);
  }

  public static UserService provideInstance(Provider<ApiService> apiProvider,
      Provider<UriService> uriServiceProvider) {
    // The API provider is queried before the URI provider because arguments are evaluated left to
    // right; a failure in the first means the second is never asked and no service is made.
    return new UserService(apiProvider.get(), uriServiceProvider.get());
  }

  public static UserService newUserService(ApiService api, UriService uriService) {
    return new UserService(api, uriService);
  }
}
