package evdanix.awl.tv.shared.error

import android.widget.TextView
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.AwlTvApplication
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.tv.TvBackend

/**
 * The TV's error screen, as the activation shows it when its short code expires: the title and
 * message of ErrorActivity's intent reach its start destination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-television")
class ErrorActivityTest {
    @Test
    fun showsTheTitleAndMessageOfItsIntent() {
        val intent = ErrorActivity.newIntent(RuntimeEnvironment.getApplication(), "Erreur d'activation", "Le code d'activation est expiré.")
        // setup() takes the activity through create, start and resume, so the screen's views are
        // inflated before they are looked up.
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()

        // TextView.text is a CharSequence, so it is turned into a String before the compare.
        assertEquals("Erreur d'activation", activity.findViewById<TextView>(R.id.error_screen_title).text.toString())
        assertEquals("Le code d'activation est expiré.", activity.findViewById<TextView>(R.id.error_screen_description).text.toString())
    }

    companion object {
        @JvmField @ClassRule val tv = TvBackend()
    }
}
