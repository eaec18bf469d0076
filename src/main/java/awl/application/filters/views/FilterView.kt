package awl.application.filters.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import awl.application.R
import awl.application.databinding.FilterBarBinding

/**
 * This class is used to display:
 * * the number of results and the number of applied filters on the top bar
 * * the list of applied filters, or the 'filter and sort' view when there are none
 */
class FilterView : ConstraintLayout {

    /**
     * Must be assigned before the top bar can be clicked; a click before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: FilterSelectionCallback
    private lateinit var binding: FilterBarBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the root is attached to this layout by addView below.
        binding = FilterBarBinding.inflate(LayoutInflater.from(context))
        binding.filterTopBar.setOnClickListener {
            callback.onSelectionClicked()
        }
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FilterBarBinding.inflate(LayoutInflater.from(context))
        binding.filterTopBar.setOnClickListener {
            callback.onSelectionClicked()
        }
        addView(binding.root)
    }

    fun setTopRecyclerCallback(callback: FacetsRecyclerView.SelectedFacetListCallback) {
        binding.facetsRecyclerview.setCallback(callback)
    }

    /**
     * Set the number of results items and the number of filter items when applicable. In case of
     * zero filter items it'll show the 'filter and sort' view and hide the filter list
     *
     * @param numResults number of results items of the filtered search
     * @param dataList list of applied filter items
     */
    fun setResults(numResults: Int, dataList: List<String>) {
        // The format string must start with the count, because the white span always covers the
        // leading characters. For example, 125 results colours characters 0 to 3.
        val resultsFormat = resources.getString(R.string.filters_result)
        val resultsText = String.format(resultsFormat, numResults)
        val resultsSpannable = SpannableString(resultsText).apply {
            setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                numResults.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.numberOfResults.text = resultsSpannable

        if (dataList.isNotEmpty()) {
            val appliedFormat = resources.getString(R.string.filters_applied)
            // The count is passed as a String, so the format must take it as %s. For example, 3
            // filters gives a span of 0 to 1.
            val appliedText = String.format(appliedFormat, dataList.size.toString())
            val appliedSpannable = SpannableString(appliedText).apply {
                setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    0,
                    dataList.size.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.numberOfFilters.text = appliedSpannable
        } else {
            val appliedFormat = resources.getString(R.string.filters_applied)
            // "0" is a single character, which is why this span ends at 1.
            val appliedText = String.format(appliedFormat, "0")
            val appliedSpannable = SpannableString(appliedText).apply {
                setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.numberOfFilters.text = appliedSpannable
            // Visibility is switched only when no filters are applied. In the non-empty case the
            // visible views stay as they were until setList runs.
            binding.filterAndSort.visibility = View.VISIBLE
            binding.facetsRecyclerviewContainer.visibility = View.GONE
        }
    }

    fun setList(dataList: ArrayList<String>) {
        // These two views are always toggled in opposite directions. An empty list shows 'filter
        // and sort' and hides the list.
        binding.filterAndSort.visibility = if (dataList.isNotEmpty()) View.GONE else View.VISIBLE
        binding.facetsRecyclerviewContainer.visibility = if (dataList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.facetsRecyclerview.updateList(dataList)
    }

    interface FilterSelectionCallback {
        /**
         * Called when the filter top bar is clicked.
         */
        fun onSelectionClicked()
    }
}
