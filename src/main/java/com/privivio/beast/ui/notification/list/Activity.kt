/*
 * Runs the notification list screen. onCreate loads the layout, injects the icon service, binds
 * the presenter and calls its onCreate, installs the toolbar as the action bar, and builds the
 * list adapter. The presenter answers asynchronously through showMoreNotifications, updateLayout
 * and updateList. updateList swaps the adapter's data and then re-checks the menu. The presenter
 * decides whether the mark-all-read item is shown, both when Android prepares the menu and through
 * resetMenu after each list change or confirmed read update.
 */
package com.privivio.beast.ui.notification.list

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.notifications.Notification
import com.privivio.beast.modules.common.IconService
import com.privivio.beast.ui.BaseListActivity
import javax.inject.Inject

class Activity : BaseListActivity<Activity, ActivityPresenter, Notification>() {
    @Inject
    lateinit var iconService: IconService

    lateinit var listAdapter: ListAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        Application.applicationComponent.inject(this)

        presenter.view = this
        presenter.onCreate()

        setSupportActionBar(findViewById(R.id.notificationToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The adapter needs both the presenter and the injected icon service, so it is built last.
        listAdapter = ListAdapter(this, presenter, iconService)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification_list, menu)
        // Starts a fetch of the cached skin colors; the result comes back through updateLayout and
        // restyles the toolbar.
        presenter.updateLayout()
        return true
    }

    /**
     * Returns true only for mark-all-read; any other item is logged and handed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menuMarkAllRead -> {
            presenter.setAllRead()

            true
        }
        else -> {
            Log.d("NotificationList", "Undefined action for: ${item.title}")

            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true keeps the menu shown, and the presenter sets the item's visibility first.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        presenter.prepareOptionsMenu(menu)

        return true
    }

    /**
     * Works on the toolbar's own menu, so it can run outside Android's menu callbacks, for example
     * after the server confirms read updates.
     */
    fun resetMenu() {
        val toolbar = findViewById<Toolbar>(R.id.notificationToolbar)

        presenter.prepareOptionsMenu(toolbar.menu)
    }

    fun showMoreNotifications(){
        findViewById<TextView>(R.id.moreNotifications).visibility = View.VISIBLE
        findViewById<TextView>(R.id.moreNotifications).setOnClickListener{
            presenter.clickMoreNotifications()
        }
    }

    fun updateLayout(skinColors: SkinColors) {
        val toolbar = findViewById<Toolbar>(R.id.notificationToolbar)
        val processor = LayoutProcessor(this, toolbar, skinColors)
        processor.setMoreNotifications(findViewById(R.id.moreNotifications))
        processor.process()
    }

    /**
     * The adapter is assigned again after its data is replaced, then the menu is re-checked, so
     * mark-all-read disappears once every item is read.
     */
    override fun updateList(data: List<Notification>) {
        listAdapter.data = data
        findViewById<ListView>(R.id.notificationList).adapter = listAdapter

        resetMenu()
    }
}
