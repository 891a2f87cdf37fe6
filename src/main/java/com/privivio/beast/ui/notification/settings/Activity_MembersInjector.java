package com.privivio.beast.ui.notification.settings;

import a.b_2;

import com.privivio.beast.modules.common.IconService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.a.a_2;

/**
 * Fills the fields of an Activity that already exists; it does not construct the Activity itself.
 */
public final class Activity_MembersInjector implements b_2<Activity> {
    private final a_2<ActivityPresenter> presenterProvider;

    private final a_2<IconService> iconServiceProvider;

    public Activity_MembersInjector(
            a_2<ActivityPresenter> presenterProvider, a_2<IconService> iconServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.iconServiceProvider = iconServiceProvider;
    }

    @Override
    public void injectMembers(Activity instance) {
        // The presenter is set through the shared BaseActivity injector before the icon service,
        // and each call asks the provider for a fresh value.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectIconService(instance, iconServiceProvider.get());
    }

    public static b_2<Activity> create(
            a_2<ActivityPresenter> presenterProvider, a_2<IconService> iconServiceProvider) {
        return new Activity_MembersInjector(presenterProvider, iconServiceProvider);
    }

    /**
     * Plain field write with no null check, so whatever instance is passed, null included, ends up
     * in the field.
     */
    public static void injectIconService(Activity instance, IconService iconService) {
        instance.iconService = iconService;
    }
}
