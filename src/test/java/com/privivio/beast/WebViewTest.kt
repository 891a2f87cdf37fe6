/*
 * Drives the main activity's web view client, chrome client and JavaScript bridge by calling their
 * callbacks directly, as the WebView would, starting from launchLoaded(). Results are read from
 * Robolectric's records: the last URL the web view was told to load, intents queued by
 * startActivity, requests enqueued with the download manager and permission requests. Some tests
 * change global state, such as the Rx plugin hook, the external storage folder or the screen
 * qualifiers. The Rx hook is undone in a finally block.
 */
package com.privivio.beast

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.support.v7.widget.Toolbar
import com.privivio.beast.domain.common.RequestCode
import com.privivio.beast.ui.main.MainActivity
import com.privivio.beast.ui.main.webview.WebAppInterface
import io.reactivex.SingleObserver
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.Headers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration
import com.privivio.beast.ui.preview.image.Activity as ImagePreviewActivity
import com.privivio.beast.ui.preview.video.Activity as VideoPreviewActivity

@RunWith(RobolectricTestRunner::class)
class WebViewTest : PlatformTest() {

    /**
     * The view itself, which is passed to the callbacks. webView(activity) is what the tests read
     * recorded loads from.
     */
    private fun webViewOf(activity: MainActivity) = activity.findViewById<WebView>(R.id.webView)

    /**
     * A main-frame GET with a user gesture and no headers; only the URL varies between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Open a single file of any type with capture enabled; createIntent gives a plain
     * ACTION_GET_CONTENT.
     */
    private val chooserParams = object : android.webkit.WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("*/*")
        override fun isCaptureEnabled() = true
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /**
     * Each call consumes the oldest queued intent, so a second call after the only start gives
     * null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The shadow keeps every request enqueued with the system download manager, so tests can count
     * and inspect them.
     */
    private fun downloads(activity: MainActivity) =
            shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Test
    fun linksOnThePlatformLoadInPlaceAndOthersInTheBrowser() {
        val activity = launchLoaded()
        val client = activity.webViewClient
        val view = webViewOf(activity)

        // True means the WebView must not load the URL itself; the app loads it instead, with its
        // parameters added.
        assertTrue(client.shouldOverrideUrlLoading(view, request(platform.baseUrl() + "news/7?a=1")))
        val loaded = Uri.parse(webView(activity).lastLoadedUrl)
        assertEquals("/news/7", loaded.path)
        assertEquals("1", loaded.getQueryParameter("a"))
        assertEquals("true", loaded.getQueryParameter("mobileApp"))

        client.shouldOverrideUrlLoading(view, request("https://elsewhere.example.org/page"))
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example.org/page", browser.dataString)

        // A blank page is blocked outright: nothing is loaded and no browser is started.
        client.shouldOverrideUrlLoading(view, request("about:blank"))
        assertEquals(loaded.toString(), webView(activity).lastLoadedUrl)
        assertNull(nextStarted())

        // Devices below API 24 pass the URL alone.
        assertTrue(client.shouldOverrideUrlLoading(view, "about:blank"))
        assertEquals(loaded.toString(), webView(activity).lastLoadedUrl)
    }

    @Test
    fun downloadableResourcesStopTheLoadAndAreDownloaded() {
        val activity = launchLoaded()
        val view = webViewOf(activity)
        // The cookie is set before the download, so the test can see it copied into the download
        // request.
        android.webkit.CookieManager.getInstance().setCookie(platform.baseUrl(), "session=abc")

        // generateCSV.php is downloadable, and the download is renamed to stats.csv.
        activity.webViewClient.onLoadResource(view, platform.baseUrl() + "kpi/generateCSV.php?id=4")

        val download = shadowOf(downloads(activity).getRequest(0))
        assertEquals(platform.baseUrl() + "kpi/generateCSV.php?id=4", download.uri.toString())
        assertTrue(download.destination.toString().endsWith("/stats.csv"))
        val headers = download.requestHeaders.associate { it.first to it.second }
        assertEquals("World Manager/1.0.0", headers["User-Agent"])
        assertTrue(headers["Cookie"]!!.contains("session=abc"))

        // A logo is not downloadable, so the count stays at the one request from above.
        activity.webViewClient.onLoadResource(view, platform.baseUrl() + "res/logo.png")
        assertEquals(1, downloads(activity).requestCount)
    }

    @Test
    fun javascriptBridgePreviewsOrDownloadsContent() {
        val activity = launchLoaded()
        // The app registers its bridge on the page under the name Android.
        val bridge = webView(activity).getJavascriptInterface("Android") as WebAppInterface
        val file = platform.baseUrl() + "documents/files/12/"

        // An image that is not forced to download opens the image preview with the preview URL,
        // not the download URL.
        bridge.handleContent(file + "download", file + "preview", "image/png", false)
        val image = nextStarted()!!
        assertEquals(ImagePreviewActivity::class.java.name, image.component!!.className)
        assertEquals("/documents/files/12/preview", image.data!!.path)

        bridge.handleContent(file + "download", file + "preview", "video/mp4", false)
        assertEquals(VideoPreviewActivity::class.java.name, nextStarted()!!.component!!.className)

        // A forced download and a type with no preview both go to the download manager, which
        // makes two requests.
        bridge.handleContent(file + "download", file + "preview", "image/png", true)
        bridge.handleContent(file + "download", file + "preview", "application/pdf", false)
        assertEquals(2, downloads(activity).requestCount)

        bridge.openInNewTab("https://elsewhere.example.org/")
        assertEquals("https://elsewhere.example.org/", nextStarted()!!.dataString)

        // The HEAD request runs asynchronously, so the test waits until the platform has received
        // it.
        bridge.handleHeadRequest(file + "view")
        waitUntil { platform.received().any { it.method == "HEAD" && it.path == "/documents/files/12/view" } }

        // A HEAD request that fails on the network ends with empty headers, not a crash.
        val results = CopyOnWriteArrayList<Any>()
        // Wraps the observer of every Single so that each success is also recorded in results.
        // Everything else passes through to the real observer by delegation. The list is
        // copy-on-write because successes may arrive on another thread while waitUntil reads it.
        RxJavaPlugins.setOnSingleSubscribe { _, observer ->
            @Suppress("UNCHECKED_CAST") val downstream = observer as SingleObserver<Any>
            object : SingleObserver<Any> by downstream {
                override fun onSuccess(value: Any) = downstream.onSuccess(value).also { results += value }
            }
        }
        try {
            // The .invalid top-level domain never resolves, so this request always fails on the
            // network.
            bridge.handleHeadRequest("http://platform.invalid/documents/files/12/view")
            waitUntil { results.any { it is Headers && it.size() == 0 } }
        } finally {
            // The Rx plugins are global, and resetting them keeps the hook from reaching later
            // tests.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun fileChooserAsksForStorageAndHandsThePickedFileOrPhotoToThePage() {
        // On a device the public folders lie in the external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("DCIM").parentFile.toPath())
        // A registered camera activity lets the image-capture intent resolve, so the chooser
        // offers the camera as an initial intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                android.content.pm.ResolveInfo().apply {
                    activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" }
                })
        val activity = launchLoaded()
        // Starts as an empty array, not null, so the later null proves that the cancel delivered a
        // null.
        var picked: Array<Uri>? = arrayOf()
        val callback = ValueCallback<Array<Uri>> { picked = it }
        // Each call opens the chooser and checks that it asks for a file chooser result and offers
        // a camera with a content URI output. It returns the intent to answer. Each call also
        // creates a photo file in advance.
        fun choose(): Intent {
            assertTrue(activity.webChromeClient.onShowFileChooser(webViewOf(activity), callback, chooserParams))
            val chooser = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RequestCode.FILE_CHOOSER.value, chooser.requestCode)
            val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
            assertEquals("content", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
            return chooser.intent
        }

        val files = choose()
        assertArrayEquals(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // A result that carries data hands the picked content URI to the page.
        shadowOf(activity).receiveResult(files, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals("content://files/1", picked!!.single().toString())

        // A result without data means the camera was used, so the page gets the pre-created photo
        // file, which must exist.
        shadowOf(activity).receiveResult(choose(), Activity.RESULT_OK, null)
        val photo = File(picked!!.single().path!!)
        assertTrue(photo.exists())

        val photos = photo.parentFile.list()!!.toSet()
        // Opening the chooser adds one photo file; cancelling must remove it again and answer the
        // page with null.
        val cancelled = choose()
        assertEquals(photos.size + 1, photo.parentFile.list()!!.size)
        shadowOf(activity).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        assertNull(picked)
        assertEquals(photos, photo.parentFile.list()!!.toSet())
    }

    @Test
    fun locationIsAskedForThePlatformAndRefusedElsewhere() {
        val activity = launchLoaded()
        val answers = mutableListOf<Pair<String, Boolean>>()
        val callback = GeolocationPermissions.Callback { origin, allow, _ -> answers.add(origin to allow) }

        // A foreign origin is refused at once, without asking for the location permission.
        activity.webChromeClient.onGeolocationPermissionsShowPrompt("https://elsewhere.example.org", callback)
        assertEquals(listOf("https://elsewhere.example.org" to false), answers)

        // For the platform, the answer waits for the permission result, which is delivered with
        // the location request code.
        activity.webChromeClient.onGeolocationPermissionsShowPrompt(platform.baseUrl(), callback)
        assertArrayEquals(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                shadowOf(activity).lastRequestedPermission.requestedPermissions)
        activity.onRequestPermissionsResult(RequestCode.LOCATION.value,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, answers.last().second)
        assertTrue(answers.last().first.startsWith(platform.baseUrl()))
    }

    @Test
    fun fullscreenVideoReplacesTheHeaderScreenUntilItIsHidden() {
        val activity = launchLoaded()
        val header = activity.findViewById<LinearLayout>(R.id.headerContainerView)
        val video = View(activity)
        var hidden = 0

        // The custom view goes into a FrameLayout that replaces the header screen as the first
        // child of the content view, and the header is hidden.
        activity.webChromeClient.onShowCustomView(video, { hidden++ })
        assertEquals(View.GONE, header.visibility)
        assertSame(video, (video.parent as FrameLayout).getChildAt(0))
        assertSame(video.parent, activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))

        // The end of playback hides the custom view. The hide callback runs exactly once, the
        // header returns as the content's first child, and the same web view is kept.
        activity.webChromeClient.onCompletion(android.media.MediaPlayer())
        assertEquals(1, hidden)
        assertEquals(View.VISIBLE, header.visibility)
        assertSame(header, activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))
        assertSame(webViewOf(activity), activity.findViewById<WebView>(R.id.webView))
    }

    @Test
    fun popupsFromScormOpenInTheBrowserAndOthersLoadInPlace() {
        val activity = launchLoaded()
        val view = webViewOf(activity)

        // Imitates window.open: onCreateWindow fills the transport with a new WebView, and the
        // page start reported to that WebView's client decides where the URL goes.
        fun popup(url: String) {
            val transport = view.WebViewTransport()
            activity.webChromeClient.onCreateWindow(view, false, true, Message.obtain(android.os.Handler(Looper.getMainLooper()), 0, transport))
            val target = transport.webView
            shadowOf(target).webViewClient.onPageStarted(target, url, null)
        }

        // The current page decides the outcome: from a SCORM page, a foreign popup opens in the
        // browser.
        view.loadUrl(platform.baseUrl() + "lms/previewScorm.php")
        popup("https://content.example.org/course")
        assertEquals("https://content.example.org/course", nextStarted()!!.dataString)

        // From an ordinary page, a platform popup loads in the main web view.
        view.loadUrl(platform.baseUrl() + "news/7")
        popup(platform.baseUrl() + "news/8")
        assertEquals(platform.baseUrl() + "news/8", webView(activity).lastLoadedUrl)
    }

    @Test
    fun progressFollowsThePageAndAStuckLoadShowsTheErrorModal() {
        val activity = launchLoaded()
        val view = webViewOf(activity)
        val bar = activity.findViewById<android.widget.ProgressBar>(R.id.progressBar)

        activity.webChromeClient.onProgressChanged(view, 40)
        assertEquals(40, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
        // Advances the main looper's clock by two minutes, so a load stuck at 40 percent runs into
        // the app's timeout and the error dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.webviewErrorTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button reloads, and the test waits for a load other than about:blank.
        waitUntil { webView(activity).lastLoadedUrl != "about:blank" }

        // At 100 percent the bar becomes INVISIBLE, so it still takes its place in the layout.
        activity.webChromeClient.onProgressChanged(view, 100)
        assertEquals(View.INVISIBLE, bar.visibility)

        // A touch makes the app run a script in the page. The script goes through loadUrl, so it
        // shows up as the last loaded URL.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(webView(activity).lastLoadedUrl.contains("Swipe.setHeaderPanelShown("))
    }

    @Test
    fun horizontalPagesTurnLandscapeAndFullscreen() {
        val activity = launchLoaded()
        val toolbar = activity.findViewById<Toolbar>(R.id.headerToolbar)

        // A horizontal page locks landscape and hides the toolbar; a SCORM page leaves the
        // orientation free and shows the toolbar.
        activity.webViewClient.onPageFinished(webViewOf(activity), platform.baseUrl() + "lms/viewHtmlTraining.php")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.GONE, toolbar.visibility)

        activity.webViewClient.onPageFinished(webViewOf(activity), platform.baseUrl() + "lms/takeScorm.php")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(View.VISIBLE, toolbar.visibility)

        // Makes the SCORM page the current history entry, so the configuration change below is
        // judged against it. In landscape that page is fullscreen, so the toolbar is hidden.
        webView(activity).pushEntryToHistory(platform.baseUrl() + "lms/takeScorm.php")
        activity.resources.configuration.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE
        activity.onConfigurationChanged(activity.resources.configuration)
        assertEquals(View.GONE, toolbar.visibility)
    }

    @Test
    @Config(qualifiers = "xlarge")
    fun tabletsAlwaysAskForTheDesktopPages() {
        val activity = launchLoaded()

        // With the xlarge qualifier the app asks for desktop pages and sets no screen-size cookie.
        assertEquals("false", Uri.parse(webView(activity).lastLoadedUrl).getQueryParameter("mobileDisplay"))
        assertNull(android.webkit.CookieManager.getInstance().getCookie(platform.baseUrl()))
    }
}

