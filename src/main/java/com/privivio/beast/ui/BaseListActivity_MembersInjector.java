package com.privivio.beast.ui;

import a.b_2;

import java.io.Serializable;

import javax.a.a_2;

/**
 * Injects a BaseListActivity through BaseActivity's presenter setter, because the presenter field
 * is declared on the base class.
 */
public final class BaseListActivity_MembersInjector<Self extends BaseListActivity<Self, T, S>, T extends BaseListActivityPresenter<Self>, S extends Serializable>
    implements b_2<BaseListActivity<Self, T, S>> {

  private final a_2<T> presenterProvider;

  public BaseListActivity_MembersInjector(a_2<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <Self extends BaseListActivity<Self, T, S>, T extends BaseListActivityPresenter<Self>, S extends Serializable>
      b_2<BaseListActivity<Self, T, S>> create(a_2<T> presenterProvider) {
    return new BaseListActivity_MembersInjector<Self, T, S>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<Self, T, S> instance) {
    // Reuses the base injector's static setter so the field is assigned the same way for both
    // activity types.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
