package ca.zenvazo.lib.vidi.bond.login.model

import com.google.gson.annotations.SerializedName

/**
 * The access token answer of the user service.
 */
data class AccessToken(@SerializedName("access_token") val accessToken: String?)
