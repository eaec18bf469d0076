/*
 * Lists caption font families for a picker, where value holds a CSS-style font-family list and
 * fontName holds the readable label that displayName returns.
 */
package ca.zenvazo.jasper.player.models.closedcaptionsstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperFontFamily(
    val value: String,
    private val fontName: String
) : JasperPickerValue {
    MONOSPACE_SERIF("monospace, serif", "Monospace serif"),
    SERIF("serif", "Serif"),
    MONOSPACE_SANS_SERIF("monospace, sans-serif", "Monospace sans serif"),
    SANS_SERIF("'Open Sans', sans-serif", "Sans serif"),
    CASUAL("casual", "Casual"),
    CURSIVE("cursive", "Cursive"),
    SMALL_CAPS("small-caps", "Small caps"),
    ARIAL("Arial", "Arial");

    override fun displayName(): String = fontName
    /**
     * The key comes from the constant name, not from value or label, so SANS_SERIF gives
     * "sans_serif".
     */
    override fun key(): String = this.name.lowercase()
}
