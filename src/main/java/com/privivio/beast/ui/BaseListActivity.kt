/*
 * Base for list screens whose presenter pushes a list of serializable items into updateList.
 */
package com.privivio.beast.ui

import java.io.Serializable

abstract class BaseListActivity<Self : BaseListActivity<Self, T, S>,
    T : BaseListActivityPresenter<Self>, in S : Serializable> : BaseActivity<T>() {
    abstract fun updateList(dataList: List<S>)
}
