/*
 * getView reuses a recycled row when it is given one, and otherwise inflates a new row. It fills
 * in the name, the tool icon tinted to LayoutProcessor.ICON_LIST_COLOR, and the switch. Turning a
 * switch writes isEnabled on the very setting object held in data and sends it through
 * ActivityPresenter.updateNotificationSetting.
 */
package com.privivio.beast.ui.notification.settings

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.privivio.beast.R
import com.privivio.beast.domain.notifications.NotificationSetting
import com.privivio.beast.modules.common.IconService
import com.privivio.beast.ui.components.BaseListAdapter
import com.privivio.beast.ui.notification.LayoutProcessor

/**
 * A row per setting: its tool's icon, its name and a switch, off while the setting is unset.
 */
class ListAdapter(
    private val view: Activity,
    private val presenter: ActivityPresenter,
    private val iconService: IconService
) : BaseListAdapter<NotificationSetting>() {

    override fun getView(position: Int, convertView: View?, listParent: ViewGroup): View {
        // The local view shadows the view property, hence the qualified this@ListAdapter to reach
        // the Activity's inflater.
        val view = convertView ?: this@ListAdapter.view.layoutInflater.inflate(
            R.layout.list_notification_setting_item,
            listParent, false
        )
        val setting = data[position]

        view.findViewById<TextView>(R.id.settingName).text = setting.name

        val icon = iconService.getByName(setting.icon)
        // SRC_IN keeps the icon's shape and replaces its colour. The drawable was mutated by
        // IconService, so this tint stays on this row's icon.
        icon.setColorFilter(LayoutProcessor.ICON_LIST_COLOR, PorterDuff.Mode.SRC_IN)
        view.findViewById<ImageView>(R.id.settingIcon).setImageDrawable(icon)

        // The listener is dropped while the recycled switch is set, so only a user's turn saves.
        val switch = view.findViewById<Switch>(R.id.settingSwitch)
        switch.setOnCheckedChangeListener(null)
        // isEnabled is nullable, and comparing it with true treats null as off.
        switch.isChecked = setting.isEnabled == true
        switch.setOnCheckedChangeListener { _, isChecked ->
            setting.isEnabled = isChecked
            presenter.updateNotificationSetting(setting)
        }

        return view
    }
}
