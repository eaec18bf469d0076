/*
 * Holds the navigation command stream that AwlNavigationFragment observes; subclasses trigger
 * moves through doNavigation.
 */
package awl.core.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class AwlNavigationViewModel : ViewModel() {

    private val _navigationCommand = MutableLiveData<AwlNavigationCommand>()
    val navigationCommand: LiveData<AwlNavigationCommand>
        get() = _navigationCommand

    protected fun doNavigation(navigationCommand: AwlNavigationCommand) {
        // Setting the value delivers the command at once to active observers; this must run on the
        // main thread.
        _navigationCommand.value = navigationCommand
        // Resetting to null stops an observer that attaches later, such as a recreated view, from
        // replaying the last command.
        _navigationCommand.value = null
    }

}
