/*
 * Builds three label view models for the player overlay, each mapping the shared contentMetadata
 * stream to text and sharing the same visibility and accessibility wiring. The title and series
 * subtitle text come from the metadata presenter, which is given the season-trim flag read from
 * the optional player configuration. The main title is read directly from the metadata. Every
 * label is hidden using the reversed displayTitle stream, and its accessibility element is
 * computed from controlsShouldBeAccessible together with that hidden stream.
 */
package ca.zenvazo.jasper.viewmodels.player.factory.impl

import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.JasperContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.LabelViewModel

import org.reactivestreams.Publisher

/**
 * Factory used to create ViewModels for the player overlay titles.
 *
 * @property i18n used for text logic
 * @property contentMetadata the content metadata
 * @property displayTitle [Publisher] that will indicate when the overlay titles needs to be displayed
 * @property playerConfiguration optional player configuration
 * @property controlsShouldBeAccessible used to know if player controls should be accessible with screen readers
 */
class JasperOverlayTitleViewModelFactoryImpl(
    private val i18n: I18N,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    private val displayTitle: Publisher<Boolean>,
    private val playerConfiguration: JasperBrandPlayerConfiguration? = null,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val contentMetadataPresenter: JasperContentMetadataPresenter = JasperContentMetadataPresenterImpl(i18n)
) : JasperOverlayTitleViewModelFactory {

    override fun createContentTitle(): LabelViewModel {
        return label {
            // Text is recomputed on each contentMetadata emission; when value() gives null, the
            // label shows an empty string.
            text = contentMetadata.map {
                it.value()?.let { metadata ->
                    contentMetadataPresenter.contentTitle(
                        contentMetadata = metadata,
                        isInvalidSeasonTrimEnabled = playerConfiguration.isInvalidSeasonTrimEnabled
                    )
                } ?: ""
            }
            // Reversed so that a displayTitle emission of true shows the title and false hides it.
            hidden = displayTitle.reverse()
            // Must come after the hidden assignment, because it reads the hidden publisher just
            // set on this label.
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        }
    }

    override fun createContentMainTitle(): LabelViewModel {
        return label {
            // Reads mainTitle directly and skips the presenter, so no season trimming applies to
            // the main title.
            text = contentMetadata.map { it.value()?.mainTitle ?: "" }
            hidden = displayTitle.reverse()
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        }
    }

    override fun createContentSeriesSubtitle(): LabelViewModel {
        return label {
            text = contentMetadata.map {
                // Uses the same empty-string fallback as the content title, but asks the presenter
                // for the subtitle built with season and episode.
                it.value()?.let { metadata ->
                    contentMetadataPresenter.subtitleWithSeasonAndEpisode(
                        contentMetadata = metadata,
                        isInvalidSeasonTrimEnabled = playerConfiguration.isInvalidSeasonTrimEnabled
                    )
                } ?: ""
            }
            hidden = displayTitle.reverse()
            // Uses the same visibility and accessibility wiring as the other labels, so all three
            // titles show and hide together from one displayTitle stream.
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        }
    }
}
