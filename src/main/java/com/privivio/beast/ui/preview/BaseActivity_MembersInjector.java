package com.privivio.beast.ui.preview;

import a.b_2;

import javax.a.a_2;

/**
 * Generic injector for BaseActivity subclasses; T ties the provider's type to the presenter
 * contract the activity expects.
 */
public final class BaseActivity_MembersInjector<T extends BaseActivityContract.Presenter>
  		implements b_2<BaseActivity<T>>
{
  private final a_2<T> presenterProvider;

  public BaseActivity_MembersInjector(a_2<T> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(BaseActivity<T> activity)
  {
    // Reuses the shared injectPresenter from the ui package rather than writing the field here.
    com.privivio.beast.ui.BaseActivity_MembersInjector.injectPresenter(activity, this.presenterProvider.get());
  }

  public static<T extends BaseActivityContract.Presenter> b_2<BaseActivity<T>>
  create(a_2<T> presenterProvider)
  {
    return new BaseActivity_MembersInjector<>(presenterProvider);
  }
}
