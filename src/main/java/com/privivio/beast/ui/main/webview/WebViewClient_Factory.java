package com.privivio.beast.ui.main.webview;

import a.a.c_2;

import com.privivio.beast.modules.common.UriService;

import javax.a.a_2;

/**
 * Produces a new WebViewClient per get() from the uri service and the web view presenter.
 */
public final class WebViewClient_Factory implements c_2<WebViewClient> {
  private final a_2<UriService> uriServiceProvider;

  private final a_2<WebViewContract.Presenter> presenterProvider;

  public WebViewClient_Factory(
      a_2<UriService> uriServiceProvider,
      a_2<WebViewContract.Presenter> presenterProvider) {
    this.uriServiceProvider = uriServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewClient get() {
    return provideInstance(uriServiceProvider, presenterProvider);
  }

  public static WebViewClient_Factory create(
      a_2<UriService> uriServiceProvider,
      a_2<WebViewContract.Presenter> presenterProvider) {
    return new WebViewClient_Factory(uriServiceProvider, presenterProvider);
  }

  /**
   * The uri service is resolved before the presenter; both are fetched fresh on each call.
   */
  public static WebViewClient provideInstance(
      a_2<UriService> uriServiceProvider,
      a_2<WebViewContract.Presenter> presenterProvider) {
    return new WebViewClient(uriServiceProvider.get(), presenterProvider.get());
  }

  public static WebViewClient newWebViewClient(
      UriService uriService, WebViewContract.Presenter presenter) {
    return new WebViewClient(uriService, presenter);
  }
}
