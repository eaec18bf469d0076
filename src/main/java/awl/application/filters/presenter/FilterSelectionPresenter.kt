/*
 * Coordinates a filter-and-sort selection screen, mirroring taps on genre facet and sort items
 * into a selected-genre list and a single sort direction. The host first calls setFacetsItems and
 * setSortingItems, which mark each item's selected flag from the incoming state and register this
 * presenter as the list views' callback. Taps then arrive through facetSelected and are toggled,
 * and clear resets everything. Apply writes both values into the navigation intent and finishes
 * with RESULT_OK.
 */
package awl.application.filters.presenter

import android.app.Activity.RESULT_OK

import androidx.databinding.BaseObservable

import awl.application.AbstractWindowActivity
import awl.application.filters.views.SelectionListView

import bond.raace.model.ContentItem
import bond.raace.model.SortingContentItem

class FilterSelectionPresenter(private val activity: AbstractWindowActivity,
                               private val genreSelectionListView: SelectionListView,
                               private val sortSelectionListView: SelectionListView) : BaseObservable(), SelectionListView.FacetSelectionListCallback {

    /**
     * Replaced by the caller's list reference in setFacetsItems, so later toggles and clears
     * mutate that same list object.
     */
    private var selectedGenres = arrayListOf<String>()
    private var selectedSortDirection: String? = null
    /**
     * Both lists are lateinit, so both setters must run before any clear or tap, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var facetsItems: ArrayList<ContentItem>
    lateinit var sortingItems: ArrayList<ContentItem>

    fun onCancelClick() {
        activity.finish()
    }

    fun onClearClick() {
        clearFilters()
    }

    fun onApplyClick() {
        val current = activity.activityNavigation.current()
        // These extra keys are the ones PosterFilterPresenter.onActivityResult reads back.
        current.putStringArrayListExtra("SELECTED_FILTERS", selectedGenres)
        current.putExtra("SELECTED_SORT_DIRECTION", selectedSortDirection)

        activity.activityNavigation.finishWithResult(RESULT_OK)
    }

    fun setFacetsItems(facetList: ArrayList<ContentItem>, selectedList: ArrayList<String>?) {
        // When selectedList is null, the previous genre list and the items' selected flags are
        // left untouched.
        if (null != selectedList) {
            this.selectedGenres = selectedList
            for (facetsItem in facetList) {
                // For example, with selectedList ["Drama"], the item named Drama is marked
                // selected and Comedy is unmarked.
                facetsItem.setSelected(selectedList.contains(facetsItem.name))
            }
        }
        this.facetsItems = facetList

        genreSelectionListView.callback = this
    }

    fun setSortingItems(sortList: ArrayList<ContentItem>, selectedSortDirection: String?) {
        this.selectedSortDirection = selectedSortDirection
        this.sortingItems = sortList

        for (sortingItem in sortList) {
            // Every sort item must be a SortingContentItem or the cast throws; exactly the items
            // whose direction equals the stored one end up selected.
            sortingItem.setSelected((sortingItem as SortingContentItem).sortDirection == selectedSortDirection)
        }

        sortSelectionListView.callback = this
    }

    private fun clearFilters() {
        for (facetsItem in facetsItems) {
            facetsItem.setSelected(false)
        }

        for (sortingItem in sortingItems) {
            sortingItem.setSelected(false)
        }
        selectedGenres.clear()
        selectedSortDirection = null
        // Signals all bound properties so the data-bound UI redraws the cleared state.
        notifyChange()
    }

    override fun facetSelected(contentItem: ContentItem) {
        toggleItem(contentItem)
    }

    private fun toggleItem(item: ContentItem) {
        item.setSelected(!item.selected)
        // Membership in facetsItems, by equals, decides the category; any other item is handled as
        // a sort item.
        if (facetsItems.contains(item)) { // if facet
            // remove returns false when the name is absent, so this toggles: ["Drama"] plus a tap
            // on Comedy gives ["Drama","Comedy"], and a tap on Drama gives [].
            if (!selectedGenres.remove(item.name)) selectedGenres.add(item.name)
        } else { // if sorting
            selectedSortDirection =  (item as SortingContentItem).sortDirection
            // Re-marking the whole sort list leaves only items with the new direction selected, so
            // the previous sort choice is deselected.
            setSortingItems(sortingItems, selectedSortDirection)
        }

        notifyChange()
    }
}
