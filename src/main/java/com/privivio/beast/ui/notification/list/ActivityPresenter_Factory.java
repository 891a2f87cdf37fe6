package com.privivio.beast.ui.notification.list;

import a.a.c_2;

import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.notifications.NotificationService;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.ui.main.webview.WebViewContract;

import javax.a.a_2;

/**
 * Builds a new ActivityPresenter on every get(), resolving all five providers at that point.
 */
public final class ActivityPresenter_Factory implements c_2<ActivityPresenter> {
  private final a_2<SystemService> systemServiceProvider;

  private final a_2<NotificationService> notificationServiceProvider;

  private final a_2<SkinsService> skinsServiceProvider;

  /**
   * Despite its name, this provider yields a WebViewContract.View, and that is what the presenter
   * receives.
   */
  private final a_2<WebViewContract.View> webViewClientProvider;

  private final a_2<UriService> uriServiceProvider;

  public ActivityPresenter_Factory(
      a_2<SystemService> systemServiceProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<SkinsService> skinsServiceProvider,
      a_2<WebViewContract.View> webViewClientProvider,
      a_2<UriService> uriServiceProvider) {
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

  public static ActivityPresenter_Factory create(
      a_2<SystemService> systemServiceProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<SkinsService> skinsServiceProvider,
      a_2<WebViewContract.View> webViewClientProvider,
      a_2<UriService> uriServiceProvider) {
    return new ActivityPresenter_Factory(
        systemServiceProvider,
        notificationServiceProvider,
        skinsServiceProvider,
        webViewClientProvider,
        uriServiceProvider);
  }

  /**
   * Providers are resolved in order: system, notification, skins, web view, then uri service.
   * Changing the presenter constructor means updating this order, create, and the constructor
   * together.
   */
  public static ActivityPresenter provideInstance(
      a_2<SystemService> systemServiceProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<SkinsService> skinsServiceProvider,
      a_2<WebViewContract.View> webViewClientProvider,
      a_2<UriService> uriServiceProvider) {
    return new ActivityPresenter(
        systemServiceProvider.get(),
        notificationServiceProvider.get(),
        skinsServiceProvider.get(),
        webViewClientProvider.get(),
        uriServiceProvider.get());
  }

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
