/*
 * Builds the playback speed submenu: its icon, title, a message shown while casting, a selectable
 * list of speeds and a fixed data set for a TV panel. The nullable speeds array is turned into
 * labelled JasperPlaybackSpeed entries once, at construction. Both speedOptions and speedOptionsTV
 * then reuse that same list. The selectable rows are rebuilt each time playbackSpeedFactor emits,
 * marking the entry equal to the current factor. Choosing a row calls setPlaybackSpeed with that
 * entry's value.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeed
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedOptionsTV
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

import org.reactivestreams.Publisher

class JasperPlaybackSpeedsViewModelImpl(
    speeds: Array<Float>?,
    isCasting: Publisher<Boolean>,
    playbackSpeedFactor: Publisher<Float>,
    platform: JasperPlatform,
    setPlaybackSpeed: (Float, Boolean) -> Unit,
    closeSubMenu: () -> Unit,
    i18N: I18N,
) : JasperSettingsSubMenuViewModelImpl(
    i18N, closeSubMenu
), JasperPlaybackSpeedsViewModel {
    override val titleIcon: MutableImageViewModel =
        image(JasperImageResource.SETTINGS_PLAYBACK_SPEED_ICON)

    override val title: MutableLabelViewModel = label {
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_PLAYBACK_SPEED_BUTTON))
        text = just(i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TITLE))
    }

    override val unavailableMessage: MutableLabelViewModel = label {
        text = just(i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_UNAVAILABLE))
        // reverse turns isCasting true into hidden false, so the message appears only while
        // casting.
        hidden = isCasting.reverse()
    }

    /**
     * A null speeds array gives an empty list, which leaves both option lists empty. A speed of
     * exactly 1 uses the NORMAL label key, and every other speed uses the generic key. Both keys
     * receive the formatted value as "speed", for example 2.0 becomes "2" and 1.5 stays "1.5".
     */
    private val playbackSpeeds: List<JasperPlaybackSpeed> = speeds?.map { playbackSpeed ->
        val formattedTitle = if (playbackSpeed == 1.toFloat()) {
            val formattedSpeed = playbackSpeed.toFormattedPlaybackSpeed()
            i18N.t(
                JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_OPTION_NORMAL_LABEL,
                "speed" to formattedSpeed
            )
        } else {
            val formattedSpeed = playbackSpeed.toFormattedPlaybackSpeed()
            i18N.t(
                JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_OPTION_LABEL,
                "speed" to formattedSpeed
            )
        }

        JasperPlaybackSpeed(
            label = formattedTitle,
            value = playbackSpeed
        )
    } ?: listOf()

    override val speedOptions: MutableListViewModel<JasperOptionListItemViewModel> =
        MutableListViewModel<JasperOptionListItemViewModel>().apply {
            // Each factor emission rebuilds every row. Selection uses exact Float equality, so a
            // factor of 1.25 marks only an entry whose value is 1.25. If no entry matches, no row
            // is shown as selected.
            elements = playbackSpeedFactor.map { selectedPlaybackSpeed ->
                playbackSpeeds.map { playbackSpeed ->
                    JasperOptionListItemViewModelImpl(
                        setImageResource = JasperImageResource.SETTINGS_SELECTED_OPTION_ICON,
                        shouldHighlightSelected = true,
                        i18n = i18N,
                        optionLabel = playbackSpeed.label,
                        isSelected = selectedPlaybackSpeed == playbackSpeed.value,
                        platform = platform,
                        onSelectionAction = {
                            setPlaybackSpeed.invoke(playbackSpeed.value, false)
                        }
                    )
                }
            }
        }

    /**
     * The TV panel data is emitted once with the full list. It does not follow the current factor.
     */
    override val speedOptionsTV: Publisher<JasperPlaybackSpeedOptionsTV> = just(
        JasperPlaybackSpeedOptionsTV(
            title = i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_PANEL_TITLE),
            options = playbackSpeeds
        )
    )

    /**
     * The whole submenu is hidden only while casting on a platform whose isWeb(false) returns
     * true. Elsewhere, casting leaves the submenu visible and shows unavailableMessage instead.
     */
    override var hidden: Publisher<Boolean> = isCasting.map { it && platform.isWeb(false) }
}
