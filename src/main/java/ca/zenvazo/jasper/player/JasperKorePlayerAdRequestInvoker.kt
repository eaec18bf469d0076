/*
 * Passes a player position to the platform player, which requests ads with its current ad request.
 */
package ca.zenvazo.jasper.player

private class JasperKorePlayerAdRequestInvoker(private val platformPlayer: JasperPlatformPlayer) : (Int) -> Unit {
    override fun invoke(playerPosition: Int) {
        platformPlayer.requestAdsWithCurrentAdRequest(playerPosition)
    }
}
