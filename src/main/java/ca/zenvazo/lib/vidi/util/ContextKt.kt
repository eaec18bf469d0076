/*
 * Runs coroutines on the main thread, tied to an AppCompatActivity's lifecycle where possible.
 */
@file:JvmName("ContextKt")

package ca.zenvazo.lib.vidi.util

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Any other Context falls back to GlobalScope, whose jobs are not cancelled when a screen closes.
 */
fun Context.getScope(): CoroutineScope =
    ((this as? AppCompatActivity)?.lifecycleScope ?: GlobalScope)

fun Context.launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    this.getScope().launch(Dispatchers.Main, block = block)
}
