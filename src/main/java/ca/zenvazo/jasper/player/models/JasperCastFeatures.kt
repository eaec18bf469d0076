/*
 * Serializes the enableUpNext and enableSurroundSound flags, the quality string and the nested
 * skipBreaks object together.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperCastFeatures(
    val enableUpNext: Boolean,
    val enableSurroundSound: Boolean,
    val quality: String,
    val skipBreaks: JasperCastConfigSkipBreaks,
)
