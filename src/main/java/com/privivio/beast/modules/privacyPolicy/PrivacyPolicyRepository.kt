/*
 * Keeps the privacy policy acceptance flag under one key, read and written through the inherited
 * boolean helpers.
 */
package com.privivio.beast.modules.privacyPolicy

import android.content.SharedPreferences

import com.privivio.beast.modules.common.BaseRepository

class PrivacyPolicyRepository(sharedPreferences: SharedPreferences) : BaseRepository(sharedPreferences) {

    companion object {
        private const val PRIVACY_POLICY_ACCEPTED_KEY = "privacyPolicy.isAccepted"
    }

    /**
     * Falls back to false, so a flag that was never written reads as not accepted.
     */
    fun isPrivacyPolicyAccepted(): Boolean {
        return getBoolean(PRIVACY_POLICY_ACCEPTED_KEY, false)
    }

    fun setPrivacyPolicyAccepted(isAccepted: Boolean) {
        putBoolean(PRIVACY_POLICY_ACCEPTED_KEY, isAccepted)
    }
}
