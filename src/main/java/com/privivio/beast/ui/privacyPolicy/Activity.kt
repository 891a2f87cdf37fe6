/*
 * Shows the privacy policy and keeps the user on it until it is accepted: back presses and the
 * toolbar up arrow only work once the policy service reports acceptance. The presenter decides
 * whether the accept button appears and supplies skin colors. updateLayout hands those colors to
 * LayoutProcessor together with the screen's texts, icons, toolbar and accept button.
 */
package com.privivio.beast.ui.privacyPolicy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService
import com.privivio.beast.ui.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_privacy_policy.*

class Activity : BaseActivity<ActivityPresenter>() {

    @Inject
    lateinit var privacyPolicyService: PrivacyPolicyService

    override fun onBackPressed() {
        if (this.privacyPolicyService.isAccepted()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_privacy_policy)
        Application.applicationComponent.inject(this)
        this.presenter.view = this
        // Lets links inside the summary text respond to taps.
        this.privacyPolicySummary.movementMethod = LinkMovementMethod.getInstance()
        this.setSupportActionBar(this.privacyPolicyToolbar)
        // Before acceptance no up arrow is shown, so the user cannot leave through the toolbar
        // either.
        if (this.privacyPolicyService.isAccepted()) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // This runs last, once the view is attached and the toolbar is set, because the presenter
        // calls back into showAcceptButton and updateLayout.
        this.presenter.onCreate()
    }

    fun showAcceptButton() {
        this.privacyPolicyAccept.visibility = TextView.VISIBLE
        // The button reports to the presenter rather than accepting directly.
        this.privacyPolicyAccept.setOnClickListener { this.presenter.clickAccept() }
    }

    fun updateLayout(skinColors: SkinColors) {
        val texts = listOf(
                this.privacyPolicySummary,
                this.privacyPolicyNotificationTitle,
                this.privacyPolicyNotificationDescription,
                this.privacyPolicyLocationTitle,
                this.privacyPolicyLocationDescription,
                this.privacyPolicyCameraTitle,
                this.privacyPolicyCameraDescription
        )
        val icons = listOf(
                this.privacySummaryNotificationIcon,
                this.privacySummaryLocationIcon,
                this.privacySummaryMediaIcon
        )
        LayoutProcessor(this, this.privacyPolicyToolbar, this.privacyPolicyAccept, texts, icons, skinColors).process()
    }

}
