/*
 * Describes an error event tied to plans for analytics. Its six optional fields travel through a
 * Parcel in a fixed order and can be turned into a map keyed by field name, plus the event name.
 */
package evdanix.awl.core.analytics

import android.os.Parcel
import android.os.Parcelable

data class IAPEvent(
  val planName: String?,
  val userId: String?,
  val errorCode: String?,
  val errorMessage: String?,
  val planFrom: String?,
  val planTo: String?,
) : Parcelable {
  /**
   * Reads the six strings in the same order writeToParcel writes them; changing either order
   * shifts values into the wrong fields.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  companion object CREATOR : Parcelable.Creator<IAPEvent> {

    const val EVENT_NAME="IapError"
    override fun createFromParcel(parcel: Parcel): IAPEvent {
      return IAPEvent(parcel)
    }

    override fun newArray(size: Int): Array<IAPEvent?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(planName)
    parcel.writeString(userId)
    parcel.writeString(errorCode)
    parcel.writeString(errorMessage)
    parcel.writeString(planFrom)
    parcel.writeString(planTo)
  }

  /**
   * Only non-null fields become entries, and the event entry is always added, so an event with
   * every field null yields a one-entry map.
   */
  fun getAsMap(): Map<String, Any?> {
    val  eventData= hashMapOf<String, Any?>()
    planName?.let { eventData.put("planName",it) }
    userId?.let { eventData.put("userId",it) }
    errorCode?.let { eventData.put("errorCode",it) }
    errorMessage?.let { eventData.put("errorMessage",it) }
    planFrom?.let { eventData.put("planFrom",it) }
    planTo?.let { eventData.put("planTo",it) }
    eventData.put("event",EVENT_NAME)
    return  eventData
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "IAPEvent(planName=$planName, userId=$userId, errorCode=$errorCode, errorMessage=$errorMessage, planFrom=$planFrom, planTo=$planTo)"
  }
}
