/*
 * Holds a promotional offer read by Gson from JSON and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must use the same field order: price, two
 * descriptions, tags, then the active flag. The nullable Double and Boolean each get an int
 * presence marker before their value, so null survives the round trip.
 */
package bond.raace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionalOffer(@SerializedName("promotionalPrice") val promotionalPrice: Double? = null,
                       @SerializedName("offerDescription") val offerDescription: String? = null,
                       @SerializedName("availedDescription") val availedDescription: String? = null,
                       @SerializedName("tags") val tags: List<String>? = null,
                       @SerializedName("active") val isActive: Boolean? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            // A 0 marker means null and nothing follows; 1 is followed by the double, which tells
            // the reader whether to consume one.
            if (null == promotionalPrice) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(promotionalPrice)
            }
            writeString(offerDescription)
            writeString(availedDescription)
            writeStringList(tags)
            if (null == isActive) {
                writeInt(0)
            } else {
                writeInt(1)
                // The flag is a second int after the marker: false writes 1 then 0, true writes 1
                // then 1, and null writes only 0.
                writeInt(if (isActive) 1 else 0)
            }
        }
    }

    class Creator: Parcelable.Creator<PromotionalOffer> {
        override fun createFromParcel(p0: Parcel): PromotionalOffer {
            p0.run {
                // Kotlin evaluates these arguments left to right, which matches the write order;
                // reordering them would misread the stream.
                return PromotionalOffer(if (readInt() == 0) null else readDouble(),
                    readString(),
                    readString(),
                    createStringArrayList(),
                    if (readInt() == 0) null else readInt() != 0)
            }
        }

        override fun newArray(p0: Int): Array<PromotionalOffer?> {
            return Array(p0) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalOffer> = Creator()
    }
}
