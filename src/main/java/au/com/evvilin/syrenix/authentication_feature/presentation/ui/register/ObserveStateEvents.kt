/*
 * Keeps the fragment's state list in step with the view model, replacing listOfState with a
 * mutable copy of each received list, and shows an error dialog on failure.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun RegisterFragment.observeStateEvents(){
    // collectLatest suspends until the flow ends or its scope is cancelled, so each of these
    // observers needs its own coroutine to run alongside the others.
    viewModel.eventGetStateFlow.collectLatest { event ->

        when(event){
            is UiEvent.ErrorDialog->{
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
            }
            is UiEvent.StateList ->{
                listOfState = event.stateList.toMutableList()
            }
            else -> Unit
        }
    }
}
