/*
 * Plays a full-screen boom-gate animation while navigation is hidden, then hands over to the
 * session screen. onViewCreated starts the frame animation and two countdown timers, and asks the
 * shared SessionViewModel for active tickets. After two seconds the animation restarts from its
 * first frame; after four seconds it stops and the activity switches to the session screen. Both
 * timers are kept in fields so onDestroyView can cancel them before clearing the binding.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentOpenGateBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class OpenGateFragment : Hilt_OpenGateFragment() {

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same host.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentOpenGateBinding? = null
    private val binding get() = _binding!!
    private var loadingFrameAnimation: AnimationDrawable? = null
    private var gateTimer: CountDownTimer? = null
    private var secondGifTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOpenGateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With any host other than NavigationActivity the cast yields null, and navigation is left
        // as it is.
        val activity = (activity as? NavigationActivity)
        activity?.hideNavigation()
        binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE
        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)

        // The cast expects the background set above to be an animation list; the reference is kept
        // so both timers can stop or restart it.
        loadingFrameAnimation = binding.syrenixAccessEnterGif.background as AnimationDrawable
        loadingFrameAnimation!!.start()

        afterSelectedLane()

        sessionViewModel.onGetActiveTicketsEvent()
    }

    // Plays the gate animation for four seconds, then switches to the session screen.
    private fun afterSelectedLane() {
        secondGif()

        // onTick does nothing; only the finish at 4000 ms matters, two seconds after the timer
        // from secondGif fires.
        val countDownTime = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {

                // Cancelling this timer in onDestroyView keeps the finish from running after the
                // view is destroyed.
                loadingFrameAnimation!!.stop()
                val activity = (activity as? NavigationActivity)
                activity?.switchToSession()

            }

        }
        countDownTime.start()
        gateTimer = countDownTime


    }

    /**
     * Starts a 2000 ms timer whose finish stops and restarts the animation, so the sequence plays
     * again from its first frame halfway through the four-second wait.
     */
    private fun secondGif() {
        val countDownTime = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {
                Timber.e("RUN SECOND GIF")
                loadingFrameAnimation!!.stop()
                loadingFrameAnimation!!.start()

            }

        }
        countDownTime.start()
        secondGifTimer = countDownTime
    }

    /**
     * Timers are cancelled before the binding is cleared, so no pending finish stops the animation
     * or switches screens after the view is gone.
     */
    override fun onDestroyView() {
        gateTimer?.cancel()
        gateTimer = null
        secondGifTimer?.cancel()
        secondGifTimer = null
        super.onDestroyView()
        _binding = null
    }
}
