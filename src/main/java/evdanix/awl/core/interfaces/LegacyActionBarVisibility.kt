package evdanix.awl.core.interfaces

/**
 * Shows or hides the legacy action bar.
 */
internal interface LegacyActionBarVisibility {
    /**
     * True shows the legacy action bar; false hides it.
     */
    fun setLegacyActionBarVisible(isVisible: Boolean)
}
