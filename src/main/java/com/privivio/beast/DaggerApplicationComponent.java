/*
 * Wires the app's services, presenters and web-view helpers into one dependency graph and injects
 * them into the screens, the Glide module and the Injector. A Builder takes the required
 * ApplicationModule, and the private constructor runs initialize, which creates every provider in
 * dependency order so that each factory receives providers that already exist. Each inject
 * overload hands off to a private method that pulls instances from those providers and writes them
 * into the target through the MembersInjector static setters. SystemService is reached through a
 * placeholder provider, because the network interceptor needs it before ApiService, which
 * SystemService itself depends on, has been built.
 */
package com.privivio.beast;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the whole object graph once per component instance. Most providers are wrapped by DoubleCheck.provider,
 * so each wrapped binding hands out the same object on every get() for the life of this component.
 * Bindings held as bare factories (loginServiceProvider, skinsServiceProvider) are not wrapped
 * that way.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root of the graph. Many bindings below take this provider, several of them through a raw
   * Provider cast.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<SystemService> systemServiceProvider;

  /**
   * Created from the ApplicationModule together with the SystemService provider, before
   * SystemService itself exists. See the placeholder step in initialize.
   */
  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Holds a Retrofit.Builder rather than a built Retrofit, and ApiService receives this builder
   * provider.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MemoryCacheManager> memoryCacheManagerProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<HeaderModel> headerModelProvider;

  private Provider<UriService> uriServiceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Kept as the concrete factory rather than a DoubleCheck wrapper. It is read only when the
   * scoped MainActivityPresenter is built, so that presenter holds the one LoginService created at
   * that moment.
   */
  private LoginService_Factory loginServiceProvider;

  private Provider<FileChooserService> fileChooserServiceProvider;

  /**
   * Also unwrapped. It is handed to MainActivityPresenter and to the notification settings,
   * notification list and privacy policy presenters, and each of those receives its own
   * SkinsService.
   */
  private SkinsService_Factory skinsServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ToolService> toolServiceProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<TokenRepository> tokenRepositoryProvider;

  private Provider<DeviceService> deviceServiceProvider;

  private Provider<PhrasesService> phrasesServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<ExternalBrowserService> externalBrowserServiceProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;

  private Provider<PrivacyPolicyService> privacyPolicyServiceProvider;

  private Provider<WebViewClient> webViewClientProvider;

  private Provider<MediaTypeService> mediaTypeServiceProvider;

  private Provider<WebAppInterface> webAppInterfaceProvider;

  private Provider<FullscreenViewComponent> fullscreenViewComponentProvider;

  private Provider<WebChromeClient> webChromeClientProvider;

  private Provider<ActivityPresenter> activityPresenterProvider;

  private Provider<IconService> iconServiceProvider;

  /**
   * The suffixes 2 to 5 tell apart the same-named ActivityPresenter classes of the notification
   * list, image preview, video preview and privacy policy screens.
   */
  private Provider<com.privivio.beast.ui.notification.list.ActivityPresenter> activityPresenterProvider2;

  private Provider<com.privivio.beast.ui.preview.image.ActivityPresenter> activityPresenterProvider3;

  private Provider<com.privivio.beast.ui.preview.video.ActivityPresenter> activityPresenterProvider4;

  private Provider<com.privivio.beast.ui.privacyPolicy.ActivityPresenter> activityPresenterProvider5;

  private Provider<PushNotificationConverter> pushNotificationConverterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing ApplicationModule.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts the only route to a component; the returned Builder must be given an ApplicationModule
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SkinsService on every call instead of reusing one, because the skins binding is
   * not wrapped by DoubleCheck.provider. Each MainActivity injection therefore gets its own instance, while the
   * Application and ApiService it receives are shared.
   */
  private SkinsService getSkinsService() {
    return new SkinsService(providesApplicationProvider.get(), apiServiceProvider.get());
  }

  /**
   * Order matters here. Each assignment passes earlier provider fields into a factory, so moving a
   * line above one of its inputs would hand that factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Scoping is per component instance: building a second component produces a second graph, with
    // its own instance of every DoubleCheck-wrapped binding.
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));
    this.providesSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesSharedPreferencesFactory.create(builder.applicationModule, providesApplicationProvider));
    this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepository_Factory.create((Provider) providesApplicationProvider, providesSharedPreferencesProvider));
    // Placeholder that stands in for SystemService while the HTTP stack is built. SystemService
    // needs ApiService, which needs Retrofit, the OkHttp client and the interceptor that in turn
    // needs SystemService. Calling get() on the placeholder before its delegate is set throws an
    // exception.
    this.systemServiceProvider = new dagger.internal.DelegateFactory<SystemService>();
    // The interceptor factory keeps the placeholder. Because DoubleCheck creates the interceptor
    // lazily on its first get(), nothing resolves SystemService while initialize is running.
    this.provideInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideInterceptorFactory.create(builder.applicationModule, systemServiceProvider, (Provider) providesApplicationProvider));
    this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientBuilderFactory.create(builder.applicationModule, provideInterceptorProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule, provideOkHttpClientBuilderProvider));
    this.provideObjectMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideObjectMapperFactory.create(builder.applicationModule));
    // The Retrofit builder receives both the client and the ObjectMapper. The same scoped
    // ObjectMapper later feeds PushNotificationConverter.
    this.provideRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(builder.applicationModule, provideOkHttpClientProvider, provideObjectMapperProvider));
    this.memoryCacheManagerProvider = DoubleCheck.provider(MemoryCacheManager_Factory.create());
    // ApiService closes the cycle: it depends on Retrofit, and through it on the interceptor that
    // needs SystemService.
    this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(provideRetrofitProvider, configurationRepositoryProvider, memoryCacheManagerProvider));
    // Local reference to the placeholder, taken before the next line overwrites the field. It
    // shadows the field, so later lines use this. to reach the real provider.
    dagger.internal.DelegateFactory systemServiceProvider = (dagger.internal.DelegateFactory) this.systemServiceProvider;
    // From here on the field holds the real scoped SystemService provider, and every later
    // consumer receives it directly.
    this.systemServiceProvider = DoubleCheck.provider(SystemService_Factory.create((Provider) providesApplicationProvider, configurationRepositoryProvider, apiServiceProvider));
    // Links the placeholder to the real provider, so the interceptor sees the same single
    // SystemService as the rest of the graph. Without this step, any get() on the placeholder
    // fails.
    systemServiceProvider.setDelegatedProvider(this.systemServiceProvider);
    this.headerModelProvider = DoubleCheck.provider(HeaderModel_Factory.create((Provider) providesApplicationProvider));
    this.uriServiceProvider = DoubleCheck.provider(UriService_Factory.create((Provider) providesApplicationProvider, this.systemServiceProvider, headerModelProvider));
    this.loginRepositoryProvider = DoubleCheck.provider(LoginRepository_Factory.create(providesSharedPreferencesProvider));
    this.loginServiceProvider = LoginService_Factory.create(loginRepositoryProvider);
    this.fileChooserServiceProvider = DoubleCheck.provider(FileChooserService_Factory.create((Provider) providesApplicationProvider));
    this.skinsServiceProvider = SkinsService_Factory.create((Provider) providesApplicationProvider, apiServiceProvider);
    this.userServiceProvider = DoubleCheck.provider(UserService_Factory.create(apiServiceProvider, uriServiceProvider));
    this.toolServiceProvider = DoubleCheck.provider(ToolService_Factory.create(apiServiceProvider));
    this.settingsServiceProvider = DoubleCheck.provider(SettingsService_Factory.create(apiServiceProvider));
    this.tokenRepositoryProvider = DoubleCheck.provider(TokenRepository_Factory.create(providesSharedPreferencesProvider));
    this.deviceServiceProvider = DoubleCheck.provider(DeviceService_Factory.create(tokenRepositoryProvider, apiServiceProvider));
    this.phrasesServiceProvider = DoubleCheck.provider(PhrasesService_Factory.create(apiServiceProvider));
    this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(apiServiceProvider, phrasesServiceProvider));
    this.externalBrowserServiceProvider = DoubleCheck.provider(ExternalBrowserService_Factory.create((Provider) providesApplicationProvider));
    // MainActivityPresenter is scoped, so MainActivity, WebViewClient, WebAppInterface and
    // WebChromeClient all share one presenter. Its LoginService and SkinsService are created once,
    // together with it.
    this.mainActivityPresenterProvider = DoubleCheck.provider(MainActivityPresenter_Factory.create(this.systemServiceProvider, uriServiceProvider, loginServiceProvider, fileChooserServiceProvider, skinsServiceProvider, userServiceProvider, headerModelProvider, toolServiceProvider, settingsServiceProvider, deviceServiceProvider, notificationServiceProvider, externalBrowserServiceProvider, (Provider) providesApplicationProvider));
    this.privacyPolicyRepositoryProvider = DoubleCheck.provider(PrivacyPolicyRepository_Factory.create(providesSharedPreferencesProvider));
    this.privacyPolicyServiceProvider = DoubleCheck.provider(PrivacyPolicyService_Factory.create(privacyPolicyRepositoryProvider));
    // The raw casts here and elsewhere pass a provider where the factory declares a different
    // provider type. The unchecked warnings are suppressed on initialize.
    this.webViewClientProvider = DoubleCheck.provider(WebViewClient_Factory.create(uriServiceProvider, (Provider) mainActivityPresenterProvider));
    this.mediaTypeServiceProvider = DoubleCheck.provider(MediaTypeService_Factory.create());
    this.webAppInterfaceProvider = DoubleCheck.provider(WebAppInterface_Factory.create((Provider) providesApplicationProvider, uriServiceProvider, externalBrowserServiceProvider, mediaTypeServiceProvider, (Provider) mainActivityPresenterProvider, apiServiceProvider));
    this.fullscreenViewComponentProvider = DoubleCheck.provider(FullscreenViewComponent_Factory.create((Provider) providesApplicationProvider));
    // The presenter provider is passed twice because the factory has two separate parameters, and
    // both are satisfied by the same scoped presenter.
    this.webChromeClientProvider = DoubleCheck.provider(WebChromeClient_Factory.create(fileChooserServiceProvider, uriServiceProvider, (Provider) mainActivityPresenterProvider, (Provider) mainActivityPresenterProvider, fullscreenViewComponentProvider, externalBrowserServiceProvider, (Provider) providesApplicationProvider));
    // The notification settings presenter reuses the scoped WebViewClient built for MainActivity
    // rather than getting a new one.
    this.activityPresenterProvider = DoubleCheck.provider(ActivityPresenter_Factory.create(this.systemServiceProvider, notificationServiceProvider, skinsServiceProvider, (Provider) webViewClientProvider, uriServiceProvider));
    this.iconServiceProvider = DoubleCheck.provider(IconService_Factory.create((Provider) providesApplicationProvider));
    // Same inputs as the settings presenter, but a separate provider, and therefore a separate
    // presenter instance.
    this.activityPresenterProvider2 = DoubleCheck.provider(com.privivio.beast.ui.notification.list.ActivityPresenter_Factory.create(this.systemServiceProvider, notificationServiceProvider, skinsServiceProvider, (Provider) webViewClientProvider, uriServiceProvider));
    this.activityPresenterProvider3 = DoubleCheck.provider(com.privivio.beast.ui.preview.image.ActivityPresenter_Factory.create(this.systemServiceProvider));
    this.activityPresenterProvider4 = DoubleCheck.provider(com.privivio.beast.ui.preview.video.ActivityPresenter_Factory.create(this.systemServiceProvider));
    // The privacy policy presenter shares the scoped PrivacyPolicyService that MainActivity and
    // the privacy policy screen also receive.
    this.activityPresenterProvider5 = DoubleCheck.provider(com.privivio.beast.ui.privacyPolicy.ActivityPresenter_Factory.create(this.systemServiceProvider, privacyPolicyServiceProvider, skinsServiceProvider));
    this.pushNotificationConverterProvider = DoubleCheck.provider(PushNotificationConverter_Factory.create(provideObjectMapperProvider, this.systemServiceProvider));
  }

  /**
   * Each inject overload only dispatches by target type. The notification settings Activity is the
   * one imported by simple name, and the other screens are named fully qualified.
   */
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
   * Sets the BaseActivity presenter first, then the screen's own icon service, which is the same
   * IconService the notification list screen receives.
   */
  private Activity injectActivity(Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider.get());
    Activity_MembersInjector.injectIconService(instance, iconServiceProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Fields are set from the BaseActivity level down through HeaderActivity to MainActivity.
    // Every value here except the SkinsService comes from a DoubleCheck-wrapped provider and is
    // shared across the component.
    BaseActivity_MembersInjector.injectPresenter(instance, mainActivityPresenterProvider.get());
    // Calls the private helper rather than the skinsServiceProvider field, so this activity's
    // SkinsService is constructed directly here.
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
    // The Injector receives the scoped TokenRepository, the same instance DeviceService was built
    // with, plus the scoped push notification converter.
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

  private GlideModule injectGlideModule(GlideModule instance) {
    // Glide receives the same scoped OkHttpClient instance that the Retrofit builder receives.
    GlideModule_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private com.privivio.beast.ui.preview.image.Activity injectActivity3(
      com.privivio.beast.ui.preview.image.Activity instance) {
    // The image preview screen needs only its presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider3.get());
    return instance;
  }

  private com.privivio.beast.ui.preview.video.Activity injectActivity4(
      com.privivio.beast.ui.preview.video.Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider4.get());
    // Video preview also gets SystemService directly, the same instance its presenter was built
    // with.
    com.privivio.beast.ui.preview.video.Activity_MembersInjector.injectSystemService(instance, systemServiceProvider.get());
    return instance;
  }

  private com.privivio.beast.ui.privacyPolicy.Activity injectActivity5(
      com.privivio.beast.ui.privacyPolicy.Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider5.get());
    // This is the same scoped PrivacyPolicyService that MainActivity and
    // activityPresenterProvider5 use.
    com.privivio.beast.ui.privacyPolicy.Activity_MembersInjector.injectPrivacyPolicyService(instance, privacyPolicyServiceProvider.get());
    return instance;
  }

  /**
   * Collects the single required module. A Builder can be obtained only through
   * DaggerApplicationComponent.builder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull is applied to the module before it is stored; the module must be supplied before
      // build() is called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Catches a build() call that never set the module, before any provider is created.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
