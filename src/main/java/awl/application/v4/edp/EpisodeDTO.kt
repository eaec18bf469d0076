/*
 * Holds one episode's display and playback fields so they can travel between Android components as
 * a Parcelable. An instance is built either from a SimpleEpisodeItem plus a caller-chosen
 * position, or rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the
 * same thirteen fields in the same order.
 */
package awl.application.v4.edp

import android.os.Parcel
import android.os.Parcelable
import zenvazo.util.AspectRatio
import bond.precious.model.content.SimpleEpisodeItem
import bond.raace.model.MobileAxisContent

/**
 * Several properties are arrays, so the generated equals and hashCode compare them by reference
 * rather than by contents.
 */
data class EpisodeDTO(val position: Int,
                      val imageURL: String?,
                      val title: String?,
                      val number: Int,
                      val contentType: String?,
                      val description: String?,
                      val progress: Int,
                      val duration: String?,
                      val availableLanguages: Array<String>,
                      val userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?,
                      val resourceCodes: Array<String>,
                      val flagLabel: String?,
                      val flagTitle: String?): Parcelable {

    /**
     * Takes the image at a 16:9 ratio and the progress from the item itself, and everything else
     * from content.episode. The episode's badgeLabel and badgeTitle become flagLabel and
     * flagTitle.
     */
    constructor(position: Int, content: SimpleEpisodeItem) : this(position,
                                                                  content.getPrimaryImageUrl(AspectRatio.AR_16_9),
                                                                  content.episode.title,
                                                                  content.episode.episodeNumber,
                                                                  content.episode.contentType,
                                                                  content.episode.summary,
                                                                  content.progress,
                                                                  content.episode.duration,
                                                                  content.episode.availablePlaybackLanguages,
                                                                  content.episode.userAvailablePlaybackOptions,
                                                                  content.episode.resourceCodes,
                                                                  content.episode.badgeLabel,
                                                                  content.episode.badgeTitle)


    /**
     * Reads fields in the order writeToParcel writes them, so reordering either side shifts every
     * later field. A null string array becomes an empty one, so availableLanguages and
     * resourceCodes are non-null after a round trip, while the playback options can stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArray() ?: arrayOf(),
        parcel.createTypedArray(MobileAxisContent.AvailablePlaybackOption.CREATOR),
        parcel.createStringArray() ?: arrayOf(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeInt(number)
        parcel.writeString(contentType)
        parcel.writeString(description)
        parcel.writeInt(progress)
        parcel.writeString(duration)
        parcel.writeStringArray(availableLanguages)
        // The flags are passed through so each playback option is written under the same flags as
        // this object.
        parcel.writeTypedArray(userAvailablePlaybackOptions, flags)
        parcel.writeStringArray(resourceCodes)
        parcel.writeString(flagLabel)
        parcel.writeString(flagTitle)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<EpisodeDTO> {
        override fun createFromParcel(parcel: Parcel): EpisodeDTO {
            return EpisodeDTO(parcel)
        }

        /**
         * The framework fills the null slots in this array afterwards.
         */
        override fun newArray(size: Int): Array<EpisodeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
