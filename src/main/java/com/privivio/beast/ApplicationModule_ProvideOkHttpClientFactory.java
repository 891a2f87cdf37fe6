/*
 * Turns a builder from the builder provider into an OkHttpClient through
 * ApplicationModule.provideOkHttpClient. It is one step in the chain interceptor, builder, client,
 * Retrofit.Builder, where each step fetches its input from the previous provider at get() time. A
 * null client throws.
 */
package com.privivio.beast;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out what ApplicationModule.provideOkHttpClient returns; scoping is left to the component's wrapping.
 */
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, builderProvider);
  }
}
