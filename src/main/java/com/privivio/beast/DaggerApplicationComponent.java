package com.privivio.beast;

import a.a.b_2;
import a.a.e;

import android.content.SharedPreferences;

import c.u;
import c.x;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.beast.modules.api.ApiService;
import com.privivio.beast.modules.api.ApiService_Factory;
import com.privivio.beast.modules.api.MemoryCacheManager;
import com.privivio.beast.modules.api.MemoryCacheManager_Factory;
import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.branding.SkinsService_Factory;
import com.privivio.beast.modules.common.ExternalBrowserService;
import com.privivio.beast.modules.common.ExternalBrowserService_Factory;
import com.privivio.beast.modules.common.HeaderModel;
import com.privivio.beast.modules.common.HeaderModel_Factory;
import com.privivio.beast.modules.common.IconService;
import com.privivio.beast.modules.common.IconService_Factory;
import com.privivio.beast.modules.common.MediaTypeService;
import com.privivio.beast.modules.common.MediaTypeService_Factory;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.common.UriService_Factory;
import com.privivio.beast.modules.file.FileChooserService;
import com.privivio.beast.modules.file.FileChooserService_Factory;
import com.privivio.beast.modules.i18n.PhrasesService;
import com.privivio.beast.modules.i18n.PhrasesService_Factory;
import com.privivio.beast.modules.login.LoginRepository;
import com.privivio.beast.modules.login.LoginRepository_Factory;
import com.privivio.beast.modules.login.LoginService_Factory;
import com.privivio.beast.modules.notifications.DeviceService;
import com.privivio.beast.modules.notifications.DeviceService_Factory;
import com.privivio.beast.modules.notifications.NotificationService;
import com.privivio.beast.modules.notifications.NotificationService_Factory;
import com.privivio.beast.modules.notifications.PushNotificationConverter;
import com.privivio.beast.modules.notifications.PushNotificationConverter_Factory;
import com.privivio.beast.modules.notifications.TokenRepository;
import com.privivio.beast.modules.notifications.TokenRepository_Factory;
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyRepository;
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyRepository_Factory;
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService;
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService_Factory;
import com.privivio.beast.modules.system.ConfigurationRepository;
import com.privivio.beast.modules.system.ConfigurationRepository_Factory;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.modules.system.SystemService_Factory;
import com.privivio.beast.modules.user.SettingsService;
import com.privivio.beast.modules.user.SettingsService_Factory;
import com.privivio.beast.modules.user.ToolService;
import com.privivio.beast.modules.user.ToolService_Factory;
import com.privivio.beast.modules.user.UserService;
import com.privivio.beast.modules.user.UserService_Factory;
import com.privivio.beast.ui.BaseActivity_MembersInjector;
import com.privivio.beast.ui.GlideModule;
import com.privivio.beast.ui.GlideModule_MembersInjector;
import com.privivio.beast.ui.header.HeaderActivity_MembersInjector;
import com.privivio.beast.ui.main.MainActivity;
import com.privivio.beast.ui.main.MainActivityPresenter;
import com.privivio.beast.ui.main.MainActivityPresenter_Factory;
import com.privivio.beast.ui.main.MainActivity_MembersInjector;
import com.privivio.beast.ui.main.webview.FullscreenViewComponent;
import com.privivio.beast.ui.main.webview.FullscreenViewComponent_Factory;
import com.privivio.beast.ui.main.webview.WebAppInterface;
import com.privivio.beast.ui.main.webview.WebAppInterface_Factory;
import com.privivio.beast.ui.main.webview.WebChromeClient;
import com.privivio.beast.ui.main.webview.WebChromeClient_Factory;
import com.privivio.beast.ui.main.webview.WebViewClient;
import com.privivio.beast.ui.main.webview.WebViewClient_Factory;
import com.privivio.beast.ui.notification.settings.Activity;
import com.privivio.beast.ui.notification.settings.ActivityPresenter;
import com.privivio.beast.ui.notification.settings.ActivityPresenter_Factory;
import com.privivio.beast.ui.notification.settings.Activity_MembersInjector;

import javax.a.a_2;

import retrofit2.Retrofit;

/**
 * Builds the whole object graph once per component instance. Most providers are wrapped by b_2.a,
 * so each wrapped binding hands out the same object on every get() for the life of this component.
 * Bindings held as bare factories (loginServiceProvider, skinsServiceProvider) are not wrapped
 * that way.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private a_2<Application> providesApplicationProvider;

  private a_2<SharedPreferences> providesSharedPreferencesProvider;

  private a_2<ConfigurationRepository> configurationRepositoryProvider;

  private a_2<SystemService> systemServiceProvider;

  private a_2<u> provideInterceptorProvider;

  private a_2<x.a_2> provideOkHttpClientBuilderProvider;

  private a_2<x> provideOkHttpClientProvider;

  private a_2<ObjectMapper> provideObjectMapperProvider;

  private a_2<Retrofit.Builder> provideRetrofitProvider;

  private a_2<MemoryCacheManager> memoryCacheManagerProvider;

  private a_2<ApiService> apiServiceProvider;

  private a_2<HeaderModel> headerModelProvider;

  private a_2<UriService> uriServiceProvider;

  private a_2<LoginRepository> loginRepositoryProvider;

  private LoginService_Factory loginServiceProvider;

  private a_2<FileChooserService> fileChooserServiceProvider;

  private SkinsService_Factory skinsServiceProvider;

  private a_2<UserService> userServiceProvider;

  private a_2<ToolService> toolServiceProvider;

  private a_2<SettingsService> settingsServiceProvider;

  private a_2<TokenRepository> tokenRepositoryProvider;

  private a_2<DeviceService> deviceServiceProvider;

  private a_2<PhrasesService> phrasesServiceProvider;

  private a_2<NotificationService> notificationServiceProvider;

  private a_2<ExternalBrowserService> externalBrowserServiceProvider;

  private a_2<MainActivityPresenter> mainActivityPresenterProvider;

  private a_2<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;

  private a_2<PrivacyPolicyService> privacyPolicyServiceProvider;

  private a_2<WebViewClient> webViewClientProvider;

  private a_2<MediaTypeService> mediaTypeServiceProvider;

  private a_2<WebAppInterface> webAppInterfaceProvider;

  private a_2<FullscreenViewComponent> fullscreenViewComponentProvider;

  private a_2<WebChromeClient> webChromeClientProvider;

  private a_2<ActivityPresenter> activityPresenterProvider;

  private a_2<IconService> iconServiceProvider;

  private a_2<com.privivio.beast.ui.notification.list.ActivityPresenter> activityPresenterProvider2;

  private a_2<com.privivio.beast.ui.preview.image.ActivityPresenter> activityPresenterProvider3;

  private a_2<com.privivio.beast.ui.preview.video.ActivityPresenter> activityPresenterProvider4;

  private a_2<com.privivio.beast.ui.privacyPolicy.ActivityPresenter> activityPresenterProvider5;

  private a_2<PushNotificationConverter> pushNotificationConverterProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that the module is set, so
   * initialize can read builder.applicationModule without a null check.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SkinsService on every call instead of reusing one, because the skins binding is
   * not wrapped by b_2.a. Each MainActivity injection therefore gets its own instance, while the
   * Application and ApiService it receives are shared.
   */
  private SkinsService getSkinsService() {
    return new SkinsService(providesApplicationProvider.get(), apiServiceProvider.get());
  }

  /**
   * Order matters: every create call reads provider fields that must already be assigned. A field
   * that is still null here would be captured as null by the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providesApplicationProvider = b_2.a(ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));
    this.providesSharedPreferencesProvider = b_2.a(ApplicationModule_ProvidesSharedPreferencesFactory.create(builder.applicationModule, providesApplicationProvider));
    this.configurationRepositoryProvider = b_2.a(ConfigurationRepository_Factory.create((a_2) providesApplicationProvider, providesSharedPreferencesProvider));
    // Placeholder for the cycle SystemService -> ApiService -> Retrofit -> OkHttp -> interceptor
    // -> SystemService. The interceptor factory takes this placeholder now, and the placeholder is
    // pointed at the real provider further down.
    this.systemServiceProvider = new a.a.a_2<SystemService>();
    // Receives the placeholder rather than a ready SystemService provider. Calling get() on it
    // before the delegate is set below would fail, so nothing may resolve the interceptor during
    // initialize.
    this.provideInterceptorProvider = b_2.a(ApplicationModule_ProvideInterceptorFactory.create(builder.applicationModule, systemServiceProvider, (a_2) providesApplicationProvider));
    this.provideOkHttpClientBuilderProvider = b_2.a(ApplicationModule_ProvideOkHttpClientBuilderFactory.create(builder.applicationModule, provideInterceptorProvider));
    this.provideOkHttpClientProvider = b_2.a(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule, provideOkHttpClientBuilderProvider));
    this.provideObjectMapperProvider = b_2.a(ApplicationModule_ProvideObjectMapperFactory.create(builder.applicationModule));
    this.provideRetrofitProvider = b_2.a(ApplicationModule_ProvideRetrofitFactory.create(builder.applicationModule, provideOkHttpClientProvider, provideObjectMapperProvider));
    this.memoryCacheManagerProvider = b_2.a(MemoryCacheManager_Factory.create());
    this.apiServiceProvider = b_2.a(ApiService_Factory.create(provideRetrofitProvider, configurationRepositoryProvider, memoryCacheManagerProvider));
    // Keeps a handle on the placeholder before the field is overwritten with the real provider.
    // Without it, the placeholder captured by the interceptor could never be wired.
    a.a.a_2 systemServiceProvider = (a.a.a_2) this.systemServiceProvider;
    this.systemServiceProvider = b_2.a(SystemService_Factory.create((a_2) providesApplicationProvider, configurationRepositoryProvider, apiServiceProvider));
    // Closes the cycle. From here on the interceptor's SystemService resolves to the same instance
    // as everyone else's. This must stay after line 190 and before anything calls get().
    systemServiceProvider.a(this.systemServiceProvider);
    this.headerModelProvider = b_2.a(HeaderModel_Factory.create((a_2) providesApplicationProvider));
    // From this point this.systemServiceProvider is the real provider; the placeholder is only
    // reachable through the interceptor.
    this.uriServiceProvider = b_2.a(UriService_Factory.create((a_2) providesApplicationProvider, this.systemServiceProvider, headerModelProvider));
    this.loginRepositoryProvider = b_2.a(LoginRepository_Factory.create(providesSharedPreferencesProvider));
    // Kept unwrapped, so every presenter creation that asks for the login service gets a new
    // instance.
    this.loginServiceProvider = LoginService_Factory.create(loginRepositoryProvider);
    this.fileChooserServiceProvider = b_2.a(FileChooserService_Factory.create((a_2) providesApplicationProvider));
    // Unwrapped like the login service; each consumer (the main and notification presenters, the
    // privacy policy presenter) receives a new SkinsService per get().
    this.skinsServiceProvider = SkinsService_Factory.create((a_2) providesApplicationProvider, apiServiceProvider);
    this.userServiceProvider = b_2.a(UserService_Factory.create(apiServiceProvider, uriServiceProvider));
    this.toolServiceProvider = b_2.a(ToolService_Factory.create(apiServiceProvider));
    this.settingsServiceProvider = b_2.a(SettingsService_Factory.create(apiServiceProvider));
    this.tokenRepositoryProvider = b_2.a(TokenRepository_Factory.create(providesSharedPreferencesProvider));
    this.deviceServiceProvider = b_2.a(DeviceService_Factory.create(tokenRepositoryProvider, apiServiceProvider));
    this.phrasesServiceProvider = b_2.a(PhrasesService_Factory.create(apiServiceProvider));
    this.notificationServiceProvider = b_2.a(NotificationService_Factory.create(apiServiceProvider, phrasesServiceProvider));
    this.externalBrowserServiceProvider = b_2.a(ExternalBrowserService_Factory.create((a_2) providesApplicationProvider));
    // The main presenter is wrapped, so the WebView client, the web app interface and the chrome
    // client created below all share this one presenter.
    this.mainActivityPresenterProvider = b_2.a(MainActivityPresenter_Factory.create(this.systemServiceProvider, uriServiceProvider, loginServiceProvider, fileChooserServiceProvider, skinsServiceProvider, userServiceProvider, headerModelProvider, toolServiceProvider, settingsServiceProvider, deviceServiceProvider, notificationServiceProvider, externalBrowserServiceProvider, (a_2) providesApplicationProvider));
    this.privacyPolicyRepositoryProvider = b_2.a(PrivacyPolicyRepository_Factory.create(providesSharedPreferencesProvider));
    this.privacyPolicyServiceProvider = b_2.a(PrivacyPolicyService_Factory.create(privacyPolicyRepositoryProvider));
    this.webViewClientProvider = b_2.a(WebViewClient_Factory.create(uriServiceProvider, (a_2) mainActivityPresenterProvider));
    this.mediaTypeServiceProvider = b_2.a(MediaTypeService_Factory.create());
    this.webAppInterfaceProvider = b_2.a(WebAppInterface_Factory.create((a_2) providesApplicationProvider, uriServiceProvider, externalBrowserServiceProvider, mediaTypeServiceProvider, (a_2) mainActivityPresenterProvider, apiServiceProvider));
    this.fullscreenViewComponentProvider = b_2.a(FullscreenViewComponent_Factory.create((a_2) providesApplicationProvider));
    // The main presenter provider is passed twice, so the chrome client gets the same presenter
    // for both of those parameters.
    this.webChromeClientProvider = b_2.a(WebChromeClient_Factory.create(fileChooserServiceProvider, uriServiceProvider, (a_2) mainActivityPresenterProvider, (a_2) mainActivityPresenterProvider, fullscreenViewComponentProvider, externalBrowserServiceProvider, (a_2) providesApplicationProvider));
    this.activityPresenterProvider = b_2.a(ActivityPresenter_Factory.create(this.systemServiceProvider, notificationServiceProvider, skinsServiceProvider, (a_2) webViewClientProvider, uriServiceProvider));
    this.iconServiceProvider = b_2.a(IconService_Factory.create((a_2) providesApplicationProvider));
    // Same dependencies as the settings presenter at line 214 but a distinct binding, so each
    // presenter type keeps its own single instance.
    this.activityPresenterProvider2 = b_2.a(com.privivio.beast.ui.notification.list.ActivityPresenter_Factory.create(this.systemServiceProvider, notificationServiceProvider, skinsServiceProvider, (a_2) webViewClientProvider, uriServiceProvider));
    this.activityPresenterProvider3 = b_2.a(com.privivio.beast.ui.preview.image.ActivityPresenter_Factory.create(this.systemServiceProvider));
    this.activityPresenterProvider4 = b_2.a(com.privivio.beast.ui.preview.video.ActivityPresenter_Factory.create(this.systemServiceProvider));
    this.activityPresenterProvider5 = b_2.a(com.privivio.beast.ui.privacyPolicy.ActivityPresenter_Factory.create(this.systemServiceProvider, privacyPolicyServiceProvider, skinsServiceProvider));
    this.pushNotificationConverterProvider = b_2.a(PushNotificationConverter_Factory.create(provideObjectMapperProvider, this.systemServiceProvider));
  }

  @Override
  public void inject(com.privivio.beast.ui.notification.settings.Activity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(Injector injector) {
    injectInjector(injector);
  }

  @Override
  public void inject(com.privivio.beast.ui.notification.list.Activity activity) {
    injectActivity2(activity);
  }

  @Override
  public void inject(GlideModule glideModule) {
    injectGlideModule(glideModule);
  }

  @Override
  public void inject(com.privivio.beast.ui.preview.image.Activity activity) {
    injectActivity3(activity);
  }

  @Override
  public void inject(com.privivio.beast.ui.preview.video.Activity activity) {
    injectActivity4(activity);
  }

  @Override
  public void inject(com.privivio.beast.ui.privacyPolicy.Activity activity) {
    injectActivity5(activity);
  }

  /**
   * Fills the settings-screen Activity. The base presenter field is set first, then the icon
   * service.
   */
  private Activity injectActivity(Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider.get());
    Activity_MembersInjector.injectIconService(instance, iconServiceProvider.get());
    return instance;
  }

  /**
   * Field setting order runs base class, then header, then main, matching the class hierarchy. All
   * of it happens before the activity can use these fields.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, mainActivityPresenterProvider.get());
    HeaderActivity_MembersInjector.injectSkinsService(instance, getSkinsService());
    HeaderActivity_MembersInjector.injectSystemService(instance, systemServiceProvider.get());
    HeaderActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    MainActivity_MembersInjector.injectUriService(instance, uriServiceProvider.get());
    MainActivity_MembersInjector.injectPhrasesService(instance, phrasesServiceProvider.get());
    MainActivity_MembersInjector.injectPrivacyPolicyService(instance, privacyPolicyServiceProvider.get());
    MainActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    MainActivity_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    MainActivity_MembersInjector.injectWebAppInterface(instance, webAppInterfaceProvider.get());
    MainActivity_MembersInjector.injectWebChromeClient(instance, webChromeClientProvider.get());
    return instance;
  }

  private Injector injectInjector(Injector instance) {
    Injector_MembersInjector.injectTokenRepository(instance, tokenRepositoryProvider.get());
    Injector_MembersInjector.injectPushNotificationConverter(instance, pushNotificationConverterProvider.get());
    return instance;
  }

  private com.privivio.beast.ui.notification.list.Activity injectActivity2(
      com.privivio.beast.ui.notification.list.Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider2.get());
    com.privivio.beast.ui.notification.list.Activity_MembersInjector.injectIconService(instance, iconServiceProvider.get());
    return instance;
  }

  /**
   * Gives the Glide module the same OkHttp client used by Retrofit, so image loads pass through
   * the same interceptor.
   */
  private GlideModule injectGlideModule(GlideModule instance) {
    GlideModule_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private com.privivio.beast.ui.preview.image.Activity injectActivity3(
      com.privivio.beast.ui.preview.image.Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider3.get());
    return instance;
  }

  private com.privivio.beast.ui.preview.video.Activity injectActivity4(
      com.privivio.beast.ui.preview.video.Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider4.get());
    com.privivio.beast.ui.preview.video.Activity_MembersInjector.injectSystemService(instance, systemServiceProvider.get());
    return instance;
  }

  private com.privivio.beast.ui.privacyPolicy.Activity injectActivity5(
      com.privivio.beast.ui.privacyPolicy.Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider5.get());
    com.privivio.beast.ui.privacyPolicy.Activity_MembersInjector.injectPrivacyPolicyService(instance, privacyPolicyServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // e.a is applied to the module before it is stored; the module must be supplied before
      // build() is called.
      this.applicationModule = e.a(applicationModule);
      return this;
    }

    /**
     * Fails fast with the module's canonical name when applicationModule() was never called,
     * instead of a later NullPointerException inside initialize.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
