/*
 * Hides the forward button whenever any of the three combined flags is true.
 */
package ca.zenvazo.jasper.viewmodels.cast

import kotlin.Triple

internal object ForwardButtonHiddenRule : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(it: Triple<Boolean, Boolean, Boolean>) = it.first || it.second || it.third
}
