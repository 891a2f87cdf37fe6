/*
 * Base for classes that apply skin colors to an activity's system bars and its recents entry.
 * Subclasses implement process and call the protected helpers. The activity is nullable and is
 * reached through safe calls.
 */
package com.privivio.beast.ui

import android.app.Activity
import android.app.ActivityManager
import android.graphics.BitmapFactory
import android.support.v7.widget.Toolbar
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors

abstract class BaseLayoutProcessor<T : Activity>(
    protected val activity: T?,
    protected val toolbar: Toolbar?,
    protected val skinColors: SkinColors
) {

    abstract fun process()

    protected fun updateFooterBackgroundColor() {
        activity?.window?.navigationBarColor = skinColors.footerBackgroundColor
    }

    protected fun updatePrimaryColor() {
        // The recents entry uses the app icon, the app name and the tinted header color, the same
        // color given to the status bar.
        val bitmap = BitmapFactory.decodeResource(activity?.resources, R.drawable.icon)
        val title = activity?.getString(R.string.app_name)
        val taskDescription =
            ActivityManager.TaskDescription(title, bitmap, skinColors.tintedHeaderBackgroundColor)

        activity?.setTaskDescription(taskDescription)
    }

    protected fun updateStatusBarColor() {
        activity?.window?.statusBarColor = skinColors.tintedHeaderBackgroundColor
    }
}
