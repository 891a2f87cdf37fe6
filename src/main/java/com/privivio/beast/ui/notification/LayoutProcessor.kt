/*
 * Paints a list activity's status bar, footer, toolbar, back arrow and menu titles with the skin
 * colors. process is the entry point. Its early return when activity or toolbar is null is what
 * keeps the !! in the private helpers from throwing, so the helpers should only be reached through
 * it. Menu titles are recolored only for items that exist when process runs.
 */
package com.privivio.beast.ui.notification

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.ui.BaseLayoutProcessor
import com.privivio.beast.ui.BaseListActivity

open class LayoutProcessor<T : BaseListActivity<T, *, *>>(activity: T,
                                                         toolbar: Toolbar,
                                                         skinColors: SkinColors) : BaseLayoutProcessor<T>(activity, toolbar, skinColors) {

    private fun updateMenuItemTextColor() {
        toolbar!!.menu?.run{
            val size = this.size()
            for (i in 0 until size) {
                this.getItem(i)?.run{
                    // Each title is uppercased and colored by a span over its full length; an
                    // empty title gets a zero-length span.
                    val valueToDisplay = this.title.toString().toUpperCase()
                    val spannableString = SpannableString(valueToDisplay)
                    spannableString.setSpan(ForegroundColorSpan(skinColors.buttonOutlineColor), 0, spannableString.length, 0)

                    this.title = spannableString
                }
            }
        }
    }

    private fun updateNotificationToolbarColors() {
        // toolbar background color
        toolbar!!.setBackgroundColor(skinColors.headerBackgroundColor)

        // set text color
        toolbar.setTitleTextColor(skinColors.buttonOutlineColor)

        // set back button color
        val upArrow = toolbar.navigationIcon
        // Throws if the toolbar has no navigation icon set.
        upArrow!!.setColorFilter(skinColors.buttonOutlineColor, PorterDuff.Mode.SRC_IN)
        // The tinted icon is set again as the home-as-up indicator, which also requires a support
        // action bar.
        activity!!.getSupportActionBar()!!.setHomeAsUpIndicator(upArrow)

    }

    override fun process() {

        // Returning here leaves the skin unapplied, with no error.
        if (activity == null || toolbar == null) {
            return
        }

        updateStatusBarColor()
        updateFooterBackgroundColor()
        updateNotificationToolbarColors()
        updateMenuItemTextColor()

    }

    companion object {
        const val ICON_LIST_COLOR = Color.BLACK
    }
}
