package com.privivio.beast.modules.notifications

import b.a.d.c_2
import b.a.d.g
import b.a.u
import com.privivio.beast.domain.common.Request
import com.privivio.beast.domain.common.Response
import com.privivio.beast.domain.notifications.Notification
import com.privivio.beast.domain.notifications.NotificationSetting
import com.privivio.beast.domain.notifications.Setting
import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.i18n.PhrasesService

class NotificationService(private val api: ApiService, private val phrasesService: PhrasesService) {

    val notifications: u<ArrayList<Notification>>
        get() = api.fetchData(api.endpoints.notifications)

    fun getNotification(notificationId: Long?): u<Notification> {
        return notifications.a(g<ArrayList<Notification>, u<Notification>> { notifications ->
            u.a(notifications.first { notification -> notification.id == notificationId })
        })
    }

    fun getList(): u<List<NotificationSetting>> {
        return u.a(
                api.fetchData(api.endpoints.notificationsSettings),
                phrasesService.getPhrases(),
                c_2<ArrayList<Setting>, LinkedHashMap<String, String>, List<NotificationSetting>> { notificationSettings, phrases -> mapSettingsToNotificationSettings(notificationSettings, phrases) }
        )
    }

    fun updateNotificationSetting(notificationsSetting: NotificationSetting): u<Response<String>> {
        return updateNotificationSettings(mapOf(notificationsSetting.id to notificationsSetting.isEnabled!!))
    }

    fun updateNotificationSettings(notificationSettingsMap: Map<Long, Boolean>): u<Response<String>> {
        val request = Request<Any>()
        request.data = LinkedHashMap(notificationSettingsMap)
        return api.call(api.endpoints.postNotificationSettings(request))
    }

    fun deleteNotification(id: Long?): u<Response<String>> {
        return api.call(api.endpoints.deleteNotification(id))
    }

    fun updateReadNotifications(notificationIds: ArrayList<Long?>): u<Response<String>> {
        val request = Request<Any>()
        request.data = notificationIds
        return api.call(api.endpoints.postReadNotifications(request))
    }

    private fun mapSettingsToNotificationSettings(notificationSettings: List<Setting>, phrases: Map<String, String>): List<NotificationSetting> {
        return notificationSettings.mapTo(mutableListOf(), { notificationSetting -> NotificationSetting(notificationSetting.tool.id!!, phrases[notificationSetting.tool.phraseTag]!!, notificationSetting.state, notificationSetting.tool.icon)})
    }
}
