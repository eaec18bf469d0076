/*
 * Declares how a platform player controls text and audio tracks: it exposes whether closed
 * captions are on, applies initial track settings, watches WebVTT validation state streams, and
 * switches captions or audio language.
 */
package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import org.reactivestreams.Publisher

public interface PlatformPlayerTracksHelper {
    public val closedCaptionsActive: Boolean

    public fun applyInitialTracksSettings(manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>)
    public fun monitorWebVTTValidationState(
        webVTTManifestUrl: String?,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>
    )

    /**
     * When given, onChange receives the text track that results from the switch; it defaults to
     * null, so callers may omit it.
     */
    public fun setClosedCaptionsActive(active: Boolean, onChange: ((JasperPlayerTrack.Text) -> Unit)? = null)
    public fun setAudioLanguage(isDescribedVideo: Boolean = false, isSurroundSound: Boolean = false, onChange: ((JasperPlayerTrack.Audio) -> Unit)? = null)
}
