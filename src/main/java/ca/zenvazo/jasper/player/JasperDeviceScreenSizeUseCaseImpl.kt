/*
 * Derives whether zoom applies from the screen size stream by comparing the width-to-height ratio
 * with 16:9 and its portrait reciprocal.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher
import kotlin.math.abs

class JasperDeviceScreenSizeUseCaseImpl(
    override val deviceScreenSize: Publisher<JasperDeviceScreenSize>
) : JasperDeviceScreenSizeUseCase {
    private val ratioToCompare = 16f / 9f
    private val reciprocalRatioToCompare = 9f / 16f
    /**
     * An absolute difference in ratio, not a percentage; 1920x1080 gives about 1.7778, a
     * difference of about 0, so zoom is off.
     */
    private val ratioTolerance = 0.02

    // Zoom is only possible when the screen is neither 16:9 nor 9:16
    override val deviceScreenCanZoom: Publisher<Boolean> = deviceScreenSize
        .map { jasperDeviceScreenSize ->
            if (jasperDeviceScreenSize.width == 0 || jasperDeviceScreenSize.height == 0) {
                false
            } else {
                val deviceScreenSizeRatio = jasperDeviceScreenSize.width.toFloat() / jasperDeviceScreenSize.height

            // For 2400x1080 the ratio is about 2.222, far from both 1.778 and 0.5625, so the
            // result is true.
            abs(deviceScreenSizeRatio - ratioToCompare).let { it >= ratioTolerance } && abs(deviceScreenSizeRatio - reciprocalRatioToCompare).let { it >= ratioTolerance }
            }
        }
}
