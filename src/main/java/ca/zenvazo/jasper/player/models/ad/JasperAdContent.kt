/*
 * Describes one ad inside a break, with its position and the type of the break that owns it, and
 * maps it to event context strings. The noAd companion value stands for the absence of an ad.
 */
package ca.zenvazo.jasper.player.models.ad

data class JasperAdContent(
                           val id: String,
                           val tag: String,
                           val durationInMs : Long,
                           val adBreakOwnerType : JasperAdBreakType,
                           val positionInAdBreak: Int,
                           val title: String? = null,
                           val advertiserName : String? =  null
                           ) {
    companion object{
        /**
         * A shared placeholder with zero duration and position, an UNKNOWN break type, and null
         * title and advertiser.
         */
        val noAd = JasperAdContent("","",0,JasperAdBreakType.UNKNOWN,0)
    }
    /**
     * The id, title and advertiser are left out of the map. Numbers become decimal strings, so
     * position 2 gives "2".
     */
    fun toContext(): Map<String, String> {
        return mapOf(JasperAdEventContextKeys.AD_TAG to tag,
            JasperAdEventContextKeys.DURATION to durationInMs.toString(),
            JasperAdEventContextKeys.POSITION to positionInAdBreak.toString(),
            JasperAdEventContextKeys.AD_TYPE to adBreakOwnerType.name
            )
    }
}
