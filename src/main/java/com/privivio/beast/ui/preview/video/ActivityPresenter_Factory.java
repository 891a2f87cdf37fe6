/*
 * Creates presenters for the video preview screen from one SystemService provider. get() hands the
 * provider to provideInstance, which resolves it and constructs the presenter, while
 * newActivityPresenter takes a service already in hand.
 */
package com.privivio.beast.ui.preview.video;

import dagger.internal.Factory;

import com.privivio.beast.modules.system.SystemService;

import javax.inject.Provider;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
    private final Provider<SystemService> systemServiceProvider;

    public ActivityPresenter_Factory(Provider<SystemService> systemServiceProvider) {
        this.systemServiceProvider = systemServiceProvider;
    }

    /**
     * Every call builds a new presenter; the factory caches nothing, so any sharing comes from how
     * the provider is scoped.
     */
    @Override
    public ActivityPresenter get() {
        return provideInstance(systemServiceProvider);
    }

    public static ActivityPresenter_Factory create(Provider<SystemService> systemServiceProvider) {
        return new ActivityPresenter_Factory(systemServiceProvider);
    }

    public static ActivityPresenter provideInstance(Provider<SystemService> systemServiceProvider) {
        return new ActivityPresenter(systemServiceProvider.get());
    }

    public static ActivityPresenter newActivityPresenter(SystemService systemService) {
        return new ActivityPresenter(systemService);
    }
}
