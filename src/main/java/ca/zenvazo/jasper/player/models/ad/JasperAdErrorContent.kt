/*
 * Carries an ad error's tag, code and message and exposes them as an event context map.
 */
package ca.zenvazo.jasper.player.models.ad

data class JasperAdErrorContent(
    val tag: String,
    val code: String,
    val message: String
) {
    fun toContext(): Map<String, String> {
        return mapOf(JasperAdEventContextKeys.AD_TAG to tag, JasperAdEventContextKeys.CODE to code, JasperAdEventContextKeys.MESSAGE to message)
    }

}
