/*
 * Injects the video preview Activity with its presenter, through the shared injectPresenter
 * helper, and stores a SystemService in the activity's systemService field. Each injectMembers
 * call resolves both providers afresh.
 */
package com.privivio.beast.ui.preview.video;

import dagger.MembersInjector;

import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {
    private final Provider<ActivityPresenter> presenterProvider;

    private final Provider<SystemService> systemServiceProvider;

    public Activity_MembersInjector(
            Provider<ActivityPresenter> presenterProvider, Provider<SystemService> systemServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.systemServiceProvider = systemServiceProvider;
    }

    /**
     * The presenter is set first, then the system service; if the presenter provider throws,
     * systemService is left unset.
     */
    @Override
    public void injectMembers(Activity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectSystemService(instance, systemServiceProvider.get());
    }

    public static MembersInjector<Activity> create(
            Provider<ActivityPresenter> presenterProvider, Provider<SystemService> systemServiceProvider) {
        return new Activity_MembersInjector(presenterProvider, systemServiceProvider);
    }

    /**
     * This is a direct field write, so systemService cannot be private in Activity.
     */
    public static void injectSystemService(Activity instance, SystemService systemService) {
        instance.systemService = systemService;
    }
}
