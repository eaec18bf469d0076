package ca.zenvazo.jasper.viewmodels.base

/**
 * Delegate whose purpose is to be used by [JasperBaseViewModelController.focusDelegate].
 */
interface JasperFocusDelegate {
    /**
     * Forcefully update the focus depending on the control specified.
     *
     * @param [controlToFocus] The control to focus.
     */
    fun forceFocusUpdate(controlToFocus: JasperTvControl)
}
