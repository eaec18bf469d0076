/*
 * Builds the Settings panel view model and owns the navigation state it shares with it. The active
 * tab and the sub-menu flag live in behavior subjects, which are handed to
 * JasperSettingsViewModelImpl along with setActiveTab and closeSubMenu as callbacks. Tab
 * visibility is derived from the dependencies (live state, feature flags, quality levels, web
 * platform) and assigned to the tab buttons in init. On first presentation, a hidden Quality
 * Levels tab makes the component move the active tab to another one.
 */
package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.settings.impl.JasperSettingsViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class JasperSettingsComponent(
    i18N: I18N,
    private val settingsDependencies: JasperSettingsViewModelDependenciesProvider,
    isWeb: Boolean
) : JasperLifecycleAwareComponent {

    val viewModel: JasperSettingsViewModel

    /**
     * Starts on QUALITY_LEVELS; the first-presentation check replaces this if that tab is hidden.
     */
    private val activeTab = Publishers.behaviorSubject(JasperSettingsTab.QUALITY_LEVELS)
    private val isSubMenuOpen = Publishers.behaviorSubject(false)

    /**
     * Hidden for live streams or when the feature is off; e.g. a non-live stream with the feature
     * enabled gives false, so the tab is visible.
     */
    private val isPlaybackSpeedTabHidden = settingsDependencies.isLive.map {
        it || !settingsDependencies.isPlaybackSpeedEnabled
    }

    /**
     * Shown only on web when there is a real choice: [] or [AUTO] hides the tab, while [AUTO,
     * another level] shows it.
     */
    private val isQualityLevelTabHidden = settingsDependencies.qualityLevels.map {
        !isWeb || it.isEmpty() || (it.size == 1 && it.firstOrNull() == JasperQualityLevel.AUTO)
    }

    private val isShareTabHidden = just(!settingsDependencies.isShareEnabled)

    /**
     * True only when no section has content; playback speed counts here by its flag alone, not by
     * whether the stream is live.
     */
    val isEmpty: Publisher<Boolean> = safeCombine(
        settingsDependencies.isAdvancedSettingsAvailable,
        isQualityLevelTabHidden
    ).map { (advancedSettingsAvailable, qualityLevelTabHidden) ->
        !advancedSettingsAvailable &&
            !settingsDependencies.isPlaybackSpeedEnabled &&
            !settingsDependencies.isShareEnabled &&
            qualityLevelTabHidden
    }

    init {
        viewModel = JasperSettingsViewModelImpl(
            i18N,
            settingsDependencies,
            activeTab,
            isSubMenuOpen,
            ::setActiveTab,
            ::closeSubMenu
        ).apply {
            // Only these three buttons get their hidden publishers here; the advanced settings
            // button is left as the implementation sets it.
            qualityLevelsTabButton.hidden = isQualityLevelTabHidden
            playbackSpeedsTabButton.hidden = isPlaybackSpeedTabHidden
            shareTabButton.hidden = isShareTabHidden
        }
    }

    /**
     * Clears the sub-menu flag and reports CLOSE_SETTINGS; the view model calls it through the
     * reference passed in init.
     */
    private fun closeSubMenu() {
        isSubMenuOpen.setValue(false)
        settingsDependencies.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
    }

    /**
     * A null tab keeps the current tab and reports nothing, but the sub-menu flag is still set;
     * e.g. setActiveTab(null, false) only closes the sub-menu.
     */
    fun setActiveTab(tab: JasperSettingsTab?, subMenuOpened: Boolean = true) {
        tab?.let {
            activeTab.setValue(it)
            settingsDependencies.onUserInteraction(UserInteractionFactory.settingsTab(tab))
        }
        isSubMenuOpen.setValue(subMenuOpened)
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Later presentations skip the check, so they leave the active tab as it is.
        if (isFirstPresentation) {
            monitorInitialTabsVisibilityToChangeDefaultIfRequired(cancellableManager)
        }
    }

    private fun monitorInitialTabsVisibilityToChangeDefaultIfRequired(cancellableManager: CancellableManager) {
        Promise.from(
            safeCombine(
                isPlaybackSpeedTabHidden,
                isQualityLevelTabHidden,
                isShareTabHidden
            ),
            cancellableManager
        ).onSuccess { (
            isPlaybackSpeedTabHidden,
            isQualityLevelTabHidden,
            isShareTabHidden
        ) ->
            if (isQualityLevelTabHidden) {
                // Fallback order is Share, then Playback Speed, then Advanced Settings; e.g.
                // quality and share hidden with speed visible gives PLAYBACK_SPEED.
                val tab = when {
                    isShareTabHidden && isPlaybackSpeedTabHidden ->
                        JasperSettingsTab.ADVANCED_SETTINGS
                    isShareTabHidden ->
                        JasperSettingsTab.PLAYBACK_SPEED
                    else ->
                        JasperSettingsTab.SHARE
                }

                // Set directly on the subject, so unlike setActiveTab it reports no interaction
                // and leaves the sub-menu flag alone.
                activeTab.setValue(tab)
            }
        }
    }
}
