/*
 * Application start-up: plants the injected Timber tree for logging, then initialises both
 * lifecycle-aware timers with this application.
 */
package au.com.evvilin.syrenix

import android.app.Application

import au.com.evvilin.syrenix.core.library.LifecycleAwareTimer
import au.com.evvilin.syrenix.core.library.LifecycleAwareTimerForSeconds

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import timber.log.Timber

@HiltAndroidApp
class SyrenixApplication : Hilt_SyrenixApplication() {

    @Inject
    lateinit var timberTree: Timber.Tree

    override fun onCreate() {
        // This must come first, because the Hilt base class injects timberTree here and reading it
        // any earlier throws.
        super.onCreate()

        Timber.plant(timberTree)

        LifecycleAwareTimer.init(this)
        LifecycleAwareTimerForSeconds.init(this)
    }
}
