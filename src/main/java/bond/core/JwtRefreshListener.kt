/*
 * Receives the success or failure outcome that BondApiAuthManager passes on for a JWT refresh.
 */
package bond.core

interface JwtRefreshListener {
    fun onJwtRefreshed()
    fun onJwtRefreshError(responseBody: String?)
}
