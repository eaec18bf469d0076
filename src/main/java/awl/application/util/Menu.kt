/*
 * Menu extensions that toggle one item's visibility by id and clear all items.
 */
package awl.application.util

import android.view.Menu
import androidx.annotation.IdRes
import androidx.core.view.children

fun Menu.setVisible(@IdRes resId: Int, visible: Boolean) = findItem(resId)?.setVisible(visible)
fun Menu.removeAllItems() = children.toList().forEach { removeItem(it.itemId) }
