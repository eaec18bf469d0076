/*
 * Binds subscription metadata rows: name, subtext, a checkmark or lock icon, and, for bilingual
 * brands, a bracketed language list. The brand configuration is injected when a view holder is
 * created, which RecyclerView does before any bind that reads it.
 */
package awl.application.widget.playable.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import awl.application.AwlApplication
import awl.application.R
import awl.core.application.BrandConfiguration

import javax.inject.Inject

class MetaDataAdapter(val items: MutableList<MetaDataViewModel>) :
    RecyclerView.Adapter<MetaDataViewHolder>() {

    @Inject
    lateinit var brandConfiguration: BrandConfiguration

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MetaDataViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.content_detail_metadata_item_layout,
            parent,
            false
        )
        // Injects on every holder creation, so brandConfiguration is set before the first bind.
        AwlApplication.sharedComponent.injectMetadataAdapter(this)
        return MetaDataViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MetaDataViewHolder, position: Int) {
        val model = items[position]

        holder.subscriptionName.text = model.subscriptionName
        holder.subText.text = model.subText ?: ""
        holder.checkmark.visibility = if (model.isChecked) VISIBLE else GONE
        // The lock shows only when the row is unchecked, so the two icons never appear together.
        holder.subscriptionLock.visibility =
            if (!model.isChecked && model.subscriptionLock) VISIBLE else GONE
        holder.checkmark.setOnClickListener {
            Toast.makeText(
                it.context,
                R.string.content_details_subscription_metadata_toast, Toast.LENGTH_SHORT
            ).run {
                setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER, 0, 0)
                show()
            }
        }

        if (brandConfiguration.isBilingual) {
            model.languages?.let { languages ->
                if (languages.isNotEmpty()) {
                    // For example ["EN", "FR"] becomes "( EN, FR )"; a null or empty array clears
                    // the text instead.
                    holder.subscriptionLanguage.text = languages.joinToString(prefix = "( ", postfix = " )")
                } else {
                    holder.subscriptionLanguage.text = null
                }
            } ?: run { holder.subscriptionLanguage.text = null }
        } else {
            // Non-bilingual brands hide the language view entirely rather than clearing its text.
            holder.subscriptionLanguage.visibility = GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
