/*
 * Extension helpers that hide the soft keyboard through the host activity, and rebuild a
 * fragment's view by detaching and reattaching it in one transaction.
 */
package awl.application

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Does nothing and returns null when the fragment has no view.
 */
fun Fragment.hideKeyboard() = view?.let {
    lifecycleActivity?.hideKeyboard(it)
}

fun Fragment.reload() = lifecycleActivity?.supportFragmentManager?.beginTransaction()?.let {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        it.setReorderingAllowed(false)
    }

    it.detach(this).attach(this).commit()
}

/**
 * Hides the keyboard
 */
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
