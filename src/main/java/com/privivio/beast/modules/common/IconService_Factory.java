package com.privivio.beast.modules.common;

import a.a.c_2;

import android.content.Context;

import javax.a.a_2;

/**
 * Each get() builds a separate IconService from whatever Context the supplier returns at that
 * moment.
 */
public final class IconService_Factory implements c_2<IconService> {
  private final a_2<Context> contextProvider;

  public IconService_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconService get() {
    return provideInstance(contextProvider);
  }

  public static IconService_Factory create(a_2<Context> contextProvider) {
    return new IconService_Factory(contextProvider);
  }

  /**
   * Takes a ready Context directly instead of going through the supplier.
   */
  public static IconService newIconService(Context context) {
    return new IconService(context);
  }

  public static IconService provideInstance(a_2<Context> contextProvider) {
    return new IconService(contextProvider.get());
  }
}
