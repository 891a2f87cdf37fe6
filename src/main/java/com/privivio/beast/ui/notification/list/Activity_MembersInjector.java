package com.privivio.beast.ui.notification.list;

import a.b_2;

import com.privivio.beast.modules.common.IconService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.a.a_2;

/**
 * Fills injected fields of an existing Activity rather than constructing one.
 */
public final class Activity_MembersInjector implements b_2<Activity> {
  private final a_2<ActivityPresenter> presenterProvider;

  private final a_2<IconService> iconServiceProvider;

  public Activity_MembersInjector(
      a_2<ActivityPresenter> presenterProvider,
      a_2<IconService> iconServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.iconServiceProvider = iconServiceProvider;
  }

  public static b_2<Activity> create(
      a_2<ActivityPresenter> presenterProvider,
      a_2<IconService> iconServiceProvider) {
    return new Activity_MembersInjector(presenterProvider, iconServiceProvider);
  }

  /**
   * The presenter is set through the base activity injector first, then the icon service; each
   * provider is queried once per injection.
   */
  @Override
  public void injectMembers(Activity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectIconService(instance, iconServiceProvider.get());
  }

  /**
   * Writes the field directly, so iconService must stay non-private and visible from this package.
   */
  public static void injectIconService(Activity instance, IconService iconService) {
    instance.iconService = iconService;
  }
}
