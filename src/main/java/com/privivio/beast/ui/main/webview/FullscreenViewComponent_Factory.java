/*
 * Supplies FullscreenViewComponent instances to Dagger: the factory holds a Context provider, and
 * each get call pulls a Context from it and passes it to the constructor, so every call yields a
 * new component.
 */
package com.privivio.beast.ui.main.webview;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class FullscreenViewComponent_Factory implements Factory<FullscreenViewComponent> {
  private final Provider<Context> contextProvider;

  public FullscreenViewComponent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FullscreenViewComponent get() {
    return provideInstance(contextProvider);
  }

  public static FullscreenViewComponent_Factory create(Provider<Context> contextProvider) {
    return new FullscreenViewComponent_Factory(contextProvider);
  }

  public static FullscreenViewComponent provideInstance(Provider<Context> contextProvider) {
    return new FullscreenViewComponent(contextProvider.get());
  }

  /**
   * Builds directly from a Context the caller already holds, with no provider involved.
   */
  public static FullscreenViewComponent newFullscreenViewComponent(Context context) {
    return new FullscreenViewComponent(context);
  }
}
