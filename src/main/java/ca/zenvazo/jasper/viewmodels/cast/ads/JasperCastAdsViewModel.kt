/*
 * Contract for the casting ad view model, exposing one text label.
 */
package ca.zenvazo.jasper.viewmodels.cast.ads

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperCastAdsViewModel : ViewModel {
    val textLabel: LabelViewModel
}
