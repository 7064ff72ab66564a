package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import com.afollestad.materialdialogs.MaterialDialog

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Dismisses the captured dialog, not the one passed to the callback.
 */
internal class DismissDialogAction(
    private val dialog: MaterialDialog
) : Lambda<Unit>(1),
    Function1<MaterialDialog, Unit> {

  override fun invoke(it: MaterialDialog) {
    dialog.dismiss()
  }
}
