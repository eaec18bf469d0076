/*
 * Carries a subtype string and optional filter Options whose three string lists and collection id
 * Gson fills from JSON. Both classes are Parcelable. The outer writer emits the subtype and then
 * hands Options to writeParcelable. Each Parcel constructor must read its fields in exactly the
 * order its writeToParcel writes them.
 */
package bond.raace.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CollectionTypeAttribute(var subType: String?, val options: Options?) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(Options::class.java.classLoader, Options::class.java)
        } else {
            parcel.readParcelable<Parcelable>(Options::class.java.classLoader) as? Options
        }
    )

    override fun toString(): String = "CollectionTypeAttribute{subType='$subType}"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subType)
        // writeParcelable stores the class name before the data and writes a null marker when
        // options is null, so the reader restores null.
        dest.writeParcelable(options, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionTypeAttribute> = object : Parcelable.Creator<CollectionTypeAttribute> {
            override fun createFromParcel(source: Parcel): CollectionTypeAttribute = CollectionTypeAttribute(source)
            override fun newArray(size: Int): Array<CollectionTypeAttribute?> = arrayOfNulls(size)
        }
    }

    class Options(
        @SerializedName("mediaTypes")
        val mediaTypes: List<String>?,
        @SerializedName("genres")
        val genres: List<String>?,
        @SerializedName("keywords")
        val keywords: List<String>?,
        @SerializedName("collectionId")
        val collectionId: String?
    ) : Parcelable {

        /**
         * Reads three string lists and then the id, matching writeToParcel. A list written as null
         * by writeStringList comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(mediaTypes)
            dest.writeStringList(genres)
            dest.writeStringList(keywords)
            dest.writeString(collectionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return ""
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Options> = object : Parcelable.Creator<Options> {
                override fun createFromParcel(source: Parcel): Options = Options(source)
                override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
            }
        }
    }
}
