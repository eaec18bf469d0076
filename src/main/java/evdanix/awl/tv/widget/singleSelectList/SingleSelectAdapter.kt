/*
 * RecyclerView adapter for a list in which selected items show a checkmark. Assigning dataList
 * redraws every row. A row click posts that item on event but leaves the selection as it is, so
 * the observer must call updateSelection to mark the item and clear the rest. Focus changes swap
 * the row background.
 */
package evdanix.awl.tv.widget.singleSelectList

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.settings.devOptions.EnvironmentDetail

class SingleSelectAdapter(
    private val selectorType: SelectorType
) : RecyclerView.Adapter<SingleSelectAdapter.SingleSelectViewHolder>() {

    /**
     * Assigning a new list replaces it whole and redraws every row, with no diffing.
     */
    var dataList: List<SingleSelectableItem> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SingleSelectViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val clEnvironmentSelectorLayout: ConstraintLayout = viewItem.findViewById(
            R.id.environment_selector_layout
        )
        val tvEnvironmentName: TextView = viewItem.findViewById(R.id.environment_name)
        val ivEnvironmentCheckmark: ImageView = viewItem.findViewById((R.id.iv_environment_checkmark))
    }

    private val _event = MutableLiveData<SingleSelectableItem>()
    val event: LiveData<SingleSelectableItem> get() = _event

    /**
     * Matches by equality, so every item equal to selection becomes selected; if nothing matches,
     * all items are cleared.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(selection: SingleSelectableItem) {
        dataList.forEach {
            if (it == selection) {
                it.select()
            } else {
                it.deselect()
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        val view = when(selectorType) {
            SelectorType.ENVIRONMENT_SELECTION ->
                LayoutInflater.from(parent.context).inflate(
                    R.layout.environment_selector_layout,
                    parent, false
                )
        }

        view.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        return SingleSelectViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        holder.clEnvironmentSelectorLayout.setOnClickListener {
            // Posts the item at the position captured when the row was bound; the listener sits on
            // the inner layout, not on itemView.
            _event.value = dataList.get(position)
        }

        when(selectorType) {
            SelectorType.ENVIRONMENT_SELECTION -> {
                // Environment rows expect every item to be an EnvironmentDetail.
                holder.tvEnvironmentName.text = (dataList[position] as EnvironmentDetail).environmentName
                holder.ivEnvironmentCheckmark.visibility = if (dataList[position].itemSelected) View.VISIBLE else View.GONE
            }
        }

        holder.itemView.setOnFocusChangeListener { view, focused ->
            if (focused) {
                view.setBackgroundResource(R.color.grey_a)
                // Alpha 30 out of 255 leaves only a faint grey tint on the focused row.
                view.background.alpha = 30
            } else {
                view.setBackgroundResource(R.color.brand_dark)
            }
        }
    }
}
