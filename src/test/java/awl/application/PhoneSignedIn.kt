package awl.application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import backend.StandInClient
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import evdanix.awl.core.session.SimpleProfile
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The phone signed in as the sign-in screens leave it: a stand-in account (the test account by default) and its first
 * profile (with its PIN, if it has one), their tokens and profiles handed to the session manager.
 */
class PhoneSignedIn(backend: BackendStandIn, email: String = "test@example.com", password: String = "test-password", pin: String? = null) {
    val client = StandInClient(backend.baseUrl)
    val token: String

    init {
        val login = JsonParser.parseString(client.send("POST", "/api/login/v2.1?grant_type=password",
            "username=${email.replace("@", "%40")}&password=$password", form = true).second).asJsonObject
        val profiles = client.json("GET", "/api/profile/v1.1", token = login["access_token"].asString)
        val profile = JsonParser.parseString(client.send("POST", "/api/login/v2.1?grant_type=refresh_token",
            "refresh_token=${login["refresh_token"].asString}&profile_id=${profiles.asJsonArray[0].asJsonObject["id"].asString}${pin?.let { "&profile_pin=$it" } ?: ""}",
            form = true).second).asJsonObject
        token = profile["access_token"].asString
        AwlApplication.bondComponent.sessionManager.onSignIn(token, profile["refresh_token"].asString,
            Gson().fromJson(profiles, Array<SimpleProfile>::class.java).toList())
        // the session's live data are posted to the main thread
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /** Runs the main looper while the answers of the stand-in arrive, until [done] or 15 s. */
        fun idleUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            return done()
        }

        /** The player of the first player view under [this]. */
        fun View.player(): Player? = (this as? PlayerView)?.player
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).player() } }

        /** The first shown view with this text under [view]. */
        fun View.withText(text: String, shownOnly: Boolean = true): View? = when {
            shownOnly && !isShown -> null
            this is TextView && this.text.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text, shownOnly) }
            else -> null
        }

        /** Taps the view with this text, as a finger lands on its nearest clickable holder. */
        fun View.tap(text: String, shownOnly: Boolean = true) {
            var target: View = withText(text, shownOnly) ?: throw AssertionError("no view \"$text\"")
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
        }
    }
}
