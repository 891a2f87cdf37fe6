/*
 * Creates presenters for the privacy policy screen from providers of SystemService,
 * PrivacyPolicyService and SkinsService. The constructor and create only keep the providers. get()
 * passes them to provideInstance, which resolves all three and constructs the presenter with them
 * in that order. newActivityPresenter builds the same presenter from services already in hand,
 * without touching any provider.
 */
package com.privivio.beast.ui.privacyPolicy;

import dagger.internal.Factory;

import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService;
import com.privivio.beast.modules.system.SystemService;

import javax.inject.Provider;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
    private final Provider<SystemService> systemServiceProvider;

    private final Provider<PrivacyPolicyService> privacyPolicyServiceProvider;

    private final Provider<SkinsService> skinsServiceProvider;

    public ActivityPresenter_Factory(
            Provider<SystemService> systemServiceProvider,
            Provider<PrivacyPolicyService> privacyPolicyServiceProvider,
            Provider<SkinsService> skinsServiceProvider) {
        this.systemServiceProvider = systemServiceProvider;
        this.privacyPolicyServiceProvider = privacyPolicyServiceProvider;
        this.skinsServiceProvider = skinsServiceProvider;
    }

    /**
     * Each call returns a new presenter built from freshly requested provider values.
     */
    @Override
    public ActivityPresenter get() {
        return provideInstance(
                systemServiceProvider, privacyPolicyServiceProvider, skinsServiceProvider);
    }

    public static ActivityPresenter_Factory create(
            Provider<SystemService> systemServiceProvider,
            Provider<PrivacyPolicyService> privacyPolicyServiceProvider,
            Provider<SkinsService> skinsServiceProvider) {
        return new ActivityPresenter_Factory(
                systemServiceProvider, privacyPolicyServiceProvider, skinsServiceProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the system, privacy policy and skins
     * providers are asked in that order; a failure in one stops the rest and no presenter is
     * returned.
     */
    public static ActivityPresenter provideInstance(
            Provider<SystemService> systemServiceProvider,
            Provider<PrivacyPolicyService> privacyPolicyServiceProvider,
            Provider<SkinsService> skinsServiceProvider) {
        return new ActivityPresenter(
                systemServiceProvider.get(), privacyPolicyServiceProvider.get(), skinsServiceProvider.get());
    }

    public static ActivityPresenter newActivityPresenter(
            SystemService systemService,
            PrivacyPolicyService privacyPolicyService,
            SkinsService skinsService) {
        return new ActivityPresenter(systemService, privacyPolicyService, skinsService);
    }
}
