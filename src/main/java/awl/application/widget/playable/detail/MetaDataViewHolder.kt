/*
 * Looks up the five views of one metadata row once, when the holder is created, so MetaDataAdapter
 * can fill them on each bind without searching the view tree again.
 */
package awl.application.widget.playable.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import awl.application.R

class MetaDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val subscriptionName: TextView = itemView.findViewById(R.id.subscription_name) as TextView
    val subText: TextView = itemView.findViewById(R.id.subscription_subtext) as TextView
    val checkmark: ImageView = itemView.findViewById(R.id.subscription_checkmark) as ImageView
    val subscriptionLock: ImageView = itemView.findViewById(R.id.subscription_lock) as ImageView
    val subscriptionLanguage: TextView = itemView.findViewById(R.id.subscription_languages) as TextView
}
