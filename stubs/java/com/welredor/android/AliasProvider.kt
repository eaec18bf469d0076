// Stand-in for the Welredor SDK's alias provider interface (not served by any registry).
package com.welredor.android

import android.content.Context

interface AliasProvider {
    fun alias(context: Context): Alias?
}
