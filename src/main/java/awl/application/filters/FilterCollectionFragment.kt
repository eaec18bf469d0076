/*
 * Shows a filtered collection screen built on CollectionFragment. onCreate gets the Precious
 * instance from the application's component provider and records the collection bundle's filter
 * parameter. onCreateView inflates the filter layout into the inherited mainView. processContract
 * then builds a PosterFilterPresenter once, pairs it with a PosterView and wires it to the
 * layout's filter bar and progress bar. Because binding is lateinit, processContract and
 * addRecyclerView throw if they run before onCreateView has assigned it.
 */
package awl.application.filters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import awl.application.collections.CollectionFragment
import awl.application.collections.ContractCollection
import awl.application.collections.views.PosterView
import awl.application.databinding.FilterLayoutBinding
import awl.application.filters.presenter.PosterFilterPresenter
import awl.application.util.CollectionBundleExtra

import bond.precious.Precious
import bond.precious.dagger.BondPreciousComponentProvider

class FilterCollectionFragment : CollectionFragment() {

    private lateinit var filterContainer: ViewGroup
    private lateinit var binding: FilterLayoutBinding
    private lateinit var precious: Precious
    private val filterParams: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (requireActivity().application as BondPreciousComponentProvider).provideBondPreciousCoponent()
        precious = component.precious

        // The cast is to a non-null type, so a missing EXTRA_COLLECTION extra fails here instead
        // of yielding null.
        val collectionBundle =
            this.fragmentNavigation.current().getParcelableExtra("EXTRA_COLLECTION")
                    as CollectionBundleExtra
        // The list gains an entry only when the bundle carries filter params; a null value leaves
        // it empty.
        if (collectionBundle.filterParams != null) {
            filterParams.isEmpty()
            filterParams.add(collectionBundle.filterParams)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated unattached, so the root is added to mainView below rather than to container.
        binding = FilterLayoutBinding.inflate(layoutInflater, container, false)
        filterContainer = binding.root
        // apply returns this fragment, so the view handed back is mainView, which now holds the
        // filter layout.
        return apply {
            mainView.addView(filterContainer)
        }.mainView
    }

    override fun processContract() {
        // Presenter and view are built only on the first call; later calls keep the same contract
        // and only reapply the layout for the current orientation.
        if (contract == null) {
            val posterView = PosterView(context)
            val presenter = PosterFilterPresenter(
                this,
                posterView,
                binding.filterBar,
                precious,
                resources,
                lifecycleActivity as FragmentActivity
            )
            presenter.setProgressBar(binding.filterInProgress)
            contract = ContractCollection(presenter, posterView)
        }
        setLayout(resources.configuration.orientation)
        super.processContract()
    }

    override fun addRecyclerView(view: View) {
        binding.filterRecyclerContentView.addView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter sees each result before the superclass does.
        contract.presenter.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        super.onActivityResult(requestCode, resultCode, data)
    }
}
