/*
 * Builds Jwt values in which only scope varies and checks what the getters derive from its
 * entries.
 */
package evdanix.mpp.core.jwt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JwtTest {

    private fun jwt(scope: List<String>?) = Jwt(
        localization = "fr", user_name = null, creation_date = null, ais_id = null, bdu_provider = null,
        authorities = null, client_id = null, account_id = null, profile_id = "p1", scope = scope,
        exp = null, account = null, jti = null
    )

    @Test
    fun scopeGivesSubscriptionsMaturityAndDownloadRight() {
        // "b,,a" gives [a, b]: the empty entry is dropped and the written order is not kept.
        val token = jwt(listOf("subscription:b,,a", "maturity:teen", "offline_download:yes"))

        assertEquals(listOf("a", "b"), token.getSubscriptions())
        assertEquals("teen", token.getMaturity())
        assertTrue(token.isDownloadAllowed())
        assertFalse(token.isMasterProfile())
    }

    @Test
    fun aTokenWithoutScopeOrExpiryGrantsNothing() {
        // With no scope, every scope-based getter gives null or false, and with exp null the
        // expiry reads -1000.
        val token = jwt(null)

        assertNull(token.getSubscriptions())
        assertNull(token.getMaturity())
        assertFalse(token.isDownloadAllowed())
        assertEquals(-1000L, token.getExpiryInMs())
        // A scope whose subscription entry is empty, next to a malformed maturity, still gives
        // null subscriptions.
        assertNull(jwt(listOf("subscription:", "maturity:a:b")).getSubscriptions())
    }
}
