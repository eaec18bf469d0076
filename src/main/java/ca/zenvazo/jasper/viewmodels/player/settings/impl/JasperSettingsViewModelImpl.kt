/*
 * Builds the view model for the player's settings panel: a close button, one button per settings
 * tab, a title and tooltips, and four child view models for quality levels, sharing, advanced
 * settings and playback speeds. Almost every input comes from the dependencies provider. The
 * active tab and the sub menu state arrive as publishers, while choosing a tab and closing the sub
 * menu go through callbacks supplied by the owner. Tab buttons only report a tab choice. The
 * visibility of the advanced and playback speed panels is derived from those two publishers, and
 * share events flow back through onShare into user interaction reporting.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModelDependenciesProvider
import ca.zenvazo.jasper.viewmodels.player.settings.ShareOption

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * The constructor does not store i18n, setActiveTab or closeSubMenu as properties. The lambdas and
 * child view models created during initialization capture them instead.
 */
internal class JasperSettingsViewModelImpl(
    i18n: I18N,
    private val settingsDependencies: JasperSettingsViewModelDependenciesProvider,
    override val activeTab: Publisher<JasperSettingsTab>,
    override val isSubMenuOpen: Publisher<Boolean>,
    setActiveTab: (JasperSettingsTab) -> Unit,
    closeSubMenu: () -> Unit
) : MutableViewModel(), JasperSettingsViewModel {

    /**
     * The panel is hidden while the player is floating, casting, or both. For example, floating
     * false with casting true gives hidden true, and only false with false shows the panel.
     */
    override var hidden: Publisher<Boolean> = settingsDependencies.isFloating.safeCombine(settingsDependencies.isCasting).map { (isFloating, isCasting) -> isFloating || isCasting }
    override val closeButton = button {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_CLOSE_BUTTON])
        imageResource = just(
            StateSelector(
                JasperImageResource.CLOSE_SETTINGS_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
            )
        )
        // Closing runs first, then the CLOSE_SETTINGS interaction is reported. The view model's
        // own action at the end of the class repeats this same pair.
        action = just(
            ViewModelAction {
                settingsDependencies.closeSettings()
                settingsDependencies.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
            }
        )
    }
    /**
     * Each tab button only passes its tab to setActiveTab. What the panel then shows depends on
     * how the owner updates activeTab and isSubMenuOpen.
     */
    override val qualityLevelsTabButton = button {
        imageResource = just(StateSelector(JasperImageResource.SETTING_TAB_QUALITY_LEVELS_BUTTON))
        action = just(
            ViewModelAction {
                setActiveTab(JasperSettingsTab.QUALITY_LEVELS)
            }
        )
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_QUALITY_BUTTON])
    }
    override val shareTabButton = button {
        imageResource = just(StateSelector(JasperImageResource.SETTING_TAB_SHARE_BUTTON))
        action = just(
            ViewModelAction {
                setActiveTab(JasperSettingsTab.SHARE)
            }
        )
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_SHARE_BUTTON])
    }
    override val advancedSettingsTabButton = button {
        imageResource = just(StateSelector(JasperImageResource.ADVANCED_SETTINGS_BUTTON))
        text = just(i18n[JasperKWordTranslation.SETTINGS_ADVANCED_SETTINGS_TAB_BUTTON_LABEL])
        action = just(
            ViewModelAction {
                setActiveTab(JasperSettingsTab.ADVANCED_SETTINGS)
            }
        )
        tintColor = just(StateSelector(JasperColors.gray))
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_ADVANCED_BUTTON])

        // reverse flips the availability flag, so the button is visible only while advanced
        // settings are available. Available true gives hidden false.
        hidden = settingsDependencies.isAdvancedSettingsAvailable.reverse()
    }
    override val playbackSpeedsTabButton = button {
        // The label is recomputed on every speed factor emission, and the formatted factor is
        // substituted for the "speed" placeholder. When isWeb(false) is true the option label key
        // is used; otherwise the tab button label key is used.
        text = settingsDependencies.playbackSpeedFactor.map { playbackSpeedFactor ->
            if (settingsDependencies.platform.isWeb(false)) {
                i18n.t(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_OPTION_LABEL, "speed" to playbackSpeedFactor.toFormattedPlaybackSpeed())
            } else {
                i18n.t(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TAB_BUTTON_LABEL, "speed" to playbackSpeedFactor.toFormattedPlaybackSpeed())
            }
        }
        imageResource = just(StateSelector(JasperImageResource.SETTINGS_PLAYBACK_SPEED_ICON))
        tintColor = just(StateSelector(JasperColors.gray))
        action = just(

            ViewModelAction {
                setActiveTab(JasperSettingsTab.PLAYBACK_SPEED)
            }
        )
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_PLAYBACK_SPEED_BUTTON])
    }
    override val title = label {
        text = just(i18n[JasperKWordTranslation.SETTINGS_TITLE])
    }
    override val qualityLevelsTooltip = label { text = just(i18n[JasperKWordTranslation.SETTINGS_QUALITY_LEVELS_TITLE]) }
    override val playbackSpeedsTooltip = label { text = just(i18n[JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TITLE]) }
    override val shareTabTooltip = label { text = just(i18n[JasperKWordTranslation.SETTINGS_SHARE_TITLE]) }
    /**
     * This tooltip reuses the advanced tab button's label key rather than a separate title key
     * like the other tooltips.
     */
    override val advancedSettingsTabTooltip = label { text = just(i18n[JasperKWordTranslation.SETTINGS_ADVANCED_SETTINGS_TAB_BUTTON_LABEL]) }
    override val titleIcon = image(JasperImageResource.SETTINGS_BUTTON)

    /**
     * This child receives closeSettings, which closes the whole panel. The playback speed child
     * below receives closeSubMenu instead.
     */
    override val qualityLevels = JasperQualityLevelsViewModelImpl(
        isCasting = settingsDependencies.isCasting,
        qualityLevels = settingsDependencies.qualityLevels,
        selectedQualityLevel = settingsDependencies.selectedQualityLevel,
        platform = settingsDependencies.platform,
        setQualityLevel = settingsDependencies.setQualityLevel,
        closeSettings = settingsDependencies.closeSettings,
        onUserInteraction = settingsDependencies.onUserInteraction,
        i18N = i18n
    )

    /**
     * The share child reports shares through this class's onShare, so share telemetry goes through
     * the same onUserInteraction as the other settings events.
     */
    override val share: JasperShareViewModelImpl = JasperShareViewModelImpl(
        shareUrl = settingsDependencies.shareUrl,
        embedUrl = settingsDependencies.embedUrl,
        shareSocialMediaConfiguration = settingsDependencies.shareSocialMediaConfiguration,
        pause = settingsDependencies.pause,
        onShare = this::onShare,
        i18N = i18n,
        clipboardUseCase = settingsDependencies.clipboardUseCase
    )

    /**
     * isDebugOverlayEnabled is fed the same availability publisher that hides the advanced tab
     * button. The button and the overlay control therefore follow one flag.
     */
    override val advancedSettings = JasperAdvancedSettingsViewModelImpl(
        i18N = i18n,
        isDebugOverlayEnabled = settingsDependencies.isAdvancedSettingsAvailable,
        isDebugOverlayVisible = settingsDependencies.isDebugOverlayVisible,
        setDebugOverlayVisible = settingsDependencies.setDebugOverlayVisible,
        onUserInteraction = settingsDependencies.onUserInteraction
    ).also {
        // Shown only while the sub menu is open on the advanced settings tab
        it.hidden = isSubMenuOpen.safeCombine(activeTab).map { (isOpen, tab) -> !isOpen || tab != JasperSettingsTab.ADVANCED_SETTINGS }
    }

    /**
     * Visible only when the sub menu is open and PLAYBACK_SPEED is the active tab. For example,
     * open with PLAYBACK_SPEED gives hidden false, open with SHARE gives hidden true, and closed
     * gives hidden true whatever the tab.
     */
    override val playbackSpeeds: JasperPlaybackSpeedsViewModelImpl = JasperPlaybackSpeedsViewModelImpl(
        speeds = settingsDependencies.speeds,
        isCasting = settingsDependencies.isCasting,
        playbackSpeedFactor = settingsDependencies.playbackSpeedFactor,
        platform = settingsDependencies.platform,
        setPlaybackSpeed = settingsDependencies.setPlaybackSpeed,
        closeSubMenu = closeSubMenu,
        i18N = i18n
    ).also {
        // Shown only while the sub menu is open on the playback speed tab
        it.hidden = isSubMenuOpen.safeCombine(activeTab).map { (isOpen, tab) -> !isOpen || tab != JasperSettingsTab.PLAYBACK_SPEED }
    }
    /**
     * This mirrors the close button's action: it closes settings and then reports CLOSE_SETTINGS.
     */
    override var action = just(
        ViewModelAction {
            settingsDependencies.closeSettings()
            settingsDependencies.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
        }
    )

    /**
     * The chosen option and its URL are wrapped into a share-option user interaction and
     * forwarded. Nothing else, such as closing or pausing, happens in this method.
     */
    private fun onShare(shareOption: ShareOption, url: String) {
        settingsDependencies.onUserInteraction(
            UserInteractionFactory.shareOption(
                option = shareOption,
                value = url
            )
        )
    }
}
