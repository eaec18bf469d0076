package ca.zenvazo.lib.vidi.player.cast

/**
 * Names of the break types that should be skipped automatically on the Cast receiver.
 */
data class CastConfigSkipBreaks(val enable: List<String>)
