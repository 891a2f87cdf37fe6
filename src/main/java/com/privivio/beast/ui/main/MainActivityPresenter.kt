/*
 * Drives a main activity that hosts a web view. It decides which URLs load in the app and which
 * open in an external browser, and which resources are blocked or handed off as downloads. It
 * tracks login state by inspecting each page as it finishes loading. The web view and its client
 * must be bound before any navigation method runs. Detecting a login in pageFinished refreshes the
 * user layout from four combined service calls and runs the actions queued in onLogin, such as
 * opening a notification from a push intent. Logging out from the menu, or landing on a platform
 * logout page, clears cookies, history and cache and resets the menu.
 */
package com.privivio.beast.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.webkit.WebView
import android.widget.FrameLayout

import io.reactivex.Single
import io.reactivex.functions.Function4

import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.common.RequestCode
import com.privivio.beast.domain.login.Authentication
import com.privivio.beast.domain.notifications.PushNotification
import com.privivio.beast.domain.system.tools.Section
import com.privivio.beast.domain.user.profile.Profile
import com.privivio.beast.domain.user.settings.Header
import com.privivio.beast.modules.branding.SkinsService
import com.privivio.beast.modules.common.ExternalBrowserService
import com.privivio.beast.modules.common.HeaderModel
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.modules.file.FileChooserService
import com.privivio.beast.modules.login.LoginService
import com.privivio.beast.modules.notifications.DeviceService
import com.privivio.beast.modules.notifications.NotificationService
import com.privivio.beast.modules.notifications.PushNotificationService
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.modules.user.SettingsService
import com.privivio.beast.modules.user.ToolService
import com.privivio.beast.modules.user.UserService
import com.privivio.beast.ui.BaseActivityPresenter
import com.privivio.beast.ui.main.webview.LocationRequest
import com.privivio.beast.ui.main.webview.WebViewContract
import com.privivio.beast.ui.main.webview.swipe.SwipeRefreshWebView

import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.LinkedList

import retrofit2.HttpException

/**
 * The methods below use systemService through BaseActivityPresenter, which receives it from this
 * constructor.
 */
class MainActivityPresenter(systemService: SystemService,
            private val uriService: UriService,
            private val loginService: LoginService,
            private val fileChooserService: FileChooserService,
            private val skinsService: SkinsService,
            private val userService: UserService,
            private val headerModel: HeaderModel,
            private val toolService: ToolService,
            private val settingsService: SettingsService,
            private val deviceService: DeviceService,
            private val notificationService: NotificationService,
            private val externalBrowserService: ExternalBrowserService,
            private val context: Context) : BaseActivityPresenter<MainActivityContract.View>(systemService),
        MainActivityContract.Presenter, WebViewContract.Presenter {

    /**
     * Set only by bindWebView; any navigation, back, refresh or logout call made before binding
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: SwipeRefreshWebView
    /**
     * Set only by bindWebViewClient; login, URL loading, JS panels and progress all go through it,
     * so it must be bound first.
     */
    private lateinit var webViewClient: WebViewContract.View

    // Actions postponed until the user is logged in
    private val onLogin: MutableList<() -> Unit> = LinkedList()

    /**
     * Replays the stored credentials through login only when the login service reports auto-login
     * as enabled; otherwise nothing happens.
     */
    private fun autoLogin() {
        if (loginService.isAutoLoginEnabled()) {
            login(loginService.getAuthentication())
        }
    }

    /**
     * A setting whose isEnabled is null counts as never chosen, so a single one is enough to raise
     * the review modal. The modal's action opens the settings screen.
     */
    private fun checkUnsetNotifications() {
        notificationService.getList()
                .subscribe({ notificationsSettings ->
                    val anyUnset = notificationsSettings.any { it.isEnabled == null }
                    // The modal is raised on every call that finds an unset value, and this method
                    // runs on each detected login.
                    if (anyUnset) {
                        view.showModalNotificationSettingsReview({ view.showNotificationSettings() })
                    }
                }, { e ->
                    Log.e("checkUnsetNotifications", e.message, e)
                    handleUserConnectionError(e)
                })
    }

    private fun clearHistory() {
        webView.clearHistory()
        // Passing true also clears cached disk files, not just in-memory resources.
        webView.clearCache(true)
    }

    private fun displayNotification(id: Long) {
        notificationService.getNotification(id)
                .subscribe({ notification ->
                    notificationService.updateReadNotifications(listOf(notification.id)).subscribe()
                    urlRequested(notification.permalink.toString())
                }, {
                    // If the notification cannot be fetched, the user gets the whole notification
                    // list instead.
                    view.showNotificationList()
                })
    }

    /**
     * Aggregated pushes open the list, and single ones open their first notification. When logged
     * out, the action is queued and pageFinished runs it once a login is detected.
     */
    private fun handlePushNotificationIntent(pushNotification: PushNotification) {
        if (pushNotification.isAggregated) {
            if (loginService.isLoggedIn()) {
                view.showNotificationList()
            } else {
                onLogin.add({ view.showNotificationList() })
            }
        } else {
            // A non-aggregated push must carry firstId. A null throws a NullPointerException here,
            // and handleIntent catches and logs it as a RuntimeException.
            val firstId = pushNotification.firstId!!
            if (loginService.isLoggedIn()) {
                displayNotification(firstId)
            } else {
                onLogin.add({ displayNotification(firstId) })
            }
        }
    }

    /**
     * Only two error kinds react. An unknown host shows the connection modal with refresh as
     * retry, and an HTTP error navigates to the logout URI. Any other throwable is left to the
     * caller's logging.
     */
    private fun handleUserConnectionError(error: Throwable) {
        if (error is UnknownHostException) {
            view.showModalConnectionError({ onRefresh() })
        } else if (error is HttpException) {
            urlRequested(headerModel.getLogoutUri())
        }
    }

    private fun login(authentication: Authentication) {
        loginService.setAuthentication(authentication)
        // URL-encoding keeps the form fields intact. For example, a password of a&b=c is posted as
        // a%26b%3Dc, so it cannot be split into extra fields.
        val username = URLEncoder.encode(authentication.username, "UTF-8")
        val password = URLEncoder.encode(authentication.password, "UTF-8")
        val postData = "username=$username&password=$password&submitFrm=true"
        // The credentials are stored before the POST, so loginOrSaveCredentials and autoLogin read
        // back the same values later.
        webViewClient.loadUrl(uriService.parse(context.getString(R.string.login_next_uri)), postData)
    }

    /**
     * Shows the non-user look by clearing the impersonation bar and applying the default skin. On
     * failure, the connection modal's retry calls this method again.
     */
    internal fun updateDefaultLayout() {
        view.processImpersonationBar(null)
        skinsService.getDefaultSkinColors()
                .subscribe({ colors -> view.updateLayout(colors, headerModel) }, { e ->
                    Log.e("updateDefaultLayout", e.message, e)
                    view.showModalConnectionError({ updateDefaultLayout() })
                })
    }

    private fun updateUserLayout() {
        // zip waits for all four sources. If any one fails, the whole call fails once, and the
        // error goes to handleUserConnectionError. An HTTP failure there sends the user to the
        // logout URI.
        Single.zip(skinsService.getUserSkinColors(),
                toolService.getToolbox(),
                settingsService.getHeader(),
                userService.getUserProfile(),
                Function4<SkinColors, List<Section>, Header, Profile, Unit> { skinColors, tools, header, profile ->
                    headerModel.setHeader(header)
                    headerModel.setToolboxActive(tools.isNotEmpty())
                    view.resetMenu()
                    view.updateAvatar(profile.profile)
                    view.processImpersonationBar(profile)
                    view.updateLayout(skinColors, headerModel)
                })
                .subscribe({ }, { e ->
                    Log.e("updateUserLayout", e.message, e)
                    handleUserConnectionError(e)
                })
    }

    private fun urlRequested(url: String) {
        // Loads with no POST data; the same-origin check in the two-argument overload still
        // decides between the web view and the external browser.
        urlRequested(uriService.parse(url), null)
    }

    override fun bindWebView(webView: SwipeRefreshWebView) {
        this.webView = webView
    }

    override fun bindWebViewClient(webViewClient: WebViewContract.View) {
        this.webViewClient = webViewClient
    }

    override fun downloadFile(uri: Uri) {
        view.downloadFile(uri)
    }

    /**
     * The checks run in order. A blocked resource stops the page load, a bogus file is ignored,
     * and a downloadable one stops loading and goes to the view's downloader.
     */
    override fun handleFailedResourceLoading(webView: WebView, url: String) {
        try {
            val uri = uriService.parse(url)
            when {
                uriService.isBlocked(uri) -> webView.stopLoading()
                uriService.isBogusFile(uri) -> { }
                uriService.isDownloadable(uri) -> {
                    webView.stopLoading()
                    view.downloadFile(uri)
                }
            }
        } catch (e: Exception) {
            // If the URL cannot be parsed or a check throws, loading is stopped rather than left
            // running.
            e.printStackTrace()
            webView.stopLoading()
        }
    }

    override fun handleIntent(intent: Intent) {
        try {
            // Only intents carrying the push extra are handled. A wrong type in the extra fails
            // the cast and is logged as an invalid intent.
            if (intent.hasExtra(PushNotificationService.INTENT)) {
                handlePushNotificationIntent(intent.getSerializableExtra(PushNotificationService.INTENT) as PushNotification)
            }
        } catch (e: RuntimeException) {
            Log.e(javaClass.name, "Invalid intent", e)
        }
    }

    override fun hideFullScreenView() {
        view.hideFullScreenView()
    }

    /**
     * When the user is already logged in, the new credentials are only saved and not posted, so
     * the current session is left as it is.
     */
    override fun loginOrSaveCredentials(authentication: Authentication) {
        if (loginService.isLoggedIn()) {
            loginService.setAuthentication(authentication)
        } else {
            login(authentication)
        }
    }

    override fun onAccountClick() {
        webViewClient.execJS(headerModel.getProfilePanelJS())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only file-chooser results that attachFile accepts mark the client as having a file and
        // are passed back to the view.
        if (requestCode == RequestCode.FILE_CHOOSER.value && fileChooserService.attachFile(intent, resultCode)) {
            webViewClient.setFileAttached(true)
            view.completeActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onBackPressed() {
        when {
            // Web history is used only while logged in; logged out, or with no history left, back
            // goes to the activity.
            loginService.isLoggedIn() && webView.canGoBack() -> webView.goBack()
            else -> view.goBack()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Runs once the app settings are updated. Without auto-login, the login page is requested
        // directly.
        updateAppSettings({
            if (loginService.isAutoLoginEnabled()) {
                autoLogin()
            } else {
                urlRequested(uriService.parse(context.getString(R.string.login_next_uri)).toString())
            }
        })

        // Desktop mode starts on for tablets and off for phones; onLogout applies the same
        // default.
        systemService.setDesktopMode(systemService.isTablet())
        updateDefaultLayout()

        Log.d(TAG, "PushNotificationService InstanceId: ${deviceService.token}")
    }

    override fun onHelpClick() {
        urlRequested(headerModel.getHelpUri())
    }

    override fun onHomeClick() {
        urlRequested(headerModel.getDashboardUri())
    }

    override fun onLogout() {
        deviceService.deleteToken()
        // Credentials and the logged-in flag are reset before requesting the logout URI. When that
        // page finishes, pageFinished then skips its logout branch, which needs a logged-in state,
        // and so does not clear data or auto-login a second time.
        loginService.setAuthentication(Authentication("", ""))
        loginService.setLoggedIn(false)
        systemService.setDesktopMode(systemService.isTablet())
        urlRequested(headerModel.getLogoutUri())
        Application.clearCookies()
        clearHistory()
        view.resetMenu()
    }

    override fun onOrientationChange() {
        // Uses the last successfully loaded URL; if there is none, the fullscreen mode stays as it
        // is.
        val lastValidUrl = webView.getLastValidUrl()
        if (lastValidUrl != null) {
            view.setFullScreenMode(uriService.isFullscreen(uriService.parse(lastValidUrl)))
        }
    }

    override fun onRefresh() {
        // Reloads the last valid URL after filterReloadLink has adjusted it.
        urlRequested(uriService.filterReloadLink(webView.getLastValidUrl()))
    }

    override fun onResume() {
        updateAppSettings({ })
    }

    override fun onSearchClick() {
        webViewClient.execJS(headerModel.getSearchPanelJS())
    }

    override fun onToolboxClick() {
        webViewClient.execJS(headerModel.getToolboxPanelJS())
    }

    override fun onWebviewError() {
        // On success, the screen-resolution cookie is set again before the web view error modal is
        // shown. If the preferred URL cannot be updated, a connection error with refresh as retry
        // is shown instead.
        systemService.updatePreferredUrl()
                .subscribe({ url ->
                    addScreenResCookie()
                    view.showModalWebviewError()
                }, {
                    view.showModalConnectionError({ onRefresh() })
                })
    }

    override fun pageFinished(url: String) {
        val uri = uriService.parse(url)

        when {
            // A platform logout page seen while logged in ends the session locally and then tries
            // auto-login again.
            loginService.isLoggedIn() && uriService.isPlatformLogout(uri) -> {
                Log.d(TAG, "User logout detected")
                Application.clearCookies()
                clearHistory()
                loginService.setLoggedIn(false)
                view.resetMenu()
                autoLogin()
            }

            // Login is inferred, not confirmed. Any finished page, while logged out, that is not a
            // login, forgot-password, logout or error page counts as a successful login.
            !loginService.isLoggedIn() && !uriService.isLoginPage(uri) && !uriService.isForgotPasswordPage(uri)
                    && !uriService.isPlatformLogout(uri) && !uriService.isErrorPage(uri) -> {
                Log.d(TAG, "User login detected")
                loginService.setLoggedIn(true)
                // The device token is refreshed on each detected login, and unset notification
                // settings are checked only when notifications are enabled on the system.
                deviceService.updateToken()
                if (systemService.areNotificationsEnabled()) {
                    checkUnsetNotifications()
                }
            }
        }

        if (loginService.isLoggedIn()) {
            view.hideLoginSettings()
            updateUserLayout()

            // Each queued action is removed before it runs, so it runs only once, in the order it
            // was queued.
            while (onLogin.isNotEmpty()) onLogin.removeAt(0).invoke()
        } else {
            // With auto-login enabled, or on the forgot-password page, the login settings are
            // shown only on the login page itself.
            if (!(loginService.isAutoLoginEnabled() || uriService.isForgotPasswordPage(uri)) || uriService.isLoginPage(uri)) {
                // Auto-login off on an ordinary page gives true, so the settings show. Auto-login
                // on away from the login page gives false, so they stay hidden. On the login page
                // they always show.
                showLoginSettings()
            }

            updateDefaultLayout()
        }

        // Orientation and fullscreen are reapplied for every finished page, whatever the login
        // state.
        view.setOrientation(uriService.isHorizontal(uri))
        view.setFullScreenMode(uriService.isFullscreen(uri))
    }

    override fun prepareOptionsMenu(menu: Menu) {
        val loggedIn = loginService.isLoggedIn()
        val desktopMode = systemService.isDesktopMode()
        val header = headerModel.getHeader()

        // loggedIn is captured before this asynchronous call. Notification settings are hidden
        // while impersonating, and if the profile fails, only the login state decides.
        userService.getUserProfile()
                .subscribe({ profile ->
                    menu.findItem(R.id.menuNotificationSettings).isVisible = loggedIn && !profile.session.impersonated
                }, {
                    menu.findItem(R.id.menuNotificationSettings).isVisible = loggedIn
                })

        // The hamburger shows only on phones, for logged-in users with an active toolbox.
        view.setHamburgerVisible(loggedIn && !systemService.isTablet() && headerModel.isToolboxActive())

        // For each header item, visibility needs a login plus the header's visible flag, while
        // enabled reads only the header's active flag. A missing header hides and disables every
        // such item.
        menu.findItem(R.id.menuHome).isVisible = loggedIn && header != null && header.home.isVisible
        menu.findItem(R.id.menuHome).isEnabled = header != null && header.home.isActive

        menu.findItem(R.id.menuSearch).isVisible = loggedIn && header != null && header.search.isVisible
        menu.findItem(R.id.menuSearch).isEnabled = header != null && header.search.isActive

        menu.findItem(R.id.menuNotificationList).isVisible = loggedIn && header != null && header.notifications.isVisible
        menu.findItem(R.id.menuNotificationList).isEnabled = header != null && header.notifications.isActive

        menu.findItem(R.id.menuHelp).isVisible = loggedIn && header != null && header.help.isVisible
        menu.findItem(R.id.menuHelp).isEnabled = header != null && header.help.isActive

        menu.findItem(R.id.menuDesktop).isVisible = loggedIn && !desktopMode!!

        // On tablets the mobile item stays hidden, so a tablet cannot switch back from desktop
        // mode through this menu.
        menu.findItem(R.id.menuMobile).isVisible = loggedIn && desktopMode!! && !systemService.isTablet()

        menu.findItem(R.id.menuLogout).isVisible = loggedIn

        // The account item appears if the profile is visible or if impersonation or country
        // emulation is active.
        menu.findItem(R.id.menuAccount).isVisible = loggedIn && header != null && (header.profile.isVisible || header.userImpersonation.isActive || header.countryEmulation.isActive)
        menu.findItem(R.id.menuAccount).isEnabled = header != null && (header.profile.isActive || header.userImpersonation.isActive || header.countryEmulation.isActive)

        view.setAvatarVisible(loggedIn)
    }

    override fun requestLocationPermission(locationRequest: LocationRequest) {
        view.requestLocationPermission(locationRequest)
    }

    override fun setDesktopMode(desktopMode: Boolean) {
        systemService.setDesktopMode(desktopMode)
        view.setDesktopMode(desktopMode)
        // The choice is saved, shown in the view, and then the last valid page is reloaded so it
        // takes effect.
        onRefresh()
    }

    override fun setWebViewProgress(progress: Int) {
        view.setProgressBar(progress)
        webViewClient.setProgress(progress)
    }

    /**
     * The order of the checks matters. Blocked URLs are refused first, and then every cross-origin
     * URL is allowed, so the bogus and download checks apply only to same-origin URLs. For
     * example, a cross-origin downloadable file returns true.
     */
    override fun shouldLoadResource(url: String): Boolean {
        try {
            val uri = uriService.parse(url)
            return when {
                uriService.isBlocked(uri) -> false
                !uriService.isSameOrigin(uri) -> true
                uriService.isBogusFile(uri) -> false
                uriService.isDownloadable(uri) -> false
                else -> true
            }
        } catch (e: Exception) {
        }

        // Reached only when parsing or a check throws; such resources are refused.
        return false
    }

    override fun showAlertDialog(title: String,
                                 message: String,
                                 positiveButton: String,
                                 positiveAction: () -> Unit,
                                 negativeButton: String,
                                 negativeAction: () -> Unit) {
        view.showAlertDialog(title, message, positiveButton, positiveAction, negativeButton, negativeAction)
    }

    override fun showFullScreenView(fullscreenFrameLayout: FrameLayout) {
        view.showFullScreenView(fullscreenFrameLayout)
    }

    override fun showLoginSettings() {
        view.showLoginSettings(loginService.getAuthentication(), loginService.isLoggedIn())
    }

    /**
     * Same-origin URLs load in the web view with any POST data. Other URLs open externally, and
     * the POST data is not passed on.
     */
    override fun urlRequested(uri: Uri, postData: String?) {
        when {
            uriService.isSameOrigin(uri) -> webViewClient.loadUrl(uri, postData)
            else -> externalBrowserService.open(uri)
        }
    }
}
