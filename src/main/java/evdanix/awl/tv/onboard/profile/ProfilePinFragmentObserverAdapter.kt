package evdanix.awl.tv.onboard.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; adapters wrapping the same function are equal.
 */
private class ProfilePinFragmentObserverAdapter(
  private val action: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = action

  override fun onChanged(value: Any?) {
    action(value)
  }

  /**
   * Equality and hash follow the wrapped function, so LiveData treats two adapters around the same
   * function as one observer when adding or removing.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter &&
      getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
