/*
 * Lists the known brands. Each has a name, a remoteConfigName used as a path segment in the remote
 * config URL, and a displayName that defaults to the name.
 */
package ca.zenvazo.jasper.api.config

enum class JasperBrand(
    val brandName: String,
    val remoteConfigName: String,
    val displayName: String = brandName
) {
    ACCUWEATHER("Accuweather", "accuweather"),
    BELL_MEDIA("Bell Media", "zenvazo"),
    BELL_MEDIA_DISTRIBUTION("Bell Media Distribution", "bellmediadistribution"),
    BNN("BNN", "bnn"),
    CP24("CP24", "cp24"),
    CTV_HUB("CTV Hub", "ctvhub"),
    CTV_NEWS("CTV News", "ctvnews"),
    CRAVE("Crave", "crave"),
    /**
     * This is the only entry that passes its own displayName; every other entry shows its
     * brandName.
     */
    LIFESTYLE("CTV Hub", "lifestyle", displayName = "Lifestyle"),
    NOOVO("Noovo", "noovo"),
    NOOVO_INFO("Noovo Info", "noovoinfo"),
    NOOVO_MOI("Noovo Moi", "noovomoi"),
    TSN("TSN", "tsn"),
    RDS("RDS", "rds")
}
