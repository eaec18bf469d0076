/*
 * Holds a pause ad's unit, optional publisher-provided ID and custom targeting parameters, in a
 * Serializable form.
 */
package ca.zenvazo.lib.vidi.player.ads

import java.io.Serializable

data class PauseAd(
        val adUnit: String,
        val publisherProvidedId: String?,
        val custParams: Map<String, String?>?
) : Serializable {

    // Parses custom params given as "key1=value1&key2=value2"; a key without '=' maps to null
    constructor(adUnit: String, publisherProvidedId: String?, custParamsString: String?) : this(
            adUnit,
            publisherProvidedId,
            custParamsString?.split("&")?.map {
                // For example, "a=1&b" gives {a="1", b=null} and "a=1=2" keeps only "1". With a
                // repeated key, toMap keeps the last value.
                it.split("=")
                        .let {
                            Pair(it[0], if(it.size > 1) it[1] else null)
                        }
            }?.toMap()
    )
}
