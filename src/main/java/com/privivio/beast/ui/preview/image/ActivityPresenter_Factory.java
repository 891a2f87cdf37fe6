/*
 * Creates presenters for the image preview screen from a single SystemService provider. get()
 * delegates to provideInstance, which resolves the provider and calls the constructor, while
 * newActivityPresenter accepts an already resolved service.
 */
package com.privivio.beast.ui.preview.image;

import dagger.internal.Factory;

import com.privivio.beast.modules.system.SystemService;

import javax.inject.Provider;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
    private final Provider<SystemService> systemServiceProvider;

    public ActivityPresenter_Factory(Provider<SystemService> systemServiceProvider) {
        this.systemServiceProvider = systemServiceProvider;
    }

    @Override
    public ActivityPresenter get() {
        return provideInstance(systemServiceProvider);
    }

    public static ActivityPresenter_Factory create(Provider<SystemService> systemServiceProvider) {
        return new ActivityPresenter_Factory(systemServiceProvider);
    }

    /**
     * Resolves the provider on every call, so each presenter receives whatever SystemService the
     * provider yields at that moment.
     */
    public static ActivityPresenter provideInstance(Provider<SystemService> systemServiceProvider) {
        return new ActivityPresenter(systemServiceProvider.get());
    }

    public static ActivityPresenter newActivityPresenter(SystemService systemService) {
        return new ActivityPresenter(systemService);
    }
}
