/*
 * Supplies a Retrofit.Builder, not a built Retrofit, from ApplicationModule.provideRetrofit. It is
 * fed an OkHttpClient and an ObjectMapper, both fetched from their providers on each get().
 * Because the provided type is the builder itself, whatever consumes it still has to call build().
 * It ends the HTTP chain that starts with the interceptor factory, and a null result throws.
 */
package com.privivio.beast;

import com.fasterxml.jackson.databind.ObjectMapper;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out what ApplicationModule.provideRetrofit returns; scoping is left to the component's wrapping.
 */
public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get(), objectMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, okHttpClientProvider, objectMapperProvider);
  }
}
