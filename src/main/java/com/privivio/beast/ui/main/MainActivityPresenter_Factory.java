/*
 * Builds MainActivityPresenter instances from thirteen dependencies, following Dagger's Factory
 * contract. The factory stores one Provider per constructor argument and resolves none of them
 * until get() is called. get() hands the stored providers to the static provideInstance, which
 * calls each provider's get() and passes the results positionally to the presenter constructor.
 * create wraps providers into a factory, and newMainActivityPresenter builds a presenter from
 * values the caller already holds. In all three paths the argument order must match the presenter
 * constructor's parameter order.
 */
package com.privivio.beast.ui.main;

import dagger.internal.Factory;

import android.content.Context;

import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.common.ExternalBrowserService;
import com.privivio.beast.modules.common.HeaderModel;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.file.FileChooserService;
import com.privivio.beast.modules.login.LoginService;
import com.privivio.beast.modules.notifications.DeviceService;
import com.privivio.beast.modules.notifications.NotificationService;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.modules.user.SettingsService;
import com.privivio.beast.modules.user.ToolService;
import com.privivio.beast.modules.user.UserService;

import javax.inject.Provider;

/**
 * Holds no presenter itself: every get() call builds a new MainActivityPresenter, so any sharing
 * has to come from whoever wraps this factory.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  /**
   * Providers rather than values are kept so that each dependency is resolved only when a
   * presenter is actually built.
   */
  private final Provider<SystemService> systemServiceProvider;

  private final Provider<UriService> uriServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<FileChooserService> fileChooserServiceProvider;

  private final Provider<SkinsService> skinsServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<HeaderModel> headerModelProvider;

  private final Provider<ToolService> toolServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<ExternalBrowserService> externalBrowserServiceProvider;

  /**
   * The Android Context is resolved the same way as the services and is passed last to the
   * constructor.
   */
  private final Provider<Context> contextProvider;

  public MainActivityPresenter_Factory(
      Provider<SystemService> systemServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<FileChooserService> fileChooserServiceProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<HeaderModel> headerModelProvider,
      Provider<ToolService> toolServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<Context> contextProvider) {
    this.systemServiceProvider = systemServiceProvider;
    this.uriServiceProvider = uriServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.fileChooserServiceProvider = fileChooserServiceProvider;
    this.skinsServiceProvider = skinsServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.headerModelProvider = headerModelProvider;
    this.toolServiceProvider = toolServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.externalBrowserServiceProvider = externalBrowserServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so the instance-based and static paths
   * build presenters identically.
   */
  @Override
  public MainActivityPresenter get() {
    return provideInstance(
        systemServiceProvider,
        uriServiceProvider,
        loginServiceProvider,
        fileChooserServiceProvider,
        skinsServiceProvider,
        userServiceProvider,
        headerModelProvider,
        toolServiceProvider,
        settingsServiceProvider,
        deviceServiceProvider,
        notificationServiceProvider,
        externalBrowserServiceProvider,
        contextProvider);
  }

  /**
   * Static so callers holding providers but no factory object can build a presenter; it keeps no
   * state between calls.
   */
  public static MainActivityPresenter provideInstance(
      Provider<SystemService> systemServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<FileChooserService> fileChooserServiceProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<HeaderModel> headerModelProvider,
      Provider<ToolService> toolServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<Context> contextProvider) {
    // Java evaluates these arguments left to right, so providers are called in the listed order;
    // if, say, the fourth provider throws, the remaining nine are never called and no presenter is
    // created.
    return new MainActivityPresenter(
        systemServiceProvider.get(),
        uriServiceProvider.get(),
        loginServiceProvider.get(),
        fileChooserServiceProvider.get(),
        skinsServiceProvider.get(),
        userServiceProvider.get(),
        headerModelProvider.get(),
        toolServiceProvider.get(),
        settingsServiceProvider.get(),
        deviceServiceProvider.get(),
        notificationServiceProvider.get(),
        externalBrowserServiceProvider.get(),
        contextProvider.get());
  }

  /**
   * Same as calling the constructor; the returned factory resolves nothing until its get() is
   * called.
   */
  public static MainActivityPresenter_Factory create(
      Provider<SystemService> systemServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<FileChooserService> fileChooserServiceProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<HeaderModel> headerModelProvider,
      Provider<ToolService> toolServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ExternalBrowserService> externalBrowserServiceProvider,
      Provider<Context> contextProvider) {
    return new MainActivityPresenter_Factory(
        systemServiceProvider,
        uriServiceProvider,
        loginServiceProvider,
        fileChooserServiceProvider,
        skinsServiceProvider,
        userServiceProvider,
        headerModelProvider,
        toolServiceProvider,
        settingsServiceProvider,
        deviceServiceProvider,
        notificationServiceProvider,
        externalBrowserServiceProvider,
        contextProvider);
  }

  /**
   * Takes ready instances instead of providers, for callers that resolved dependencies themselves;
   * the parameter order mirrors the constructor exactly.
   */
  public static MainActivityPresenter newMainActivityPresenter(
      SystemService systemService,
      UriService uriService,
      LoginService loginService,
      FileChooserService fileChooserService,
      SkinsService skinsService,
      UserService userService,
      HeaderModel headerModel,
      ToolService toolService,
      SettingsService settingsService,
      DeviceService deviceService,
      NotificationService notificationService,
      ExternalBrowserService externalBrowserService,
      Context context) {
    return new MainActivityPresenter(
        systemService,
        uriService,
        loginService,
        fileChooserService,
        skinsService,
        userService,
        headerModel,
        toolService,
        settingsService,
        deviceService,
        notificationService,
        externalBrowserService,
        context);
  }
}
