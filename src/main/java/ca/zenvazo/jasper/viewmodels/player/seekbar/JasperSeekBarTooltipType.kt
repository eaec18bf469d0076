/*
 * Selects between an image tooltip and a text tooltip.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar

enum class JasperSeekBarTooltipType {
    IMAGE,
    TEXT
}
