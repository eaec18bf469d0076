/*
 * Maps a player error to a publisher of message text.
 */
package ca.zenvazo.jasper.i18n

import ca.zenvazo.jasper.player.models.JasperPlayerError
import org.reactivestreams.Publisher

interface JasperErrorMessages {
    fun errorMessage(error: JasperPlayerError): Publisher<String>
}
