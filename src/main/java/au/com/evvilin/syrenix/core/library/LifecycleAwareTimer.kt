package au.com.evvilin.syrenix.core.library

import android.app.Application
import android.os.Looper

import androidx.lifecycle.Lifecycle

/**
 * A countdown set in minutes, tied to the lifecycle it is made for (see LifecycleCountdown).
 * Each getInstance call makes a new timer; init must have been called once, from the
 * application, before the first.
 */
class LifecycleAwareTimer private constructor(lifecycle: Lifecycle, looper: Looper) :
    LifecycleCountdown(lifecycle, looper) {

    fun setTimeLeftOnActiveTimer(minutes: Long) {
        start(minutes * 60_000L)
    }

    companion object {
        private var application: Application? = null

        fun init(application: Application) {
            this.application = application
        }

        fun getInstance(lifecycle: Lifecycle): LifecycleAwareTimer {
            val app = checkNotNull(application) {
                "LifecycleAwareTimer.init(Application) must be called first"
            }
            return LifecycleAwareTimer(lifecycle, app.mainLooper)
        }
    }
}
