/*
 * Groups playback indicators by language code from CMS playback metadata.
 */
package bond.precious

import bond.raace.model.MobileAxisContent

import evdanix.cms.graphql.fragment.AxisContentFragment

object Util {
    // Groups the playback indicators available for each language code.
    fun getLanguageMetadata(playbackMetadataList: List<AxisContentFragment.PlaybackMetadatum>): Array<MobileAxisContent.LanguageMeta> {
        val metadata = mutableMapOf<String, MutableList<String>>()
        for (item in playbackMetadataList) {
            // Entries without an indicator or languages are skipped, as are languages without a
            // code.
            val indicator = item.indicator() ?: continue
            val languages = item.playbacklanguages() ?: continue
            for (language in languages) {
                val languageCode = language.languageCode() ?: continue
                // Example: entry A with indicator X for en and fr, and entry B with Y for en, give
                // en to [X, Y] and fr to [X].
                metadata.getOrPut(languageCode, { mutableListOf() }).add(indicator.rawValue())
            }
        }
        // mutableMapOf keeps insertion order, so languages come out in first-seen order.
        return metadata.map { MobileAxisContent.LanguageMeta(it.key, it.value.toTypedArray()) }.toTypedArray()
    }
}
