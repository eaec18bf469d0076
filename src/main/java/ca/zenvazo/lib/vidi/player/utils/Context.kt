package ca.zenvazo.lib.vidi.player.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.TypedValue

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns a [Configuration] with the specified [locale]
 */
fun Context.getConfiguration(locale: Locale): Configuration {
    // Copy the configuration so the context's own configuration is never changed.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return configuration
}

/**
 * Returns a new context with the specified [locale]
 */
fun Context.getContext(locale: Locale): Context {
    // The original context keeps its locale; only the returned context uses the new one.
    return createConfigurationContext(getConfiguration(locale))
}

/**
 * Returns a string for the specified [locale]
 */
fun Context.getText(stringResourceId: Int, locale: Locale): String {
    return getContext(locale).resources.getString(stringResourceId)
}

/**
 * Returns a formatted string from a resource ID for the specified [locale]
 */
fun Context.getText(stringResourceId: Int, locale: Locale, vararg formatArgs: Any?): String {
    return getContext(locale).resources.getString(stringResourceId, *formatArgs)
}

/**
 * Returns a string from a resource ID for the specified [language]
 */
fun Context.getText(@StringRes stringResourceId: Int, language: Language): String {
    return getText(stringResourceId, language.toLocale())
}

/**
 * Returns a formatted string from a resource ID for the specified [language]
 */
fun Context.getText(@StringRes stringResourceId: Int,
                    language: Language,
                    vararg formatArgs: Any?): String {
    return getText(stringResourceId, language.toLocale(), *formatArgs)
}

/**
 * Returns the pixels value depending on the [dp]
 */
fun Context.dpToPixels(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * The activity's lifecycle scope, or [GlobalScope] when this is not an [AppCompatActivity]
 */
val Context?.scope: CoroutineScope
    get() {
        // GlobalScope is never cancelled, so work launched from a null or non-activity context
        // outlives any screen.
        return when (this) {
            is AppCompatActivity -> lifecycleScope
            else -> GlobalScope
        }
    }

fun Context?.launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // The block always runs on the main thread and, for an activity, is cancelled with its
    // lifecycle.
    scope.launch(Dispatchers.Main) {
        block()
    }
}

/**
 * The player style class named in the application meta-data, or the default style
 */
val Context.playerStyle: VideoPlayerStyle
    get() {
        return try {
            // Missing meta-data, or a class that is not a VideoPlayerStyle, yields the default
            // style.
            return ((this.packageManager.getApplicationInfo(
                this.packageName,
                PackageManager.GET_META_DATA
            ).metaData?.getString(
                "ca.zenvazo.lib.player.STYLE"
            ))?.let { Class.forName(it).newInstance() as? VideoPlayerStyle } ?: VideoPlayerStyle())
        } catch (_: Exception) {
            // Any exception, such as an unknown class name or no public no-argument constructor,
            // falls back to the default style.
            VideoPlayerStyle()
        }
    }
