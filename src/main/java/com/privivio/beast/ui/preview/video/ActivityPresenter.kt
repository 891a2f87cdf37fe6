/*
 * Video preview presenter; all behavior comes from the shared preview presenter.
 */
package com.privivio.beast.ui.preview.video

import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.ui.preview.BaseActivityPresenter

class ActivityPresenter(systemService: SystemService) : BaseActivityPresenter<Activity>(systemService)
