/*
 * Wraps the callback-based Precious search in a suspend function that returns a sealed Result. A
 * null or blank query returns Data(null) without calling the service. Otherwise the success
 * callback maps each MobileAxisMedia into a display Model, and the error callback becomes an Error
 * that carries the code and a non-null message.
 */
package evdanix.awl.tv.search

import bond.precious.Precious
import bond.precious.callback.search.SearchCallback
import bond.raace.model.MobileAxisMedia
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchRepo @Inject constructor(private val precious: Precious) {

    sealed class Result {

        /**
         * data is null both for a blank query and when the service passes a null list, so callers
         * cannot tell those two cases apart from this value.
         */
        data class Data(val data: List<Model>?): Result() {
            data class Model(
                val imageUrl: String?,
                val contentDescription: String?,
                val cmsId: String?,
                val badge: String?
            )
        }

        data class Error(
            override val code: Int,
            override val message: String
        ): Result(), evdanix.mpp.core.response.Error

    }

    suspend fun getSearchResults(query: String?): Result {

        val queryTrimmed = query?.trim()
        // Trimming first means a query of only spaces, such as "   ", becomes empty and skips the
        // service call entirely.
        if (queryTrimmed.isNullOrEmpty()) {
            return Result.Data(
                null
            )
        }

        // Suspends until one of the two callbacks resumes the continuation; cancelling the calling
        // coroutine ends this wait.
        return suspendCancellableCoroutine { continuation ->
            precious.searchContent(
                queryTrimmed,
                "20",
                object : SearchCallback {
                    override fun onRequestSuccess(response: List<MobileAxisMedia>?) {
                        // Only the first entry of ar_2_3 becomes imageUrl, so a missing images
                        // object or an empty list gives null; badge is passed as null for every
                        // item.
                        continuation.resume(
                            Result.Data(
                                response?.map { media ->
                                    Result.Data.Model(
                                        media.images?.ar_2_3?.firstOrNull(),
                                        media.title,
                                        media.alias.cmsId(),
                                        null
                                    )
                                }
                            )
                        )
                    }

                    override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                        // A null message is replaced so that Error.message stays non-null; the
                        // throwable is not carried into the result.
                        continuation.resume(
                            Result.Error(
                                code,
                                message ?: "Unknown Error"
                            )
                        )
                    }

                }
            )
        }

    }

}
