/*
 * Creates the drawer's view model by asking the application for a drawer component built from the
 * view, its activity and its resources.
 */
package awl.application.navdrawer

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import awl.application.AwlApplication

class AwlNavigationDrawerViewModelFactory(
        private val view: AwlNavigationDrawerView
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view must be attached and its application context must be an AwlApplication, or
        // these calls and casts throw.
        val context = (view.requireContext()).applicationContext
        return (context as AwlApplication).provideAwlNavigationDrawerComponent(
                (view as LifecycleOwner),
                (view.requireActivity() as Activity),
                view.resources
        ).viewModel as T
    }
}
