/*
 * Stores the current toast in a behavior subject that starts empty and is overwritten on each set.
 */
package ca.zenvazo.jasper.toast

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

class JasperToastRepositoryImpl : JasperToastRepository {

    /**
     * Seeded with `None`, so a subscriber gets "no toast" before anything is displayed.
     */
    override val currentToast: BehaviorSubject<JasperToast> = Publishers.behaviorSubject(
        JasperToast.None,
    )

    override fun setCurrentToast(toast: JasperToast) {
        currentToast.value = toast
    }
}
