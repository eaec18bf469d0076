package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.models.JasperCastAis
import ca.zenvazo.jasper.player.models.JasperCastFeatures
import ca.zenvazo.jasper.player.models.JasperCastLanguage
import ca.zenvazo.jasper.player.models.JasperCastUserManagement
import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What a sender asks the cast receiver to play, sent as the load request's custom data: the
 * content and its destination, the languages, the signed-in user's tokens, the features the brand
 * turns on and who sends it.
 */
@Serializable
data class CastRequest(
    val contentId: String,
    val destinationCode: String,
    val isLive: Boolean,
    val startPositionInSeconds: Long? = null,
    val language: JasperCastLanguage,
    val userManagement: JasperCastUserManagement,
    val ais: JasperCastAis? = null,
    val features: JasperCastFeatures,
    val senderType: String,
    val senderVersion: String,
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        fun fromJson(json: String): CastRequest? = JasperHttpConfigurationUtils.decodeFromString(serializer(), json)
    }
}
