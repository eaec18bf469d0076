package awl.core.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

open class AwlNavigationFragment<T : AwlNavigationViewModel>(private val clazz: Class<T>) : Fragment() {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var navigationViewModel: T

    @Deprecated("Will be removed when Hilt can be used.", ReplaceWith("TODO()"))
    open fun getViewModelFactory(): ViewModelProvider.Factory = TODO()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity lets fragments of that activity that ask for the same class
        // share one view model and its commands.
        navigationViewModel = ViewModelProvider(requireActivity(), getViewModelFactory()).get(clazz)

        // Listen for navigation command
        navigationViewModel.navigationCommand.observe(viewLifecycleOwner, { command ->
            findNavController().let { navController ->
                when (command) {
                    is AwlNavigationCommand.To
                    -> navController.navigate(command.navigationId)
                    is AwlNavigationCommand.PopUpTo
                    -> navController.navigate(
                        command.navigationId,
                        null,
                        NavOptions.Builder().setPopUpTo(command.fragmentId, command.isInclusive).build()
                    )
                    is AwlNavigationCommand.ClearBackstackTo
                    -> {
                        // Pops everything up to and including the graph's start destination, so
                        // the next navigate leaves the new destination as the only entry.
                        navController.popBackStack(navController.graph.startDestinationId, true)
                        navController.navigate(command.navigationId)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

}
