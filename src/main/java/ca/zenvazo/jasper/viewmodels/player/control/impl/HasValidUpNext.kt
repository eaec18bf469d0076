/*
 * Decides whether up-next metadata can be offered. Loaded data that needs no authentication
 * passes, and data that requires authentication passes only for authenticated users. Any non-data
 * state fails.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

import com.dralanor.trikot.datasources.DataState

internal object HasValidUpNext : (Pair<DataState<JasperUpNextMetadata, Throwable>, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<DataState<JasperUpNextMetadata, Throwable>, Boolean>): Boolean {
        val (upNext, isAuthenticated) = pair
        return when (upNext) {
            is DataState.Data -> when (upNext.value.requiresAuthentication) {
                false -> true
                true -> isAuthenticated
            }
            else -> false
        }
    }
}
