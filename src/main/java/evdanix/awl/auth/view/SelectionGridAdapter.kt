/*
 * Binds a list of TV providers to grid cells that show each provider's logo, and passes a tapped
 * provider to the listener given at construction. setData can replace the whole list.
 */
package evdanix.awl.auth.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import awl.application.util.PicassoUtils
import evdanix.awl.auth.databinding.AwlAuthFragmentBduGridItemBinding
import evdanix.hagrid.model.BduProviderInfo

/**
 * The TV providers (BDU) to sign in with, shown by their logos.
 */
class SelectionGridAdapter(
    data: List<BduProviderInfo.Bdu>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SelectionGridAdapter.ViewHolder>() {

    private var data: List<BduProviderInfo.Bdu> = data

    fun setData(data: List<BduProviderInfo.Bdu>) {
        // Replaces the list outright and redraws every cell. There is no diff, so each position
        // maps straight into the new list.
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AwlAuthFragmentBduGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bdu = data[position]
        holder.binding.imgBduItem.contentDescription = bdu.displayName
        PicassoUtils.load(bdu.logo, holder.binding.imgBduItem.width, holder.binding.imgBduItem)
        // The listener is set on each bind, so a recycled cell reports the provider now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener { listener.onItemClicked(bdu) }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: AwlAuthFragmentBduGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClicked(bduInfo: BduProviderInfo.Bdu)
    }
}
