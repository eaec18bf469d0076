/*
 * Builds the quality-level settings panel: a title, a message shown while casting, and a list of
 * selectable quality options. The option list comes from the combined quality-level and
 * selected-level publishers. Each emission first drops the lower data saver resolutions. It then
 * turns every remaining level into an item labelled by getQualityLevelDisplayName and marked
 * selected when it equals the current selection. Tapping an item reports the interaction, applies
 * the level and closes the settings, in that order.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperQualityLevelsViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

class JasperQualityLevelsViewModelImpl(
    isCasting: Publisher<Boolean>,
    qualityLevels: Publisher<List<JasperQualityLevel>>,
    selectedQualityLevel: Publisher<JasperQualityLevel>,
    platform: JasperPlatform,
    setQualityLevel: (JasperQualityLevel) -> Unit,
    closeSettings: () -> Unit,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    private val i18N: I18N
) : MutableViewModel(), JasperQualityLevelsViewModel {

    override val title = label {
        text = just(i18N.get(JasperKWordTranslation.SETTINGS_QUALITY_LEVELS_TITLE))
    }

    override val unavailableMessage = label {
        text = just(i18N.get(JasperKWordTranslation.SETTINGS_QUALITY_LEVELS_UNAVAILABLE))
        // reverse inverts the casting flag, so this message is hidden unless casting is true.
        hidden = isCasting.reverse()
    }

    /**
     * The panel's own visibility follows the casting flag directly: true hides it.
     */
    override var hidden: Publisher<Boolean> = isCasting

    override val levels = MutableListViewModel<JasperOptionListItemViewModel>().apply {
        elements = qualityLevels.safeCombine(selectedQualityLevel)
            .map { (qualityLevels, selectedQualityLevel) ->
                val validQualityLevels = filterDataSaverQualities(qualityLevels)
                validQualityLevels.map { qualityLevel ->
                    JasperOptionListItemViewModelImpl(
                        setImageResource = JasperImageResource.SETTINGS_SELECTED_OPTION_ICON,
                        shouldHighlightSelected = true,
                        i18n = i18N,
                        optionLabel = getQualityLevelDisplayName(qualityLevel),
                        isSelected = selectedQualityLevel == qualityLevel,
                        platform = platform
                    ) {
                        // The interaction is recorded before the level changes and the settings
                        // close.
                        onUserInteraction(UserInteractionFactory.changeQualityLevel(qualityLevel))
                        setQualityLevel(qualityLevel)
                        closeSettings()
                    }
                }
            }
    }

    // Among the data saver resolutions, only the highest one is kept; lower ones are dropped.
    private fun filterDataSaverQualities(qualityLevels: List<JasperQualityLevel>) = qualityLevels
        .mapNotNull { it.resolution }
        .filter { it <= JasperVideoQuality.DATASAVER.resolution }
        .let { dataSaverResolutions ->
            val highestResolution = dataSaverResolutions.maxOrNull() ?: return@let emptyList<Int>()
            // Strict less-than keeps every level that shares the highest resolution. If the data
            // saver resolution were 360 and the levels were 144, 240, 360 and 720, then 144 and
            // 240 are dropped while 360 and 720 stay.
            dataSaverResolutions.filter { it < highestResolution }
        }
        .let {
            // Levels with no resolution always survive, because null is never in the drop list;
            // with no data saver resolutions the input comes back unchanged.
            qualityLevels.filter { qualityLevel ->
                qualityLevel.resolution !in it
            }
        }

    /**
     * Branch order matters: AUTO is matched by identity first, named qualities next, and only then
     * raw resolution, so a level carrying a named quality never falls through to the resolution
     * checks.
     */
    private fun getQualityLevelDisplayName(qualityLevel: JasperQualityLevel) = when {
        qualityLevel === JasperQualityLevel.AUTO -> i18N[JasperKWordTranslation.QUALITY_LEVELS_AUTO_LABEL]
        qualityLevel.quality == JasperVideoQuality.ULTIMATE -> i18N[JasperKWordTranslation.QUALITY_LEVELS_ULTIMATE_LABEL]
        qualityLevel.quality == JasperVideoQuality.BEST -> i18N[JasperKWordTranslation.QUALITY_LEVELS_BEST_LABEL]
        qualityLevel.quality == JasperVideoQuality.GOOD -> i18N[JasperKWordTranslation.QUALITY_LEVELS_GOOD_LABEL]
        qualityLevel.quality == JasperVideoQuality.DATASAVER -> i18N[JasperKWordTranslation.QUALITY_LEVELS_DATA_SAVER_LABEL]
        qualityLevel.resolution != null && qualityLevel.resolution!! < JasperVideoQuality.DATASAVER.resolution ->
            i18N[JasperKWordTranslation.QUALITY_LEVELS_DATA_SAVER_LABEL]
        else -> with(qualityLevel) {
            // Bandwidth is integer-divided by 1000, so 2,499,999 becomes 2499; a missing bandwidth
            // or resolution is shown as 0.
            val bitrate = bandwidth.let { if (it != null) it / 1000 else 0 }
            i18N.t(JasperKWordTranslation.QUALITY_LEVELS_UNKNOWN,
                "resolution" to (resolution ?: 0).toString(),
                "bandwidth" to bitrate.toString()
            )
        }
    }
}
