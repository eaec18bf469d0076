package ca.zenvazo.jasper.jwt

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JwtPayload(
    val authorities: List<String>,
    val scope: List<String>,
    @SerialName("ais_id")
    val aisId: String? = null,
    @SerialName("account_id")
    val accountId: String,
    @SerialName("profile_id")
    val profileId: String? = null,
    val localization: String,
    @Serializable(with = JasperEpochInSecondsInstantSerializer::class)
    val exp: Instant
)
