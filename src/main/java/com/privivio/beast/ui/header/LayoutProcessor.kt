/*
 * Applies SkinColors to header widgets: the progress bar, header background, toolbar overflow
 * icon, menu icons, hamburger, avatar borders and impersonation bar. It also runs the status bar,
 * footer and primary color updates inherited from BaseLayoutProcessor. Callers pass widgets and
 * the header model in through the setters, then call process(), which runs the updates in a fixed
 * sequence. The updates defined here skip any widget or model not yet set instead of failing.
 * Tints use PorterDuff SRC_IN, so each drawable keeps its shape and takes the given color.
 */
package com.privivio.beast.ui.header

import android.app.Activity
import android.graphics.PorterDuff
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.modules.common.HeaderModel
import com.privivio.beast.ui.BaseLayoutProcessor
import com.privivio.guzmanygomez.R

import de.hdodenhof.circleimageview.CircleImageView

class LayoutProcessor(activity: Activity, toolbar: Toolbar, skinColors: SkinColors): BaseLayoutProcessor<Activity>(activity, toolbar, skinColors) {
    // Properties
    private var avatarView: CircleImageView? = null
    private var headerContainerView: LinearLayout? = null
    private var headerModel: HeaderModel? = null
    private var impersonationBar: TextView? = null
    private var progressBar: ProgressBar? = null

    // Functions
    private fun updateAvatarBorderColor() {
        // Uses the view passed to setAvatarView; with none set, nothing happens.
        avatarView?.let { it.setBorderColor(skinColors.buttonBorderColor) }
    }

    private fun updateHamburgerColor() {
        // The view is looked up from the activity on each call rather than stored, so the tint is
        // skipped when the current layout has no such view.
        activity?.findViewById<ImageView>(R.id.hamburgerInMenu)?.let {
            it.setColorFilter(skinColors.buttonOutlineColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun updateHeaderBackgroundColor() {
        headerContainerView?.setBackgroundColor(skinColors.headerBackgroundColor)
    }

    private fun updateHeaderOverflowIconColor() {
        // Both the toolbar and its overflow drawable are null-checked, so a missing one of either
        // simply skips the tint.
        toolbar?.let { toolbar ->
            toolbar.getOverflowIcon()?.let {
                it.setColorFilter(skinColors.buttonOutlineColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun updateImpersonationBarColor() {
        impersonationBar?.setTextColor(skinColors.buttonOutlineColor)
        impersonationBar?.setBackgroundColor(skinColors.tintedHeaderBackgroundColor)
    }

    private fun updateMenuIconColors() {
        // No menu icon is tinted until setHeaderModel has supplied a model whose header is
        // non-null.
        headerModel?.header?.let { header ->
            val menu: Menu? = toolbar?.menu
            // These ids come from com.privivio.beast.R, while the other lookups use the app's
            // R, so both resource sets must define them.
            val menuIds: Map<Int, Boolean> = mapOf(
                Pair(com.privivio.beast.R.id.menuHome, header.home.isActive),
                Pair(com.privivio.beast.R.id.menuSearch, header.search.isActive),
                Pair(com.privivio.beast.R.id.menuNotificationList, header.notifications.isActive),
                Pair(com.privivio.beast.R.id.menuHelp, header.help.isActive)
            )
            // Active items get the full outline color and inactive ones the transparent variant;
            // an id absent from the menu, or an item with no icon, is skipped.
            menuIds.forEach { entry ->
                menu?.findItem(entry.key)?.let {
                    it.icon?.setColorFilter(if (entry.value) {
                        skinColors.buttonOutlineColor
                    } else {
                        skinColors.transparentButtonOutlineColor
                    }, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    private fun updateProfilePictureBorderColor() {
        // Looks up R.id.avatar in the activity, whereas updateAvatarBorderColor uses the injected
        // view; both apply buttonBorderColor.
        activity?.findViewById<CircleImageView>(R.id.avatar)?.let {
            it.setBorderColor(skinColors.buttonBorderColor)
        }
    }

    private fun updateProgressBarColor() {
        progressBar?.let {
            // Only the progress drawable is tinted, not the bar's background.
            it.progressDrawable?.let {
                it.setColorFilter(skinColors.buttonOutlineColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    // Inherited functions
    override fun process() {
        // Because each update defined in this class null-checks its own target, process() can run
        // before every setter has been called and run again once they have.
        updateProgressBarColor()
        updateHeaderBackgroundColor()
        updateHeaderOverflowIconColor()
        updateMenuIconColors()
        updateStatusBarColor()
        updateFooterBackgroundColor()
        updateHamburgerColor()
        updateProfilePictureBorderColor()
        updatePrimaryColor()
        updateImpersonationBarColor()
        updateAvatarBorderColor()
    }

    // Functions
    fun setAvatarView(avatarView: CircleImageView?) {
        this.avatarView = avatarView
    }

    fun setHeaderContainerView(headerContainerView: LinearLayout) {
        this.headerContainerView = headerContainerView
    }

    fun setHeaderModel(headerModel: HeaderModel) {
        this.headerModel = headerModel
    }

    fun setImpersonation(impersonationBar: TextView) {
        this.impersonationBar = impersonationBar
    }

    fun setProgressBar(progressBar: ProgressBar) {
        this.progressBar = progressBar
    }
}
