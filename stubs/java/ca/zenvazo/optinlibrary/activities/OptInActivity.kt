// Stand-in for the maker's consent (opt-in) library, which is not in the tree: its consent screen, which shows the configuration's choices in its language and finishes with the user's decision.
package ca.zenvazo.optinlibrary.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ca.zenvazo.optinlibrary.OptIn
import ca.zenvazo.optinlibrary.config.OptInConfig
import org.json.JSONObject

/**
 * The configuration (extra [CONFIG]) names a title, its consents and the accept and decline buttons, each in English
 * and French ({"en": ..., "fr": ...}); a button finishes with its decision (extra [DECISION]).
 */
class OptInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra(CONFIG) as? OptInConfig
        val json = JSONObject(config?.configJson ?: "{}")
        val language = if (config?.defaultLanguageCode == OptInConfig.LanguageCode.FRENCH) "fr" else "en"
        fun text(o: JSONObject?) = o?.optString(language).orEmpty()
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        config?.toolbarLogoResourceId?.takeIf { it != 0 }?.let { screen.addView(ImageView(this).apply { setImageResource(it) }) }
        screen.addView(TextView(this).apply { text = text(json.optJSONObject("title")); textSize = 22f })
        val consents = json.optJSONArray("consents")
        for (i in 0 until (consents?.length() ?: 0)) screen.addView(TextView(this).apply { text = text(consents!!.optJSONObject(i)) })
        for ((key, decision) in listOf("accept" to OptIn.DecisionState.ACCEPTED, "decline" to OptIn.DecisionState.DECLINED)) {
            screen.addView(Button(this).apply {
                text = text(json.optJSONObject(key))
                setOnClickListener { setResult(RESULT_OK, Intent().putExtra(DECISION, decision.name)); finish() }
            })
        }
        setContentView(screen)
    }

    companion object {
        const val CONFIG = "OptInActivity.OPTIN_CONFIG"
        const val DECISION = "OptInActivity.DECISION"
    }
}
