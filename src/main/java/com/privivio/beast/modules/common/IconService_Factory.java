/*
 * Supplies IconService instances built from an Android Context. get() hands the stored provider to
 * provideInstance, which resolves the Context and constructs a new IconService, while
 * newIconService accepts a resolved Context instead.
 */
package com.privivio.beast.modules.common;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class IconService_Factory implements Factory<IconService> {
  private final Provider<Context> contextProvider;

  public IconService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconService get() {
    return provideInstance(contextProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static IconService_Factory create(Provider<Context> contextProvider) {
    return new IconService_Factory(contextProvider);
  }

  public static IconService newIconService(Context context) {
    return new IconService(context);
  }

  public static IconService provideInstance(Provider<Context> contextProvider) {
    return new IconService(contextProvider.get());
  }
}
