/*
 * Shows a 26-page tutorial of purchase images in a ViewPager, with Skip, Next and Finish buttons.
 * onViewCreated first builds the list of drawable ids and gives it to ViewPagerAdapter, which
 * inflates one image page per position. It then wires the buttons. Next moves the pager forward
 * one page and swaps itself for Finish once the last index is reached. Skip and Finish both use
 * the same navigation action to reach the getting-started screen, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentPurchaseTutorialBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PurchaseTutorialFragment : Hilt_PurchaseTutorialFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView
     * so the fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentPurchaseTutorialBinding? = null
    /**
     * Non-null accessor for use only while the view exists; reading it before onCreateView or
     * after onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!

    // The list of tutorial images
    lateinit var imageList: List<Int>

    // The adapter for the tutorial pager
    lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = FragmentPurchaseTutorialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        initData()

        onClicks()
    }

    /**
     * Builds the 26 drawable ids in page order and binds the pager to a new adapter over them;
     * list order is page order, so index 0 shows purchase_ticket_1 and index 25 shows
     * purchase_ticket_26.
     */
    private fun initData() {
        // on the below line we are initializing our image list
        imageList = ArrayList()

        // on below line we are adding images in our image list.
        imageList = imageList + R.drawable.purchase_ticket_1
        // Each + returns a new read-only list with one more id appended, which is why imageList is
        // reassigned each time rather than added to in place.
        imageList = imageList + R.drawable.purchase_ticket_2
        imageList = imageList + R.drawable.purchase_ticket_3
        imageList = imageList + R.drawable.purchase_ticket_4
        imageList = imageList + R.drawable.purchase_ticket_5
        imageList = imageList + R.drawable.purchase_ticket_6
        imageList = imageList + R.drawable.purchase_ticket_7
        imageList = imageList + R.drawable.purchase_ticket_8
        imageList = imageList + R.drawable.purchase_ticket_9
        imageList = imageList + R.drawable.purchase_ticket_10
        imageList = imageList + R.drawable.purchase_ticket_11
        imageList = imageList + R.drawable.purchase_ticket_12
        imageList = imageList + R.drawable.purchase_ticket_13
        imageList = imageList + R.drawable.purchase_ticket_14
        imageList = imageList + R.drawable.purchase_ticket_15
        imageList = imageList + R.drawable.purchase_ticket_16
        imageList = imageList + R.drawable.purchase_ticket_17
        imageList = imageList + R.drawable.purchase_ticket_18
        imageList = imageList + R.drawable.purchase_ticket_19
        imageList = imageList + R.drawable.purchase_ticket_20
        imageList = imageList + R.drawable.purchase_ticket_21
        imageList = imageList + R.drawable.purchase_ticket_22
        imageList = imageList + R.drawable.purchase_ticket_23
        imageList = imageList + R.drawable.purchase_ticket_24
        imageList = imageList + R.drawable.purchase_ticket_25
        imageList = imageList + R.drawable.purchase_ticket_26

        // on below line we are initializing
        // our view pager adapter.
        viewPagerAdapter = ViewPagerAdapter(requireContext(), imageList)

        // on below line we are setting
        // adapter for our view pager.
        binding.tourPager.adapter = viewPagerAdapter
    }

    /**
     * Registers the three button listeners; Skip and Finish leave the tutorial by the same
     * navigation action, so both end on the same screen.
     */
    private fun onClicks(){
        binding.purchaseTutorialSkip.setOnClickListener {
            findNavController().navigate(R.id.action_purchaseTutorialFragment_to_gettingStartedFragment)
        }

        binding.purchaseTutorialNext.setOnClickListener {
            // Advances one page; the check below reads the pager's index after this change, not
            // before it.
            binding.tourPager.currentItem = binding.tourPager.currentItem + 1

            // Last page
            if (binding.tourPager.currentItem == 25) {
                binding.purchaseTutorialNext.visibility = View.GONE
                binding.purchaseTutorialFinish.visibility = View.VISIBLE
            }
            else{
                binding.purchaseTutorialNext.visibility = View.VISIBLE
                binding.purchaseTutorialFinish.visibility = View.GONE
            }

        }

        binding.purchaseTutorialFinish.setOnClickListener {
            findNavController().navigate(R.id.action_purchaseTutorialFragment_to_gettingStartedFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released even though the
        // fragment instance itself may live on, for example on the back stack.
        _binding = null
    }


    /**
     * Builds one page view per image id on demand; the pager calls instantiateItem and destroyItem
     * as pages enter and leave the range it keeps alive.
     */
    class ViewPagerAdapter (val context: Context, val imageList: List<Int>) :
        PagerAdapter() {
        // Returns the size of the imageList
        override fun getCount(): Int {
            return imageList.size
        }

        /**
         * The key returned by instantiateItem is the page view itself, so a page matches its key
         * only when it is that same view; the cast requires the root of image_slider_item to be a
         * RelativeLayout.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object` as RelativeLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflater for the page layout
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflates the custom layout file
            val view = layoutInflater.inflate(R.layout.image_slider_item, container, false)

            // Getting the imageView to show the image and setting the image in it
            val imageView = view.findViewById<View>(R.id.idIVImage) as ImageView
            // The pager only asks for positions from 0 up to getCount() minus one, so this lookup
            // stays within imageList.
            imageView.setImageResource(imageList[position])

            // Adding the view to the ViewPager
            container.addView(view)

            // Returning the view
            return view
        }

        /**
         * Removes the same view that instantiateItem added and returned as the key for this
         * position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view from the container
            container.removeView(`object` as RelativeLayout)

        }
    }

}
