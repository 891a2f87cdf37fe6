/*
 * Facade over the repository; acceptance can only be turned on here, then read.
 */
package com.privivio.beast.modules.privacyPolicy

class PrivacyPolicyService(private val repository: PrivacyPolicyRepository) {

    fun accept() = repository.setPrivacyPolicyAccepted(true)

    fun isAccepted() = repository.isPrivacyPolicyAccepted()

}
