/*
 * Summarises one ad break and turns it into a string map for ad event context.
 */
package ca.zenvazo.jasper.player.models.ad

data class JasperAdBreakContent(val tag: String,
                                val adCount : Int,
                                val durationInMs: Long,
                                val type : JasperAdBreakType) {
    /**
     * Only the tag, type and ad count go into the map, and durationInMs does not. The type uses
     * the enum name, for example PRE_ROLL rather than "preroll".
     */
    fun toContext() : Map<String,String> {
        return  mapOf(JasperAdEventContextKeys.AD_TAG to tag,JasperAdEventContextKeys.AD_TYPE to type.name,JasperAdEventContextKeys.AD_COUNT to adCount.toString())
    }

}
