/*
 * Builds presenters for the notification settings screen from five Dagger providers: system,
 * notification, skins, web view and URI services. The constructor and create only store the
 * providers, so nothing is resolved until get(). get() routes through provideInstance, which asks
 * each provider for a value in that fixed order and then calls the presenter constructor.
 * newActivityPresenter skips providers entirely, for callers that already hold the five services.
 */
package com.privivio.beast.ui.notification.settings;

import dagger.internal.Factory;

import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.notifications.NotificationService;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.ui.main.webview.WebViewContract;

import javax.inject.Provider;

/**
 * Holds no state beyond the five providers, so one factory can serve any number of get() calls,
 * each yielding a new presenter.
 */
public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
    private final Provider<SystemService> systemServiceProvider;

    private final Provider<NotificationService> notificationServiceProvider;

    private final Provider<SkinsService> skinsServiceProvider;

    private final Provider<WebViewContract.View> webViewClientProvider;

    private final Provider<UriService> uriServiceProvider;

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

    /**
     * Each call constructs a fresh ActivityPresenter; whether the services inside it are shared
     * depends only on what the providers return.
     */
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
     * Java evaluates arguments left to right, so the providers are queried system, notification,
     * skins, web view, then URI; if one throws, the later providers are never asked and no
     * presenter is built.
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
     * Uses already resolved services, so no provider lookup happens; the parameter order mirrors
     * the presenter constructor.
     */
    public static ActivityPresenter newActivityPresenter(
            SystemService systemService,
            NotificationService notificationService,
            SkinsService skinsService,
            WebViewContract.View webViewClient,
            UriService uriService) {
        return new ActivityPresenter(
                systemService, notificationService, skinsService, webViewClient, uriService);
    }
}
