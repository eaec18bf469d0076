package ca.zenvazo.jasper.viewmodels.player.settings.impl

// Whole speeds are shown without a decimal part (e.g. "2" rather than "2.0").
fun Float.toFormattedPlaybackSpeed(): String {
    val floatValue = toInt()
    // toInt truncates, so 1.5f leaves 0.5 and returns "1.5".
    return if (this - floatValue == 0.0f) floatValue.toString() else this.toString()
}
