/*
 * Checks that the content use case fetches an item again whenever the UI language changes, and
 * that results and failures reach subscribers as DataState values. It also checks that an
 * episode's player metadata takes its titles from the series and the content package. A fake
 * repository records each request's language and include string and answers with the same episode,
 * decoded from JSON in French or English, or with an error for one chosen language. The tests read
 * results right after subscribing or after changing the language, so they rely on these publishers
 * delivering synchronously.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.ContentRepository
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.cancellable.CancellableManager
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.reactivestreams.Publisher

/**
 * Unknown keys are ignored, so the fixture may carry fields the model lacks.
 */
private val json = Json { ignoreUnknownKeys = true }

/** An episode as the content API sends it. */
private fun episode(language: String) = json.decodeFromString(
    JasperContentItem.serializer(),
    """
    {"Id": "7001", "Name": "${if (language == "fr") "Le pilote" else "Pilot"}", "Desc": "First one",
     "Season": {"Id": "31", "Number": 2}, "Episode": 5, "Type": "Episode",
     "Media": {"Id": "12", "Name": "Show", "Type": "series"},
     "Images": [{"Type": "Poster", "Url": "http://img/p.png"}, {"Type": "Thumbnail", "Url": "http://img/t.png"}],
     "ContentPackages": [{"Id": "70011", "Duration": 1500}],
     "Authentication": {"Required": true, "Resources": [{"ResourceCode": "crave"}]},
     "Genres": [{"Id": "1", "Name": "Drama"}, {"Id": "2", "Name": "Comedy"}]}
    """
)

class ContentUseCaseImplTest {

    // With failFor left null, every language succeeds.
    private class Repository(private val failFor: JasperLanguage? = null) : ContentRepository {
        val requests = mutableListOf<Pair<JasperLanguage, String?>>()

        override fun getContentById(
            contentId: String, language: JasperLanguage, destination: String, encryptedLocation: String?, include: String?
        ): Publisher<JasperContentItem> {
            requests += language to include
            return if (language == failFor) Publishers.error(IllegalStateException("down")) else just(episode(language.code))
        }
    }

    // Collects the values emitted while subscribing; the subscription is never cancelled.
    private fun <T> Publisher<T>.values(): List<T> = mutableListOf<T>().also { list -> subscribe(CancellableManager()) { list += it } }

    @Test
    fun theContentIsFetchedAgainInEachUiLanguageWithEveryField() {
        val uiLanguage = BehaviorSubjectImpl(JasperLanguage.EN)
        val repository = Repository()
        val states = mutableListOf<DataState<JasperContentItem, Throwable>>()
        ContentUseCaseImpl(repository, uiLanguage).fetchContentById("7001", "ctv_atv", null)
            .subscribe(CancellableManager()) { states += it }

        // Setting the subject's value sets off a second fetch, in French.
        uiLanguage.value = JasperLanguage.FR

        assertEquals(listOf(JasperLanguage.EN, JasperLanguage.FR), repository.requests.map { it.first })
        // Every request's include is a bracketed list that names ContentPackages, so package data
        // such as duration comes back.
        assertTrue(repository.requests.all { it.second!!.startsWith("[") && it.second!!.contains("ContentPackages") })
        // The last state holds the French fetch's data.
        assertEquals("Le pilote", (states.last() as DataState.Data).value.name)
    }

    @Test
    fun aFailedRequestBecomesAnErrorState() {
        val states = ContentUseCaseImpl(Repository(failFor = JasperLanguage.FR), just(JasperLanguage.FR))
            .fetchContentById("7001", "ctv_atv", null).values()

        // The repository's error reaches the subscriber as a DataState.Error value.
        assertTrue(states.last() is DataState.Error)
    }

    @Test
    fun anEpisodesMetadataTakesItsTitlesFromTheSeriesAndThePackage() {
        // The asset id and duration match the fixture's single content package.
        val metadata = JasperContentMetadata(episode("en"), assetId = "70011", duration = 1500f)

        assertTrue(metadata.isEpisodic)
        assertEquals("Show", metadata.mainTitle)
        assertEquals("Pilot", metadata.episodeTitle)
        // The title joins the series name, season 2, episode 5 and the episode's own name.
        assertEquals("Show ‑ S2 E5 Pilot", metadata.titleWithSeasonAndEpisode)
        assertEquals("Drama, Comedy", metadata.genres)
        // The Thumbnail image is picked over the Poster listed before it.
        assertEquals("http://img/t.png", metadata.thumbnailUrl)
        assertEquals(JasperContentItem.Type.EPISODE, metadata.contentType)
        assertTrue(metadata.contentItem.requiresAuthentication)
    }
}
