/*
 * Fills the dependency fields of a HeaderActivity, using Dagger's MembersInjector contract. It
 * keeps one Provider per dependency, and injectMembers asks each for a value and writes it onto
 * the given instance. The presenter goes through BaseActivity_MembersInjector, and the three
 * services go through this class's static inject methods. Those methods are public and static so
 * that injectors for subclasses can reuse them.
 */
package com.privivio.beast.ui.header;

import dagger.MembersInjector;

import com.privivio.beast.modules.branding.SkinsService;
import com.privivio.beast.modules.system.SystemService;
import com.privivio.beast.modules.user.UserService;
import com.privivio.beast.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class HeaderActivity_MembersInjector<T extends HeaderActivityContract.Presenter>
    implements MembersInjector<HeaderActivity<T>> {
  /**
   * Typed by T, the same parameter as the activity, so the injected presenter always matches
   * HeaderActivity<T>'s presenter type.
   */
  private final Provider<T> presenterProvider;

  private final Provider<SkinsService> skinsServiceProvider;

  private final Provider<SystemService> systemServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public HeaderActivity_MembersInjector(
      Provider<T> presenterProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.skinsServiceProvider = skinsServiceProvider;
    this.systemServiceProvider = systemServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; lets callers get T inferred from the presenter
   * provider.
   */
  public static <T extends HeaderActivityContract.Presenter>
  MembersInjector<HeaderActivity<T>> create(
      Provider<T> presenterProvider,
      Provider<SkinsService> skinsServiceProvider,
      Provider<SystemService> systemServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new HeaderActivity_MembersInjector<T>(
        presenterProvider, skinsServiceProvider, systemServiceProvider, userServiceProvider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package; subclass injectors
   * in other packages call this instead of touching the field.
   */
  public static <T extends HeaderActivityContract.Presenter> void injectSkinsService(
      HeaderActivity<T> instance, SkinsService skinsService) {
    instance.skinsService = skinsService;
  }

  public static <T extends HeaderActivityContract.Presenter> void injectSystemService(
      HeaderActivity<T> instance, SystemService systemService) {
    instance.systemService = systemService;
  }

  public static <T extends HeaderActivityContract.Presenter> void injectUserService(
      HeaderActivity<T> instance, UserService userService) {
    instance.userService = userService;
  }

  @Override
  public void injectMembers(HeaderActivity<T> instance) {
    // Base-class field first, then this class's own fields; each provider's get() runs once per
    // call, and whether that yields a shared or new object depends on the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectSkinsService(instance, skinsServiceProvider.get());
    injectSystemService(instance, systemServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }
}
