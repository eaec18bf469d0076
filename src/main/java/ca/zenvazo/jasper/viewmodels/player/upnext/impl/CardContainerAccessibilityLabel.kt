/*
 * Turns loaded up-next metadata into the spoken accessibility label for the up-next card. Episodic
 * items use the episodic translation with season number, episode number, episode title and content
 * title. Other items use a translation that only takes the content title.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N

internal class CardContainerAccessibilityLabel(private val i18N: I18N) : (DataState.Data<JasperUpNextMetadata, Throwable>) -> String {
    override fun invoke(upNextMetadata: DataState.Data<JasperUpNextMetadata, Throwable>): String {
        // A null episode title or content title becomes an empty string, so the template still
        // gets a value for every placeholder it names.
        return if(upNextMetadata.value.isEpisodic) {
            i18N.t(
                JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_EPISODIC_TV,
                "seasonNumber" to upNextMetadata.value.seasonNumber.toString(),
                "episodeNumber" to upNextMetadata.value.episodeNumber.toString(),
                "episodeName" to upNextMetadata.value.episodeTitle.orEmpty(),
                "contentName" to (upNextMetadata.value.title ?: ""),
            )
        } else {
            i18N.t(
                JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_TV,
                "contentName" to (upNextMetadata.value.title ?: "")
            )
        }
    }
}
