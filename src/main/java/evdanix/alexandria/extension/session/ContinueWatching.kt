/*
 * Builds the continue-watching list in two stages: it reads bookmarks from the reco client, then
 * asks the cms client for metadata on those content ids. It then merges each bookmark's progress
 * back into the metadata by id, and failures come back as Error values.
 */
package evdanix.alexandria.extension.session

import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.Response

/** Gets the continue watching profile then fetches the CMS asset data for the axisContentIds. */
suspend fun Alexandria.getContinueWatching(): ContinueWatchingResponse {
  // Any Exception thrown below, including one from either client, is caught and returned as an
  // Error with code 0.
  return try {
    // --- RECO PROFILE ---
    val recoClient = reco ?: return ContinueWatchingResponse.Error(0, "RecoApiClient not available")
    val profile = recoClient.getContinueWatchingProfile()
    val bookmarks =
      when (profile) {
        is Response.ErrorDetails -> return ContinueWatchingResponse.Error(profile.code, profile.message.errorDescription)
        is Response.Success -> profile.response
        else -> return ContinueWatchingResponse.Error(0, "Unknown error")
      }

    // --- CMS ASSETS ---
    val progressByContent = bookmarks.map { it.contentId to it.progress }.toMap()
    // If bookmarks repeat a contentId, the last one's progress wins. Null ids are dropped before
    // the CMS call, and a missing cms client leaves cmsResponse null.
    val cmsResponse = cms?.continueWatching(progressByContent.keys.filterNotNull())
    when (cmsResponse) {
      is Response.ErrorDetails -> return ContinueWatchingResponse.Error(0, "CmsApiClient not available")
      is Response.Success -> {
        // Items keep the CMS response order, and entries without an axisContentId are skipped.
        // Progress is null when no bookmark matched the id.
        val items = cmsResponse.response.mapNotNull { meta ->
          val id = meta.axisContentId ?: return@mapNotNull null
          ContinueWatchingResponse.Success.Data(
            seasonNumber = meta.seasonNumber,
            episodeNumber = meta.episodeNumber,
            cmsAxisMediaId = meta.cmsAxisMediaId,
            axisContentId = id,
            title = meta.title,
            contentType = meta.contentType,
            axisMediaTitle = meta.axisMediaTitle,
            images = meta.images,
            progress = progressByContent[id]
          )
        }
        return ContinueWatchingResponse.Success(items)
      }
      null -> return ContinueWatchingResponse.Error(0, "No metadata")
      else -> { return ContinueWatchingResponse.Error(0, "Unknown error") }
    }
  } catch (e: Exception) {
    ContinueWatchingResponse.Error(0, e.message ?: "Exception getting continue watching: $e")
  }
}
