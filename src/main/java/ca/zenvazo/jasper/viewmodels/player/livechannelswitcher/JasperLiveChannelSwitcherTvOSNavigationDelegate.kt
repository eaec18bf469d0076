package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

/**
 * The tvOS screen of the live channel switcher: it dismisses the native player controls once a
 * channel is picked.
 */
interface JasperLiveChannelSwitcherTvOSNavigationDelegate {
    fun dismissNativeControls()
}
