/*
 * Fills the privacy policy Activity with its presenter, via the shared injectPresenter helper, and
 * writes a PrivacyPolicyService straight into its privacyPolicyService field. Providers are stored
 * at construction and resolved only inside injectMembers.
 */
package com.privivio.beast.ui.privacyPolicy;

import dagger.MembersInjector;

import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {
    private final Provider<ActivityPresenter> presenterProvider;

    private final Provider<PrivacyPolicyService> privacyPolicyServiceProvider;

    public Activity_MembersInjector(
            Provider<ActivityPresenter> presenterProvider,
            Provider<PrivacyPolicyService> privacyPolicyServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.privacyPolicyServiceProvider = privacyPolicyServiceProvider;
    }

    /**
     * Each call asks both providers again, so re-injecting an activity overwrites the presenter
     * and the service with whatever the providers now return.
     */
    @Override
    public void injectMembers(Activity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectPrivacyPolicyService(instance, privacyPolicyServiceProvider.get());
    }

    public static MembersInjector<Activity> create(
            Provider<ActivityPresenter> presenterProvider,
            Provider<PrivacyPolicyService> privacyPolicyServiceProvider) {
        return new Activity_MembersInjector(presenterProvider, privacyPolicyServiceProvider);
    }

    /**
     * Can be called on its own to set only the service, without the presenter step.
     */
    public static void injectPrivacyPolicyService(
            Activity instance, PrivacyPolicyService privacyPolicyService) {
        instance.privacyPolicyService = privacyPolicyService;
    }
}
