/*
 * Models a decoded JWT payload and reads key:value entries from its scope list, where the
 * subscription entry holds comma-separated values.
 */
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

const val SCOPE_KEY_SUBSCRIPTION = "subscription"

/**
 * Splits each scope on colons: "read" gives ("read", null) and "subscription:a,b" gives
 * ("subscription", "a,b"); text after a second colon is dropped.
 */
internal val JwtPayload.scopeKeyValues: List<Pair<String, String?>>
    get() = scope
        .map { it.split(":") }
        .map { pair ->
            if (pair.size == 1) pair[0] to null else pair[0] to pair[1]
        }

/**
 * Only the first subscription entry counts; having none, or one without a value, yields an empty
 * list.
 */
internal val JwtPayload.subscriptions: List<String>
    get() = scopeKeyValues
        .filter { it.first == SCOPE_KEY_SUBSCRIPTION }
        .map { it.second?.split(",") }
        .firstOrNull() ?: listOf()
