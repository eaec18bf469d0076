/*
 * Shows an "up next" panel while casting. Each onUpNext event stores the show info and redraws the
 * title and subtitle on the main thread. A content-language change only re-localizes the header
 * text, so the header stays unset until the first such event. Taps on the play and stop images go
 * through onClick, which reports a boolean to viewListener.
 */
package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.getContext
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import ca.zenvazo.lib.vidi.player.utils.toLocale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VidiUpNextCastView : VidiCastView, View.OnClickListener {

    private lateinit var upNextText: TextView
    private lateinit var upNextTitle: TextView
    private lateinit var upNextSubTitle: TextView
    private lateinit var upNextPlay: ImageView
    private lateinit var upNextStop: ImageView

    /**
     * Declared above castManager so it is already initialized when the manager's initializer
     * registers it.
     */
    override val castListener = ViewCastListener()

    override val castManager: CastManager? = CastManager.getInstance(context)?.also { castManager ->
        castManager.addCastListener(castListener)
    }

    private var upNextInfo: CastUpNextInfo? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, styleAttr: Int) : super(context, attr, styleAttr)

    override fun inflateUI() {
        inflate(context, R.layout.bmlib_player_cast_up_next, this)
        upNextText = findViewById(R.id.upNextText)
        upNextTitle = findViewById(R.id.upNextTitle)
        upNextSubTitle = findViewById(R.id.upNextSubTitle)

        // This view is passed as the listener argument, and onClick below tells the two buttons
        // apart by identity.
        upNextPlay = findAndSetupView(R.id.upNextPlay, this) as ImageView
        upNextStop = findAndSetupView(R.id.upNextStop, this) as ImageView
    }

    override fun updateData(force: Boolean) {
        context.launchOnMain {
            // Nothing is drawn until the first onUpNext event sets upNextInfo.
            upNextInfo?.let { upNextInfo ->
                upNextTitle.text = upNextInfo.showName
                upNextSubTitle.text = upNextInfo.episodeInfo
            }
        }
    }

    override fun onClick(view: View?) {
        // Taps on any other view are ignored.
        when (view) {
            upNextPlay, upNextStop -> {
                // Sends true for play and false for stop.
                viewListener?.onUpNextClick(view == upNextPlay)
            }
        }
    }

    inner class ViewCastListener : VidiCastView.ViewCastListener() {

        override fun onUpNext(upNextInfo: CastUpNextInfo) {
            // Qualified because the parameter shadows the outer property of the same name.
            this@VidiUpNextCastView.upNextInfo = upNextInfo
            updateData()
        }

        override fun onContentLanguageChanged(language: Language) {
            // Moves to the main dispatcher before writing to the header TextView, then uses a
            // context localized to the new language.
            CoroutineScope(Dispatchers.Main).launch {
                val context = context.getContext(language.toLocale())
                upNextText.text = context.getString(R.string.bml_player_upnext_header)
            }
        }
    }
}
