/*
 * Wraps the string list held in PlayerConfiguration.skipBreaks, empty by default.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class SkipBreaksConfig(
    val enable: List<String> = emptyList()
) : Serializable
