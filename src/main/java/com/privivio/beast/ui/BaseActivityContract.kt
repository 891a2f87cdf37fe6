/*
 * Defines the two-way contract between a screen and its presenter. The view exposes dialogs,
 * orientation, navigation and permission requests. The presenter receives lifecycle and
 * activity-result events, plus app-settings updates through AppSettingsListener.
 */
package com.privivio.beast.ui

import android.content.Intent
import com.privivio.beast.domain.common.RequestCode
import com.privivio.beast.ui.components.AppSettingsListener

interface BaseActivityContract {
    interface View {
        /**
         * Runs the default activity-result handling for presenters that intercept
         * onActivityResult.
         */
        fun completeActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
        fun goBack()
        fun requestWritePermissions()
        fun setFullScreenMode(isFullscreen: Boolean)
        fun setOrientation(isHorizontal: Boolean)
        fun setStatusBarVisibility(isVisible: Boolean)
        fun showModalAppDisabled()
        fun showModalAppUpdate(updateUrl: String)
        fun showModalConnectionError(onRetry: () -> Unit)
        fun showToast(text: String)
        fun startActivity(intent: Intent, requestCode: RequestCode)
    }

    interface Presenter: AppSettingsListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
        fun onCreate()
        fun onRefresh()
        fun onResume()
        fun requestWritePermissions()
        fun startActivity(intent: Intent, requestCode: RequestCode)
    }

    interface Dialog {
        fun showAlertDialog(
            title: String, message: String, okText: String, onOk: () -> Unit,
            cancelText: String, onCancel: () -> Unit)
    }
}
