/*
 * Declares the paired view and presenter interfaces for a screen with a header toolbar. The
 * presenter takes user actions such as home, search, help, account, toolbox and logout clicks,
 * plus options-menu preparation. The view exposes calls that change what is shown: toolbar,
 * hamburger, avatar, progress, impersonation bar and login settings. Both sides also extend the
 * shared dialog contract, and full-screen view and desktop mode appear on both sides with matching
 * parameters.
 */
package com.privivio.beast.ui.header

import android.view.Menu
import android.widget.FrameLayout

import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.login.Authentication
import com.privivio.beast.domain.user.profile.Account
import com.privivio.beast.domain.user.profile.Profile
import com.privivio.beast.modules.common.HeaderModel
import com.privivio.beast.ui.BaseActivityContract

interface HeaderActivityContract {
    interface View: BaseActivityContract.Dialog, BaseActivityContract.View {
        fun hideFullScreenView()
        fun hideLoginSettings()
        fun processImpersonationBar(profile: Profile?)
        fun resetMenu()
        fun setAvatarVisible(visible: Boolean)
        fun setDesktopMode(isDesktopMode: Boolean)
        fun setHamburgerVisible(visible: Boolean)
        fun setProgressBar(progress: Int)
        fun setToolbarVisibility(isVisible: Boolean)
        fun showFullScreenView(fullscreenFrameLayout: FrameLayout)
        /**
         * Unlike the presenter's argument-free showLoginSettings, the view needs both the
         * authentication and the current login state passed in.
         */
        fun showLoginSettings(authentication: Authentication, isLoggedIn: Boolean)
        fun showNotificationList()
        fun showNotificationSettings()
        fun showPrivacyPolicy()
        fun updateAvatar(account: Account)
        /**
         * The skin colors may be null, while a header model is always required.
         */
        fun updateLayout(skinColors: SkinColors?, headerModel: HeaderModel)
    }

    interface Presenter: BaseActivityContract.Presenter, BaseActivityContract.Dialog {
        fun hideFullScreenView()
        fun loginOrSaveCredentials(authentication: Authentication)
        fun onAccountClick()
        fun onHelpClick()
        fun onHomeClick()
        fun onLogout()
        fun onSearchClick()
        fun onToolboxClick()
        fun prepareOptionsMenu(menu: Menu)
        fun setDesktopMode(desktopMode: Boolean)
        fun showFullScreenView(fullscreenFrameLayout: FrameLayout)
        fun showLoginSettings()
    }
}
