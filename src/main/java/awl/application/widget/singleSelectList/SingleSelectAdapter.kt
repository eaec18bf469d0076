/*
 * Shows SingleSelectableItem rows, inflating and binding one of three data-binding layouts chosen
 * by adapterType. Assigning dataList redraws every row. A tap on a row only posts that row's item
 * to event and does not change selection. updateSelection is what marks one item selected and all
 * others deselected, then redraws. Each item must be the subclass that its layout's data variable
 * takes, or the cast in onBindViewHolder throws ClassCastException.
 */
package awl.application.widget.singleSelectList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import awl.application.R
import awl.application.databinding.EnvironmentSelectorLayoutBinding
import awl.application.databinding.QualitySelectorLayoutBinding
import awl.application.databinding.SettingSelectorLayoutBinding
import awl.application.profile.manage.settings.VideoQualityDetail
import awl.application.profile.menu.CustomSettingDetail
import awl.application.profile.menu.EnvironmentDetail

class SingleSelectAdapter(val adapterType: SelectorType) :
    RecyclerView.Adapter<SingleSelectAdapter.SingleSelectViewHolder>() {
    /**
     * Holds only the binding from the most recent onCreateViewHolder call; each holder keeps its
     * own binding, and onBindViewHolder uses that one.
     */
    lateinit var binding: ViewDataBinding
        private set

    class SingleSelectViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    var dataList: List<SingleSelectableItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Set on the main thread from click listeners; tapping the same row twice dispatches the same
     * item again.
     */
    val event = MutableLiveData<SingleSelectableItem>()

    /**
     * Matches with ==, so the item type's equals decides which entry is selected. If selection is
     * not in dataList, every item ends up deselected.
     */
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
        // FSVOD_SELECTION and LANGUAGE_SELECTION both fall to the else branch, so they share
        // setting_selector_layout, which matches the SettingSelectorLayoutBinding casts in
        // onBindViewHolder.
        binding = when (adapterType) {
            SelectorType.QUALITY_SELECTION -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.quality_selector_layout,
                parent,
                false
            )
            SelectorType.ENVIRONMENT_SELECTION -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.environment_selector_layout,
                parent,
                false
            )

            else -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.setting_selector_layout,
                parent,
                false
            )
        }
        return SingleSelectViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        when (adapterType) {
            SelectorType.QUALITY_SELECTION -> {
                val bind = holder.binding as QualitySelectorLayoutBinding
                bind.data = dataList[position] as VideoQualityDetail
                bind.qualitySelectorLayout.setOnClickListener {
                    // Reads dataList when the click happens, using the position captured at bind
                    // time, so it reports whatever item is at that index in the current list.
                    event.value = dataList[position]
                }
            }
            SelectorType.ENVIRONMENT_SELECTION -> {
                val bind = holder.binding as EnvironmentSelectorLayoutBinding
                bind.data = dataList[position] as EnvironmentDetail
                bind.environmentSelectorLayout.setOnClickListener {
                    event.value = dataList[position]
                }
            }

            SelectorType.LANGUAGE_SELECTION -> {
                val bind = holder.binding as SettingSelectorLayoutBinding
                bind.data = dataList[position] as CustomSettingDetail
                // Items without a value get no speaker icon
                var disabled = false
                // value defaults to name, so it is empty only when set empty explicitly or when
                // name itself is empty.
                if (dataList[position].value.isEmpty()) {
                    disabled = true
                }

                if(!disabled) {
                    // TextView takes this padding in pixels, not dp.
                    bind.language.compoundDrawablePadding = 16
                    bind.language.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_speaker_icon,
                        0
                    )
                } else {
                    // Needed because holders are recycled: without this, a row reused from one
                    // that had the icon would keep showing it.
                    bind.language.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                bind.settingSelectorLayout.setOnClickListener {
                    event.value = dataList[position]
                }
            }
            else -> {
                val bind = holder.binding as SettingSelectorLayoutBinding
                bind.data = dataList[position] as CustomSettingDetail
                bind.settingSelectorLayout.setOnClickListener {
                    event.value = dataList[position]
                }
            }
        }
    }
}
