// Stand-in for the maker's consent (opt-in) library, which is not in the tree: its network set-up, which keeps the application context.
package ca.zenvazo.optinlibrary.common.network

import android.content.Context

object NetworkRequestManager {

    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
