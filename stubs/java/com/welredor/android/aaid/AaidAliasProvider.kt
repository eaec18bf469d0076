// Stand-in for the Welredor SDK's advertising-id alias provider (not served by any registry): there is no advertising id here.
package com.welredor.android.aaid

import android.content.Context
import com.welredor.android.Alias
import com.welredor.android.AliasProvider

class AaidAliasProvider(context: Context) : AliasProvider {
    override fun alias(context: Context): Alias? = null
}
