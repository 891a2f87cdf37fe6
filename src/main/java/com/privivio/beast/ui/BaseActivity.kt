/*
 * Implements the shared view contract for presenter-driven screens. Lifecycle and activity-result
 * events go to the presenter, and the presenter calls back into the dialog, orientation,
 * status-bar and permission helpers. Subclasses must assign presenter before onResume or
 * onActivityResult runs. All modals are built by buildDialog, and connection-error retries are
 * queued so only one dialog is open at a time.
 */
package com.privivio.beast.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Toast
import com.privivio.beast.R
import com.privivio.beast.domain.common.RequestCode
import java.util.concurrent.LinkedBlockingQueue

abstract class BaseActivity<T : BaseActivityContract.Presenter> : AppCompatActivity(),
    BaseActivityContract.View {

    protected val TAG = javaClass.name
    /**
     * Holds retry callbacks waiting on the single connection-error dialog. Each failure adds one,
     * and pressing retry runs them in arrival order.
     */
    private val connectionErrorCallbacks = LinkedBlockingQueue<() -> Unit>()
    lateinit var presenter: T
        protected set

    override fun startActivity(intent: Intent, requestCode: RequestCode) {
        startActivityForResult(intent, requestCode.value)
    }

    /**
     * Gives presenters a way to reach the default handling, because onActivityResult below is
     * routed to the presenter and does not call super.
     */
    override fun completeActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun goBack() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    override fun requestWritePermissions() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RequestCode.WRITE_STORAGE.value)
    }

    override fun setFullScreenMode(isFullscreen: Boolean) {
        setStatusBarVisibility(!isFullscreen)
    }

    override fun setOrientation(isHorizontal: Boolean) {
        if (isHorizontal) {
            // The auto-rotate setting counts as on only when it reads 1, with 0 as the default
            // when it is absent. When it is on, the sensor may flip between both landscape
            // directions; otherwise the screen is locked to standard landscape.
            val autoRotateSettingsFlag = Settings.System.ACCELEROMETER_ROTATION
            val autoRotateEnabled = Settings.System
                .getInt(contentResolver, autoRotateSettingsFlag, 0) == 1
            requestedOrientation = if (autoRotateEnabled)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun setStatusBarVisibility(isVisible: Boolean) {
        // Assigning the whole value replaces every other flag on the decor view, so showing the
        // bar clears all flags, not just fullscreen.
        val flags = if (isVisible) 0 else View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.systemUiVisibility = flags
    }

    override fun showModalAppDisabled() {
        val title = resources.getString(R.string.appDisabledTitle)
        val message = resources.getString(R.string.appDisabledMessage)
        val retry = resources.getString(R.string.navigation_tryAgain)

        // Retry re-runs the settings check with a no-op success callback, so an app that is still
        // disabled gets this dialog again from the presenter.
        showModalRetry(title, message, retry) { presenter.updateAppSettings {} }
    }

    override fun showModalAppUpdate(updateUrl: String) {
        val title = resources.getString(R.string.updateTitle)
        val message = resources.getString(R.string.updateMessage)
        val retry = resources.getString(R.string.updateNow)
        showModalRetry(title, message, retry) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            startActivity(intent)
        }
    }

    override fun showModalConnectionError(onRetry: () -> Unit) {
        connectionErrorCallbacks.add(onRetry)
        // The size is checked after add, so a size of 1 means the queue was empty and no dialog is
        // showing. For example, three failures while the dialog is up leave 3 callbacks, and one
        // retry press runs all three.
        if (connectionErrorCallbacks.size <= 1) {
            val title = resources.getString(R.string.reconnectTitle)
            val message = resources.getString(R.string.reconnectMessage)
            val retry = resources.getString(R.string.navigation_tryAgain)
            showModalRetry(title, message, retry) {
                // Draining empties the queue, so the next failure opens a fresh dialog.
                while (!connectionErrorCallbacks.isEmpty()) connectionErrorCallbacks.remove().invoke()
            }
        }
    }

    protected fun showModalOk(
        title: String, message: String, ok: String, onOk: () -> Unit) {
        val dialog = buildDialog(title, message, ok, onOk, null, null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    protected fun showModalOkCancel(
        title: String, message: String, ok: String, onOk: () -> Unit,
        cancel: String, onCancel: () -> Unit) {

        val dialog = buildDialog(title, message, ok, onOk, cancel, onCancel)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    protected fun showModalRetry(
        title: String, message: String, retry: String, onRetry: () -> Unit) {
        val dialog = buildDialog(title, message, retry, onRetry, null, null)
        // Disabling cancel blocks both back and outside touches, so the retry button is the only
        // way to close the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    private fun buildDialog(
        title: String, message: String, okText: String, onOk: () -> Unit,
        cancelText: String?, onCancel: (() -> Unit)?): AlertDialog {

        // An exception from a button callback is logged at debug level, and the dialog is
        // dismissed either way.
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(okText) { di, _ ->
                try { onOk.invoke() } catch (e: Exception) { Log.d(TAG, e.message) }
                di.dismiss()
            }
        // The negative button is added only when onCancel is given.
        if (onCancel != null)
            builder.setNegativeButton(cancelText) { di, _ ->
                try { onCancel.invoke() } catch (e: Exception) { Log.d("$TAG#Cancel", e.message) }
                di.dismiss()
            }
        return builder.create()
    }
}
