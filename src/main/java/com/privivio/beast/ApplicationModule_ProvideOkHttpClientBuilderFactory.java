/*
 * Supplies an OkHttpClient.Builder by taking one Interceptor from its provider and passing it to
 * ApplicationModule.provideOkHttpClientBuilder on every get(). Whether that interceptor is new
 * each time depends on how its provider is scoped, because get() is called on it every time. A
 * null builder throws.
 */
package com.privivio.beast;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out what ApplicationModule.provideOkHttpClientBuilder returns; scoping is left to the component's wrapping.
 */
public final class ApplicationModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApplicationModule module;

  private final Provider<Interceptor> interceptorProvider;

  public ApplicationModule_ProvideOkHttpClientBuilderFactory(ApplicationModule module, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(module.provideOkHttpClientBuilder(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOkHttpClientBuilderFactory create(ApplicationModule module, Provider<Interceptor> interceptorProvider) {
    return new ApplicationModule_ProvideOkHttpClientBuilderFactory(module, interceptorProvider);
  }
}
