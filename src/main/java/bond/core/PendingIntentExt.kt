/*
 * Creates broadcast or activity PendingIntents with an explicit mutability choice. Each of the
 * four public wrappers fixes the target kind and the mutability, and all of them go through one
 * private builder. On Android 12 and later, where the platform requires a mutability flag, that
 * builder adds the matching one.
 */
package bond.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

private fun getPendingIntent(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
    immutable: Boolean,
    isBroadcast: Boolean
): PendingIntent {
    // Before API 31, the caller's flags pass through unchanged because FLAG_MUTABLE does not exist
    // there. On API 31 and later, the mutability flag is added to the caller's flags with a
    // bitwise or.
    val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val mutabilityFlag = if (immutable) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE
        flags or mutabilityFlag
    } else flags

    return if (isBroadcast) {
        PendingIntent.getBroadcast(context, requestCode, intent, pendingIntentFlags)
    } else {
        PendingIntent.getActivity(context, requestCode, intent, pendingIntentFlags)
    }
}

fun getBroadcastMutable(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    getPendingIntent(context, requestCode, intent, flags, false, true)

fun getBroadcastImmutable(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    getPendingIntent(context, requestCode, intent, flags, true, true)

fun getActivityMutable(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    getPendingIntent(context, requestCode, intent, flags, false, false)

fun getActivityImmutable(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    getPendingIntent(context, requestCode, intent, flags, true, false)
