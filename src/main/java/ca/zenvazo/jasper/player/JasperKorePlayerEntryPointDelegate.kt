/*
 * Callbacks used by the entry point; createVideoPlayer's Throwable is null on success and non-null
 * on failure.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

public data class JasperKorePlayerEntryPointDelegate(
    val createVideoPlayer: (JasperBrandConfiguration, Throwable?) -> Unit,
    val createPreviewPlayer: (JasperBrandConfiguration) -> Unit
)
