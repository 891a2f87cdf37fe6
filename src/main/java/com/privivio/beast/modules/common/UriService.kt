/*
 * Classifies and rewrites the URIs the app loads. `parse` resolves relative or same-origin links
 * against the preferred URL from `SystemService` and refreshes the app's own query parameters;
 * `createDownloadableUri` strips those parameters again. The predicates test path segments,
 * substrings of the path or URL, and query parameters against the companion's constant sets to
 * decide downloads, login and logout pages, fullscreen layout, and error or blank pages. Most
 * filename checks go through `getFilename`, and `filterReloadLink` falls back to the dashboard URI
 * from `HeaderModel`.
 */
package com.privivio.beast.modules.common

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.modules.system.SystemService
import org.apache.commons.io.FilenameUtils

class UriService(
        private val context: Context,
        private val systemService: SystemService,
        private val headerModel: HeaderModel
) {

    /**
     * `&&` binds tighter than `||`, so a name starting with "{{" is always bogus. Otherwise the
     * name must lack a dot, sit outside a "go" first segment and match none of the three
     * `DownloadMode` values; for example, "/courses/123" gives "123", which is bogus, while
     * "/go/123" is not.
     */
    fun isBogusFile(uri: Uri): Boolean {
        val filename = getFilename(uri)
        return filename.startsWith("{{") ||
                !filename.contains(".") && !isExternalLink(uri) &&
                filename != DownloadMode.DOWNLOAD.value && filename != DownloadMode.VIEW.value && filename != DownloadMode.PREVIEW.value
    }

    /**
     * Absolute URIs on another authority come back unchanged. Rewriting needs `getPreferredUrl`
     * and `isDesktopMode` to be non-null, because `!!` throws otherwise.
     */
    fun parse(url: String): Uri {
        var uri = Uri.parse(url)

        if (isSameOrigin(uri)) {
            val builder = uri.buildUpon()
            // prefix with base URI if relative
            if (!uri.isAbsolute) {
                builder
                        .scheme(systemService.getPreferredUrl()!!.protocol)
                        .encodedAuthority(systemService.getPreferredUrl()!!.authority)
            }
            // Removing before adding leaves each app parameter exactly once, even if the incoming
            // link already carried them. For example, "page?id=5&mobileApp=true" becomes "id=5"
            // plus the three fresh parameters; kept keys pass through a `HashSet`, so their order
            // may change.
            uri = addAppQueries(removeAppQueries(builder)).build()
        }

        return uri
    }

    /**
     * Any one of five conditions suffices. For example, "/kpi/printStats.php" passes because it is
     * PHP and starts with "print"; "/documents/files/7/view" passes as a document download; and a
     * last segment of "preview" blocks only the download-segment and document cases.
     */
    fun isDownloadable(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        val filename = getFilename(uri)
        val hasDownloadableExtension = FilenameUtils.getExtension(uri.path) in DOWNLOADABLE_FILE_EXTENSIONS
        val hasDownloadSegment = pathSegments.contains(PATH_DOWNLOAD)
        val isDocumentDownload = pathSegments.contains(PATH_DOCUMENTS) && pathSegments.contains(PATH_FILES) && (pathSegments.contains(DownloadMode.DOWNLOAD.value) || pathSegments.contains(DownloadMode.VIEW.value))
        val isPreview = filename == DownloadMode.PREVIEW.value
        val isPhpOrApi = filename.endsWith(PHP_SUFFIX) || pathSegments.contains(PATH_KPI) || pathSegments.contains(PATH_API)
        val isPrintOrExport = filename.startsWith(PRINT_PREFIX) || filename in DOWNLOADABLE_FILENAMES
        val isDownloadPhp = filename == DOWNLOAD_PHP && uri.queryParameterNames.contains(PARAM_DOWNLOAD_JOB_ID)

        return hasDownloadableExtension ||
                (hasDownloadSegment || isDocumentDownload) && !isPreview ||
                isPhpOrApi && isPrintOrExport ||
                isDownloadPhp ||
                isExternalLink(uri)
    }

    /**
     * Produces the same URI without mobileDisplay, mobileApp or appVersion, keeping the first
     * value of every other key.
     */
    fun createDownloadableUri(uri: Uri): Uri {
        val builder = uri.buildUpon()
        return removeAppQueries(builder).build()
    }

    /**
     * Maps server script names to fixed save names. Any name starting with "print" becomes
     * "report.pdf", and export.php shares "stats.xls" with generateExcel.php; every other name is
     * returned unchanged.
     */
    fun renameForDownload(originalFilename: String) = when {
        originalFilename.startsWith(PRINT_PREFIX) -> DOWNLOAD_FILENAME_REPORT
        originalFilename == GENERATE_CSV -> DOWNLOAD_FILENAME_CSV
        originalFilename == GENERATE_EXCEL -> DOWNLOAD_FILENAME_EXCEL
        originalFilename == GENERATE_PDF -> DOWNLOAD_FILENAME_PDF
        originalFilename == EXPORT -> DOWNLOAD_FILENAME_EXCEL
        else -> originalFilename
    }

    fun filterReloadLink(url: String?): String {
        return when {
            url == null -> this.headerModel.getDashboardUri()
            !contains(url, UNRECOVERABLE_FAILURE_IN_URI) -> url
            else -> this.headerModel.getDashboardUri()
        }
    }

    /**
     * URIs without a path give a null path and are never login pages; the match is a prefix test
     * against string resources.
     */
    fun isLoginPage(uri: Uri): Boolean {
        val path = uri.path
        return path != null && (
                path.startsWith(context.getString(R.string.login_uri)) ||
                        path.startsWith(context.getString(R.string.login_next_uri))
                )
    }

    /**
     * The `isHierarchical` check comes first because Android's `getQueryParameter` throws on
     * opaque URIs such as "mailto:x". Either logout=true or a msg equal to the bad-credentials
     * resource text counts as a logout.
     */
    fun isPlatformLogout(uri: Uri): Boolean {
        return uri.isHierarchical && (
                "true" == uri.getQueryParameter(PARAM_LOGOUT) ||
                        context.getString(R.string.constant_msg_incorect_username_or_password)
                                == uri.getQueryParameter(PARAM_MESSAGE)
                )
    }

    fun isForgotPasswordPage(uri: Uri): Boolean {
        val path = uri.path
        return path != null && path.startsWith(context.getString(R.string.login_forgotPassword_uri))
    }

    /**
     * Matching is by substring anywhere in the path, so "/x/viewHtmlTraining.php" matches as well.
     */
    fun isHorizontal(uri: Uri): Boolean {
        return contains(uri.path, HORIZONTAL_IN_PATH)
    }

    // SCORM content only goes fullscreen while the device is in landscape
    fun isFullscreen(uri: Uri): Boolean {
        // Horizontal paths are fullscreen in any orientation.
        return isHorizontal(uri) ||
                contains(uri.path, SCORM_PATHS) &&
                context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Requires an exact last-segment match, so "takeScorm.php" qualifies but "takeScorm" without
     * the suffix does not.
     */
    fun shouldAllowNewWindowFrom(origin: Uri): Boolean {
        return getFilename(origin) in NEW_WINDOW_ORIGIN_ALLOWED_FILENAMES
    }

    /**
     * Pages loaded from inline HTML data are treated as error pages.
     */
    fun isErrorPage(uri: Uri): Boolean {
        return uri.toString().startsWith(PREFIX_DATA)
    }

    /**
     * Uses exact string equality, so "about:blank#x" does not count.
     */
    fun isBlocked(uri: Uri): Boolean {
        return BLANK_PAGE_URI == uri.toString()
    }

    /**
     * Yields "" when there are no path segments, which makes every filename test in this class
     * fail or take its negative branch.
     */
    fun getFilename(uri: Uri): String {
        val pathSegments = uri.pathSegments
        return if (pathSegments.isEmpty()) "" else pathSegments[pathSegments.size - 1]
    }

    /**
     * `mobileDisplay` is the inverse of desktop mode: desktop mode true gives "false". The builder
     * appends, so calling this without `removeAppQueries` first would duplicate keys.
     */
    private fun addAppQueries(uriBuilder: Uri.Builder): Uri.Builder {
        val isDesktopMode = systemService.isDesktopMode()!!
        return uriBuilder
                .appendQueryParameter(PARAM_MOBILE_DISPLAY, (!isDesktopMode).toString())
                .appendQueryParameter(PARAM_MOBILE_APP, true.toString())
                .appendQueryParameter(PARAM_APP_VERSION, Application.getAppVersion(context))
    }

    /**
     * getQueryParameter returns only the first value, so a repeated key such as "id=1&id=2" comes
     * back as just "id=1".
     */
    private fun removeAppQueries(uriBuilder: Uri.Builder): Uri.Builder {
        // The query is snapshotted before `clearQuery`, since clearing the builder discards the
        // values that are copied back below.
        val uri = uriBuilder.build()
        val queriesToKeep = HashSet(uri.queryParameterNames)
        queriesToKeep.removeAll(APP_QUERIES)

        uriBuilder.clearQuery()
        for (query in queriesToKeep) {
            uriBuilder.appendQueryParameter(query, uri.getQueryParameter(query))
        }

        return uriBuilder
    }

    fun isSameOrigin(uri: Uri): Boolean {
        return !uri.isAbsolute || systemService.getPreferredUrl()!!.authority == uri.authority
    }

    /**
     * A first segment of "go" marks the link as external; the rest of the path is not examined.
     */
    private fun isExternalLink(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return pathSegments.isNotEmpty() && pathSegments[0] == GO_PATH
    }

    companion object {

        const val BLANK_PAGE_URI = "about:blank"

        private const val GO_PATH = "go"
        private const val PHP_SUFFIX = ".php"
        private const val PRINT_PREFIX = "print"
        private const val DOWNLOAD_FILENAME_REPORT = "report.pdf"
        private const val DOWNLOAD_FILENAME_CSV = "stats.csv"
        private const val DOWNLOAD_FILENAME_EXCEL = "stats.xls"
        private const val DOWNLOAD_FILENAME_PDF = "stats.pdf"
        private const val DOWNLOAD_PHP = "download.php"
        private const val PARAM_LOGOUT = "logout"
        private const val PARAM_MESSAGE = "msg"
        private const val PARAM_MOBILE_DISPLAY = "mobileDisplay"
        private const val PARAM_MOBILE_APP = "mobileApp"
        private const val PARAM_APP_VERSION = "appVersion"
        private const val PARAM_DOWNLOAD_JOB_ID = "a"
        private const val GENERATE_CSV = "generateCSV.php"
        private const val GENERATE_EXCEL = "generateExcel.php"
        private const val GENERATE_PDF = "generatePDF.php"
        private const val EXPORT = "export.php"
        private const val PREFIX_DATA = "data:text/html"
        private const val PATH_LEARNING_MODULE = "learningModule"
        private const val PATH_PREVIEW_SCORM = "previewScorm"
        private const val PATH_PREVIEW_ACTIV = "previewActiv"
        private const val PATH_TAKE_SCORM = "takeScorm"
        private const val PATH_API = "api"
        private const val PATH_KPI = "kpi"
        private const val PATH_FILES = "files"
        private const val PATH_DOWNLOAD = "download"
        private const val PATH_DOCUMENTS = "documents"

        private val SCORM_PATHS = setOf(
                PATH_PREVIEW_SCORM,
                PATH_TAKE_SCORM)
        private val DOWNLOADABLE_FILE_EXTENSIONS = setOf(
                "3gp",
                "7z",
                "ai",
                "avi",
                "bmp",
                "bz2",
                "csv",
                "doc",
                "docx",
                "eml",
                "eps",
                "fla",
                "flv",
                "gz",
                "ind",
                "log",
                "mov",
                "mpeg",
                "mpg",
                "mpp",
                "mpxj",
                "odb",
                "odf",
                "odg",
                "odp",
                "ods",
                "odt",
                "pps",
                "ppsx",
                "ppt",
                "pptx",
                "prj",
                "psd",
                "pub",
                "qzip",
                "rar",
                "rtf",
                "sit",
                "sitx",
                "swf",
                "sxc",
                "sxw",
                "tar",
                "tif",
                "tiff",
                "txt",
                "vcf",
                "wav",
                "wma",
                "wmv",
                "xls",
                "xlsm",
                "xlsx",
                "xlx",
                "xz",
                "zip")
        private val DOWNLOADABLE_FILENAMES = setOf(
                GENERATE_CSV,
                GENERATE_EXCEL,
                GENERATE_PDF,
                EXPORT
        )
        private val HORIZONTAL_IN_PATH = setOf(
                "processHtmlTraining",
                "viewHtmlTraining",
                "viewHtmlActiv",
                PATH_PREVIEW_ACTIV,
                PATH_LEARNING_MODULE)
        private val NEW_WINDOW_ORIGIN_ALLOWED_FILENAMES = setOf(
                "previewScorm.php",
                "takeScorm.php"
        )

        /**
         * These are the parameters that `addAppQueries` writes and `removeAppQueries` drops.
         */
        private val APP_QUERIES = setOf(PARAM_MOBILE_DISPLAY, PARAM_MOBILE_APP, PARAM_APP_VERSION)
        /**
         * Each entry is tested as a substring of the full URL string by `filterReloadLink`.
         */
        private val UNRECOVERABLE_FAILURE_IN_URI = setOf(
                "/res/",
                "/content/",
                "/download/",
                "/api/",
                "blank.php",
                BLANK_PAGE_URI)
        /**
         * Returns true when any needle occurs in `haystack`, and false for a null haystack or an
         * empty set. The map evaluates every needle without short-circuiting.
         */
        private fun contains(haystack: String?, needles: Set<String>): Boolean {
            return haystack != null && needles.map { haystack.contains(it) }.fold(false) { result, next -> result || next }
        }
    }
}
