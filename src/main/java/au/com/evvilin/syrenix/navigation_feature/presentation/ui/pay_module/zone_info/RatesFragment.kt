/*
 * Shows the selected zone's display rates as a sectioned list, one Header per display rate item
 * with a Child for each of its blocks (name, amount). Data comes from the activity-scoped
 * ZonesViewModel and is read once in initData after the view exists. Unlike the hours list, the
 * adapter is always set, so a missing or empty rate set shows an empty list.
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
import au.com.evvilin.syrenix.databinding.FragmentRatesBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.Adapters.Header
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.Adapters.HeaderAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class RatesFragment : Hilt_RatesFragment() {
    private var _binding: FragmentRatesBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Shared with the host activity, so it reflects the zone selected elsewhere in that activity.
     */
    private val zonesViewModel: ZonesViewModel by activityViewModels()

    var adapterRecycler: AdapterSectionRecycler? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // root.
        _binding = FragmentRatesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {

        // A null zone or displayRate leaves headerList empty but still reaches the adapter setup
        // below.
        val displayRate = zonesViewModel.getSelectedZoneResponse?.zone?.displayRate
        val headerList: ArrayList<Header> = ArrayList()
        if (displayRate != null) {
            // Both !! here throw if displayRateItems is null.
            if (displayRate.displayRateItems!!.isNotEmpty()) {
                for (header in 0 until displayRate.displayRateItems!!.size) {
                    // A fresh list per item keeps one header's blocks from leaking into the next.
                    val childList: ArrayList<Child> = ArrayList()
                    for (child in 0 until displayRate.displayRateItems!![header].displayRateBlocks!!.size) {
                        Timber.e("CHILD = ${displayRate.displayRateItems!![header].displayRateBlocks!![child].name}")
                        childList.add(
                            Child(
                                displayRate.displayRateItems!![header].displayRateBlocks!![child].name,
                                displayRate.displayRateItems!![header].displayRateBlocks!![child].amount
                            )
                        )
                    }
                    Timber.e("HEADER = ${displayRate.displayRateItems!![header].name}")
                    // Items with a null name are skipped along with their children; with two items
                    // of three and one blocks where the second name is null, the result is one
                    // header with three children.
                    displayRate.displayRateItems!![header].name?.let { name ->
                        headerList.add(Header(name, childList))
                    }
                }
            }
        }
        binding.ratesRecyclerList.apply {
            setHasFixedSize(true)
            adapter = adapterRecycler
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            // Overrides the previous adapter assignment; HeaderAdapter receives the possibly empty
            // header list.
            adapter = HeaderAdapter(headerList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed views from being retained by the fragment.
        _binding = null
    }
}
