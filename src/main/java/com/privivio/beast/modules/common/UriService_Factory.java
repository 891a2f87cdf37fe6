package com.privivio.beast.modules.common;

import a.a.c_2;

import android.content.Context;

import com.privivio.beast.modules.system.SystemService;

import javax.a.a_2;

/**
 * Needs a Context, a SystemService and a HeaderModel. All three come from suppliers and are
 * fetched only when a UriService is built.
 */
public final class UriService_Factory implements c_2<UriService> {
  private final a_2<Context> contextProvider;

  private final a_2<SystemService> systemServiceProvider;

  private final a_2<HeaderModel> headerModelProvider;

  public UriService_Factory(
      a_2<Context> contextProvider,
      a_2<SystemService> systemServiceProvider,
      a_2<HeaderModel> headerModelProvider) {
    this.contextProvider = contextProvider;
    this.systemServiceProvider = systemServiceProvider;
    this.headerModelProvider = headerModelProvider;
  }

  @Override
  public UriService get() {
    return provideInstance(contextProvider, systemServiceProvider, headerModelProvider);
  }

  public static UriService_Factory create(
      a_2<Context> contextProvider,
      a_2<SystemService> systemServiceProvider,
      a_2<HeaderModel> headerModelProvider) {
    return new UriService_Factory(contextProvider, systemServiceProvider, headerModelProvider);
  }

  /**
   * The arguments must match the UriService constructor order: context, system service, header
   * model.
   */
  public static UriService newUriService(Context context, SystemService systemService,
      HeaderModel headerModel) {
    return new UriService(context, systemService, headerModel);
  }

  public static UriService provideInstance(
      a_2<Context> contextProvider,
      a_2<SystemService> systemServiceProvider,
      a_2<HeaderModel> headerModelProvider) {
    // Each call fetches all three dependencies again, in constructor order, and builds a new
    // UriService.
    return new UriService(contextProvider.get(), systemServiceProvider.get(), headerModelProvider.get());
  }
}
