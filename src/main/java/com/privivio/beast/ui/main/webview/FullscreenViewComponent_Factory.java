package com.privivio.beast.ui.main.webview;

import a.a.c_2;

import android.content.Context;

import javax.a.a_2;

/**
 * Each call to get() builds a new FullscreenViewComponent from the current value of the context
 * provider; nothing is cached here.
 */
public final class FullscreenViewComponent_Factory implements c_2<FullscreenViewComponent> {
  private final a_2<Context> contextProvider;

  public FullscreenViewComponent_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FullscreenViewComponent get() {
    return provideInstance(contextProvider);
  }

  public static FullscreenViewComponent_Factory create(a_2<Context> contextProvider) {
    return new FullscreenViewComponent_Factory(contextProvider);
  }

  public static FullscreenViewComponent provideInstance(a_2<Context> contextProvider) {
    return new FullscreenViewComponent(contextProvider.get());
  }

  /**
   * Takes a ready Context directly, bypassing the provider.
   */
  public static FullscreenViewComponent newFullscreenViewComponent(Context context) {
    return new FullscreenViewComponent(context);
  }
}
