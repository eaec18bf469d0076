// Stand-in for the maker's consent (opt-in) library, which is not in the tree: its consent screen, which shows the configuration it was given and closes.
package ca.zenvazo.optinlibrary.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import ca.zenvazo.optinlibrary.config.OptInConfig

class OptInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra("OptInActivity.OPTIN_CONFIG") as? OptInConfig
        setContentView(TextView(this).apply { text = config?.configJson ?: "" })
    }
}
