/*
 * Builds ApiService instances for Dagger from three providers: a Retrofit builder, a
 * ConfigurationRepository and a MemoryCacheManager. get() passes the stored providers to
 * provideInstance, which calls get() on each provider once and hands the three results to the
 * ApiService constructor, so every get() yields a new ApiService. newApiService takes values that
 * are already resolved, and create is a static way to build the factory.
 */
package com.privivio.beast.modules.api;

import dagger.internal.Factory;

import com.privivio.beast.modules.system.ConfigurationRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<MemoryCacheManager> cacheProvider;

  public ApiService_Factory(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemoryCacheManager> cacheProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance(
        retrofitBuilderProvider,
        configurationRepositoryProvider,
        cacheProvider);
  }

  public static ApiService_Factory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemoryCacheManager> cacheProvider) {
    return new ApiService_Factory(
        retrofitBuilderProvider,
        configurationRepositoryProvider,
        cacheProvider);
  }

  public static ApiService newApiService(Retrofit.Builder retrofitBuilder,
      ConfigurationRepository configurationRepository, MemoryCacheManager cache) {
    return new ApiService(retrofitBuilder, configurationRepository, cache);
  }

  public static ApiService provideInstance(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemoryCacheManager> cacheProvider) {
    // Java evaluates arguments left to right, so the Retrofit builder provider is resolved first;
    // whether each provider returns a shared or a fresh object depends on how it was bound.
    return new ApiService(retrofitBuilderProvider.get(), configurationRepositoryProvider.get(), cacheProvider.get());
  }
}
