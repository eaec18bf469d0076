// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

enum class ApplicationState {
    FOREGROUND,
    BACKGROUND
}

/**
 * Whether the program is in the foreground (one of its activities started), followed while
 * someone listens.
 */
class ApplicationStatePublisher : BehaviorSubjectImpl<ApplicationState>() {
    private val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            value = ApplicationState.FOREGROUND
        }

        override fun onStop(owner: LifecycleOwner) {
            value = ApplicationState.BACKGROUND
        }
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        UIThreadDispatchQueue().dispatch {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            value = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                ApplicationState.FOREGROUND
            } else {
                ApplicationState.BACKGROUND
            }
            lifecycle.addObserver(observer)
        }
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        UIThreadDispatchQueue().dispatch {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        }
    }
}
