/*
 * Creates WebViewClient objects for Dagger from a URI service provider and a web-view presenter
 * provider; get delegates to provideInstance, which fetches one value from each provider and
 * constructs a new client on every call.
 */
package com.privivio.beast.ui.main.webview;

import dagger.internal.Factory;

import com.privivio.beast.modules.common.UriService;

import javax.inject.Provider;

public final class WebViewClient_Factory implements Factory<WebViewClient> {
  private final Provider<UriService> uriServiceProvider;

  private final Provider<WebViewContract.Presenter> presenterProvider;

  /**
   * Stores the providers only; nothing is resolved here.
   */
  public WebViewClient_Factory(
      Provider<UriService> uriServiceProvider,
      Provider<WebViewContract.Presenter> presenterProvider) {
    this.uriServiceProvider = uriServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewClient get() {
    return provideInstance(uriServiceProvider, presenterProvider);
  }

  public static WebViewClient_Factory create(
      Provider<UriService> uriServiceProvider,
      Provider<WebViewContract.Presenter> presenterProvider) {
    return new WebViewClient_Factory(uriServiceProvider, presenterProvider);
  }

  /**
   * The URI service is resolved before the presenter, following argument order.
   */
  public static WebViewClient provideInstance(
      Provider<UriService> uriServiceProvider,
      Provider<WebViewContract.Presenter> presenterProvider) {
    return new WebViewClient(uriServiceProvider.get(), presenterProvider.get());
  }

  /**
   * Direct construction from resolved values, bypassing the providers.
   */
  public static WebViewClient newWebViewClient(
      UriService uriService, WebViewContract.Presenter presenter) {
    return new WebViewClient(uriService, presenter);
  }
}
