/*
 * Maps the sign-in flag to the accept button's visible text: the sign-in string when sign-in is
 * required, otherwise play, which are the same keys the label mapper uses.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N

internal class UpNextAcceptTextMapper(
    private val i18N: I18N
) : (Boolean) -> String {
    override fun invoke(upNextRequiresSignIn: Boolean): String {
        return if (upNextRequiresSignIn) i18N.get(
            JasperKWordTranslation.UP_NEXT_TVOS_SIGN_IN
        ) else i18N.get(JasperKWordTranslation.UP_NEXT_TVOS_PLAY)
    }
}
