/*
 * Sets the LifecycleCountdown in seconds, and needs the same one-time init from the application
 * before any getInstance call.
 */
package au.com.evvilin.syrenix.core.library

import android.app.Application
import android.os.Looper

import androidx.lifecycle.Lifecycle

/**
 * The same countdown as LifecycleAwareTimer, set in seconds.
 */
class LifecycleAwareTimerForSeconds private constructor(lifecycle: Lifecycle, looper: Looper) :
    LifecycleCountdown(lifecycle, looper) {

    fun setTimeLeftOnActiveTimer(seconds: Long) {
        // Turns seconds into milliseconds, so 90 becomes 90000 ms. A negative value is clamped to
        // 0 by start, and the countdown then finishes as soon as the owner is started.
        start(seconds * 1000L)
    }

    companion object {
        /**
         * Kept only for its main looper, so every timer posts its ticks on the main thread.
         */
        private var application: Application? = null

        fun init(application: Application) {
            this.application = application
        }

        fun getInstance(lifecycle: Lifecycle): LifecycleAwareTimerForSeconds {
            val app = checkNotNull(application) {
                "LifecycleAwareTimerForSeconds.init(Application) must be called first"
            }
            return LifecycleAwareTimerForSeconds(lifecycle, app.mainLooper)
        }
    }
}
