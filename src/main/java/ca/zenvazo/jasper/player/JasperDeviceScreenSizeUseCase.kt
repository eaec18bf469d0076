/*
 * Exposes the device screen size as a stream, plus whether zooming applies.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import org.reactivestreams.Publisher

interface JasperDeviceScreenSizeUseCase {
    val deviceScreenSize: Publisher<JasperDeviceScreenSize>
    val deviceScreenCanZoom: Publisher<Boolean>
}
