/*
 * Describes a loading-timeout warning screen made of a title label and a retry button, both
 * replaceable.
 */
package ca.zenvazo.jasper.viewmodels

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperLoadingTimeoutWarningViewModel : ViewModel {
    var title: LabelViewModel
    var retryButton: ButtonViewModel
}
