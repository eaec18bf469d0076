/*
 * Holds optional font family, weight and style text, all null by default.
 */
package ca.zenvazo.jasper.player.models

data class Font(val family: String? = null, val weight: String? = null, val style: String? = null)
