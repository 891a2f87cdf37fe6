/*
 * Sets the presenter on any BaseActivity whose presenter type extends
 * BaseActivityContract.Presenter, resolving the provider once per injectMembers call.
 */
package com.privivio.beast.ui.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseActivityContract.Presenter>
  		implements MembersInjector<BaseActivity<T>>
{
  private final Provider<T> presenterProvider;

  public BaseActivity_MembersInjector(Provider<T> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(BaseActivity<T> activity)
  {
    // The helper is fully qualified because this class has the same simple name, which would
    // otherwise refer to itself.
    com.privivio.beast.ui.BaseActivity_MembersInjector.injectPresenter(activity, this.presenterProvider.get());
  }

  public static<T extends BaseActivityContract.Presenter> MembersInjector<BaseActivity<T>>
  create(Provider<T> presenterProvider)
  {
    return new BaseActivity_MembersInjector<>(presenterProvider);
  }
}
