/*
 * Holds one State value per header element: country emulation, help, home, logout, notifications,
 * profile, search and user impersonation. Values are read and written through plain getters and
 * void setters. Each field is null until its setter is called, and no call order is needed.
 */
package com.privivio.beast.domain.user.settings;

import com.privivio.beast.domain.system.tools.State;

public class Header {
    /**
     * All eight fields share the State type, so passing one element's value to another element's
     * setter still compiles; only the setter's name ties a value to its element.
     */
    private State countryEmulation;
    private State help;
    private State home;
    private State logout;
    private State notifications;
    private State profile;
    private State search;
    private State userImpersonation;

    public State getCountryEmulation() {
        return countryEmulation;
    }

    public State getHelp() {
        return help;
    }

    public State getHome() {
        return home;
    }

    public State getLogout() {
        return logout;
    }

    public State getNotifications() {
        return notifications;
    }

    public State getProfile() {
        return profile;
    }

    public State getSearch() {
        return search;
    }

    public State getUserImpersonation() {
        return userImpersonation;
    }

    public void setCountryEmulation(State countryEmulation) {
        this.countryEmulation = countryEmulation;
    }

    public void setHelp(State help) {
        this.help = help;
    }

    public void setHome(State home) {
        this.home = home;
    }

    public void setLogout(State logout) {
        this.logout = logout;
    }

    public void setNotifications(State notifications) {
        this.notifications = notifications;
    }

    public void setProfile(State profile) {
        this.profile = profile;
    }

    public void setSearch(State search) {
        this.search = search;
    }

    public void setUserImpersonation(State userImpersonation) {
        this.userImpersonation = userImpersonation;
    }
}
