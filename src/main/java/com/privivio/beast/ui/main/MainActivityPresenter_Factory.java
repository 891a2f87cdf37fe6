package com.privivio.beast.ui.main;

import a.a.c_2;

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

import javax.a.a_2;

/**
 * Builds a MainActivityPresenter from thirteen providers; the order of fields and parameters must
 * match the presenter constructor exactly, because several neighbours share no type check beyond
 * their service class.
 */
public final class MainActivityPresenter_Factory implements c_2<MainActivityPresenter> {
  private final a_2<SystemService> systemServiceProvider;

  private final a_2<UriService> uriServiceProvider;

  private final a_2<LoginService> loginServiceProvider;

  private final a_2<FileChooserService> fileChooserServiceProvider;

  private final a_2<SkinsService> skinsServiceProvider;

  private final a_2<UserService> userServiceProvider;

  private final a_2<HeaderModel> headerModelProvider;

  private final a_2<ToolService> toolServiceProvider;

  private final a_2<SettingsService> settingsServiceProvider;

  private final a_2<DeviceService> deviceServiceProvider;

  private final a_2<NotificationService> notificationServiceProvider;

  private final a_2<ExternalBrowserService> externalBrowserServiceProvider;

  private final a_2<Context> contextProvider;

  public MainActivityPresenter_Factory(
      a_2<SystemService> systemServiceProvider,
      a_2<UriService> uriServiceProvider,
      a_2<LoginService> loginServiceProvider,
      a_2<FileChooserService> fileChooserServiceProvider,
      a_2<SkinsService> skinsServiceProvider,
      a_2<UserService> userServiceProvider,
      a_2<HeaderModel> headerModelProvider,
      a_2<ToolService> toolServiceProvider,
      a_2<SettingsService> settingsServiceProvider,
      a_2<DeviceService> deviceServiceProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<ExternalBrowserService> externalBrowserServiceProvider,
      a_2<Context> contextProvider) {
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

  @Override
  public MainActivityPresenter get() {
    // Each call to get asks every provider again, so an unscoped dependency yields a fresh object
    // for every presenter built here.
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
   * Static form of get, usable by callers that hold providers but no factory instance; every
   * provider must be non-null or get throws a NullPointerException.
   */
  public static MainActivityPresenter provideInstance(
      a_2<SystemService> systemServiceProvider,
      a_2<UriService> uriServiceProvider,
      a_2<LoginService> loginServiceProvider,
      a_2<FileChooserService> fileChooserServiceProvider,
      a_2<SkinsService> skinsServiceProvider,
      a_2<UserService> userServiceProvider,
      a_2<HeaderModel> headerModelProvider,
      a_2<ToolService> toolServiceProvider,
      a_2<SettingsService> settingsServiceProvider,
      a_2<DeviceService> deviceServiceProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<ExternalBrowserService> externalBrowserServiceProvider,
      a_2<Context> contextProvider) {
    // Dependencies are resolved in parameter order, so a provider that fails stops construction
    // before the later ones are asked.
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
   * Only stores the providers; nothing is resolved until get or provideInstance runs, so missing
   * bindings surface at first use.
   */
  public static MainActivityPresenter_Factory create(
      a_2<SystemService> systemServiceProvider,
      a_2<UriService> uriServiceProvider,
      a_2<LoginService> loginServiceProvider,
      a_2<FileChooserService> fileChooserServiceProvider,
      a_2<SkinsService> skinsServiceProvider,
      a_2<UserService> userServiceProvider,
      a_2<HeaderModel> headerModelProvider,
      a_2<ToolService> toolServiceProvider,
      a_2<SettingsService> settingsServiceProvider,
      a_2<DeviceService> deviceServiceProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<ExternalBrowserService> externalBrowserServiceProvider,
      a_2<Context> contextProvider) {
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
   * Takes resolved values rather than providers, for callers that already have the dependencies;
   * it neither checks for null nor asks any provider.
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
    // Passes the arguments through in the same order as provideInstance, and the two must be kept
    // in step whenever the presenter constructor changes.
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
