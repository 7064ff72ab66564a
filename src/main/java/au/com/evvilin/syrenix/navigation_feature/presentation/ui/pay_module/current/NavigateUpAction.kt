/*
 * Click action for a MaterialDialog button that moves the fragment's navigation up one destination
 * via navigateUp, ignoring the dialog it receives.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class NavigateUpAction(
  private val fragment: CurrentTicketFragment
) : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {

  override fun invoke(it: MaterialDialog) {
    fragment.findNavController().navigateUp()
  }
}
