/*
 * Shows the opening hours of the zone currently selected in the activity-scoped ZonesViewModel as
 * a sectioned list. After the view is created, initData reads the selected zone's opening, turns
 * each opening block into a Child (name, details) and groups them under a single Header named
 * after the opening. The header list then goes to a HeaderAdapter on the recycler, while the view
 * binding is held only between onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.core.data.datasource.model.Child
import au.com.evvilin.syrenix.core.presentation.custom.AdapterSectionRecycler
import au.com.evvilin.syrenix.databinding.FragmentHoursBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.Adapters.Header
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.Adapters.HeaderAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class HoursFragment : Hilt_HoursFragment() {
    private var _binding: FragmentHoursBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the selected zone set by other screens in the same activity
     * is visible here.
     */
    private val zonesViewModel: ZonesViewModel by activityViewModels()

    var adapterRecycler: AdapterSectionRecycler? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHoursBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView's callers because initData touches binding, which
        // is non-null only after inflation.
        initData()
    }

    private fun initData() {

        // If the zone or its opening is null, the whole block below is skipped and the recycler
        // gets no adapter at all.
        val opening = zonesViewModel.getSelectedZoneResponse?.zone?.opening
        val headerList: ArrayList<Header> = ArrayList()
        if (opening != null) {
            // The !! throws a NullPointerException if openingBlocks is null even though opening
            // exists.
            if (opening.openingBlocks!!.isNotEmpty()) {
                val childList: ArrayList<Child> = ArrayList()
                // One Child per block, in block order.
                for (child in 0 until zonesViewModel.getSelectedZoneResponse?.zone?.opening?.openingBlocks!!.size) {
                    Timber.e("CHILD = ${zonesViewModel.getSelectedZoneResponse?.zone?.opening?.openingBlocks!![child].name}")
                    childList.add(
                        Child(
                            zonesViewModel.getSelectedZoneResponse?.zone?.opening?.openingBlocks!![child].name,
                            zonesViewModel.getSelectedZoneResponse?.zone?.opening?.openingBlocks!![child].details
                        )
                    )
                }
                Timber.e("HEADER = ${zonesViewModel.getSelectedZoneResponse?.zone?.opening?.name}")
                // A null opening name drops the built children entirely; for example, an opening
                // with three blocks yields one header holding three children only if its name is
                // non-null.
                zonesViewModel.getSelectedZoneResponse?.zone?.opening?.name?.let { name ->
                    headerList.add(
                        Header(
                            name,
                            childList
                        )
                    )
                }
            }

            binding.ratesRecyclerList.apply {
                setHasFixedSize(true)
                adapter = adapterRecycler
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                // This assignment replaces the one above, so HeaderAdapter is what the list
                // displays.
                adapter = HeaderAdapter(headerList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
