/*
 * Produces ExternalBrowserService instances that need only an Android Context. The factory keeps
 * the Context provider, and get() forwards it to provideInstance, which resolves it once and
 * builds a new service on each call; newExternalBrowserService takes a Context directly.
 */
package com.privivio.beast.modules.common;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ExternalBrowserService_Factory implements Factory<ExternalBrowserService> {
  private final Provider<Context> contextProvider;

  /**
   * The static create method does the same as this constructor.
   */
  public ExternalBrowserService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalBrowserService get() {
    return provideInstance(contextProvider);
  }

  public static ExternalBrowserService_Factory create(Provider<Context> contextProvider) {
    return new ExternalBrowserService_Factory(contextProvider);
  }

  public static ExternalBrowserService newExternalBrowserService(Context context) {
    return new ExternalBrowserService(context);
  }

  public static ExternalBrowserService provideInstance(Provider<Context> contextProvider) {
    return new ExternalBrowserService(contextProvider.get());
  }
}
