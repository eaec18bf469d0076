package ca.zenvazo.lib.vidi.player.utils

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

/**
 * The value with at most [fractionDigits] digits after the point, e.g. 2.46 with 1 gives "2.5".
 */
fun Double.getFormattedDouble(fractionDigits: Int): String {
    val format = NumberFormat.getNumberInstance(Locale.US)
    format.maximumFractionDigits = fractionDigits
    format.isGroupingUsed = false
    return format.format(this)
}

/**
 * The byte count in a readable unit: base 1024 (KiB, MiB...) when [isIEC], else base 1000 (kB,
 * MB...); a bit count ([isBitrate]) uses "b" instead of "B". E.g. 1500 gives "1.5 kB".
 */
fun Long.toHumanReadableByte(isIEC: Boolean = false, isBitrate: Boolean = false): String {
    val unit = if (isIEC) 1024 else 1000
    val symbol = if (isBitrate) "b" else "B"
    val value = abs(this)
    if (value < unit) return "$this $symbol"
    val exponent = (ln(value.toDouble()) / ln(unit.toDouble())).toInt()
    val prefix = (if (isIEC) "KMGTPE" else "kMGTPE")[exponent - 1] + (if (isIEC) "i" else "")
    return String.format(Locale.US, "%.1f %s%s", this / unit.toDouble().pow(exponent), prefix, symbol)
}

/**
 * Seconds as a clock, the way the player controls show it: 3725 gives "1:02:05" and 125 gives
 * "2:05"; hours appear only when nonzero.
 */
fun getFormatSeconds(timeInSeconds: Int): String {
    val hours = TimeUnit.SECONDS.toHours(timeInSeconds.toLong())
    val minutes = TimeUnit.SECONDS.toMinutes(timeInSeconds.toLong()) - hours * 60
    val seconds = timeInSeconds - TimeUnit.SECONDS.toMinutes(timeInSeconds.toLong()) * 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }
}
