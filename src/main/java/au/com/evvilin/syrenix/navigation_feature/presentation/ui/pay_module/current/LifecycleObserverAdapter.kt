/*
 * Wraps a one-argument function as a LiveData Observer, forwarding each changed value to it.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Two adapters are equal when they wrap the same function delegate, and hashCode follows the
   * delegate so equal adapters hash alike.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> &&
        other is FunctionAdapter
    ) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
