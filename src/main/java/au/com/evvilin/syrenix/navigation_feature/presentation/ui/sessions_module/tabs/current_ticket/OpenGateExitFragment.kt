package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentOpenGateExitBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The exit gate opening, after an access session is paid and stopped: the boom gate animation
 * plays for four seconds, then the session list is shown again. OpenGateFragment is its entry
 * counterpart.
 */
@AndroidEntryPoint
class OpenGateExitFragment : Hilt_OpenGateExitFragment() {

    private val sessionViewModel: SessionViewModel by activityViewModels()

    private var _binding: FragmentOpenGateExitBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var loadingFrameAnimation: AnimationDrawable? = null
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOpenGateExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavigationActivity)?.hideNavigation()
        binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE
        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        loadingFrameAnimation = binding.syrenixAccessEnterGif.background as AnimationDrawable
        loadingFrameAnimation?.start()
        binding.toolbarBack.setOnClickListener { toSession() }

        // The ended session leaves the active list, which is reloaded for the session screen.
        sessionViewModel.onGetActiveTicketsEvent()
        timer = object : CountDownTimer(4000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                // Halfway through, the animation is replayed from its first frame.
                if (millisUntilFinished <= 2500) loadingFrameAnimation?.run { stop(); start() }
            }

            override fun onFinish() = toSession()
        }.start()
    }

    private fun toSession() {
        timer?.cancel()
        loadingFrameAnimation?.stop()
        if (findNavController().currentDestination?.id == R.id.openGateExitFragment) {
            findNavController().navigate(R.id.action_openGateExitFragment_to_sessionFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        _binding = null
    }
}
