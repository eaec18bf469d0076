/*
 * Maps the sign-in flag to the accept button's accessibility hint: the localized sign-in hint when
 * sign-in is required, and the play hint otherwise.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

internal class UpNextAcceptHintMapper(private val i18N: I18N) :
    (Boolean) -> ViewModelAccessibilityHint {
    /**
     * The string is looked up on every call, so each emission gets the text I18N returns at that
     * moment.
     */
    override fun invoke(upNextRequiresSignIn: Boolean): ViewModelAccessibilityHint {
        return ViewModelAccessibilityHint(
            if (upNextRequiresSignIn) {
                i18N.get(
                    JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_SIGN_IN
                )
            } else {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY)
            }
        )
    }
}
