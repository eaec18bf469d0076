/*
 * Ad unit and optional key-value custom params for one display ad.
 */
package ca.zenvazo.jasper.advertising

data class JasperDisplayAdParameters(
    val adUnit: String,
    val customParams: List<Pair<String, String>>?,
)
