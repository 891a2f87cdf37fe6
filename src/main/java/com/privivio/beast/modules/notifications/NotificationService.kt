/*
 * Wraps the notification endpoints of ApiService as RxJava Singles that callers subscribe to.
 * Reads go through fetchData and writes through call, and getList zips the raw settings with the
 * phrase map so each setting gets a translated label. No results are cached here, so every access
 * to notifications, and every getNotification, starts a new fetch.
 */
package com.privivio.beast.modules.notifications

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import com.privivio.beast.domain.common.Request
import com.privivio.beast.domain.common.Response
import com.privivio.beast.domain.notifications.Notification
import com.privivio.beast.domain.notifications.NotificationSetting
import com.privivio.beast.domain.notifications.Setting
import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.i18n.PhrasesService

class NotificationService(private val api: ApiService, private val phrasesService: PhrasesService) {

    val notifications: Single<ArrayList<Notification>>
        get() = api.fetchData(api.endpoints.getNotifications())

    fun getNotification(notificationId: Long?): Single<Notification> {
        // first throws NoSuchElementException when no id matches, and flatMap turns that into an
        // error of the returned Single.
        return notifications.flatMap(Function<ArrayList<Notification>, Single<Notification>> { notifications ->
            Single.just(notifications.first { notification -> notification.id == notificationId })
        })
    }

    fun getList(): Single<List<NotificationSetting>> {
        return Single.zip(
                api.fetchData(api.endpoints.getNotificationsSettings()),
                phrasesService.getPhrases(),
                BiFunction<ArrayList<Setting>, LinkedHashMap<String, String>, List<NotificationSetting>> { notificationSettings, phrases -> mapSettingsToNotificationSettings(notificationSettings, phrases) }
        )
    }

    fun updateNotificationSetting(notificationsSetting: NotificationSetting): Single<Response<String>> {
        // One setting becomes a one-entry map, e.g. id 7 enabled becomes {7: true}; a null
        // isEnabled throws right here, before any request is made.
        return updateNotificationSettings(mapOf(notificationsSetting.id to notificationsSetting.isEnabled!!))
    }

    fun updateNotificationSettings(notificationSettingsMap: Map<Long, Boolean>): Single<Response<String>> {
        val request = Request<LinkedHashMap<Long, Boolean>>()
        request.data = LinkedHashMap(notificationSettingsMap)
        return api.call(api.endpoints.postNotificationSettings(request))
    }

    fun deleteNotification(id: Long?): Single<Response<String>> {
        return api.call(api.endpoints.deleteNotification(id))
    }

    fun updateReadNotifications(notificationIds: List<Long>): Single<Response<String>> {
        val request = Request<ArrayList<Long>>()
        request.data = ArrayList(notificationIds)
        return api.call(api.endpoints.postReadNotifications(request))
    }

    private fun mapSettingsToNotificationSettings(notificationSettings: List<Setting>, phrases: Map<String, String>): List<NotificationSetting> {
        // A setting whose tool id is null or whose phrase tag has no phrase throws inside the zip
        // function, so the whole list errors instead of leaving out that entry.
        return notificationSettings.mapTo(mutableListOf(), { notificationSetting -> NotificationSetting(notificationSetting.tool.id!!, phrases[notificationSetting.tool.phraseTag]!!, notificationSetting.state, notificationSetting.tool.icon)})
    }
}
