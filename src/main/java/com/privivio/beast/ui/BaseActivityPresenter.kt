/*
 * Checks the backend before a screen proceeds. updateAppSettings fetches the preferred URL and
 * release info together and sets the screen-resolution cookie. It then shows the disabled or
 * update dialog, or runs the success callback. A failure shows the connection-error dialog, whose
 * retry calls updateAppSettings again with the same callback; view must be set before any of this
 * runs.
 */
package com.privivio.beast.ui

import android.content.Intent
import android.util.Log
import android.webkit.CookieManager
import com.privivio.beast.domain.common.RequestCode
import com.privivio.beast.domain.system.AndroidRelease
import com.privivio.beast.domain.system.AppSettings
import com.privivio.beast.modules.system.SystemService
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.net.URL

abstract class BaseActivityPresenter<T : BaseActivityContract.View>(
    protected val systemService: SystemService)
    : BaseActivityContract.Presenter {

    protected val TAG = javaClass.name
    lateinit var view: T

    /**
     * A missing release disables the app and an outdated version asks for an update. Only a valid
     * version reaches onValid, and version and downloadUrl are asserted non-null.
     */
    private fun checkRelease(release: AndroidRelease?, onValid: () -> Unit) {
        if (release == null) {
            view.showModalAppDisabled()
        } else if (!systemService.isAppVersionValid(release.version!!)) {
            view.showModalAppUpdate(release.downloadUrl!!)
        } else {
            onValid.invoke()
        }
    }

    protected fun addScreenResCookie() {
        // Non-tablet devices get a fixed screen resolution cookie for the preferred URL
        if (!systemService.isTablet()) {
            CookieManager.getInstance()
                .setCookie(systemService.getPreferredUrl().toString(), "ScreenRes=400x400")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun requestWritePermissions() { view.requestWritePermissions() }

    override fun startActivity(intent: Intent, requestCode: RequestCode) {
        view.startActivity(intent, requestCode)
    }

    override fun updateAppSettings(onValid: () -> Unit) {
        // zip waits for both requests and keeps only the AppSettings; if either one fails, the
        // error goes to the second consumer. No scheduler is set, so the consumers run on whatever
        // thread the sources emit on.
        Single.zip(
            systemService.updatePreferredUrl(),
            systemService.fetchReleaseInfo(),
            BiFunction<URL, AppSettings, AppSettings> { _, settings -> settings })
            .subscribe(
                Consumer {
                    addScreenResCookie()
                    checkRelease(it.android, onValid)
                },
                Consumer {
                    Log.e(TAG, it.message, it)
                    view.showModalConnectionError {
                        updateAppSettings(onValid)
                    }
                })
    }
}
