/*
 * Lists the confirmation popups, each carrying the four translation keys for its title,
 * description and accept and decline button texts.
 */
package ca.zenvazo.jasper.viewmodels.player.popup

import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.KWordKey

enum class JasperPopUpType(
    val titleKey: KWordKey,
    val descriptionKey: KWordKey,
    val acceptButtonKey: KWordKey,
    val declineButtonKey: KWordKey
) {
    /**
     * The only popup type.
     */
    WIFI_ONLY_FINISH_CONTENT(JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_TITLE,
        JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_DESCRIPTION,
        JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_ACCEPT,
        JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_DECLINE
    )
}
