/*
 * Reacts to find-zone-by-id events: errors are logged and shown as a dialog, and a found zone is
 * stored as the selected zone in the zones view model.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import timber.log.Timber

internal class FindZoneEventHandler(
    private val fragment: CurrentTicketFragment
) {
    fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // No dialog is shown when the error has no body, even if it has a header.
                event.body?.let { errorMessage ->
                    fragment.dialog(event.header, errorMessage)
                }
            }
            is UiEvent.FindZoneById -> {
                Timber.e("UiEvent.FindZoneById")
                fragment.zonesViewModel.setSelectedZoneResponse(event.findZoneByIdResponse)
            }
            else -> {}
        }
    }
}
