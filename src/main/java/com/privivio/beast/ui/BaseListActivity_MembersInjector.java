/*
 * Injects the presenter into a BaseListActivity, whose three type parameters tie together the
 * activity, its presenter and a Serializable item type. It keeps only a presenter provider and
 * leaves the field write to BaseActivity_MembersInjector.injectPresenter.
 */
package com.privivio.beast.ui;

import dagger.MembersInjector;

import java.io.Serializable;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<Self extends BaseListActivity<Self, T, S>, T extends BaseListActivityPresenter<Self>, S extends Serializable>
    implements MembersInjector<BaseListActivity<Self, T, S>> {

  private final Provider<T> presenterProvider;

  public BaseListActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <Self extends BaseListActivity<Self, T, S>, T extends BaseListActivityPresenter<Self>, S extends Serializable>
      MembersInjector<BaseListActivity<Self, T, S>> create(Provider<T> presenterProvider) {
    return new BaseListActivity_MembersInjector<Self, T, S>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<Self, T, S> instance) {
    // This compiles only because BaseListActivity is a BaseActivity whose presenter type accepts
    // T. The presenter is therefore stored in the base class field.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
