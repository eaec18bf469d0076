/*
 * Turns a duration into its timestamp label, building a new lambda on each access.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.utils.toTimestampLabel

import kotlin.time.Duration

internal val JasperTvSeekBarViewModelImpl.elapsedTimestampFormatter get() = { time: Duration -> time.toTimestampLabel() }
