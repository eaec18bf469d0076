/*
 * Tests whether a player state is paused or buffering; any other state yields false.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.player.JasperPlayerState

internal val JasperTvSeekBarViewModelImpl.isPausedOrBuffering get() = { it: JasperPlayerState -> it.isPaused() || it.isBuffering() }
