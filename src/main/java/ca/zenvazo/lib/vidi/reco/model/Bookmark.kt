package ca.zenvazo.lib.vidi.reco.model

/**
 * A playback position sent to the recommendation service; see Bundle.toBookmark.
 */
class Bookmark {
    var contentId: String? = null
    var mediaId: String? = null
    var mediaType: String? = null
    var contentPackageId: String? = null
    var duration: Int = 0
    var episode: String? = null
    var season: String? = null
    var offset: Int = 0
    var title: String? = null
    var destination: String? = null
    var playbackLanguage: String? = null
}
