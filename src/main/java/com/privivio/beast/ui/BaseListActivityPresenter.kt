/*
 * Base presenter for list screens. It refreshes the layout and then the list on every resume, and
 * it sends URLs to a shared web view after parsing them.
 */
package com.privivio.beast.ui

import com.privivio.beast.R
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.ui.main.webview.WebViewContract

abstract class BaseListActivityPresenter<T : BaseListActivity<*, *, *>>(
    systemService: SystemService,
    private val webViewClient: WebViewContract.View,
    private val uriService: UriService
) : BaseActivityPresenter<T>(systemService) {

    abstract fun updateLayout()
    protected abstract fun updateList()

    protected fun handleConnectionError() {
        // After a connection error the web view loads the logout URI and this screen goes back.
        loadUrl(view.applicationContext.getString(R.string.header_logout_uri))
        view.goBack()
    }

    fun loadUrl(url: String) { webViewClient.loadUrl(uriService.parse(url), null) }

    override fun onRefresh() { }

    override fun onResume() {
        super.onResume()
        updateLayout()
        updateList()
    }
}
