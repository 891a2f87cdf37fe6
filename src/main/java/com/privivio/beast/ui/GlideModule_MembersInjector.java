package com.privivio.beast.ui;

import a.b_2;

import c.x;

import javax.a.a_2;

/**
 * Supplies the OkHttp client that GlideModule keeps in its okHttpClient field.
 */
public final class GlideModule_MembersInjector implements b_2<GlideModule> {

  private final a_2<x> okHttpClientProvider;

  public GlideModule_MembersInjector(a_2<x> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static b_2<GlideModule> create(a_2<x> okHttpClientProvider) {
    return new GlideModule_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(GlideModule instance) {
    // Fetches the client at injection time, so the module must be injected before it reads
    // okHttpClient.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(GlideModule instance, x okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
