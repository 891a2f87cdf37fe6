/*
 * Declares the singleton-scoped graph built from the module and its binding declarations, with one
 * member-injection method per class that needs fields filled from it.
 */
package com.privivio.beast

import com.privivio.beast.ui.GlideModule
import com.privivio.beast.ui.main.MainActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules =
[ApplicationModule::class,
    ApplicationModule.Declarations::class])
interface ApplicationComponent {

    fun inject(mainActivity: MainActivity)
    fun inject(injector: Injector)
    fun inject(privacyPolicyActivity: com.privivio.beast.ui.privacyPolicy.Activity)
    fun inject(notificationSettingsActivity: com.privivio.beast.ui.notification.settings.Activity)
    fun inject(glideModule: GlideModule)
    fun inject(notificationActivity: com.privivio.beast.ui.notification.list.Activity)
    fun inject(imagePreviewActivity: com.privivio.beast.ui.preview.image.Activity)
    fun inject(videoPreviewActivity: com.privivio.beast.ui.preview.video.Activity)
}
