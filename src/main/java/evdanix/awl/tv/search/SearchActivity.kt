/*
 * Hosts the search screen as a Hilt-injected activity whose only setup is inflating the
 * activity_search layout.
 */
package evdanix.awl.tv.search

import android.os.Bundle
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)
    }
}
