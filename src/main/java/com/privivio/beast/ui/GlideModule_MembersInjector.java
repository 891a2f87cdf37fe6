/*
 * Sets the OkHttpClient field of a GlideModule from a Provider, following the same create,
 * injectMembers and static inject pattern as the presenter injectors.
 */
package com.privivio.beast.ui;

import dagger.MembersInjector;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class GlideModule_MembersInjector implements MembersInjector<GlideModule> {

  private final Provider<OkHttpClient> okHttpClientProvider;

  public GlideModule_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<GlideModule> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new GlideModule_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(GlideModule instance) {
    // Asks the provider for a client on each injection; the module gets whatever instance the
    // provider's scope yields.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(GlideModule instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
