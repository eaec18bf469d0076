/*
 * Converts a progress duration to whole milliseconds, dropping any remainder.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import kotlin.time.Duration

internal val JasperTvSeekBarViewModelImpl.tvProgressInMilliseconds get() = { value: Duration -> value.inWholeMilliseconds }
