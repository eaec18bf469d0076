/*
 * Lists the navigation requests a view model can emit. Each one carries a navigation graph id as
 * an Int.
 */
package evdanix.awl.core.navigation

sealed class AwlNavigationCommand {
    data class To(val navigationId: Int) : AwlNavigationCommand()
    /**
     * fragmentId names the back-stack entry to pop to. isInclusive also removes that entry.
     */
    data class PopUpTo(val fragmentId: Int, val navigationId: Int, val isInclusive: Boolean) :
        AwlNavigationCommand()

    data class ClearBackstackTo(val navigationId: Int) : AwlNavigationCommand()
    data class ClearBackstackCompletely(val navigationId: Int) : AwlNavigationCommand()

    data class PopBackstack(val navigationId: Int) : AwlNavigationCommand()
    data class NavigateUp(val navigationId: Int) : AwlNavigationCommand()
}
