package awl.application.filters

import bond.raace.model.ContentItem
import bond.raace.model.SortingContentItem

/**
 * The sort choices of the filter screen: alphabetical, ascending or descending. None is selected
 * until the presenter marks the current one.
 */
class SortItems : ArrayList<ContentItem>() {
    init {
        add(SortingContentItem("A-Z", false, SORT_METHOD_ALPHABETICALLY, SORT_DIRECTION_ASC))
        add(SortingContentItem("Z-A", false, SORT_METHOD_ALPHABETICALLY, SORT_DIRECTION_DESC))
    }

    companion object {
        const val SORT_METHOD_ALPHABETICALLY = "alphabetically"
        const val SORT_DIRECTION_ASC = "asc"
        const val SORT_DIRECTION_DESC = "desc"
    }
}
