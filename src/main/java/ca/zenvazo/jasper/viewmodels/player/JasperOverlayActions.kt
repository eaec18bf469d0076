/*
 * Lists the commands for showing and dismissing the player's overlays: pause and banner ads, the
 * confirmation popup, side panels, TV panels, the captions styling modal and the toast. Every
 * close or hide method except closePauseAd and hideConfirmationPopup takes an optional
 * onAnimationEnd callback, which defaults to null.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab

interface JasperOverlayActions {
    /**
     * Ads are prepared from display ad data before they are shown.
     */
    fun preparePauseAd(adData: JasperDisplayAdData)
    fun prepareBannerAd(adData: JasperDisplayAdData)
    /**
     * Either block may be null, so a popup can have an accept or decline choice that runs nothing.
     */
    fun showConfirmationPopup(type: JasperPopUpType, acceptBlock: (() -> Unit)?, declineBlock: (() -> Unit)?)
    fun hideConfirmationPopup()
    fun closePauseAd()
    fun closeBannerAd(onAnimationEnd: (() -> Unit)? = null)
    fun closeSettingsPanel(onAnimationEnd: (() -> Unit)? = null)
    fun closeInfoPanel(onAnimationEnd: (() -> Unit)? = null)
    fun closeEpisodePanel(onAnimationEnd: (() -> Unit)? = null)
    fun closeLanguagePanel(onAnimationEnd: (() -> Unit)? = null)
    /**
     * A null tab leaves the tab choice to the implementation, and automaticallyOpenSubMenu
     * defaults to true.
     */
    fun openSettingsPanel(tab: JasperSettingsTab? = null, automaticallyOpenSubMenu: Boolean = true)
    fun openInfoPanel()
    fun openEpisodePanel()
    fun openLanguagePanel()
    fun openClosedCaptionsTvPanel()
    fun closeClosedCaptionsTvPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openAudioTvPanel()
    fun closeAudioTvPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openPlaybackSpeedTvPanel()
    fun closePlaybackSpeedTvPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openClosedCaptionsStylingModal()
    fun closeClosedCaptionsStylingModal(onAnimationEnd: (() -> Unit)? = null)
    fun navigateToWifiOnlySetting()
    fun showToast()
    fun hideToast(onAnimationEnd: (() -> Unit)? = null)
}
