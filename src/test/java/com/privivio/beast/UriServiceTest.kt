/*
 * Pins down the URL rules of the activity's UriService against platform URLs. It covers which app
 * parameters are added and which links count as same origin, blocked, bogus, downloadable, login,
 * logout or error pages. It also covers what name a download gets, where a reload goes, and which
 * pages want landscape or fullscreen. The service and base URL are taken once per test from a
 * launched activity, and uri() builds platform URLs from relative paths. One test switches the
 * configuration to landscape, because some answers depend on orientation.
 */
package com.privivio.beast

import android.content.res.Configuration
import android.net.Uri
import com.privivio.beast.modules.common.UriService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UriServiceTest : PlatformTest() {
    /**
     * Set in startApp before every test, so each test gets the service of a fresh activity.
     */
    private lateinit var uris: UriService
    private lateinit var base: String

    @Before
    fun startApp() {
        val activity = launchLoaded()
        uris = activity.uriService
        base = platform.baseUrl()
    }

    private fun uri(path: String) = Uri.parse(base + path)

    @Test
    fun parsingAddsTheAppParametersOnceToPlatformUrlsOnly() {
        val page = uris.parse("/news/7?a=1&mobileApp=false")
        // The relative path is resolved against the base, and the page's own a=1 is kept. Its
        // mobileApp=false is dropped, and mobileDisplay, mobileApp and appVersion are appended
        // once, in that order.
        assertEquals(base + "news/7?a=1&mobileDisplay=true&mobileApp=true&appVersion=1.0.0", page.toString())
        // Parsing an already parsed page changes nothing, so the parameters never appear twice.
        assertEquals(page, uris.parse(page.toString()))
        assertEquals("https://elsewhere.example.org/x?y=1", uris.parse("https://elsewhere.example.org/x?y=1").toString())
        // Removing the app parameters gives back only the page's own query for a download.
        assertEquals(base + "news/7?a=1", uris.createDownloadableUri(page).toString())
    }

    @Test
    fun sameOriginMeansRelativeOrTheSameAuthority() {
        assertTrue(uris.isSameOrigin(Uri.parse("/dashboard")))
        assertTrue(uris.isSameOrigin(uri("dashboard")))
        // The host matches but the port does not, so the authority, which includes the port,
        // differs.
        assertFalse(uris.isSameOrigin(Uri.parse("http://127.0.0.1:1/dashboard")))
        assertFalse(uris.isSameOrigin(Uri.parse("https://elsewhere.example.org/")))
    }

    @Test
    fun blankPagesAreBlockedAndTemplatesAreBogus() {
        assertTrue(uris.isBlocked(Uri.parse("about:blank")))
        assertFalse(uris.isBlocked(uri("dashboard")))
        // An unrendered {{...}} template or the text undefined in a resource path marks a request
        // that is not a real file.
        assertTrue(uris.isBogusFile(uri("res/{{image}}")))
        assertFalse(uris.isBogusFile(uri("res/logo.png")))
        assertTrue(uris.isBogusFile(uri("res/undefined")))
        assertFalse(uris.isBogusFile(uri("documents/files/12/download")))
    }

    @Test
    fun downloadableUrls() {
        // Each of these ends in a file name, a download endpoint or a report script that the rules
        // accept.
        for (path in listOf("files/report.docx", "download/12", "documents/files/12/view", "documents/files/12/download",
                "reports/printSales.php", "api/reports/generateExcel.php", "kpi/export.php", "download.php?a=5", "go/44")) {
            assertTrue(path, uris.isDownloadable(uri(path)))
        }
        // Near misses of the list above: a /preview suffix, a script name without .php, or
        // download.php without a query is not downloadable.
        for (path in listOf("download/12/preview", "documents/files/12/preview", "reports/printSales", "download.php",
                "api/reports/summary", "dashboard", "res/logo.png")) {
            assertFalse(path, uris.isDownloadable(uri(path)))
        }
    }

    @Test
    fun downloadNames() {
        assertEquals("report.pdf", uris.renameForDownload("printSales.php"))
        assertEquals("stats.csv", uris.renameForDownload("generateCSV.php"))
        assertEquals("stats.xls", uris.renameForDownload("generateExcel.php"))
        assertEquals("stats.pdf", uris.renameForDownload("generatePDF.php"))
        assertEquals("stats.xls", uris.renameForDownload("export.php"))
        assertEquals("plan.docx", uris.renameForDownload("plan.docx"))
        assertEquals("export.php", uris.getFilename(uri("kpi/export.php?x=1")))
        // The base URL has the path "/" and no last segment, so the file name is empty.
        assertEquals("", uris.getFilename(Uri.parse(base)))
    }

    @Test
    fun reloadFallsBackToTheDashboardForResourcesAndBlankPages() {
        assertEquals("/dashboard", uris.filterReloadLink(null))
        assertEquals(base + "news/7", uris.filterReloadLink(base + "news/7"))
        // Resource, content, download, API and blank pages would reload into nothing useful, so a
        // reload from any of them goes to the dashboard.
        for (path in listOf("res/a.css", "content/b", "download/1", "api/user", "blank.php")) {
            assertEquals(path, "/dashboard", uris.filterReloadLink(base + path))
        }
        assertEquals("/dashboard", uris.filterReloadLink("about:blank"))
    }

    @Test
    fun loginLogoutForgotAndErrorPages() {
        assertTrue(uris.isLoginPage(uri("login")))
        assertTrue(uris.isLoginPage(uri("login/next?x=1")))
        assertFalse(uris.isLoginPage(uri("dashboard")))
        assertTrue(uris.isForgotPasswordPage(uri("login/forgotPassword")))
        // A logout=true flag or a msg parameter on the login page counts as the platform logging
        // the user out.
        assertTrue(uris.isPlatformLogout(uri("login?logout=true")))
        assertTrue(uris.isPlatformLogout(uri("login?msg=Incorrect%20username%20or%20password")))
        assertFalse(uris.isPlatformLogout(uri("login?logout=false")))
        // A mailto link has no host or path, and it gives false rather than failing.
        assertFalse(uris.isPlatformLogout(Uri.parse("mailto:someone@example.org")))
        // Any data: URL counts as an error page.
        assertTrue(uris.isErrorPage(Uri.parse("data:text/html,error")))
        assertFalse(uris.isErrorPage(uri("dashboard")))
    }

    @Test
    fun horizontalPagesAreFullscreenAndScormOnlyInLandscape() {
        assertTrue(uris.isHorizontal(uri("lms/learningModule/3")))
        assertTrue(uris.isFullscreen(uri("lms/viewHtmlActiv.php")))
        assertFalse(uris.isHorizontal(uri("lms/takeScorm.php")))
        assertFalse(uris.isFullscreen(uri("lms/takeScorm.php")))

        // Switches the configuration to landscape. The next assertion confirms the switch took
        // effect before the orientation-dependent checks run.
        RuntimeEnvironment.setQualifiers("+land")
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, app.resources.configuration.orientation)
        assertTrue(uris.isFullscreen(uri("lms/previewScorm.php")))
        assertFalse(uris.isFullscreen(uri("news/7")))
        // In landscape, SCORM pages may open new windows, while ordinary pages may not.
        assertTrue(uris.shouldAllowNewWindowFrom(uri("lms/takeScorm.php")))
        assertFalse(uris.shouldAllowNewWindowFrom(uri("news/7")))
    }
}
