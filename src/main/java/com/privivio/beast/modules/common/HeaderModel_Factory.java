/*
 * Builds a new HeaderModel from an Android Context on each get() by resolving the stored Context
 * provider in provideInstance; create wraps a provider in a factory, and newHeaderModel takes a
 * Context already in hand.
 */
package com.privivio.beast.modules.common;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class HeaderModel_Factory implements Factory<HeaderModel> {
  private final Provider<Context> contextProvider;

  public HeaderModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderModel get() {
    return provideInstance(contextProvider);
  }

  public static HeaderModel_Factory create(Provider<Context> contextProvider) {
    return new HeaderModel_Factory(contextProvider);
  }

  public static HeaderModel newHeaderModel(Context context) {
    return new HeaderModel(context);
  }

  public static HeaderModel provideInstance(Provider<Context> contextProvider) {
    return new HeaderModel(contextProvider.get());
  }
}
