/*
 * Produces WebChromeClient objects for Dagger from seven providers: a file chooser, URI and
 * external browser services, the main-activity and web-view presenters, a FullscreenViewComponent
 * and a Context. The constructor or create stores the providers, and get hands them to
 * provideInstance, which resolves each one once and calls the WebChromeClient constructor with the
 * results. Nothing is cached, so every get builds a new client, and each provider is asked for a
 * value again on every call.
 */
package com.privivio.beast.ui.main.webview;

import dagger.internal.Factory;

import android.content.Context;

import com.privivio.beast.modules.common.ExternalBrowserService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.file.FileChooserService;
import com.privivio.beast.ui.main.MainActivityContract;

import javax.inject.Provider;

public final class WebChromeClient_Factory implements Factory<WebChromeClient> {
  private final Provider<FileChooserService> fileChooserServiceProvider;

  private final Provider<UriService> uriServiceProvider;

  private final Provider<MainActivityContract.Presenter> mainActivityPresenterProvider;

  /**
   * Two presenter contracts are held, this one for the web view and the one above for the main
   * activity; they are distinct types, so passing them in the wrong positions does not compile.
   */
  private final Provider<WebViewContract.Presenter> webViewPresenterProvider;

  private final Provider<FullscreenViewComponent> fullscreenViewComponentProvider;

  private final Provider<ExternalBrowserService> externalBrowserServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; resolution waits until get, so creating the factory does not
   * require any dependency to exist yet.
   */
  public WebChromeClient_Factory(
      Provider<FileChooserService> fileChooserServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<MainActivityContract.Presenter> mainActivityPresenterProvider,
      Provider<WebViewContract.Presenter> webViewPresenterProvider,
      Provider<FullscreenViewComponent> fullscreenViewComponentProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<Context> contextProvider) {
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

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static WebChromeClient_Factory create(
      Provider<FileChooserService> fileChooserServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<MainActivityContract.Presenter> mainActivityPresenterProvider,
      Provider<WebViewContract.Presenter> webViewPresenterProvider,
      Provider<FullscreenViewComponent> fullscreenViewComponentProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<Context> contextProvider) {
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
   * Resolves each provider once, left to right, and passes the values straight through; here the
   * Context goes last, following the WebChromeClient constructor's parameter order, whereas
   * WebAppInterface takes it first.
   */
  public static WebChromeClient provideInstance(
      Provider<FileChooserService> fileChooserServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<MainActivityContract.Presenter> mainActivityPresenterProvider,
      Provider<WebViewContract.Presenter> webViewPresenterProvider,
      Provider<FullscreenViewComponent> fullscreenViewComponentProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<Context> contextProvider) {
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
   * Builds a client from the seven objects when they are already at hand, without any providers.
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
