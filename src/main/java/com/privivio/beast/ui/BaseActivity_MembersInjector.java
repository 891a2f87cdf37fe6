package com.privivio.beast.ui;

import a.b_2;

import javax.a.a_2;

/**
 * Sets the presenter field on a BaseActivity from the provider; only that one field is injected.
 */
public final class BaseActivity_MembersInjector<T extends BaseActivityContract.Presenter>
    implements b_2<BaseActivity<T>> {

  private final a_2<T> presenterProvider;

  public BaseActivity_MembersInjector(a_2<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseActivityContract.Presenter> b_2<BaseActivity<T>> create(
      a_2<T> presenterProvider) {
    return new BaseActivity_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Asks the provider for a presenter on every injection, so whether instances are shared
    // depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BaseActivityContract.Presenter> void injectPresenter(
      BaseActivity<T> instance, T presenter) {
    // Writes the field directly; it must stay visible within this package for the assignment to
    // compile.
    instance.presenter = presenter;
  }
}
