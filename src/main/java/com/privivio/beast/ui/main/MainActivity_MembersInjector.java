/*
 * Fills the dependency fields of MainActivity, including the ones it inherits. It keeps eleven
 * providers. injectMembers first sets the inherited fields through the static inject methods of
 * BaseActivity_MembersInjector and HeaderActivity_MembersInjector. It then sets MainActivity's own
 * seven fields through the static methods declared here. Calling the parent injectors' statics
 * keeps each field's assignment in one place while this class supplies the values.
 */
package com.privivio.beast.ui.main;

import dagger.MembersInjector;

import com.privivio.beast.modules.api.ApiService;
import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.common.UriService;
import com.privivio.beast.modules.i18n.PhrasesService;
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.modules.user.UserService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;
import com.privivio.beast.ui.header.HeaderActivity_MembersInjector;
import com.privivio.beast.ui.main.webview.WebAppInterface;
import com.privivio.beast.ui.main.webview.WebChromeClient;
import com.privivio.beast.ui.main.webview.WebViewClient;

import javax.inject.Provider;

/**
 * Bound to the concrete MainActivity, so unlike the header injector it has no type parameter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Concrete presenter type; it feeds the presenter field inherited from the base activity.
   */
  private final Provider<MainActivityPresenter> presenterProvider;

  /**
   * These three feed fields that HeaderActivity declares; MainActivity must be a HeaderActivity
   * subtype for those static calls to compile.
   */
  private final Provider<SkinsService> skinsServiceProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UriService> uriServiceProvider;

  private final Provider<PhrasesService> phrasesServiceProvider;

  private final Provider<PrivacyPolicyService> privacyPolicyServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The three web-view collaborators are resolved per injectMembers call, like every other
   * provider here.
   */
  private final Provider<WebViewClient> webViewClientProvider;

  private final Provider<WebAppInterface> webAppInterfaceProvider;

  private final Provider<WebChromeClient> webChromeClientProvider;

  public MainActivity_MembersInjector(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<PhrasesService> phrasesServiceProvider,
      Provider<PrivacyPolicyService> privacyPolicyServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<WebViewClient> webViewClientProvider,
      Provider<WebAppInterface> webAppInterfaceProvider,
      Provider<WebChromeClient> webChromeClientProvider) {
    this.presenterProvider = presenterProvider;
    this.skinsServiceProvider = skinsServiceProvider;
    this.systemServiceProvider = systemServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.uriServiceProvider = uriServiceProvider;
    this.phrasesServiceProvider = phrasesServiceProvider;
    this.privacyPolicyServiceProvider = privacyPolicyServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.webAppInterfaceProvider = webAppInterfaceProvider;
    this.webChromeClientProvider = webChromeClientProvider;
  }

  /**
   * Static factory equivalent to the constructor; the argument order must match the fields
   * injectMembers reads.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<UriService> uriServiceProvider,
      Provider<PhrasesService> phrasesServiceProvider,
      Provider<PrivacyPolicyService> privacyPolicyServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<WebViewClient> webViewClientProvider,
      Provider<WebAppInterface> webAppInterfaceProvider,
      Provider<WebChromeClient> webChromeClientProvider) {
    return new MainActivity_MembersInjector(presenterProvider, skinsServiceProvider, systemServiceProvider, userServiceProvider, uriServiceProvider, phrasesServiceProvider, privacyPolicyServiceProvider, apiServiceProvider, webViewClientProvider, webAppInterfaceProvider, webChromeClientProvider);
  }

  /**
   * Each of these statics writes one field declared on MainActivity, so the field must be visible
   * from this package.
   */
  public static void injectUriService(MainActivity instance, UriService uriService) {
    instance.uriService = uriService;
  }

  public static void injectPhrasesService(MainActivity instance, PhrasesService phrasesService) {
    instance.phrasesService = phrasesService;
  }

  public static void injectPrivacyPolicyService(MainActivity instance,
      PrivacyPolicyService privacyPolicyService) {
    instance.privacyPolicyService = privacyPolicyService;
  }

  public static void injectApiService(MainActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Assigns the client object only; nothing here attaches it to a WebView.
   */
  public static void injectWebViewClient(MainActivity instance, WebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void injectWebAppInterface(MainActivity instance, WebAppInterface webAppInterface) {
    instance.webAppInterface = webAppInterface;
  }

  public static void injectWebChromeClient(MainActivity instance, WebChromeClient webChromeClient) {
    instance.webChromeClient = webChromeClient;
  }

  /**
   * Inherited fields are set first, base class before HeaderActivity, then MainActivity's own
   * fields; each provider is called exactly once per invocation.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Reuses the header injector's statics so the inherited fields are written the same way for
    // every HeaderActivity subtype.
    HeaderActivity_MembersInjector.injectSkinsService(instance, skinsServiceProvider.get());
    HeaderActivity_MembersInjector.injectSystemService(instance, systemServiceProvider.get());
    HeaderActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    // MainActivity's own fields start here; if a provider throws, fields after it stay unset while
    // earlier ones keep their values.
    injectUriService(instance, uriServiceProvider.get());
    injectPhrasesService(instance, phrasesServiceProvider.get());
    injectPrivacyPolicyService(instance, privacyPolicyServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
    injectWebAppInterface(instance, webAppInterfaceProvider.get());
    injectWebChromeClient(instance, webChromeClientProvider.get());
  }
}
