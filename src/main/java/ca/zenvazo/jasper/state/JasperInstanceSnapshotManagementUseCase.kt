/*
 * Declares a contract that encodes an instance snapshot to a string and loads one back, with
 * version validation on unless skipped.
 */
package ca.zenvazo.jasper.state

import ca.zenvazo.jasper.api.config.models.JasperInstanceSnapshot

import com.dralanor.trikot.datasources.DataState

interface JasperInstanceSnapshotManagementUseCase {
    val instanceSnapshotVersion: String
    fun generate(instanceSnapshot: JasperInstanceSnapshot): String
    fun load(
        encodedInstanceSnapshot: String,
        skipVersionValidation: Boolean = false
    ): DataState<JasperInstanceSnapshot, Throwable>
}
