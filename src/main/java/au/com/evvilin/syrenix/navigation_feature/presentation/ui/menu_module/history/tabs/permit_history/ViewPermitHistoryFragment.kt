/*
 * Shows the details of one permit picked from the history list and offers a toolbar button back to
 * the history screen. onViewCreated reads the Permit from the "selectedPermit" argument, then
 * initData fills the logo, zone, dates, vehicles, amount and etin, and then onClicks wires the
 * back button. The binding exists only between onCreateView and onDestroyView, and every view
 * access happens inside that window.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.databinding.FragmentViewPermitHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class ViewPermitHistoryFragment : Hilt_ViewPermitHistoryFragment() {
  private var _binding: FragmentViewPermitHistoryBinding? = null
  private var mEmail: String? = null
  private var permit: Permit? = null
  private val menuViewModel: MenuViewModel by activityViewModels()
  /**
   * Non-null accessor that throws if it is used before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentViewPermitHistoryBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Timber.d( "onViewCreated")

    val arguments: Bundle? = this.arguments
    // The fragment has to be opened with a Permit under "selectedPermit"; if it is not, the !!
    // throws.
    permit = arguments?.getParcelable<Permit>("selectedPermit")!!

    // initData has to run after permit is assigned, because it dereferences permit with !!.
    initData()
    onClicks()

    // Set a result for the parent fragment
    val result = Bundle()
    result.putString("your_data_key", "Hello!")
    setFragmentResult("request_key", result)
  }

  private fun initData() {
    val logoView = binding.viewPermitHistoryLogo
    val imageLoader = Coil.imageLoader(logoView.context)
    val request = ImageRequest.Builder(logoView.context)
      .data(R.drawable.ic_default)
      .target(logoView)
      .crossfade(true)
      .placeholder(R.drawable.ic_default)
      .transformations(CircleCropTransformation())
      .build()
    imageLoader.enqueue(request)
    binding.viewPermitHistoryZone.text = permit?.permitType?.name ?: ""
    val timeDateManager = TimeDateManager()
    // When effectiveFrom is null the let block is skipped, and the text is set to null, which a
    // TextView shows as empty.
    binding.viewPermitHistoryEntryDate.text  = permit?.effectiveFrom?.let {
      timeDateManager.getDateHistory(permit?.effectiveFrom!!)
    }
    binding.viewPermitHistoryExitDate.text = permit?.effectiveTo?.let {
      timeDateManager.getDateHistory(permit?.effectiveTo!!)
    }
    permit!!.let {
      // Joins the upper-cased registrations with ", " between them but not after the last one, so
      // "abc1" and "xyz2" give "ABC1, XYZ2". It needs a non-null vehicleList and a non-null
      // registration for each vehicle.
      for ((index, item) in it.vehicleList!!.withIndex()) {
        binding.viewPermitHistoryVehicle.append(item.registration!!.uppercase())
        if (permit!!.vehicleList!!.size != index + 1 ) {
          binding.viewPermitHistoryVehicle.append(", ")
        }
      }
    }
    // Shows permitFee plus permitSurcharge as plain unformatted text. A null fee gives an empty
    // string, and when a fee is present the surcharge has to be non-null.
    binding.viewPermitHistoryAmount.text = permit?.permitFee?.let { "" + (it + permit?.permitSurcharge!!) } ?: ""
    binding.viewPermitHistoryEtin.text = permit?.etin
  }

  fun onClicks() {
    binding.toolbarBack.setOnClickListener{
      // Goes to the history fragment through an explicit navigation action rather than popping the
      // back stack.
      findNavController().navigate(R.id.action_viewPermitHistoryFragment_to_historyFragment)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the reference so the destroyed view hierarchy is not held while the fragment instance
    // lives on.
    _binding = null
  }
}
