package ca.zenvazo.jasper.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * An activity shown through a view model controller: its data binding is the content view, with
 * the controller's view model and the lifecycle wrapper; the activity becomes the controller's
 * navigation delegate, and the controller learns each time the activity is presented.
 */
abstract class BaseViewModelActivity<ND : JasperNavigationDelegate, VM : ViewModel> : AppCompatActivity() {

    abstract val viewModelController: JasperBaseViewModelController<ND, VM>

    abstract val binding: ViewDataBinding

    val lifecycleOwnerWrapper: LifecycleOwnerWrapper by lazy { LifecycleOwnerWrapper(this) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelController.navigationDelegate = this as ND
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModelController.viewModel)
        binding.setVariable(BR.lifecycleOwnerWrapper, lifecycleOwnerWrapper)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        viewModelController.onPresented()
    }
}
