/*
 * Carries an account feature's tagline and two optional images, filled by Gson from JSON keys and
 * passed between Android components as a Parcelable. writeToParcel writes the tagline, then icon,
 * then secondaryIcon. The Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package bond.raace.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AccountFeature @JvmOverloads constructor(
    @field:SerializedName("featureTagLine")
    val featureTagLine: String? = null,
    @field:SerializedName("icon")
    val icon: AceImage? = null,
    @field:SerializedName("secondaryIcon")
    val secondaryIcon: AceImage? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        readImage(source),
        readImage(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureTagLine)
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(secondaryIcon, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountFeature> = object : Parcelable.Creator<AccountFeature> {

            override fun createFromParcel(source: Parcel): AccountFeature {
                return AccountFeature(source)
            }

            override fun newArray(size: Int): Array<AccountFeature?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * On API 33 and later the typed readParcelable overload is used. Older releases read an
         * untyped Parcelable and cast it with as?, so a value of another type becomes null rather
         * than throwing.
         */
        @Suppress("DEPRECATION")
        private fun readImage(source: Parcel): AceImage? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                source.readParcelable(AceImage::class.java.classLoader, AceImage::class.java)
            } else {
                source.readParcelable<Parcelable>(AceImage::class.java.classLoader) as? AceImage
            }
        }
    }
}
