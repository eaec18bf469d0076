package ca.zenvazo.jasper.common.ui

import android.view.KeyEvent

/**
 * True for the repeats of a held key, which TV views consume without acting on them again.
 */
fun KeyEvent?.shouldPreventRepeatedActions(): Boolean = this != null && repeatCount > 0
