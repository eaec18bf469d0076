/*
 * Holds the raw content fields, any of which may be null, that the content section map is built
 * from.
 */
package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorContentInformation(
    val originator: String?,
    val genres: String?,
    val channel: String?,
    val type: String?,
    val videoLanguage: String?,
    val show: String?,
    val season: Int?,
    val episodeNumber: Int?,
    val episodeName: String?
)
