/*
 * Drives the privacy policy screen: on create it colors the layout and shows the accept button
 * only while the policy is unaccepted, and accepting records it and leaves.
 */
package com.privivio.beast.ui.privacyPolicy

import com.privivio.beast.modules.branding.SkinsService
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.ui.BaseActivityPresenter

class ActivityPresenter(systemService: SystemService, private val privacyPolicyService: PrivacyPolicyService, private val skinsService: SkinsService) : BaseActivityPresenter<Activity>(systemService) {

    private fun updateLayout() {
        // If loading the user's cached skin colors fails, the cached default colors are used
        // instead.
        this.skinsService.getCachedUserSkinColors().subscribe(this.view::updateLayout, {
            this.skinsService.getCachedDefaultSkinColors().subscribe(this.view::updateLayout)
        })
    }

    override fun onCreate() {
        this.updateLayout()
        if (!this.privacyPolicyService.isAccepted()) {
            this.view.showAcceptButton()
        }
    }

    override fun onRefresh() {
        /* do nothing */
    }

    fun clickAccept() {
        // Acceptance is saved before goBack, since the activity ignores back presses while
        // isAccepted is false.
        this.privacyPolicyService.accept()
        this.view.goBack()
    }

}
