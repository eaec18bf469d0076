/*
 * Base for cast control views: a ConstraintLayout that inflates its layout on construction, lets a
 * subclass supply the CastManager and the listener it registers, and detaches that listener in
 * release. Helpers read the receiver's media status JSON at media.customData.metadata and turn it
 * into a title and subtitle chosen by metadataType.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import org.json.JSONObject

abstract class VidiCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var viewListener: VidiCastPlayerView.ViewListener? = null

    /**
     * Runs inside this class's constructor, before any subclass property initializer, so inflateUI
     * must not rely on castManager, castListener or other initialized subclass fields.
     */
    init {
        inflateUI()
    }

    internal abstract fun inflateUI()

    abstract val castManager: CastManager?

    abstract val castListener: ViewCastListener

    internal abstract fun updateData(force: Boolean = false)

    fun release() {
        castManager?.removeCastListener(castListener)
    }

    /**
     * Finds the view with this id in the inflated layout and hands its clicks to the listener.
     */
    fun <T : View> findAndSetupView(id: Int, listener: View.OnClickListener): T =
        findViewById<T>(id).apply { setOnClickListener(listener) }

    fun getCustomMetadata(castManager: CastManager): JSONObject? {
        // getJSONObject throws on a missing key instead of returning null, so any absent level
        // lands in the catch and yields null.
        return try {
            castManager.mediaStatus?.toJson()
                ?.getJSONObject("media")
                ?.getJSONObject("customData")
                ?.getJSONObject("metadata")
        } catch (e: Exception) {
            null
        }
    }

    fun getType(metadata: JSONObject): Int {
        return try {
            metadata.getInt("metadataType")
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing or non-integer metadataType gives 0, which matches no type constant, so
            // getTitle and getSubTitle take their else branch.
            0
        }
    }

    fun getTitle(metadata: JSONObject): String? {
        return try {
            when (getType(metadata)) {
                TYPE_MOVIE -> metadata.getString("title")
                TYPE_TV_SHOW -> metadata.getString("seriesTitle")
                else -> metadata.getString("title")
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getSubTitle(metadata: JSONObject): String? {
        return try {
            when (getType(metadata)) {
                TYPE_MOVIE -> ""
                // A missing season, episode or title throws and makes the whole subtitle null;
                // season "1", episode "3" and title "Pilot" give "S1 E3: Pilot".
                TYPE_TV_SHOW -> "S" + metadata.getString("season") + " E" + metadata.getString("episode") + ": " + metadata.getString("title")
                else -> ""
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val TYPE_GENERIC = 3
        private const val TYPE_MOVIE = 1
        private const val TYPE_TV_SHOW = 2
    }

    abstract inner class ViewCastListener : CastListener
}
