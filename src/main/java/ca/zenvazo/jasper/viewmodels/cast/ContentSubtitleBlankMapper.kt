/*
 * True for empty or whitespace-only subtitle text.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal object ContentSubtitleBlankMapper : (String) -> Boolean {
    override fun invoke(subtitle: String) = subtitle.isBlank()
}
