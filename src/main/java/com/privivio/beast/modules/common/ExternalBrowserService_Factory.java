package com.privivio.beast.modules.common;

import a.a.c_2;

import android.content.Context;

import javax.a.a_2;

/**
 * The Context is taken from its supplier when the service is built, not when the factory is
 * created.
 */
public final class ExternalBrowserService_Factory implements c_2<ExternalBrowserService> {
  private final a_2<Context> contextProvider;

  public ExternalBrowserService_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new ExternalBrowserService from a fresh get() on the supplier.
   */
  @Override
  public ExternalBrowserService get() {
    return provideInstance(contextProvider);
  }

  public static ExternalBrowserService_Factory create(a_2<Context> contextProvider) {
    return new ExternalBrowserService_Factory(contextProvider);
  }

  public static ExternalBrowserService newExternalBrowserService(Context context) {
    return new ExternalBrowserService(context);
  }

  public static ExternalBrowserService provideInstance(a_2<Context> contextProvider) {
    return new ExternalBrowserService(contextProvider.get());
  }
}
