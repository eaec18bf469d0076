/*
 * Calls the held callback when invoked; with null, nothing happens.
 */
package ca.zenvazo.jasper.common.ui

private class CloseLanguagePanelAnimationEnd(private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onAnimationEnd?.invoke()
    }
}
