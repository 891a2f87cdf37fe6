/*
 * Applies skin colors to the privacy policy screen. process colors the status bar and footer
 * through the base class, then the toolbar, texts, icons and accept button. Nothing is colored
 * unless both the activity and the toolbar are present.
 */
package com.privivio.beast.ui.privacyPolicy

import android.graphics.PorterDuff
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.ui.BaseLayoutProcessor

class LayoutProcessor(activity: Activity, toolbar: Toolbar, private val accept: TextView, private val texts: List<TextView>, private val icons: List<ImageView>, skinColors: SkinColors) : BaseLayoutProcessor<Activity>(activity, toolbar, skinColors) {

    private fun updateAcceptColors() {
        // The accept button reuses the toolbar's pair of colors: header background with
        // outline-colored text.
        this.accept.setBackgroundColor(this.skinColors.headerBackgroundColor)
        this.accept.setTextColor(this.skinColors.buttonOutlineColor)
    }

    private fun updateIconColors() {
        // SRC_IN keeps each icon's shape and replaces its pixels with the text color.
        this.icons.forEach { it.setColorFilter(this.skinColors.textColor, PorterDuff.Mode.SRC_IN) }
    }

    private fun updateTextsColors() {
        this.texts.forEach { it.setTextColor(this.skinColors.textColor) }
    }

    private fun updateToolbarColors() {
        // process checks the toolbar for null before calling this, but the compiler cannot see that
        // here, so !! is used.
        this.toolbar!!.setBackgroundColor(this.skinColors.headerBackgroundColor)
        this.toolbar.setTitleTextColor(this.skinColors.buttonOutlineColor)
        // No tint is applied when the toolbar has no navigation icon.
        this.toolbar.navigationIcon?.setColorFilter(this.skinColors.buttonOutlineColor, PorterDuff.Mode.SRC_IN)
    }

    override fun process() {
        if (this.activity != null && this.toolbar != null) {
            this.updateStatusBarColor()
            this.updateFooterBackgroundColor()
            this.updateToolbarColors()
            this.updateTextsColors()
            this.updateIconColors()
            this.updateAcceptColors()
        }
    }

}
