/*
 * Injects the image preview Activity's presenter, drawn from the provider on each injectMembers
 * call and set through the shared BaseActivity_MembersInjector.injectPresenter helper; no other
 * members are filled.
 */
package com.privivio.beast.ui.preview.image;

import dagger.MembersInjector;

import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {
    private final Provider<ActivityPresenter> presenterProvider;

    public Activity_MembersInjector(Provider<ActivityPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Activity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Only wraps the provider; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<Activity> create(Provider<ActivityPresenter> presenterProvider) {
        return new Activity_MembersInjector(presenterProvider);
    }
}
