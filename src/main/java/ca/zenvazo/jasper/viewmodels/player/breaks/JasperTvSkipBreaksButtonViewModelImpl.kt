/*
 * Builds the TV skip-break button's view model from a stream of the current break. Each active
 * break becomes a SkipButtonLabels set of translated strings chosen by its type. That one shared
 * stream feeds the visible label, the accessibility label and the hint. The action and
 * accessibility-element flag pass through unchanged, and the platform only decides which hint
 * stream carries content.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperTvSkipBreaksButtonViewModelImpl(
    private val i18n: I18N,
    override var action: Publisher<ViewModelAction>,
    currentBreak: Publisher<JasperBreak>,
    override var isAccessibilityElement: Publisher<Boolean>,
    platform: JasperPlatform
) : MutableViewModel(), JasperTvSkipBreaksButtonViewModel {
    /**
     * Inactive breaks are dropped before mapping, so no labels are produced for them; shared()
     * lets the derived streams below reuse this one mapping instead of each repeating the lookups.
     */
    private val skipButtonLabels = currentBreak.filter { it != JasperBreak.inactive }.map {
        when (it.type) {
            JasperCapiBreak.Type.Intro -> SkipButtonLabels(
                label = i18n.get(JasperKWordTranslation.SKIP_INTRO_TV),
                accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_INTRO_TV),
                accessibilityHint = ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_INTRO_HINT_TV))
            )
            JasperCapiBreak.Type.Recap -> SkipButtonLabels(
                label = i18n.get(JasperKWordTranslation.SKIP_RECAP_TV),
                accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_RECAP_TV),
                accessibilityHint = ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_RECAP_HINT_TV))
            )
        }
    }.shared()

    override val label: MutableLabelViewModel = label { text = skipButtonLabels.map { it.label } }

    override var accessibilityLabel = skipButtonLabels.map { it.accessibilityLabel }
    /**
     * The role is one fixed value, translated once at construction and not tied to the current
     * break.
     */
    override val accessibilityRole = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))
    /**
     * On Android TV the generic hint never emits and the hint comes from
     * androidTvAccessibilityHint instead; other platforms take the type-specific hint.
     */
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = if (platform == JasperPlatform.ANDROID_TV) {
        PropertyFactory.never()
    } else {
        skipButtonLabels.map { it.accessibilityHint }
    }
    /**
     * Emits the same default button hint and prefix for every active break, whatever its type, so
     * the break only triggers the emission.
     */
    override val androidTvAccessibilityHint = skipButtonLabels.map {
        AndroidTvViewModelAccessibilityHint(
            ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_DEFAULT_BUTTON)),
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX),
            true
        )
    }
}
