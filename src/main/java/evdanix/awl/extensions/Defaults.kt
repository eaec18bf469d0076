package evdanix.awl.extensions

/**
 * The value, or the given default when it is null.
 */
fun String?.orDef(default: String = ""): String = this ?: default

fun Boolean?.orDef(default: Boolean = false): Boolean = this ?: default

fun Int?.orDef(default: Int = 0): Int = this ?: default

fun <T> List<T>?.orDef(default: List<T> = emptyList()): List<T> = this ?: default
