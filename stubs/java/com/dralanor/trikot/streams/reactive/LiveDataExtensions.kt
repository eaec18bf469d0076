// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dralanor.trikot.streams.cancellable.Cancellable
import org.reactivestreams.Publisher

/**
 * A LiveData that is subscribed to the publisher while it has active observers; values reach
 * the observers on the main thread.
 */
fun <T> Publisher<T>.asLiveData(): LiveData<T> = PublisherLiveData(this)

/**
 * Follows the publisher while [lifecycleOwner] is started, until it is destroyed.
 */
fun <T> Publisher<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    asLiveData().observe(lifecycleOwner, Observer { observer(it) })
}

private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
    private var subscription: Cancellable? = null

    override fun onActive() {
        super.onActive()
        subscription = publisher.listen(
            onNext = { value ->
                if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
            }
        )
    }

    override fun onInactive() {
        super.onInactive()
        subscription?.cancel()
        subscription = null
    }
}
