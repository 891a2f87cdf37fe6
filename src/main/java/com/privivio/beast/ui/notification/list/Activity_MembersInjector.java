/*
 * Fills the injected fields of the notification list Activity: injectMembers first sets its
 * presenter through BaseActivity_MembersInjector, then assigns the IconService field, pulling a
 * value from each provider on every call.
 */
package com.privivio.beast.ui.notification.list;

import dagger.MembersInjector;

import com.privivio.beast.modules.common.IconService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {
  private final Provider<ActivityPresenter> presenterProvider;

  private final Provider<IconService> iconServiceProvider;

  public Activity_MembersInjector(
      Provider<ActivityPresenter> presenterProvider,
      Provider<IconService> iconServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.iconServiceProvider = iconServiceProvider;
  }

  public static MembersInjector<Activity> create(
      Provider<ActivityPresenter> presenterProvider,
      Provider<IconService> iconServiceProvider) {
    return new Activity_MembersInjector(presenterProvider, iconServiceProvider);
  }

  /**
   * The presenter is injected before the icon service; both come from the providers at injection
   * time, not when the injector was created.
   */
  @Override
  public void injectMembers(Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectIconService(instance, iconServiceProvider.get());
  }

  /**
   * Writes the field directly, so iconService has to stay accessible from this package.
   */
  public static void injectIconService(Activity instance, IconService iconService) {
    instance.iconService = iconService;
  }
}
