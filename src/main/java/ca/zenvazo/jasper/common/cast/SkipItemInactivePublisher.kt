/*
 * Supplies a fresh publisher that emits just the inactive skip item, as a fixed value that needs
 * no service or session.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

internal object SkipItemInactivePublisher : () -> Publisher<JasperCastSkipItem> {

    override fun invoke(): Publisher<JasperCastSkipItem> {
        return just(JasperCastSkipItem.inactive)
    }
}
