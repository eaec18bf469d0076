/*
 * Serializable Adobe Heartbeat settings: an enabled flag and an optional rsid, which defaults to
 * null.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class AdobeHeartbeatAnalytics(
        val isEnabled: Boolean,
        val rsid: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 777345630
    }
}
