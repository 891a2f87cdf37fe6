package com.privivio.beast.ui.main.webview;

import a.a.c_2;

import android.content.Context;

import com.privivio.beast.modules.common.ExternalBrowserService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.file.FileChooserService;
import com.privivio.beast.ui.main.MainActivityContract;

import javax.a.a_2;

/**
 * Creates a new WebChromeClient on every get(). Two presenters are involved, the main activity one
 * and the web view one, held under distinct names so they are not confused.
 */
public final class WebChromeClient_Factory implements c_2<WebChromeClient> {
  private final a_2<FileChooserService> fileChooserServiceProvider;

  private final a_2<UriService> uriServiceProvider;

  private final a_2<MainActivityContract.Presenter> mainActivityPresenterProvider;

  private final a_2<WebViewContract.Presenter> webViewPresenterProvider;

  /**
   * The fullscreen component comes through its own provider, so whether clients share one instance
   * depends on how that provider is bound, not on this class.
   */
  private final a_2<FullscreenViewComponent> fullscreenViewComponentProvider;

  private final a_2<ExternalBrowserService> externalBrowserServiceProvider;

  private final a_2<Context> contextProvider;

  public WebChromeClient_Factory(
      a_2<FileChooserService> fileChooserServiceProvider,
      a_2<UriService> uriServiceProvider,
      a_2<MainActivityContract.Presenter> mainActivityPresenterProvider,
      a_2<WebViewContract.Presenter> webViewPresenterProvider,
      a_2<FullscreenViewComponent> fullscreenViewComponentProvider,
      a_2<ExternalBrowserService> externalBrowserServiceProvider,
      a_2<Context> contextProvider) {
    this.fileChooserServiceProvider = fileChooserServiceProvider;
    this.uriServiceProvider = uriServiceProvider;
    this.mainActivityPresenterProvider = mainActivityPresenterProvider;
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.fullscreenViewComponentProvider = fullscreenViewComponentProvider;
    this.externalBrowserServiceProvider = externalBrowserServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebChromeClient get() {
    return provideInstance(
        fileChooserServiceProvider,
        uriServiceProvider,
        mainActivityPresenterProvider,
        webViewPresenterProvider,
        fullscreenViewComponentProvider,
        externalBrowserServiceProvider,
        contextProvider);
  }

  public static WebChromeClient_Factory create(
      a_2<FileChooserService> fileChooserServiceProvider,
      a_2<UriService> uriServiceProvider,
      a_2<MainActivityContract.Presenter> mainActivityPresenterProvider,
      a_2<WebViewContract.Presenter> webViewPresenterProvider,
      a_2<FullscreenViewComponent> fullscreenViewComponentProvider,
      a_2<ExternalBrowserService> externalBrowserServiceProvider,
      a_2<Context> contextProvider) {
    return new WebChromeClient_Factory(
        fileChooserServiceProvider,
        uriServiceProvider,
        mainActivityPresenterProvider,
        webViewPresenterProvider,
        fullscreenViewComponentProvider,
        externalBrowserServiceProvider,
        contextProvider);
  }

  /**
   * Each provider is asked once per call, in parameter order, with the context last. Keep this
   * order aligned with the WebChromeClient constructor when adding or removing a dependency.
   */
  public static WebChromeClient provideInstance(
      a_2<FileChooserService> fileChooserServiceProvider,
      a_2<UriService> uriServiceProvider,
      a_2<MainActivityContract.Presenter> mainActivityPresenterProvider,
      a_2<WebViewContract.Presenter> webViewPresenterProvider,
      a_2<FullscreenViewComponent> fullscreenViewComponentProvider,
      a_2<ExternalBrowserService> externalBrowserServiceProvider,
      a_2<Context> contextProvider) {
    return new WebChromeClient(
        fileChooserServiceProvider.get(),
        uriServiceProvider.get(),
        mainActivityPresenterProvider.get(),
        webViewPresenterProvider.get(),
        fullscreenViewComponentProvider.get(),
        externalBrowserServiceProvider.get(),
        contextProvider.get());
  }

  /**
   * Accepts resolved instances in the same order as provideInstance.
   */
  public static WebChromeClient newWebChromeClient(
      FileChooserService fileChooserService,
      UriService uriService,
      MainActivityContract.Presenter mainActivityPresenter,
      WebViewContract.Presenter webViewPresenter,
      FullscreenViewComponent fullscreenViewComponent,
      ExternalBrowserService externalBrowserService,
      Context context) {
    return new WebChromeClient(
        fileChooserService,
        uriService,
        mainActivityPresenter,
        webViewPresenter,
        fullscreenViewComponent,
        externalBrowserService,
        context);
  }
}
