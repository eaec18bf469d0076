/*
 * List item with no data that makes the adapter pick the separator layout.
 */
package ca.zenvazo.jasper.common.ui.binding

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class RelatedContentSeparatorViewModel : MutableViewModel(), ListItemViewModel {
    /**
     * Constant, so every separator instance shares this id.
     */
    override var comparableId: String = "related_content_separator"
}
