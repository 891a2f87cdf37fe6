/*
 * Extends the shared notification layout processor to also color the "more notifications" link.
 * setMoreNotifications must run before process, as Activity.updateLayout does; otherwise only the
 * base styling is applied.
 */
package com.privivio.beast.ui.notification.list

import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.privivio.beast.domain.branding.SkinColors

class LayoutProcessor(activity: Activity, toolbar: Toolbar, skinColors: SkinColors) : com.privivio.beast.ui.notification.LayoutProcessor<Activity>(activity, toolbar, skinColors) {
    private var moreNotifications: TextView? = null

    private fun updateMoreNotificationColors() {
        // The background uses the header color and the text uses the button outline color.
        moreNotifications?.setBackgroundColor(skinColors.headerBackgroundColor)
        moreNotifications?.setTextColor(skinColors.buttonOutlineColor)
    }

    override fun process() {
        super.process()

        if (moreNotifications != null) {
            updateMoreNotificationColors()
        }
    }
    public fun setMoreNotifications(view: TextView){
        moreNotifications = view
    }
}
