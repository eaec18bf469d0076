/*
 * Builds a JasperPlatformPlayer from a stream of UI languages and a picture-in-picture feature
 * flag.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import org.reactivestreams.Publisher

interface JasperPlatformPlayerFactory {
    fun createPlayer(uiLanguage: Publisher<JasperLanguage>, isPictureInPictureFeatureEnabled: Boolean): JasperPlatformPlayer
}
