package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/*
 * The view model for the Settings panel.
 */
interface JasperSettingsViewModel : ViewModel {
    /**
     * The button to close the Settings panel.
     */
    val closeButton: ButtonViewModel

    /**
     * The title of the Settings panel.
     */
    val title: LabelViewModel

    /**
     * The icon that sits next to the title.
     */
    val titleIcon: ImageViewModel

    /**
     * The button to navigate to the Advanced Settings tab.
     */
    val advancedSettingsTabButton: ButtonViewModel

    /**
     * The tooltip for the Advanced Settings tab button.
     */
    val advancedSettingsTabTooltip: LabelViewModel

    /**
     * The button to navigate to the Playback Speed tab.
     */
    val playbackSpeedsTabButton: ButtonViewModel

    /**
     * The tooltip for the Playback Speed tab button.
     */
    val playbackSpeedsTooltip: LabelViewModel

    /**
     * The button to navigate to the Quality Levels tab.
     */
    val qualityLevelsTabButton: ButtonViewModel

    /**
     * The tooltip for the Quality Levels tab button.
     */
    val qualityLevelsTooltip: LabelViewModel

    /**
     * The button to navigate to the Share tab.
     */
    val shareTabButton: ButtonViewModel

    /**
     * The tooltip for the Share tab button.
     */
    val shareTabTooltip: LabelViewModel

    /**
     * The Advanced Settings view model
     */
    val advancedSettings: JasperAdvancedSettingsViewModel

    /**
     * The Playback Speed view model
     */
    val playbackSpeeds: JasperPlaybackSpeedsViewModel

    /**
     * The Quality Levels view model
     */
    val qualityLevels: JasperQualityLevelsViewModel

    /**
     * The Share view model
     */
    val share: JasperShareViewModel

    /**
     * Presenter binder that will emit whenever a settings action requires navigation to a section.
     */
    val activeTab: Publisher<JasperSettingsTab>

    /**
     * Indicates whether or not the sub-menu for some option in the panel is currently being presented.
     */
    val isSubMenuOpen: Publisher<Boolean>
}
