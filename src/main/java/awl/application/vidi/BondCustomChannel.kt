/*
 * Receives Cast messages, parses each JSON payload into a string-keyed map and republishes it on
 * two hot subjects: every message goes to upNextData, and an isVisible flag, when present, also
 * goes to minimizeExpandedControlsActivity.
 */
package awl.application.vidi

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.subjects.PublishSubject

object BondCustomChannel : Cast.MessageReceivedCallback {
    val namespace: String = "urn:x-cast:ca.zenvazo.vidi.cast.upnext"

    val minimizeExpandedControlsActivity: PublishSubject<Boolean> = PublishSubject.create()
    val upNextData: PublishSubject<HashMap<String, Any>> = PublishSubject.create()
    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        val gson = Gson()
        val type = object : TypeToken<HashMap<String, Any>>(){}.type
        val data: HashMap<String, Any> = gson.fromJson(message, type)
        upNextData.onNext(data)
        if (data["isVisible"] != null) {
            // The cast needs isVisible to arrive as a JSON boolean, which Gson maps to Boolean.
            minimizeExpandedControlsActivity.onNext(data["isVisible"] as Boolean)
        }
    }
}
