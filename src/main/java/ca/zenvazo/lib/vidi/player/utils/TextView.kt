/*
 * Sets a TextView's text from a string resource looked up for a given locale; the Language
 * overload converts to a Locale first.
 */
package ca.zenvazo.lib.vidi.player.utils

import android.widget.TextView
import androidx.annotation.StringRes
import java.util.Locale

fun TextView.setText(@StringRes textResId: Int, language: Language) {
    setText(textResId, language.toLocale())
}

fun TextView.setText(@StringRes textResId: Int, locale: Locale) {
    text = context.getText(textResId, locale)
}
