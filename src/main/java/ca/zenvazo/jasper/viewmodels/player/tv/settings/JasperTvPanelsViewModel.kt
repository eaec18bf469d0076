package ca.zenvazo.jasper.viewmodels.player.tv.settings

/**
 * Groups the three TV panels, each exposed through the same overlay contract.
 */
interface JasperTvPanelsViewModel {
 val audioTracksPanel: JasperTvPanelOverlayViewModel
 val textTracksPanel: JasperTvPanelOverlayViewModel
 val playbackSpeedPanel: JasperTvPanelOverlayViewModel
}
