/*
 * Lists the screen calls a player controller makes to show and dismiss its UI. Show, open and
 * prepare calls take no callback. Of the hide and close calls, only hideConfirmationPopup and
 * closePauseAd take none.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab

/**
 * The player view's part in the player controller: it shows and closes the panels, popups, ads
 * and toasts. Each close runs [onAnimationEnd] once its animation is over.
 */
interface JasperPlayerViewModelNavigationDelegate : JasperNavigationDelegate {
    fun showAudioLanguageSelectorTvPanel()
    fun closeAudioTvPanel(onAnimationEnd: () -> Unit)
    fun showClosedCaptionsLanguageSelectorTvPanel()
    fun closeClosedCaptionsTvPanel(onAnimationEnd: () -> Unit)
    fun showPlaybackSpeedSelectorTvPanel()
    fun closePlaybackSpeedTvPanel(onAnimationEnd: () -> Unit)
    fun showLanguageSelectorPanel()
    fun closeLanguagePanel(onAnimationEnd: () -> Unit)
    fun showEpisodeSelectorPanel()
    fun closeEpisodePanel(onAnimationEnd: () -> Unit)
    fun showInfoPanel()
    fun closeInfoPanel(onAnimationEnd: () -> Unit)
    /**
     * The tab is nullable, so a caller may open the panel without choosing a tab.
     */
    fun openSettingsPanel(tab: JasperSettingsTab?)
    fun closeSettingsPanel(onAnimationEnd: () -> Unit)
    fun openClosedCaptionsStylingModal()
    /**
     * This is the only close call with a default callback, so callers may leave it out and an
     * empty lambda is passed.
     */
    fun closeClosedCaptionsStylingModal(onAnimationEnd: () -> Unit = {})
    /**
     * Either block may be null, so a popup choice can be given no action.
     */
    fun showConfirmationPopup(type: JasperPopUpType, acceptBlock: (() -> Unit)?, declineBlock: (() -> Unit)?)
    fun hideConfirmationPopup()
    fun preparePauseAd(adData: JasperDisplayAdData)
    fun closePauseAd()
    fun prepareBannerAd(adData: JasperDisplayAdData)
    fun closeBannerAd(onAnimationEnd: () -> Unit)
    fun navigateToWifiOnlySetting()
    fun showToast()
    fun hideToast(onAnimationEnd: () -> Unit)
}
