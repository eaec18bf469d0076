/*
 * Creates Android player wrappers for the shared player layer. Each wrapper is bound to the view
 * and DRM level fixed at construction and is given the UI language stream.
 */
package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlatformPlayerFactory

import org.reactivestreams.Publisher

class AndroidPlayerWrapperFactory(
    private val view: JasperPlayerViewInterface,
    private val drmLevel: JasperDrmLevel?
) : JasperPlatformPlayerFactory {
    /**
     * Each call builds a new wrapper; nothing is cached between calls.
     */
    override fun createPlayer(
        uiLanguage: Publisher<JasperLanguage>,
        isPictureInPictureFeatureEnabled: Boolean
    ): JasperPlatformPlayer =
        AndroidPlayerWrapper(
            view = view,
            drmLevel = drmLevel,
            uiLanguageStream = uiLanguage
        )
}
