package ca.zenvazo.jasper.common.accessibility

import android.content.Context
import android.content.ContextWrapper
import android.view.accessibility.AccessibilityManager

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers

import org.reactivestreams.Publisher

/**
 * Exposes whether accessibility services are on as a publisher that starts listening to the system
 * only while someone is subscribed.
 */
class AndroidJasperAccessibilityService(
    application: ContextWrapper
) : JasperAccessibilityService {

    private val accessibilityManager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    private val internalIsActivePublisher: BehaviorSubject<Boolean> = Publishers.behaviorSubject<Boolean>()

    /**
     * Each subscription registers its own listener, but all of them write to the same subject, so
     * every subscriber sees every change.
     */
    override val isAccessibilityActive: Publisher<Boolean> = ColdPublisher { cancellableManager ->
        val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            internalIsActivePublisher.setValue(enabled)
        }

        accessibilityManager.addAccessibilityStateChangeListener(listener)

        cancellableManager.add { accessibilityManager.removeAccessibilityStateChangeListener(listener) }

        // Runs after the listener is added, so a subscriber gets the current state first and then
        // any change. An unchanged state is not sent again to the subscribers already there.
        if (internalIsActivePublisher.value != accessibilityManager.isEnabled) {
            internalIsActivePublisher.setValue(accessibilityManager.isEnabled)
        }

        internalIsActivePublisher
    }
}
