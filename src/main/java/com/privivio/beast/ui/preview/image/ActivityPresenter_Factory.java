package com.privivio.beast.ui.preview.image;

import a.a.c_2;

import com.privivio.beast.modules.system.SystemService;

import javax.a.a_2;

/**
 * Its only dependency is SystemService, and each get() yields a new presenter.
 */
public final class ActivityPresenter_Factory implements c_2<ActivityPresenter> {
    private final a_2<SystemService> systemServiceProvider;

    public ActivityPresenter_Factory(a_2<SystemService> systemServiceProvider) {
        this.systemServiceProvider = systemServiceProvider;
    }

    @Override
    public ActivityPresenter get() {
        return provideInstance(systemServiceProvider);
    }

    public static ActivityPresenter_Factory create(a_2<SystemService> systemServiceProvider) {
        return new ActivityPresenter_Factory(systemServiceProvider);
    }

    /**
     * The provider is resolved on every call, so its own scoping decides whether SystemService is
     * shared between presenters.
     */
    public static ActivityPresenter provideInstance(a_2<SystemService> systemServiceProvider) {
        return new ActivityPresenter(systemServiceProvider.get());
    }

    /**
     * Builds the presenter from a supplied SystemService without going through a provider.
     */
    public static ActivityPresenter newActivityPresenter(SystemService systemService) {
        return new ActivityPresenter(systemService);
    }
}
