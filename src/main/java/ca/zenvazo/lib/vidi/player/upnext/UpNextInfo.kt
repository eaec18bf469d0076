package ca.zenvazo.lib.vidi.player.upnext

import java.io.Serializable

/**
 * Up Next Information
 *
 * Holds information related to Up Next.
 *
 */
data class UpNextInfo(
    val contentId: Int,
    val showName: String?,
    val season: Int,
    val episode: Int,
    val episodeName: String?
) : Serializable {
    companion object {
        /**
         * Key name for an instance; being Serializable lets it be stored in a Bundle.
         */
        const val UP_NEXT_INFO_KEY = "ca.zenvazo.lib.vidi.upnextinfo"
    }
}
