/*
 * The account maps from profile and the impersonation flag from session.impersonated.
 */
package com.privivio.beast.domain.user.profile

import java.io.Serializable

/**
 * The signed-in account, and whether someone is acting as that user.
 */
data class Profile(val profile: Account, val session: Session) : Serializable {
    data class Session(val impersonated: Boolean) : Serializable
}
