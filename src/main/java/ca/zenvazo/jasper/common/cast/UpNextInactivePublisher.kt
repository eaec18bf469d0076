/*
 * Supplies a fresh publisher that emits just the inactive up-next item, as a fixed value that
 * needs no session or service.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

internal object UpNextInactivePublisher : () -> Publisher<JasperCastUpNextItem> {

    override fun invoke(): Publisher<JasperCastUpNextItem> {
        return just(JasperCastUpNextItem.inactive)
    }
}
