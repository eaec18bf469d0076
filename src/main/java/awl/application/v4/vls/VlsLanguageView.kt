/*
 * Adds a setLanguage overload that appends the original marker in parentheses. One-argument calls
 * still use the inherited version, because Kotlin prefers the overload that needs no default
 * arguments.
 */
package awl.application.v4.vls

import android.content.Context
import android.util.AttributeSet

import awl.application.R

class VlsLanguageView(context: Context, attributes: AttributeSet) :
        SelectableLanguageView(context, attributes) {
    fun setLanguage(textId: Int, isOriginal: Boolean = false) {
        if (!isOriginal) {
            super.setLanguage(textId)
        } else {
            super.setLanguage(resources.getString(textId) +
                    " (" + resources.getString(R.string.show_page_lang_original) + ")")
        }
    }
}
