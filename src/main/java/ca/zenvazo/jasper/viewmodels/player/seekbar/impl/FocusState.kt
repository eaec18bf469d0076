/*
 * Maps a pair of flags to a seek-bar focus state; seekbar focus wins over the second flag, so
 * (true, true) gives SEEKBAR and (false, false) gives PLAY_PAUSE_BUTTON.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState

internal val focusState: (Pair<Boolean, Boolean>) -> JasperTvSeekbarFocusState =
    { (seekbarIsFocused: Boolean, playPauseAndLiveAndNoDvr: Boolean) ->
        when {
            seekbarIsFocused -> JasperTvSeekbarFocusState.SEEKBAR
            playPauseAndLiveAndNoDvr -> JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON_LIVE_NO_DVR
            else -> JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON
        }
    }
