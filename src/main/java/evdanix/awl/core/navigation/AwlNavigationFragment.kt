/*
 * Turns commands from an activity-scoped view model into NavController calls for the hosting
 * fragment. When the view is created, a factory supplied by a subclass builds or fetches the view
 * model. An observer tied to the view's lifecycle then maps each command type onto navigate,
 * popBackStack or navigateUp.
 */
package evdanix.awl.core.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

open class AwlNavigationFragment<T : AwlNavigationViewModel>(private val clazz: Class<T>) :
    Fragment() {
    protected lateinit var navigationViewModel: T

    @Deprecated(
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("TODO()"),
        message = "Will be removed when Hilt can be used."
    )
    open fun getViewModelFactory(savedInstanceState: Bundle?): ViewModelProvider.Factory {
        TODO()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelFactory = getViewModelFactory(savedInstanceState)
        // Scoping to the activity's ViewModelStore means fragments of that activity that request
        // the same class share one instance.
        @Suppress("UNCHECKED_CAST")
        navigationViewModel =
            ViewModelProvider(requireActivity() as ViewModelStoreOwner, viewModelFactory)
                .get(clazz)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // null value matches no branch and does nothing.
        navigationViewModel.navigationCommand.observe(viewLifecycleOwner) { command ->
            val navController = findNavController()
            when (command) {
                is AwlNavigationCommand.To -> {
                    navController.navigate(command.navigationId)
                }
                is AwlNavigationCommand.PopUpTo -> {
                    // Pops entries down to fragmentId, and removes it too when isInclusive, before
                    // navigating to navigationId.
                    navController.navigate(
                        command.navigationId, null,
                        NavOptions.Builder()
                            .setPopUpTo(command.fragmentId, command.isInclusive)
                            .build()
                    )
                }
                is AwlNavigationCommand.ClearBackstackTo -> {
                    // Popping the start destination inclusively empties the back stack, so the
                    // destination navigated to next becomes the only entry.
                    navController.popBackStack(navController.graph.startDestinationId, true)
                    navController.navigate(command.navigationId)
                }
                is AwlNavigationCommand.PopBackstack -> {
                    navController.popBackStack()
                }
                is AwlNavigationCommand.NavigateUp -> {
                    navController.navigateUp()
                }
                is AwlNavigationCommand.ClearBackstackCompletely -> {
                    // Not handled by this fragment
                }
            }
        }
    }

}
