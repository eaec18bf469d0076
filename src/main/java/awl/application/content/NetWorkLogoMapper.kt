/*
 * Maps network identifier strings to drawable resource IDs for network logos, held in a
 * companion-object map read as NetWorkLogoMapper.enumMap. Keys match exactly and case-sensitively,
 * and any other name gives null from get. The drawable mapped to "MUCH" is also used by the hero
 * logo map for "CTVMUCHHUB".
 */
package awl.application.content

import awl.application.R

class NetWorkLogoMapper {
    companion object {
        val enumMap = mapOf(
            "BBCONE" to R.drawable.ic_bbc_crave_logo,
            "COMEDYCENTRAL" to R.drawable.ic_comedy_central_crave_logo,
            "CRAVEORIGINALS" to R.drawable.ic_crave_original_logo,
            "CTV" to R.drawable.ic_ctv_crave_logo,
            "HBO" to R.drawable.ic_hbo_crave_logo,
            "VICE" to R.drawable.ic_vice_crave_logo,
            "PRIMEURCRAVE" to R.drawable.ic_primeur_crave_logo,
            "SERIEORIGINALE" to R.drawable.ic_serie_originale_crave_logo,
            "SHOWTIME" to R.drawable.ic_showtime_crave_logo,
            "STARZ" to R.drawable.ic_starz_crave_logo,
            "WOWWORLD" to R.drawable.ic_wow_world_crave_logo,
            "HBOMAX" to R.drawable.ic_hbo_max_crave_logo,
            "MTV" to R.drawable.ic_mtv_crave_logo,
            "OUTTV" to R.drawable.ic_outtv_crave_logo,
            "MUCH" to R.drawable.ic_much_logo
        )
    }
}
