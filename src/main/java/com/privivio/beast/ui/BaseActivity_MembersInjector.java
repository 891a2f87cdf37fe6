/*
 * Fills the presenter field of a BaseActivity through Dagger's MembersInjector contract. create
 * wraps a Provider, and injectMembers asks it for a presenter on each call and hands that
 * presenter to the static injectPresenter, which does the assignment.
 */
package com.privivio.beast.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseActivityContract.Presenter>
    implements MembersInjector<BaseActivity<T>> {

  private final Provider<T> presenterProvider;

  public BaseActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseActivityContract.Presenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> presenterProvider) {
    return new BaseActivity_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Provider.get runs once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BaseActivityContract.Presenter> void injectPresenter(
      BaseActivity<T> instance, T presenter) {
    // The field is written directly. BaseListActivity_MembersInjector also calls this static
    // method for list activities.
    instance.presenter = presenter;
  }
}
