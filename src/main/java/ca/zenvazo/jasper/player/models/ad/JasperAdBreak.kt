/*
 * Models one ad break by its start time and type; the secondary constructor takes a raw type
 * string.
 */
package ca.zenvazo.jasper.player.models.ad

data class JasperAdBreak(val timestampInMilliseconds : Long,
                         val type : JasperAdBreakType,
                         val inStreamAd: Boolean = false,
                         val durationInMilliseconds: Long? = null){
    /**
     * The type string goes through JasperAdBreakType.parse, so "Midroll-2" becomes MID_ROLL, and
     * the duration stays null.
     */
    constructor(timestampInMilliseconds: Long,type : String,inStreamAd: Boolean = false) : this(timestampInMilliseconds, JasperAdBreakType.parse(type), inStreamAd)
}
