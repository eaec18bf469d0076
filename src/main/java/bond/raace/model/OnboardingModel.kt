package bond.raace.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The onboarding screen shown after the splash: its texts, image and the link of its call to action.
 * Parcelable, as the onboarding screen reads it from its arguments.
 */
data class OnboardingModel(
    val ctaText: String?,
    val dismissButtonText: String?,
    val id: String?,
    val link: String?,
    val summary: String?,
    val image: String?,
    val title: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(ctaText, dismissButtonText, id, link, summary, image, title).forEach(dest::writeString)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingModel> {
        override fun createFromParcel(source: Parcel) = OnboardingModel(
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OnboardingModel>(size)
    }
}
