/*
 * Commands a view model emits for AwlNavigationFragment to carry out; navigationId values are
 * passed straight to NavController.navigate.
 */
package awl.core.navigation

sealed class AwlNavigationCommand {

    data class To(val navigationId: Int) : AwlNavigationCommand()

    /**
     * fragmentId is the back stack entry to pop to; isInclusive pops that entry as well.
     */
    data class PopUpTo(val fragmentId: Int, val navigationId: Int, val isInclusive: Boolean) : AwlNavigationCommand()

    data class ClearBackstackTo(val navigationId: Int) : AwlNavigationCommand()

    data class ClearBackstackCompletely(val navigationId: Int) : AwlNavigationCommand()

}
