/*
 * Holds the string keys used in ad event context maps, each defined through one helper.
 */
package ca.zenvazo.jasper.player.models.ad

/**
 * Object holding event context keys.
 */
object JasperAdEventContextKeys {
    val AD_TAG = asContextKey("adTag")
    val AD_COUNT = asContextKey("adCount")
    val AD_TYPE = asContextKey("adType")
    val DURATION = asContextKey("duration")
    val POSITION = asContextKey("position")
    val MESSAGE = asContextKey("message")
    val CODE = asContextKey("code")

    /**
     * Returns the key unchanged, so each constant equals its literal; for example, AD_TAG is
     * adTag.
     */
    private fun asContextKey(key: String): String = key
}
