package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * The live indicator of the control overlay: a button that returns to the live edge when behind it.
 */
interface JasperLiveIndicatorViewModel : ButtonViewModel
