/*
 * Holds two mutable pieces of header state, the Header settings and a toolbox flag, set by
 * whatever drives the header. It also reads the fixed page URIs and JavaScript snippets from
 * string resources. Nothing here is derived from header. header stays null until setHeader is
 * called, and toolboxActive starts false.
 */
package com.privivio.beast.modules.common;

import android.content.Context;

import com.privivio.beast.R;
import com.privivio.beast.domain.user.settings.Header;

/**
 * The header's state for the signed-in user, and the platform pages and page scripts its items
 * open.
 */
public class HeaderModel {
    private final Context context;
    /**
     * Null until setHeader is first called, so readers of getHeader must allow for that.
     */
    private Header header;
    private boolean toolboxActive;

    public HeaderModel(Context context) {
        this.context = context;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public boolean isToolboxActive() {
        return toolboxActive;
    }

    public void setToolboxActive(boolean toolboxActive) {
        this.toolboxActive = toolboxActive;
    }

    /**
     * Each getter reads its resource on every call rather than caching it, so the value follows
     * the Context's current resources.
     */
    public String getDashboardUri() {
        return context.getString(R.string.header_dashboard_uri);
    }

    public String getHelpUri() {
        return context.getString(R.string.header_help_uri);
    }

    public String getLogoutUri() {
        return context.getString(R.string.header_logout_uri);
    }

    public String getProfilePanelJS() {
        return context.getString(R.string.header_profile_js);
    }

    public String getSearchPanelJS() {
        return context.getString(R.string.header_search_js);
    }

    public String getToolboxPanelJS() {
        return context.getString(R.string.header_toolbox_js);
    }
}
