package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlayerError

/**
 * There is no default body, so every implementation must decide, for each error, who handles it.
 */
interface JasperPlayerErrorListener {
    /**
     * Called when an error occurs
     *
     * @param error - error
     * @return Boolean - true if the error should be handled by you or false if it should be handled
     *      by the default implementation inside the Jasper Player
     */
    fun handleError(error: JasperPlayerError): Boolean
}
