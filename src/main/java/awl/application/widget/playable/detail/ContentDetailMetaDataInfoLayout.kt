/*
 * Shows one row per subscription package in a vertical list. setData converts each MetaDataUpgrade
 * into a MetaDataViewModel, mapping language codes to localized short labels, and installs a fresh
 * adapter.
 */
package awl.application.widget.playable.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import awl.application.R

import bond.raace.model.MetaDataUpgrade

class ContentDetailMetaDataInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttrs
) {

    var items: List<MetaDataViewModel>? = null
    var recycler: RecyclerView

    init {
        // attachToRoot is true, so the inflated content is added to this view and findViewById
        // below searches inside it.
        val root = LayoutInflater.from(context).inflate(R.layout.content_detail_metadata_layout, this, true)
        recycler = root.findViewById(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setData(metadataArray: Array<MetaDataUpgrade>, isAuthenticated: Boolean) {
        val recycler = recycler
        // Each call replaces the adapter, discarding rows from any earlier call.
        val adapter = MetaDataAdapter(metadataArray.map { metaDataItem ->
            MetaDataViewModel(
                isChecked = metaDataItem.userIsSubscribed,
                subscriptionName = metaDataItem.packageName,
                subText = metaDataItem.subText,
                languages = metaDataItem.languages.map { language ->
                    if (language.equals("EN", ignoreCase = true)) {
                        // Only EN, in any case, maps to the English label; every other code, not
                        // just FR, gets the French label.
                        context.resources.getString(R.string.english_code).uppercase()
                    } else {
                        context.resources.getString(R.string.french_code).uppercase()
                    }
                }.toTypedArray(),
                subscriptionLock = isAuthenticated
            )
        }.toMutableList())
        recycler.adapter = adapter
    }

}
