/*
 * Holds a username and password pair as one immutable value.
 */
package com.privivio.beast.domain.login

data class Authentication(val username: String, val password: String)
