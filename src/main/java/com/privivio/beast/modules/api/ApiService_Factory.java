package com.privivio.beast.modules.api;

import a.a.c_2;

import com.privivio.beast.modules.system.ConfigurationRepository;

import javax.a.a_2;

import retrofit2.Retrofit;

/**
 * Holds suppliers rather than instances, so no dependency is fetched until an ApiService is built.
 */
public final class ApiService_Factory implements c_2<ApiService> {
  private final a_2<Retrofit.Builder> retrofitBuilderProvider;

  private final a_2<ConfigurationRepository> configurationRepositoryProvider;

  private final a_2<MemoryCacheManager> cacheProvider;

  public ApiService_Factory(
      a_2<Retrofit.Builder> retrofitBuilderProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<MemoryCacheManager> cacheProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call returns a new ApiService. Any sharing of dependencies depends on what the suppliers
   * return.
   */
  @Override
  public ApiService get() {
    return provideInstance(
        retrofitBuilderProvider,
        configurationRepositoryProvider,
        cacheProvider);
  }

  public static ApiService_Factory create(
      a_2<Retrofit.Builder> retrofitBuilderProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<MemoryCacheManager> cacheProvider) {
    return new ApiService_Factory(
        retrofitBuilderProvider,
        configurationRepositoryProvider,
        cacheProvider);
  }

  /**
   * For callers that already hold all three dependencies. The arguments go to the constructor in
   * the same order.
   */
  public static ApiService newApiService(Retrofit.Builder retrofitBuilder,
      ConfigurationRepository configurationRepository, MemoryCacheManager cache) {
    return new ApiService(retrofitBuilder, configurationRepository, cache);
  }

  public static ApiService provideInstance(
      a_2<Retrofit.Builder> retrofitBuilderProvider,
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<MemoryCacheManager> cacheProvider) {
    // Calls get() once on each supplier per call, in constructor-argument order.
    return new ApiService(retrofitBuilderProvider.get(), configurationRepositoryProvider.get(), cacheProvider.get());
  }
}
