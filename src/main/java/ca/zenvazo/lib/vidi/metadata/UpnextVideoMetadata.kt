package ca.zenvazo.lib.vidi.metadata

import android.os.Parcel
import android.os.Parcelable
import zenvazo.capi.contents.CapiContent

/**
 * What the up-next prompt shows of the next content: its show (the media), season and episode
 * numbers (-1 when absent) and the episode's name. Parcelable, as the plugin hands it on in its
 * result bundle.
 */
class UpnextVideoMetadata private constructor(
    val showName: String?,
    val season: Int,
    val episode: Int,
    val episodeName: String?
) : Parcelable {

    constructor(content: CapiContent) : this(
        content.media?.name, content.season?.number ?: -1, content.episode, content.name
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(showName)
        dest.writeInt(season)
        dest.writeInt(episode)
        dest.writeString(episodeName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpnextVideoMetadata> {
            override fun createFromParcel(source: Parcel) =
                UpnextVideoMetadata(source.readString(), source.readInt(), source.readInt(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<UpnextVideoMetadata>(size)
        }
    }
}
