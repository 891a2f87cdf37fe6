/*
 * Loads the user profile from the API and builds avatar image URIs on the generator path resolved
 * by UriService.
 */
package com.privivio.beast.modules.user

import android.net.Uri

import io.reactivex.Single

import com.privivio.beast.domain.user.profile.Account
import com.privivio.beast.domain.user.profile.Profile
import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.common.UriService

class UserService(private val api: ApiService, private val uriService: UriService) {

    companion object {
        private const val IMAGE_SIZE = 100
        private const val GEN_IMAGE_PATH = "admin/genImage.php"
    }

    fun getUserProfile(): Single<Profile> = api.fetchData(api.endpoints.getUserProfile())

    /**
     * Passes only the path of the avatar value, without scheme, host or query, so an avatar whose
     * path is /img/a.png yields image=/img/a.png; width and height are both 100.
     */
    fun buildAvatarUri(account: Account): Uri = uriService.parse(GEN_IMAGE_PATH).run {
        buildUpon()
                .appendQueryParameter("image", Uri.parse(account.avatar).path)
                .appendQueryParameter("width", IMAGE_SIZE.toString())
                .appendQueryParameter("height", IMAGE_SIZE.toString())
                .build()
    }

}
