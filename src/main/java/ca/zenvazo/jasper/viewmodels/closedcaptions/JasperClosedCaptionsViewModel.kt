/*
 * Contract for a closed-captions view model: a label carrying the caption text, and an optional
 * listener for availability changes.
 */
package ca.zenvazo.jasper.viewmodels.closedcaptions

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperClosedCaptionsViewModel : ViewModel {

    val closedCaptionsLabel: LabelViewModel

    fun setUpClosedCaptionsViewListener(listener: JasperClosedCaptionsViewListener?)
}
