/*
 * Base activity binding preview screens to the preview view contract.
 */
package com.privivio.beast.ui.preview

abstract class BaseActivity<T : BaseActivityContract.Presenter> : com.privivio.beast.ui.BaseActivity<T>(), BaseActivityContract.View {

}
