/*
 * Context helpers that walk the ContextWrapper chain to find the hosting Activity, and launch a
 * coroutine on the main dispatcher tied to an AppCompatActivity's lifecycle where one is
 * available.
 */
package ca.zenvazo.jasper.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Unwraps context wrappers until an Activity is found
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context?.launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // Any other context, or null, falls back to GlobalScope, so the block is not cancelled with
    // any lifecycle.
    val scope: CoroutineScope = (this as? AppCompatActivity)?.lifecycleScope ?: GlobalScope
    scope.launch(Dispatchers.Main) { block() }
}
