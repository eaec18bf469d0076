/*
 * Describes the TV skip button for binding: a label, with its accessibility role and Android TV
 * hint published as streams that can change over time.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperTvSkipBreaksButtonViewModel : ViewModel {
    val label: LabelViewModel
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>
    val accessibilityRole: Publisher<String>
}
