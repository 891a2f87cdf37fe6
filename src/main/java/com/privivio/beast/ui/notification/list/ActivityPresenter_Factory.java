/*
 * Builds the notification list ActivityPresenter for Dagger from providers of system,
 * notification, skins and URI services plus a WebViewContract.View. The constructor or create
 * keeps the providers, and get forwards them to provideInstance, which resolves each once and
 * passes the values to the ActivityPresenter constructor, so every get returns a new presenter.
 * Whether that presenter is the same one the Activity receives through Activity_MembersInjector
 * depends on the provider given to that injector.
 */
package com.privivio.beast.ui.notification.list;

import dagger.internal.Factory;

import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.notifications.NotificationService;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.ui.main.webview.WebViewContract;

import javax.inject.Provider;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
  private final Provider<SystemService> systemServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SkinsService> skinsServiceProvider;

  /**
   * Supplies the WebViewContract.View that becomes the presenter's fourth constructor argument.
   */
  private final Provider<WebViewContract.View> webViewClientProvider;

  private final Provider<UriService> uriServiceProvider;

  /**
   * Keeps the providers unresolved until get, so none of the services is created along with the
   * factory.
   */
  public ActivityPresenter_Factory(
      Provider<SystemService> systemServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<WebViewContract.View> webViewClientProvider,
      Provider<UriService> uriServiceProvider) {
    this.systemServiceProvider = systemServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.skinsServiceProvider = skinsServiceProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.uriServiceProvider = uriServiceProvider;
  }

  @Override
  public ActivityPresenter get() {
    return provideInstance(
        systemServiceProvider,
        notificationServiceProvider,
        skinsServiceProvider,
        webViewClientProvider,
        uriServiceProvider);
  }

  /**
   * Static form of the constructor; arguments follow the same order.
   */
  public static ActivityPresenter_Factory create(
      Provider<SystemService> systemServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<WebViewContract.View> webViewClientProvider,
      Provider<UriService> uriServiceProvider) {
    return new ActivityPresenter_Factory(
        systemServiceProvider,
        notificationServiceProvider,
        skinsServiceProvider,
        webViewClientProvider,
        uriServiceProvider);
  }

  /**
   * Each provider's get runs once per call, in argument order: system, notification, skins, the
   * view, then the URI service.
   */
  public static ActivityPresenter provideInstance(
      Provider<SystemService> systemServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<WebViewContract.View> webViewClientProvider,
      Provider<UriService> uriServiceProvider) {
    return new ActivityPresenter(
        systemServiceProvider.get(),
        notificationServiceProvider.get(),
        skinsServiceProvider.get(),
        webViewClientProvider.get(),
        uriServiceProvider.get());
  }

  /**
   * Builds a presenter from services that are already resolved, with no provider involved.
   */
  public static ActivityPresenter newActivityPresenter(
      SystemService systemService,
      NotificationService notificationService,
      SkinsService skinsService,
      WebViewContract.View webViewClient,
      UriService uriService) {
    return new ActivityPresenter(
        systemService,
        notificationService,
        skinsService,
        webViewClient,
        uriService);
  }
}
