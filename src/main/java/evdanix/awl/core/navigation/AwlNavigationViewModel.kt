/*
 * Holds the command stream that AwlNavigationFragment observes. Subclasses emit commands only
 * through doNavigation.
 */
package evdanix.awl.core.navigation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class AwlNavigationViewModel(app: Application) : AndroidViewModel(app) {
    private val _navigationCommand: MutableLiveData<AwlNavigationCommand> = MutableLiveData()
    val navigationCommand: LiveData<AwlNavigationCommand> = _navigationCommand
    protected fun doNavigation(navigationCommand: AwlNavigationCommand) {
        // setValue delivers synchronously to active observers. The null reset that follows stops a
        // later observer from replaying this command. Both calls must run on the main thread.
        _navigationCommand.value = navigationCommand
        _navigationCommand.value = null
    }
}
