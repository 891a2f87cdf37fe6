/*
 * Builds WebAppInterface objects for Dagger from six dependency providers: context, URI handling,
 * external browser, media type, the main-activity presenter and the API service. The constructor
 * or create stores the providers, and get delegates to provideInstance, which resolves each
 * provider once, in parameter order, and passes the results to the WebAppInterface constructor.
 * Nothing is cached here, so each get returns a new object; whether the dependencies themselves
 * are shared depends on the providers passed in.
 */
package com.privivio.beast.ui.main.webview;

import dagger.internal.Factory;

import android.content.Context;

import com.privivio.beast.modules.api.ApiService;
import com.privivio.beast.modules.common.ExternalBrowserService;
import com.privivio.beast.modules.common.MediaTypeService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.ui.main.MainActivityContract;

import javax.inject.Provider;

public final class WebAppInterface_Factory implements Factory<WebAppInterface> {
  private final Provider<Context> contextProvider;

  private final Provider<UriService> uriServiceProvider;

  private final Provider<ExternalBrowserService> externalBrowserServiceProvider;

  private final Provider<MediaTypeService> mediaTypeServiceProvider;

  private final Provider<MainActivityContract.Presenter> presenterProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until get runs, so the graph can be wired
   * before any of its objects exist.
   */
  public WebAppInterface_Factory(
      Provider<Context> contextProvider,
      Provider<UriService> uriServiceProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<MediaTypeService> mediaTypeServiceProvider,
      Provider<MainActivityContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.uriServiceProvider = uriServiceProvider;
    this.externalBrowserServiceProvider = externalBrowserServiceProvider;
    this.mediaTypeServiceProvider = mediaTypeServiceProvider;
    this.presenterProvider = presenterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebAppInterface get() {
    return provideInstance(
        contextProvider,
        uriServiceProvider,
        externalBrowserServiceProvider,
        mediaTypeServiceProvider,
        presenterProvider,
        apiServiceProvider);
  }

  /**
   * Static counterpart of the constructor; the argument order matches the constructor's and is
   * passed on unchanged.
   */
  public static WebAppInterface_Factory create(
      Provider<Context> contextProvider,
      Provider<UriService> uriServiceProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<MediaTypeService> mediaTypeServiceProvider,
      Provider<MainActivityContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new WebAppInterface_Factory(
        contextProvider,
        uriServiceProvider,
        externalBrowserServiceProvider,
        mediaTypeServiceProvider,
        presenterProvider,
        apiServiceProvider);
  }

  /**
   * Provider.get is called left to right in argument order, so whatever work resolving one
   * dependency does happens before the next is fetched.
   */
  public static WebAppInterface provideInstance(
      Provider<Context> contextProvider,
      Provider<UriService> uriServiceProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<MediaTypeService> mediaTypeServiceProvider,
      Provider<MainActivityContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new WebAppInterface(
        contextProvider.get(),
        uriServiceProvider.get(),
        externalBrowserServiceProvider.get(),
        mediaTypeServiceProvider.get(),
        presenterProvider.get(),
        apiServiceProvider.get());
  }

  /**
   * Takes dependencies that are already resolved, for callers that construct the interface without
   * providers; the arguments go to the WebAppInterface constructor unchanged.
   */
  public static WebAppInterface newWebAppInterface(
      Context context,
      UriService uriService,
      ExternalBrowserService externalBrowserService,
      MediaTypeService mediaTypeService,
      MainActivityContract.Presenter presenter,
      ApiService apiService) {
    return new WebAppInterface(
        context,
        uriService,
        externalBrowserService,
        mediaTypeService,
        presenter,
        apiService);
  }
}
