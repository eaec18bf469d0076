/*
 * Returns true only when playback was running before seeking began and the new player state is
 * playing.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.player.JasperPlayerState

internal val JasperTvSeekBarViewModelImpl.monitorPlaybackResume: (Pair<Boolean, JasperPlayerState>) -> Boolean
    get() = { (wasPlayingBeforeSeekingStarted, newPlayerState) -> wasPlayingBeforeSeekingStarted && newPlayerState.isPlaying() }
