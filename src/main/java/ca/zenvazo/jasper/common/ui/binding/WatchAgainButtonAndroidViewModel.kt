/*
 * List item that pairs a button view model with a label view model.
 */
package ca.zenvazo.jasper.common.ui.binding

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class WatchAgainButtonAndroidViewModel(val buttonViewModel: ButtonViewModel, val labelViewModel: LabelViewModel) : MutableViewModel(), ListItemViewModel {
    /**
     * Taken from hashCode() once, when the instance is built.
     */
    override var comparableId: String = this.hashCode().toString()
}
