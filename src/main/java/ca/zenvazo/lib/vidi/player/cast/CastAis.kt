/*
 * Pairs the AIS identity and authorization values carried in a CastConfig.
 */
package ca.zenvazo.lib.vidi.player.cast

import java.io.Serializable

data class CastAis (
        val aisIdentity: String,
        val aisAuthz: String
): Serializable
