package com.privivio.beast.ui.preview.image;

import a.b_2;

import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.a.a_2;

/**
 * Only the presenter is injected; this Activity has no fields of its own to fill.
 */
public final class Activity_MembersInjector implements b_2<Activity> {
    private final a_2<ActivityPresenter> presenterProvider;

    public Activity_MembersInjector(a_2<ActivityPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Activity instance) {
        // Pulls one presenter from the provider on each injection and hands it to the shared base
        // injector.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    public static b_2<Activity> create(a_2<ActivityPresenter> presenterProvider) {
        return new Activity_MembersInjector(presenterProvider);
    }
}
