package ca.zenvazo.jasper.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A fragment shown through a view model controller: its data binding gets the controller's view
 * model and the lifecycle wrapper, the fragment becomes the controller's navigation delegate, and
 * the controller learns each time the fragment is presented.
 */
abstract class BaseViewModelFragment<ND : JasperNavigationDelegate, VM : ViewModel> : Fragment() {

    abstract val viewModelController: JasperBaseViewModelController<ND, VM>

    abstract val binding: ViewDataBinding

    val lifecycleOwnerWrapper: LifecycleOwnerWrapper by lazy { LifecycleOwnerWrapper(this) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModelController.navigationDelegate = this as ND
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModelController.viewModel)
        binding.setVariable(BR.lifecycleOwnerWrapper, lifecycleOwnerWrapper)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModelController.onPresented()
    }
}
