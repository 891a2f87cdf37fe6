/*
 * Declares the Retrofit HTTP API that ApiService builds with retrofit.create, against the
 * preferred base URL, each time its endpoints property is read. Every call except head returns a
 * Single of the shared Response envelope, which ApiService.fetchData unwraps to its data. head
 * instead returns Retrofit's RxJava Result wrapper, so HTTP and network failures come back as
 * values rather than as errors.
 */
package com.privivio.beast.modules.api

import io.reactivex.Single
import com.privivio.beast.domain.branding.skins.Skin
import com.privivio.beast.domain.common.Request
import com.privivio.beast.domain.common.Response
import com.privivio.beast.domain.notifications.Device
import com.privivio.beast.domain.notifications.Notification
import com.privivio.beast.domain.notifications.Setting
import com.privivio.beast.domain.system.AppSettings
import com.privivio.beast.domain.system.SystemDetails
import com.privivio.beast.domain.system.tools.Section
import com.privivio.beast.domain.user.profile.Profile
import com.privivio.beast.domain.user.settings.Settings
import java.util.ArrayList
import java.util.LinkedHashMap
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface Endpoints {
    /**
     * Paths have no leading slash, so they resolve under the base URL's own path; this one keeps
     * its trailing slash.
     */
    @GET("api/i18n/")
    fun getI18n(): Single<Response<LinkedHashMap<String, String>>>

    @GET("api/app/settings")
    fun getAppSettings(): Single<Response<AppSettings>>

    // Branding Skins Endpoints
    @GET("api/branding/skins/default")
    fun getBrandingSkinsDefault(): Single<Response<Skin>>
    /**
     * Same Skin shape as the default skin, so SkinsService builds colors from both with one
     * parser.
     */
    @GET("api/branding/skins/me")
    fun getBrandingSkinsMe(): Single<Response<Skin>>

    // Notification Endpoints
    @DELETE("api/notifications/device/{token}")
    fun deleteNotificationDevice(@Path("token") token: String): Single<Response<String>>

    /**
     * Retrofit rejects a null path value when the call is made, so callers must pass a real id
     * even though the type allows null.
     */
    @DELETE("api/notifications/{notificationId}")
    fun deleteNotification(@Path("notificationId") notificationId: Long?): Single<Response<String>>

    @GET("api/notifications/settings")
    fun getNotificationsSettings(): Single<Response<ArrayList<Setting>>>

    @GET("api/notifications")
    fun getNotifications(): Single<Response<ArrayList<Notification>>>

    @POST("api/notifications/device")
    fun postNotificationDevice(@Body request: Request<Device>): Single<Response<String>>

    /**
     * The body is a map from Long keys to Boolean values, wrapped in the shared Request envelope.
     */
    @POST("api/notifications/settings")
    fun postNotificationSettings(@Body request: Request<LinkedHashMap<Long, Boolean>>): Single<Response<String>>

    /**
     * Sends the Long ids as a list inside the Request envelope; the reply carries only a String.
     */
    @POST("api/notifications/read")
    fun postReadNotifications(@Body request: Request<ArrayList<Long>>): Single<Response<String>>

    // System Endpoints
    @GET("api/system/details")
    fun getSystemDetails(): Single<Response<SystemDetails>>

    // User Endpoints
    @GET("api/user/profile")
    fun getUserProfile(): Single<Response<Profile>>

    @GET("api/user/settings")
    fun getUserSettings(): Single<Response<Settings>>

    @GET("api/user/tools")
    fun getUserTools(): Single<Response<ArrayList<Section>>>

    // Helper Endpoints
    @HEAD
    fun head(@Url fileUrl: String): Single<retrofit2.adapter.rxjava2.Result<Void>>
}
