/*
 * Group is nested so the group's name maps from a group object holding name.
 */
package com.privivio.beast.domain.user.profile

import java.io.Serializable

/**
 * avatar is the URL of the user's picture on the platform.
 */
data class Account(val fullName: String, val group: Group, val avatar: String) : Serializable {
    data class Group(val name: String) : Serializable
}
