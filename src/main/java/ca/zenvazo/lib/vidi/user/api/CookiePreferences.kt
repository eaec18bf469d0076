package ca.zenvazo.lib.vidi.user.api

import android.content.Context

/**
 * Keeps the last session cookie of the concurrency heartbeat, sent back with the next one.
 */
class CookiePreferences(context: Context) {
    private val preferences = context.getSharedPreferences("ca.zenvazo.lib.vidi.cookies", Context.MODE_PRIVATE)

    val cookie: String?
        get() = preferences.getString(KEY_COOKIE, null)

    fun setCookie(cookie: String?) {
        preferences.edit().putString(KEY_COOKIE, cookie).apply()
    }

    private companion object {
        const val KEY_COOKIE = "cookie"
    }
}
