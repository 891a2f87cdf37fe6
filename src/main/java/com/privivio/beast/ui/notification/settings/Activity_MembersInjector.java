/*
 * Fills the injectable members of the notification settings Activity: first the presenter, through
 * the shared helper in com.privivio.beast.ui.BaseActivity_MembersInjector, then the iconService
 * field.
 */
package com.privivio.beast.ui.notification.settings;

import dagger.MembersInjector;

import com.privivio.beast.modules.common.IconService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {
    private final Provider<ActivityPresenter> presenterProvider;

    private final Provider<IconService> iconServiceProvider;

    public Activity_MembersInjector(
            Provider<ActivityPresenter> presenterProvider, Provider<IconService> iconServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.iconServiceProvider = iconServiceProvider;
    }

    /**
     * Each call resolves both providers again, so injecting the same activity twice replaces both
     * values.
     */
    @Override
    public void injectMembers(Activity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectIconService(instance, iconServiceProvider.get());
    }

    public static MembersInjector<Activity> create(
            Provider<ActivityPresenter> presenterProvider, Provider<IconService> iconServiceProvider) {
        return new Activity_MembersInjector(presenterProvider, iconServiceProvider);
    }

    /**
     * Assigns the field directly, so iconService must stay visible within this package.
     */
    public static void injectIconService(Activity instance, IconService iconService) {
        instance.iconService = iconService;
    }
}
