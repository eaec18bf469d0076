package ca.zenvazo.jasper.common.cast

/**
 * Told when a cast panel (episodes, info, language) has closed.
 */
interface PanelDidCloseListener {
    fun panelDidClose()
}
