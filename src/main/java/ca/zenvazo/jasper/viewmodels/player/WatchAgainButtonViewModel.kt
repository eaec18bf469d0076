/*
 * A mutable button view model that can also appear as a list item. Its comparableId comes from the
 * instance's hash code.
 */
package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

class WatchAgainButtonViewModel : MutableButtonViewModel(), ButtonViewModel, ListItemViewModel {

    override var comparableId: String = hashCode().toString()
}
