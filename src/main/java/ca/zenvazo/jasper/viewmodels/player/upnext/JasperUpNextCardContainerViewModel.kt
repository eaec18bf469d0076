/*
 * Describes an up-next card's container, exposing only accessibility data: an Android TV hint and
 * a role string.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperUpNextCardContainerViewModel : ViewModel {
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>
    val accessibilityRole: Publisher<String>
}
