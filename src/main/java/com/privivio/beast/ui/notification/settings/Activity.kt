/*
 * Shows notification settings in a list under a toolbar. onCreate inflates the layout, injects,
 * binds the presenter and calls its onCreate. It then sets the toolbar as the action bar and
 * creates the ListAdapter with the presenter and IconService. The presenter later calls
 * updateLayout with skin colours and updateList with the settings. Each updateList call refills
 * the one adapter and attaches it to the ListView again.
 */
package com.privivio.beast.ui.notification.settings

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.ListView
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.notifications.NotificationSetting
import com.privivio.beast.modules.common.IconService
import com.privivio.beast.ui.BaseListActivity
import com.privivio.beast.ui.notification.LayoutProcessor
import javax.inject.Inject

/**
 * Lists the user's notification settings, one switch each.
 */
class Activity : BaseListActivity<Activity, ActivityPresenter, NotificationSetting>() {
    @Inject
    lateinit var iconService: IconService

    /**
     * Assigned once in onCreate and reused by every updateList call.
     */
    lateinit var listAdapter: ListAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        Application.applicationComponent.inject(this)

        presenter.view = this
        presenter.onCreate()

        setSupportActionBar(findViewById(R.id.notificationSettingsToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        listAdapter = ListAdapter(this, presenter, iconService)
    }

    fun updateLayout(skinColors: SkinColors) {
        // The layout is rebuilt from scratch each call from the toolbar and the given colours;
        // nothing from an earlier call is kept.
        LayoutProcessor(this, findViewById<Toolbar>(R.id.notificationSettingsToolbar), skinColors).process()
    }

    override fun updateList(dataList: List<NotificationSetting>) {
        listAdapter.data = dataList
        // Setting the adapter again makes the ListView redraw from the new data.
        findViewById<ListView>(R.id.notificationSettingsList).adapter = listAdapter
    }
}
