/*
 * Drives a paged poster collection that can be narrowed by facet filters and a sort direction.
 * getBrandScreenData stores the filter and sort state and asks precious for the filtered screen,
 * and the inner callback passes returned content to the inherited PosterPresenter, shows or hides
 * the filter bar, and hides the progress bar. Removing a filter chip or returning from
 * FilterSelectionActivity with RESULT_OK resets paging and repeats the request. setProgressBar
 * must be called before any reload or response, because progressBar is lateinit.
 */
package awl.application.filters.presenter

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View

import awl.application.AwlApplication
import awl.application.app.base.WindowComponent
import awl.application.collections.presenter.PosterPresenter
import awl.application.collections.views.PosterView
import awl.application.filters.FilterSelectionActivity
import awl.application.filters.views.FacetsRecyclerView
import awl.application.filters.views.FilterView

import bond.precious.Precious
import bond.precious.callback.screen.ScreenContentCallback
import bond.precious.model.ErrorCodes
import bond.precious.model.SimpleScreenContentRow
import bond.raace.model.FacetsItem
import bond.raace.model.MobileContentCollectionPage
import bond.raace.model.MobileLink
import bond.raace.model.MobileScreen

class PosterFilterPresenter(windowComponent: WindowComponent,
                            view: PosterView,
                            private val filterView: FilterView,
                            private val precious: Precious,
                            resources: Resources,
                            context: Context) :
        PosterPresenter(windowComponent, view, precious, resources, context), FacetsRecyclerView.SelectedFacetListCallback, FilterView.FilterSelectionCallback {

    /**
     * Filled from the first response that carries facets and never cleared afterwards, so later
     * pages do not replace it.
     */
    private val facets = ArrayList<FacetsItem>()

    private lateinit var progressBar: View

    init {
        AwlApplication.bondComponent.injectPosterFilterPresenter(this)
        // Chip clicks in the filter bar's top list come back through onFacetClicked.
        filterView.setTopRecyclerCallback(this)
    }

    override fun getBrandScreenData(alias: String, namespace: String, filterParameters: ArrayList<String>?, sortDirection: String?, sortMethod: String?) {
        // A null filter list becomes an empty list, so later remove and setList calls have a list
        // to work on.
        filterParams = filterParameters ?: ArrayList()
        orderDirection = sortDirection
        orderMethod = sortMethod
        // The request uses the inherited currentPage, so callers reset paging first to start again
        // from the first page.
        job = precious.getAppFilterScreenContents(namespace, alias, currentPage, true, filters, orderDirection, orderMethod, FilterScreenContentCallbackImpl())
    }

    private fun passPaginationAndResultsFound(pagination: MobileContentCollectionPage?, itemCount: Int) {
        // A response whose pagination has no facets leaves facets empty, and the next response
        // tries again.
        if (facets.isEmpty() && pagination != null) {
            pagination.facets?.let { facets.addAll(it) }
        }

        if (facets.isNotEmpty()) {
            filterView.visibility = View.VISIBLE
            // For example, with facets present, filterParams ["Drama"] and itemCount 42, the bar
            // shows a Drama chip and a count of 42.
            filterView.setList(filterParams)
            filterView.setResults(itemCount, filterParams)
            // The callback is assigned only here, where facets is non-empty, so onSelectionClicked
            // can index facets[0].
            filterView.callback = this
        } else {
            filterView.visibility = View.GONE
        }
    }

    /**
     * Clearing loadingMore also makes onRequestError report a failure of the next request as a
     * full load error rather than a load-more error.
     */
    private fun resetPaging() {
        collectionView.resetPaging()
        loadingMore = false
        currentPage = 0
        lastCurrentPage = 0
    }

    fun setProgressBar(progressBar: View) {
        this.progressBar = progressBar
    }

    override fun onFacetClicked(facet: String) {
        // Drops the tapped filter, refreshes the chips and reloads from the first page, keeping
        // the current sort.
        filterParams.remove(facet)
        filterView.setList(filterParams)
        resetPaging()
        progressBar.visibility = View.VISIBLE
        getBrandScreenData(alias, namespace, filterParams, orderDirection, orderMethod)
    }

    override fun onSelectionClicked() {
        val navigation = windowComponent.fragmentNavigation
        val navigationData = navigation.next()
        // Only the first facet group is sent to the selection screen.
        navigationData.putExtra("FACETS", facets[0])
        navigationData.putStringArrayListExtra("SELECTED_FILTERS", filterParams)
        navigationData.putExtra("SELECTED_SORT_DIRECTION", orderDirection)

        // Request code 10 is not checked in onActivityResult, which looks only at the result code.
        navigation.navigateToForResult(FilterSelectionActivity::class.java, 10)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            resetPaging()
            val filterList = data?.getStringArrayListExtra("SELECTED_FILTERS")
            val sortDirection = data?.getStringExtra("SELECTED_SORT_DIRECTION")
            progressBar.visibility = View.VISIBLE
            // The sort method is fixed to "alphabetically", and a missing intent gives a null
            // filter list, which getBrandScreenData turns into an empty one.
            getBrandScreenData(alias, namespace, filterList, sortDirection, "alphabetically")
        }
    }

    /**
     * An inner class, so it reads and updates the presenter's paging state and views directly.
     */
    inner class FilterScreenContentCallbackImpl : ScreenContentCallback {
        override fun onRequestSuccess(response: List<SimpleScreenContentRow>) {}
        override fun onScreenPreload(simpleScreenContent: List<SimpleScreenContentRow>, mobileScreen: MobileScreen<*>?) {}
        override fun onSecondaryNavLinks(secondaryNavLinks: List<MobileLink>?) {}
        override fun onSecondaryNavTitle(renderAs: ScreenContentCallback.RenderAs, secondaryNavValue: String?) {}
        override fun onScreenRowContentLoaded(simpleScreenContentRow: SimpleScreenContentRow) {
            // Wraps the single row so both entry points share the same handling.
            onScreenRowContentLoaded(listOf(simpleScreenContentRow))
        }

        fun onScreenRowContentLoaded(simpleScreenContentRow: List<SimpleScreenContentRow>) {
            if (simpleScreenContentRow.isEmpty()) {
                onDataError(ErrorCodes.GENERIC)
                return
            }
            // Only the first row is used; any further rows are ignored.
            val itemCollection = simpleScreenContentRow[0].content
            if (itemCollection != null && itemCollection.isNotEmpty()) {
                windowComponent.showFilter(simpleScreenContentRow[0].filterable)
                onData(simpleScreenContentRow[0].content)
                passPaginationAndResultsFound(simpleScreenContentRow[0].mobileContentCollectionPage, simpleScreenContentRow[0].itemCount)
                preLoadNext()
            } else {
                onDataError(ErrorCodes.EMPTY)
                // The empty notice appears only past the first page and when the row reports zero
                // items.
                if (currentPage  > 0 && simpleScreenContentRow[0].itemCount == 0) {
                    collectionView.showEmptyNotice()
                }
            }
            // Runs after both data and empty replies; onRequestError hides the progress bar itself.
            progressBar.visibility = View.GONE
            collectionView.hideLoadMoreIndicator()
        }

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            // The loadingMore flag decides whether the failure is reported as a full load error or
            // as a load-more failure.
            if (!loadingMore) {
                onDataError(code)
            } else {
                onDataError(ErrorCodes.LOAD_MORE_FAIL)
            }
            progressBar.visibility = View.GONE
        }
    }
}
