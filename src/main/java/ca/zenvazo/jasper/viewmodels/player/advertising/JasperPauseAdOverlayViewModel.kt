package ca.zenvazo.jasper.viewmodels.player.advertising

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The pause ad overlay, shown over paused content; tapping it runs its action.
 */
interface JasperPauseAdOverlayViewModel : ViewModel
