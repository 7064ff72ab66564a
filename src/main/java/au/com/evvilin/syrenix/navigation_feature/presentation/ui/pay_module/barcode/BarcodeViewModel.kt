/*
 * Turns two barcode requests into one-shot UI events. Each public method launches a coroutine in
 * viewModelScope, awaits its use case and maps the returned Resource to a UiEvent on its own
 * shared flow. The screen must collect the matching public flow before it calls the method. The
 * two paths share no state.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.CalculatePoeBarcodeFromPay
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackByBarCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BarcodeViewModel @Inject constructor(
    val trackByBarCodeUseCase: TrackByBarCodeUseCase,
    val calculatePoeBarcodeFromPay: CalculatePoeBarcodeFromPay
) : ViewModel() {

    /**
     * Made with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and a collected emit suspends until the event is received.
     */
    private val _trackByBarCodeFlow = MutableSharedFlow<UiEvent>()
    val trackByBarCodeFlow = _trackByBarCodeFlow.asSharedFlow()
    private val _calculatePoeBarcodeFromPayFlow = MutableSharedFlow<UiEvent>()
    val calculatePoeBarcodeFromPayFlow = _calculatePoeBarcodeFromPayFlow.asSharedFlow()

    /**
     * Success with non-null data emits only TrackByBarcode(true), not the data. Other results emit
     * nothing. Double quotes are stripped from error bodies, so a quoted Not found arrives as Not
     * found, and a null body stays null.
     */
    fun onTrackByBarCodeEvent(zId: Long?, barcode: String?) {
        viewModelScope.launch {
            val resource = trackByBarCodeUseCase(zId, barcode)
            when (resource) {
                is Resource.Success -> {
                    if (resource.data != null) {
                        _trackByBarCodeFlow.emit(UiEvent.TrackByBarcode(true))
                    }
                }

                is Resource.Error -> _trackByBarCodeFlow.emit(
                    UiEvent.ErrorDialog(
                        resource.header!!,
                        resource.body?.replace("\"", "")
                    )
                )
                else -> {}
            }
        }
    }

    /**
     * Works like the tracking handler, but a non-null Success result is passed on inside
     * CalculatePoeBarcodeFromPay, and errors go to this flow.
     */
    fun onCalculatePoeBarcodeFromPayEvent(barcode: String?) {
        viewModelScope.launch {
            val resource = calculatePoeBarcodeFromPay(barcode)
            when (resource) {
                is Resource.Success -> {
                    if (resource.data != null) {
                        _calculatePoeBarcodeFromPayFlow.emit(UiEvent.CalculatePoeBarcodeFromPay(resource.data))
                    }
                }
                is Resource.Error -> _calculatePoeBarcodeFromPayFlow.emit(
                    UiEvent.ErrorDialog(
                        resource.header!!,
                        resource.body?.replace("\"", "")
                    )
                )
                else -> {}
            }
        }
    }
}
