/*
 * A dialog callback that ignores the MaterialDialog and does nothing, shared as one instance
 * because it holds no state.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NoOpDialogLambda : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) = Unit
}
