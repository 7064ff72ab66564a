/*
 * Wraps the fragment's toggleSelect as a (FindZoneResponse) -> Unit callback; each call forwards
 * the zone unchanged.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse

internal class ToggleSelectFunction(private val fragment: FavoriteZoneFragment) : ((FindZoneResponse) -> Unit) {
    override fun invoke(zone: FindZoneResponse) {
        fragment.toggleSelect(zone)
    }

}
