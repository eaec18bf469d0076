package ca.zenvazo.jasper.state

import ca.zenvazo.jasper.api.config.models.JasperInstanceSnapshot
import com.dralanor.trikot.datasources.DataState
import kotlinx.serialization.json.Json

/**
 * Turns a player instance's snapshot (its configurations and playback request) into a shareable
 * text and back: the snapshot as JSON, in URL-safe Base64, stamped with the remote configuration
 * version it was taken under. A snapshot of another version is refused unless the check is
 * skipped.
 */
class JasperInstanceSnapshotManagementUseCaseImpl(
    override val instanceSnapshotVersion: String
) : JasperInstanceSnapshotManagementUseCase {

    private val json = Json { ignoreUnknownKeys = true }

    override fun generate(instanceSnapshot: JasperInstanceSnapshot): String {
        val text = json.encodeToString(JasperInstanceSnapshot.serializer(), instanceSnapshot.copy(version = instanceSnapshotVersion))
        return java.util.Base64.getUrlEncoder().encodeToString(text.encodeToByteArray())
    }

    override fun load(encodedInstanceSnapshot: String, skipVersionValidation: Boolean): DataState<JasperInstanceSnapshot, Throwable> =
        try {
            val text = java.util.Base64.getUrlDecoder().decode(encodedInstanceSnapshot.trim()).decodeToString()
            val snapshot = json.decodeFromString(JasperInstanceSnapshot.serializer(), text)
            if (!skipVersionValidation && snapshot.version != instanceSnapshotVersion) {
                DataState.error(IllegalArgumentException("Snapshot version ${snapshot.version} is not $instanceSnapshotVersion"))
            } else {
                DataState.data(snapshot)
            }
        } catch (exception: IllegalArgumentException) {
            DataState.error(exception)
        }
}
