/*
 * Builds the view model for one row of an episode list from a single JasperEpisodeContent,
 * exposing its labels, thumbnail, lock icon and selection marker as reactive publishers. The
 * isAuthenticated stream drives what changes after construction: it derives
 * requiresAuthentication, which sets one alpha stream shared by the name, description, thumbnail
 * and duration, and which gates the row's action. Name, description and duration text are fixed
 * once with just, and the selection marker is fixed by the constructor flag.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.secondsToFormattedTime
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperEpisodeListItemViewModelImpl(
    i18n: I18N,
    episodeContent: JasperEpisodeContent,
    isSelectedContent: Boolean,
    isAuthenticated: Publisher<Boolean>,
    onEpisodeSelection: (id: String) -> Unit
) : MutableListItemViewModel(), JasperEpisodeListItemViewModel {

    companion object {
        private val REQUIRES_AUTHENTICATION_ALPHA = 0.4f
        private val DEFAULT_ALPHA = 1f
    }

    /**
     * True only when the episode needs authentication and the latest value is false, e.g.
     * requires=true and isAuthenticated emits false gives true.
     */
    override val requiresAuthentication = isAuthenticated.map {
        episodeContent.requiresAuthentication && !it
    }

    /**
     * Locked rows are dimmed to 0.4, otherwise 1; shared so the four components reuse this one
     * mapping.
     */
    internal val componentsAlpha = requiresAuthentication.map {
        if (it) REQUIRES_AUTHENTICATION_ALPHA else DEFAULT_ALPHA
    }.shared()

    override val contentName: LabelViewModel = label {
        // Number 3 and name "Pilot" give "3. Pilot"; a null number leaves only the name.
        val episodeNumber = episodeContent.episodeNumber?.let { "$it. " } ?: ""
        text = just(episodeNumber + episodeContent.name)
        accessibilityLabel =
            just("${i18n.get(JasperKWordTranslation.ACCESSIBILITY_EPISODE_NUMBER_PREFIX)} $episodeNumber, ${episodeContent.name}")
        alpha = componentsAlpha
    }

    override val contentDescription = label {
        text = just(episodeContent.description ?: "")
        accessibilityElement = just(false)
        alpha = componentsAlpha
    }

    private val imageFlowPublisher: Publisher<ImageFlow> =
        just(SimpleImageFlow(null, null, null, null, episodeContent.thumbnailUrl))

    override val thumbnail = MutableImageViewModel { _: ImageWidth, _: ImageHeight -> imageFlowPublisher }.apply {
        // Starts hidden until a state arrives, then stays hidden only while the load state is
        // ERROR.
        hidden =
            imageState.distinctUntilChanged().map { it == ImageState.ERROR }.startWith(true)

        accessibilityElement = just(false)

        alpha = componentsAlpha
    }

    override val duration = label {
        text =
            just(episodeContent.durationInSeconds?.run { secondsToFormattedTime(i18n) } ?: "")
        // Hidden when the text is blank, which happens when durationInSeconds is null.
        hidden =
            text.map { it.isBlank() }

        accessibilityElement = just(false)

        alpha = componentsAlpha
    }

    override val selectedIndicator = MutableViewModel().apply {
        hidden = just(!isSelectedContent)
    }

    /**
     * Shown exactly when requiresAuthentication would be true, so the lock icon and the dimming
     * appear together.
     */
    override val authenticationIcon = image(JasperImageResource.LOCK).apply {
        hidden = isAuthenticated.map {
            it || !episodeContent.requiresAuthentication
        }
    }

    // Selection only goes through when the episode does not require authentication
    override var action = just(ViewModelAction {
        // The check resolves from requiresAuthentication when the action runs, not when the row
        // was built.
        Promise.from(requiresAuthentication).onSuccess {
            if (!it) {
                onEpisodeSelection(episodeContent.id)
            }
        }
    })
}
