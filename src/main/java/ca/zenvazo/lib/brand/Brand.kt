/*
 * Defines the fixed set of brands, each with a display name, a remote-config key and a channel
 * string. The remote-config key defaults to the lowercased display name, and getChannel maps each
 * brand to its channel string.
 */
package ca.zenvazo.lib.brand

/**
 * remoteConfigName defaults to brandName lowercased, so BNN gives "bnn" and CRAVE gives "crave".
 * CRAVE_TV sets "crave" explicitly, so two brands share that key.
 */
enum class Brand (val brandName: String, val remoteConfigName:String = brandName.lowercase()) {
    BNN(brandName = "BNN"),
    DISCOVERY_GO(brandName = "Discovery", remoteConfigName = "dgo"),
    CP24(brandName = "CP24"),
    CTV_HUB(brandName = "CTV Hub", remoteConfigName = "ctvhub"),
    CTV_NEWS(brandName = "CTVNews", remoteConfigName = "ctv_news"),
    CRAVE(brandName = "Crave"),
    CRAVE_TV(brandName = "CraveTV", remoteConfigName = "crave"),
    E_BRAND(brandName = "ETVE", remoteConfigName = "e_brand"),
    NOOVO(brandName = "Noovo", remoteConfigName = "noovo"),
    TSN(brandName = "TSN"),
    RDS(brandName = "RDS"),
    VIDI_QA(brandName = "VidiQA");

    /**
     * Every enum constant is listed, so this when needs no else branch.
     */
    fun getChannel() = when (this) {
        BNN -> "bnn"
        DISCOVERY_GO -> "dgo"
        CP24 -> "cp24"
        CTV_HUB -> "ctv"
        NOOVO -> "noovo"
        CTV_NEWS -> "ctv_news"
        // Both Crave brands resolve to the same channel.
        CRAVE, CRAVE_TV -> "crave_plus"
        E_BRAND -> "enetwork"
        TSN -> "tsn"
        RDS -> "rds"
        VIDI_QA -> ""
    }
}
