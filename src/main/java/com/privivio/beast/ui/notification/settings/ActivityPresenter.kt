/*
 * Feeds the settings screen through subscriptions. updateLayout passes the cached user skin
 * colours to the view, updateList passes the settings list, and updateNotificationSetting sends
 * one changed setting. Every error, whatever its cause, goes to the base presenter's
 * handleConnectionError.
 */
package com.privivio.beast.ui.notification.settings

import com.privivio.beast.domain.notifications.NotificationSetting
import com.privivio.beast.modules.branding.SkinsService
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.modules.notifications.NotificationService
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.ui.BaseListActivityPresenter
import com.privivio.beast.ui.main.webview.WebViewContract

class ActivityPresenter(
    systemService: SystemService,
    private val notificationService: NotificationService,
    private val skinsService: SkinsService,
    webViewClient: WebViewContract.View,
    uriService: UriService
) : BaseListActivityPresenter<Activity>(
    systemService,
    webViewClient,
    uriService
) {

    /**
     * Saves the one setting whose switch was turned.
     */
    fun updateNotificationSetting(notificationSetting: NotificationSetting) {
        // The success value is ignored. The switch already shows the new state, and a failure
        // leads only to handleConnectionError; the switch is not turned back.
        notificationService.updateNotificationSetting(notificationSetting).subscribe(
            { },
            { handleConnectionError() }
        )
    }

    override fun updateLayout() {
        // Colours come from the cached copy, so this screen does not fetch the skin again.
        skinsService.getCachedUserSkinColors()
            .subscribe(
                view::updateLayout,
                { handleConnectionError() }
            )
    }

    override fun updateList() {
        notificationService.getList().subscribe(
            view::updateList,
            { handleConnectionError() }
        )
    }
}
