/*
 * Runs two Apollo GraphQL queries that share the same maturity, language, authentication state,
 * playback language and subscription variables, all fixed when the client is built. Each method
 * awaits its query inside a coroutine and wraps the result in the project's Response type. Data
 * becomes Success, and any thrown Exception becomes Error with code 0. Missing data gives an empty
 * list or null, not an error.
 */
package evdanix.alexandria.cms

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

import evdanix.alexandria.cms.graphql.ContinueWatchingMetadataQuery
import evdanix.alexandria.cms.graphql.ShowPageMediaInfoQuery
import evdanix.alexandria.cms.graphql.type.AuthenticationState
import evdanix.alexandria.cms.graphql.type.Language
import evdanix.alexandria.cms.graphql.type.Maturity
import evdanix.alexandria.cms.graphql.type.PlaybackLanguage
import evdanix.alexandria.cms.graphql.type.Subscription
import evdanix.alexandria.cms.model.ContinueWatchingMetadata
import evdanix.alexandria.core.Response

/**
 * Both queries use these variables, so a different language or maturity needs a new client.
 */
class CmsApiClient(
    private val apolloClient: ApolloClient,
    private val maturity: Maturity,
    private val language: Language,
    private val authenticationState: AuthenticationState,
    private val playbackLanguage: PlaybackLanguage,
    private val subscriptions: List<Subscription>
) {
    suspend fun continueWatching(ids: List<Int>): Response<List<ContinueWatchingMetadata>> {
        return try {
            val response: com.apollographql.apollo.api.Response<ContinueWatchingMetadataQuery.Data> =
                apolloClient.query(
                    ContinueWatchingMetadataQuery(
                        subscriptions = subscriptions,
                        maturity = maturity,
                        language = language,
                        authenticationState = authenticationState,
                        playbackLanguage = playbackLanguage,
                        ids = ids
                    )
                ).await()

            // A null data, axisContents or contents field becomes an empty list, so an empty
            // Success can also mean missing fields.
            Response.Success(
                response.data?.axisContents?.contents?.mapNotNull {
                    // Null entries are dropped, so three contents with one null give two items.
                    it?.let { content -> ContinueWatchingMetadata.fromCms(content) }
                } ?: emptyList()
            )
        } catch (e: Exception) {
            // The code is always 0, whatever was thrown, and a null message becomes the fixed
            // text.
            Response.Error(0, e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun showPage(id: String): Response<ShowPageMediaInfoQuery.AxisMedia?> {
        return try {
            val response: com.apollographql.apollo.api.Response<ShowPageMediaInfoQuery.Data> =
                apolloClient.query(
                    ShowPageMediaInfoQuery(
                        subscriptions = subscriptions,
                        maturity = maturity,
                        language = language,
                        authenticationState = authenticationState,
                        playbackLanguage = playbackLanguage,
                        id = id
                    )
                ).await()

            // A null axisMedia still returns Success with null, so callers must check the value as
            // well as the result type.
            Response.Success(response.data?.axisMedia)
        } catch (e: Exception) {
            Response.Error(0, e.localizedMessage ?: "Unknown error")
        }
    }
}
