/*
 * Assembles UriService instances from three providers: an Android Context, a SystemService and a
 * HeaderModel. get() passes the stored providers to provideInstance, which calls get() on each in
 * that order and gives the results to the UriService constructor, so every get() returns a new
 * UriService. newUriService builds one from values already resolved, and create is the static
 * counterpart of the constructor.
 */
package com.privivio.beast.modules.common;

import dagger.internal.Factory;

import android.content.Context;

import com.privivio.beast.modules.system.SystemService;

import javax.inject.Provider;

public final class UriService_Factory implements Factory<UriService> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<HeaderModel> headerModelProvider;

  public UriService_Factory(
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<HeaderModel> headerModelProvider) {
    this.contextProvider = contextProvider;
    this.systemServiceProvider = systemServiceProvider;
    this.headerModelProvider = headerModelProvider;
  }

  @Override
  public UriService get() {
    return provideInstance(contextProvider, systemServiceProvider, headerModelProvider);
  }

  public static UriService_Factory create(
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<HeaderModel> headerModelProvider) {
    return new UriService_Factory(contextProvider, systemServiceProvider, headerModelProvider);
  }

  public static UriService newUriService(Context context, SystemService systemService,
      HeaderModel headerModel) {
    return new UriService(context, systemService, headerModel);
  }

  public static UriService provideInstance(
      Provider<Context> contextProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<HeaderModel> headerModelProvider) {
    // HeaderModel comes from its own provider, so whether this UriService shares a HeaderModel
    // with other consumers depends on how that provider is bound.
    return new UriService(contextProvider.get(), systemServiceProvider.get(), headerModelProvider.get());
  }
}
