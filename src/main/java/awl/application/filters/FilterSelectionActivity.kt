/*
 * Shows the filter and sort selection screen. It reads the available facets, the previously chosen
 * filters and the sort direction from the current navigation intent. It then hands them to a
 * FilterSelectionPresenter that fills the facet and sorting list views.
 */
package awl.application.filters

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import awl.application.AbstractWindowActivity
import awl.application.R
import awl.application.databinding.FilterSelectionActivityLayoutBinding
import awl.application.filters.presenter.FilterSelectionPresenter

import bond.raace.model.FacetsItem

class FilterSelectionActivity : AbstractWindowActivity() {

    private lateinit var binding: FilterSelectionActivityLayoutBinding
    private lateinit var facetsItems: FacetsItem
    private var selectedFacetsList: ArrayList<String>? = null
    private var selectedSort: String? = null
    private val sortItems = SortItems()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = activityNavigation.current()

        facetsItems = intent.getParcelableExtra("FACETS")

        // Both selections are nullable, since the caller may pass none, and they reach the
        // presenter unchanged.
        selectedFacetsList = intent.getStringArrayListExtra("SELECTED_FILTERS")
        selectedSort = intent.getStringExtra("SELECTED_SORT_DIRECTION")
        binding = DataBindingUtil.setContentView(this, R.layout.filter_selection_activity_layout)
        val filterPresenter =
            FilterSelectionPresenter(
                this,
                binding.selectionScroll.facetSelectionListView,
                binding.selectionScroll.sortingSelectionListView
            )
        // The facet content and the earlier choices go in together, so the presenter can show
        // which facets were already selected.
        filterPresenter.setFacetsItems(facetsItems.content, selectedFacetsList)
        filterPresenter.setSortingItems(sortItems, selectedSort)
        // Set on the binding so expressions in the layout can call the presenter.
        binding.presenter = filterPresenter
    }

    override fun getFragmentContainerResId(): Int = 0

}
