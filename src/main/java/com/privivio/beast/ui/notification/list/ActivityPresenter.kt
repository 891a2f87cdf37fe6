/*
 * Connects the notification list screen to the notification and skin services. Each action starts
 * a service call with subscribe, calls back into the view on success, and calls
 * handleConnectionError on failure. Read-state changes all pass through updateNotificationRead,
 * which only refreshes the menu once the server confirms. A deletion filters the adapter's current
 * list locally instead of fetching the list again. view must be set before any method runs, as
 * Activity.onCreate does before calling onCreate.
 */
package com.privivio.beast.ui.notification.list

import android.view.Menu
import com.privivio.beast.R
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
     * On success only the menu is re-evaluated; the list is not fetched again.
     */
    private fun updateNotificationRead(notificationIds: ArrayList<Long>) {
        notificationService.updateReadNotifications(notificationIds).subscribe(
            { view.resetMenu() },
            { handleConnectionError() }
        )
    }

    /**
     * Opens the resource-defined URL, then leaves this screen.
     */
    fun clickMoreNotifications() {
        val moreNotificationUri = view.applicationContext.getString(R.string.notifications_more_uri)
        loadUrl(moreNotificationUri)
        view.goBack()
    }
    fun deleteNotification(notificationId: Long?) {
       // On success the deleted item is removed locally: with ids [3, 7, 9], deleting 7 shows [3,
       // 9], and updateList also resets the menu.
       notificationService.deleteNotification(notificationId).subscribe(
           { view.updateList(view.listAdapter.filterDeletedItemBy(notificationId)) },
           { handleConnectionError() }
       )
    }

    override fun onCreate() {
        super.onCreate()
        view.showMoreNotifications()
    }

    fun prepareOptionsMenu(menu: Menu) {
        // Inflate the menu first if it has not been populated yet
        if (menu.findItem(R.id.menuMarkAllRead) == null) {
            view.onCreateOptionsMenu(menu)
        }

        // The item is visible while any item is unread: isRead values [true, false] make it
        // visible, and all true hide it.
        menu.findItem(R.id.menuMarkAllRead).isVisible = !view.listAdapter.areAllItemsRead()
    }

    /**
     * The adapter flags every item read and sends the ids. Redisplaying the same list hides the
     * unread dots and the menu item.
     */
    fun setAllRead() {
        view.listAdapter.setAllRead()
        view.updateList(view.listAdapter.data)
    }

    fun setNotificationRead(notificationId: Long) {
        // Wraps the single id in a one-element list so both read paths share
        // updateNotificationRead.
        val notificationIds = ArrayList<Long>(1)
        notificationIds.add(notificationId)

        updateNotificationRead(notificationIds)
    }

    fun setNotificationsRead(notificationIds: ArrayList<Long>) {
        updateNotificationRead(notificationIds)
    }

    override fun updateLayout() {
        skinsService.getCachedUserSkinColors()
            .subscribe(
                view::updateLayout,
                { handleConnectionError() }
            )
    }

    override fun updateList() {
        notificationService.notifications.subscribe(
            view::updateList,
            { handleConnectionError() }
        )
    }
}
