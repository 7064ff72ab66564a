/*
 * Runs the booking tutorial as a ViewPager of drawables taken from an array resource, reusing
 * PurchaseTutorialFragment's pager adapter. onCreateView inflates the binding. onViewCreated then
 * loads the image ids, attaches the adapter and a page listener, and wires the three buttons. Next
 * advances the pager, while Skip and Finish both navigate to getting started.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentBookingTutorialBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The book-and-park tutorial: the pages of R.array.booking_tutorial_images in order, Next until
 * the last page, then Finish. Skip and Finish both go back to getting started.
 */
@AndroidEntryPoint
class BookingTutorialFragment : Hilt_BookingTutorialFragment() {

    private var _binding: FragmentBookingTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    // The drawable ids of the pages, read from the array resource
    lateinit var imageList: List<Int>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here: the fragment manager adds the returned root itself.
        _binding = FragmentBookingTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        initData()
        onClicks()
    }

    private fun initData() {
        val images = resources.obtainTypedArray(R.array.booking_tutorial_images)
        // Each entry is read as a resource id, and an entry that is not a resource becomes 0. Five
        // entries give ids for positions 0 to 4.
        imageList = (0 until images.length()).map { images.getResourceId(it, 0) }
        // Recycled once the ids are copied out, since a recycled TypedArray must not be read
        // again.
        images.recycle()
        binding.tourPager.adapter = PurchaseTutorialFragment.ViewPagerAdapter(requireContext(), imageList)
        // Next or Finish follows the page shown, however it was reached.
        binding.tourPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With five images only position 4 counts as last, so there Finish replaces Next.
                val last = position == imageList.size - 1
                binding.purchaseTutorialNext.visibility = if (last) View.GONE else View.VISIBLE
                binding.purchaseTutorialFinish.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
    }

    private fun onClicks() {
        binding.purchaseTutorialSkip.setOnClickListener { toGettingStarted() }
        binding.purchaseTutorialNext.setOnClickListener {
            // Advancing the pager fires onPageSelected, so stepping onto the last page hides Next
            // by itself.
            binding.tourPager.currentItem = binding.tourPager.currentItem + 1
        }
        binding.purchaseTutorialFinish.setOnClickListener { toGettingStarted() }
    }

    private fun toGettingStarted() {
        findNavController().navigate(
            BookingTutorialFragmentDirections.actionBookingTutorialFragmentToGettingStartedFragment()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
