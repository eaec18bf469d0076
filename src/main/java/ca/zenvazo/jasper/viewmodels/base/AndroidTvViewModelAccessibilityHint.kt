package ca.zenvazo.jasper.viewmodels.base

import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

/**
 * AndroidTvViewModelAccessibilityHint Model
 *
 * Android TV specific model attached to base components to manipulate how accessibility hints are read.
 *
 * @param accessibilityHint The [ViewModelAccessibilityHint] object used for accessibility hints.
 * @param fireTvPrefix A prefix to add up front to an accessibility hint on FireTV only.
 * @param shouldUseDefaultHintOnVanillaAndroidTv Pass true if default accessibility labels (if present) should remain active on Android TV.
 */
data class AndroidTvViewModelAccessibilityHint(
    val accessibilityHint: ViewModelAccessibilityHint,
    val fireTvPrefix: String,
    val shouldUseDefaultHintOnVanillaAndroidTv: Boolean = false
) {
    /**
     * Shared instance with no hint text and no FireTV prefix; the vanilla Android TV flag keeps
     * its default of false.
     */
    companion object {
        val EMPTY_HINT = AndroidTvViewModelAccessibilityHint(ViewModelAccessibilityHint("", false), "")
    }
}
