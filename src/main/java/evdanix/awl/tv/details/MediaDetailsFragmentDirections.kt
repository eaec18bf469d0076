/*
 * Builds the navigation action from the details screen to the seasons browser as a NavDirections
 * value that carries only an action id and no arguments.
 */
package evdanix.awl.tv.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.zenvazo.awl.tv.R

class MediaDetailsFragmentDirections private constructor() {
    companion object {
        fun actionDetailsFragmentToSeasonsBrowseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_detailsFragment_to_seasonsBrowseFragment)
    }
}
