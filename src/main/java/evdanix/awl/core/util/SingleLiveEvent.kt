/*
 * LiveData that hands each set value to observers at most once. setValue raises a pending flag,
 * and each wrapped observer forwards a change only if it is the one that clears that flag, so a
 * later subscriber does not get a value that was already consumed.
 */
package evdanix.awl.core.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        super.observe(owner, Observer<T> {
            // With several observers, only the first to clear the flag receives the value and the
            // rest skip it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires an event with no payload, so observers receive null.
     */
    fun call() {
        setValue(null)
    }

    private companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
