/*
 * Extracts the cue list from trick-play data; the list may be null.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.webvtt.TrickPlayCue

internal val JasperTvSeekBarViewModelImpl.tvSeekBarTooltipCues: (JasperTrickPlay) -> List<TrickPlayCue>? get() = { it.cues }
