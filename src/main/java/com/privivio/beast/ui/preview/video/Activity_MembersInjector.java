package com.privivio.beast.ui.preview.video;

import a.b_2;

import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.a.a_2;

/**
 * Besides the presenter, this Activity keeps its own SystemService field, which the image preview
 * injector does not set.
 */
public final class Activity_MembersInjector implements b_2<Activity> {
    private final a_2<ActivityPresenter> presenterProvider;

    private final a_2<SystemService> systemServiceProvider;

    public Activity_MembersInjector(
            a_2<ActivityPresenter> presenterProvider, a_2<SystemService> systemServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.systemServiceProvider = systemServiceProvider;
    }

    @Override
    public void injectMembers(Activity instance) {
        // The presenter is injected first and SystemService second; each gets its own provider
        // call.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectSystemService(instance, systemServiceProvider.get());
    }

    public static b_2<Activity> create(
            a_2<ActivityPresenter> presenterProvider, a_2<SystemService> systemServiceProvider) {
        return new Activity_MembersInjector(presenterProvider, systemServiceProvider);
    }

    /**
     * Writes the field directly with no check, so the activity receives whatever instance the
     * provider returned.
     */
    public static void injectSystemService(Activity instance, SystemService systemService) {
        instance.systemService = systemService;
    }
}
