/*
 * Maps hub identifier strings to drawable resource IDs for hero brand logos. The map lives in the
 * companion object, so callers read HeroBrandLogoMapper.enumMap without creating an instance. Keys
 * match exactly and case-sensitively, and any name not listed gives null from the map's get, which
 * callers have to handle.
 */
package awl.application.content

import awl.application.R

class HeroBrandLogoMapper {
    companion object {
        /**
         * Built once when the companion is first used; mapOf keeps this insertion order when
         * iterating.
         */
        val enumMap = mapOf(
            "CTVHUB" to R.drawable.ic_ctv_hero_logo,
            "CTVCOMEDYHUB" to R.drawable.ic_comedy_ctv_logo,
            "CTVDRAMAHUB" to R.drawable.ic_drama_ctv_logo,
            "CTVLIFEHUB" to R.drawable.ic_life_ctv_logo,
            "CTVSCIFIHUB" to R.drawable.ic_scifi_ctv_logo,
            "CTVTHROWBACKHUB" to R.drawable.ic_throwback_ctv_logo,
            "CTVMOVIESHUB" to R.drawable.ic_movies_ctv_logo,
            "CTVMTVHUB" to R.drawable.ic_mtv_logo,
            "CTVMUCHHUB" to R.drawable.ic_much_logo,
            "CANALDHUB" to R.drawable.ic_d_noovo_logo,
            "INVESTIGATIONHUB" to R.drawable.ic_investigation_noovo_logo,
            "NOOVOHUB" to R.drawable.ic_noovo_noovo_logo,
            "CANALVIEHUB" to R.drawable.ic_vie_noovo_logo,
            "VRAKHUB" to R.drawable.ic_vrak_noovo_logo,
            "ZHUB" to R.drawable.ic_z_noovo_logo,
            "DISCOVERYSCIENCEHUB" to R.drawable.ic_discovery_science_logo,
            "DISCOVERYHUB" to R.drawable.ic_discovery_discovery_logo,
            "VELOCITYHUB" to R.drawable.ic_discovery_velocity,
            "ANIMALPLANETHUB" to R.drawable.ic_discovery_animalplanet,
            "IDHUB" to R.drawable.ic_discovery_id
        )
    }
}
