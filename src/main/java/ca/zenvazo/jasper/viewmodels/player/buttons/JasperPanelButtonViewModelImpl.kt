/*
 * A mutable panel button that takes its list identity from the constructor id and keeps its extra
 * streams as replaceable vars.
 */
package ca.zenvazo.jasper.viewmodels.player.buttons

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

import org.reactivestreams.Publisher

open class JasperPanelButtonViewModelImpl(comparableId: String) : MutableButtonViewModel(), JasperPanelButtonViewModel {
    override var comparableId: String = comparableId
    /**
     * Starts as Publishers.never(), so the owner has to assign a real publisher before a view gets
     * a value.
     */
    override var accessibilityExpanded: Publisher<Boolean> = Publishers.never()
    override var type: Publisher<JasperTvButtonType> = Publishers.never()
    override var accessibilityRole: Publisher<String> = Publishers.never()
}
