package au.com.evvilin.syrenix.core.library

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A countdown on the main thread that follows one Lifecycle. The end time is fixed on the
 * elapsed-realtime clock when the countdown is set, so time keeps passing while the owner is
 * stopped: ticks pause at ON_STOP, resume at ON_START with the time that is really left (finishing
 * at once if it ran out meanwhile), and the countdown is dropped at ON_DESTROY.
 */
abstract class LifecycleCountdown internal constructor(
    private val lifecycle: Lifecycle,
    looper: Looper
) : DefaultLifecycleObserver {

    private val handler = Handler(looper)

    // elapsedRealtime at which the countdown ends; 0 while none is running.
    private var endsAt = 0L

    private val tick = Runnable { update() }

    private val _milliseconds = MutableLiveData<Long>()

    /**
     * The milliseconds left, posted about once a second while the owner is started, and 0 at
     * the end.
     */
    val milliseconds: LiveData<Long> get() = _milliseconds

    private val _onFinish = MutableLiveData<Boolean>()

    /**
     * Set to true when a countdown runs out; cancelling does not set it.
     */
    val onFinish: LiveData<Boolean> get() = _onFinish

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Replaces any running countdown with one of durationMillis from now.
     */
    protected fun start(durationMillis: Long) {
        handler.removeCallbacks(tick)
        endsAt = SystemClock.elapsedRealtime() + durationMillis.coerceAtLeast(0L)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            update()
        }
    }

    /**
     * Stops the countdown without posting onFinish.
     */
    fun cancelTimer() {
        handler.removeCallbacks(tick)
        endsAt = 0L
    }

    private fun update() {
        handler.removeCallbacks(tick)
        if (endsAt == 0L) return
        val left = endsAt - SystemClock.elapsedRealtime()
        if (left <= 0L) {
            endsAt = 0L
            _milliseconds.value = 0L
            _onFinish.value = true
        } else {
            _milliseconds.value = left
            handler.postDelayed(tick, minOf(TICK_MILLIS, left))
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        update()
    }

    override fun onStop(owner: LifecycleOwner) {
        handler.removeCallbacks(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelTimer()
        lifecycle.removeObserver(this)
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
