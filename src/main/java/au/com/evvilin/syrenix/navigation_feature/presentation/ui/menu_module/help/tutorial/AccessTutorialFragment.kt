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
import au.com.evvilin.syrenix.databinding.FragmentAccessTutorialBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AccessTutorialFragment : Hilt_AccessTutorialFragment() {
    private var _binding: FragmentAccessTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    lateinit var imageList: List<Int>
    lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccessTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        initData()
        onClicks()
    }

    private fun initData() {

        // Each plus call returns a new list, so the order of these lines is the page order. Nine
        // entries give indices 0 to 8.
        imageList = ArrayList()
        imageList= imageList.plus(R.drawable.access_1)
        imageList= imageList.plus(R.drawable.access_2)
        imageList= imageList.plus(R.drawable.access_3)
        imageList= imageList.plus(R.drawable.access_4)
        imageList= imageList.plus(R.drawable.access_5)
        imageList= imageList.plus(R.drawable.access_6)
        imageList= imageList.plus(R.drawable.access_7)
        imageList= imageList.plus(R.drawable.access_8)
        imageList= imageList.plus(R.drawable.access_9)
        viewPagerAdapter = ViewPagerAdapter(requireContext(), imageList)
        binding.tourPager?.adapter = viewPagerAdapter


    }

    private fun onClicks() {
        binding.purchaseTutorialSkip.setOnClickListener {
            // Skip and Finish lead to the same destination.
            findNavController().navigate(R.id.action_accessTutorialFragment_to_gettingStartedFragment)
        }
        binding.purchaseTutorialNext.setOnClickListener {
            // Next only advances the page. The button state is set from the page index that
            // results.
            binding.tourPager!!.currentItem = binding.tourPager!!.currentItem + 1
            // Index 8 is the last of the nine images in imageList. Reaching it swaps Next for
            // Finish, so this number must follow the list length.
            if (binding.tourPager!!.currentItem == 8) {
                binding.purchaseTutorialNext.visibility = View.GONE
                binding.purchaseTutorialFinish.visibility = View.VISIBLE
            } else {
                binding.purchaseTutorialNext.visibility = View.VISIBLE
                binding.purchaseTutorialFinish.visibility = View.GONE
            }
        }
        binding.purchaseTutorialFinish.setOnClickListener {
            findNavController().navigate(R.id.action_accessTutorialFragment_to_gettingStartedFragment)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each page is one inflated image_slider_item showing the drawable at that position, so the
     * page count equals imageList.size.
     */
    class ViewPagerAdapter(val context: Context, val imageList: List<Int>) : PagerAdapter() {
        // on below line we are creating a method
        // as get count to return the size of the list.

        override fun getCount(): Int {
            return imageList.size
        }

        // on below line we are returning the object
        // as view call from object class.
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The object here is the view returned by instantiateItem. The cast assumes the root
            // of image_slider_item is a RelativeLayout and throws otherwise.
            return view == (`object` as RelativeLayout)
        }

        // on below line we are initializing the item / object from object.
        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            // on below line we are inflating a layout file which we have created.
            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with attachToRoot false because the view is added to the container
            // explicitly below; attaching here too would add it twice.
            val view: View = inflater.inflate(R.layout.image_slider_item, container, false)

            // on below line we are initializing
            // our image view with the id.
            val imageView: ImageView = view.findViewById(R.id.idIVImage)
            // on below line we are setting
            // our image from drawable folder.
            imageView.setImageResource(imageList.get(position))

            // on below line we are adding our
            // view to container.
            container.addView(view)

            // on below line we are simply
            // returning our view.
            return view
        }

        // on below line we are destroying our item.
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            // on below line we are removing
            // our view from container.
            container.removeView(`object` as RelativeLayout)
        }


    }

}
