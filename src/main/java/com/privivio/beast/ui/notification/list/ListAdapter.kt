/*
 * Turns Notification items into list rows and keeps the screen's local read state. The presenter
 * asks areAllItemsRead to decide the menu, uses filterDeletedItemBy after a deletion, and calls
 * setAllRead, which changes the items before their ids go to the server. Tapping a row opens its
 * permalink, marks it read, and leaves the screen; the delete button asks the presenter to remove
 * it. Notification.isRead and id are forced with !!, so both are expected to be non-null here.
 */
package com.privivio.beast.ui.notification.list

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.privivio.beast.R
import com.privivio.beast.domain.notifications.Notification
import com.privivio.beast.modules.common.IconService
import com.privivio.beast.ui.components.BaseListAdapter
import com.privivio.beast.ui.notification.LayoutProcessor.Companion.ICON_LIST_COLOR
import org.ocpsoft.prettytime.PrettyTime

class ListAdapter(
    private val view: Activity,
    private val presenter: ActivityPresenter,
    private val iconService: IconService
) :
    BaseListAdapter<Notification>() {
    /**
     * An empty list returns true, so mark-all-read is hidden when there are no notifications.
     */
    fun areAllItemsRead(): Boolean {
        for (notification in data) {
            if (!notification.isRead!!) {
                return false
            }
        }

        return true
    }
    /**
     * Returns a new list and leaves data untouched; a null id removes only items whose id is null.
     */
    fun filterDeletedItemBy(notificationId: Long?): List<Notification> {

        return data.filter{
           it.id != notificationId

        }
    }

    override fun getItemId(position: Int) = getItem(position).id!!

    /**
     * Reuses convertView when Android supplies one. The listeners are set again on every bind, so
     * a recycled row acts on its current notification.
     */
    override fun getView(position: Int, convertView: View?, listParent: ViewGroup): View {
        val view = convertView ?: this@ListAdapter.view.layoutInflater.inflate(
            R.layout.list_notification_item,
            listParent, false
        )

        val notification = getItem(position)

        view.findViewById<TextView>(R.id.itemTitle).text = notification.title
        view.findViewById<View>(R.id.itemListing).setOnClickListener {

            presenter.loadUrl(notification.permalink.toString())
            presenter.setNotificationRead(notification.id!!)

            this@ListAdapter.view.goBack()
        }

        view.findViewById<View>(R.id.deleteNotification).setOnClickListener {
            presenter.deleteNotification(notification.id)
        }


        view.findViewById<TextView>(R.id.itemContent).text = notification.content
        view.findViewById<TextView>(R.id.itemCreatedAt).text =
            PrettyTime().format(notification.createdAt)

        val icon = iconService.getByName(notification.tool.icon)

        // SRC_IN recolors the icon's opaque pixels with the shared list color.
        icon.setColorFilter(ICON_LIST_COLOR, PorterDuff.Mode.SRC_IN)
        view.findViewById<ImageView>(R.id.itemIcon).setImageDrawable(icon)

        // INVISIBLE hides the unread dot but keeps its space in the row layout.
        if (notification.isRead!!) {
            view.findViewById<View>(R.id.itemUnreadDot).visibility = View.INVISIBLE
        } else {
            view.findViewById<View>(R.id.itemUnreadDot).visibility = View.VISIBLE
        }

        return view
    }

    fun setAllRead() {
        // Marks each item read locally before the server call, so the caller can redraw at once;
        // the ids go out in list order.
        val notificationIds = ArrayList<Long>(data.size)

        for (notification in data) {
            notificationIds.add(notification.id)

            notification.isRead = true
        }

        presenter.setNotificationsRead(notificationIds)
    }
}
