package awl.application

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import awl.vidi.VidiPlayerStreamingActivity
import backend.BackendStandIn
import backend.StandInClient
import bond.usermgmt.model.UserMgmtProfile
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import evdanix.awl.auth.AwlAuthActivity
import evdanix.awl.core.session.SimpleProfile
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.Duration

/**
 * The phone signed in as the sign-in screens leave it: a stand-in account (the test account by default) and its first
 * profile (with its PIN, if it has one), their tokens and profiles handed to the session manager.
 */
class PhoneSignedIn(backend: BackendStandIn, email: String = "test@example.com", password: String = "test-password", pin: String? = null) {
    val client = StandInClient(backend.baseUrl)
    val token: String

    init {
        val profile = client.signIn(email, password, pin)
        token = profile["access_token"].asString
        val profiles = client.json("GET", "/api/profile/v1.1", token = token)
        AwlApplication.bondComponent.sessionManager.onSignIn(token, profile["refresh_token"].asString,
            Gson().fromJson(profiles, Array<UserMgmtProfile>::class.java).map { SimpleProfile(it) })
        // the session's live data are posted to the main thread
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /** Runs the main looper while the answers of the stand-in arrive, until [done] (asked once a round) or 15 s. */
        fun idleUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                if (System.currentTimeMillis() >= end) return false
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            return true
        }

        /** Swipes [activity]'s home page down half a screen a round, as [idleUntil] runs, until [find] finds its view. */
        fun scrollHomeUntil(activity: android.app.Activity, find: () -> View?) = idleUntil {
            find() != null || false.also { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vertical_recycler_view)?.run { scrollBy(0, height / 2) } }
        }

        /** Signs in on the sign-in screens [main] has started, as typed there, and hands [main] the link they end with. */
        fun signInOnTheScreens(main: ActivityController<MainActivity>, email: String, password: String) {
            val auth = Robolectric.buildActivity(AwlAuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
            check(idleUntil { auth.findViewById<TextView>(evdanix.awl.auth.R.id.awlAuthSignIn_usernameEditText) != null })
            auth.findViewById<TextView>(evdanix.awl.auth.R.id.awlAuthSignIn_usernameEditText).text = email
            auth.findViewById<TextView>(evdanix.awl.auth.R.id.awlAuthSignIn_passwordEditText).text = password
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            auth.findViewById<View>(evdanix.awl.auth.R.id.awlAuthSignIn_continue).performClick()
            var next: Intent? = null
            check(idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(auth).nextStartedActivity; next != null })
            main.newIntent(next)
        }

        /** The next activity of [type] started, past the others started before it. */
        fun started(type: Class<*>): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == type.name }

        /** The title of the stand-in's page at [url], as a web view or the browser gets it (a page not served throws). */
        fun pageTitle(url: String): String = URL(url).readText().substringAfter("<title>").substringBefore("</title>")

        /** Starts the phone player with [intent] and waits for it to play. */
        fun play(intent: Intent) = Robolectric.buildActivity(VidiPlayerStreamingActivity::class.java, intent).setup().also {
            idleUntil { it.get().isFinishing || (it.get().window.decorView.player()?.currentPosition ?: 0) > 0 }
        }

        /** The first view of [type] under [this]. */
        fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).first(type) } }

        /** The player of the first player view under [this]. */
        fun View.player(): Player? = first(PlayerView::class.java)?.player

        /** The first shown view with this text under [view]. */
        fun View.withText(text: String, shownOnly: Boolean = true): View? = when {
            shownOnly && !isShown -> null
            this is TextView && this.text.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text, shownOnly) }
            else -> null
        }

        /** Taps the view with this text. */
        fun View.tap(text: String, shownOnly: Boolean = true) = (withText(text, shownOnly) ?: throw AssertionError("no view \"$text\"")).tap()

        /** Taps this view, as a finger lands on its nearest clickable holder. */
        fun View.tap() {
            var target = this
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
        }
    }
}
