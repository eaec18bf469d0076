/*
 * Builds the drawer from AwlNavigationDrawerViewModel, which a factory creates from this fragment.
 * onCreateView observes the row list and the current profile name, and sends taps on rows, sign-in
 * and version back to the view model. The row adapter picks one of two layouts by whether a row
 * has an icon.
 */
package awl.application.navdrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import awl.application.AwlApplication
import awl.application.databinding.AwlApplicationNavdrawerBinding
import awl.application.databinding.AwlApplicationNavdrawerRowBinding
import awl.application.databinding.AwlApplicationNavdrawerRowWithImageBinding

/**
 * The end drawer of the main screen: the current profile or a sign-in button, the menu rows and
 * the app version.
 */
class AwlNavigationDrawerView : Fragment() {

    private lateinit var viewModel: AwlNavigationDrawerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AwlApplicationNavdrawerBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it survives view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, AwlNavigationDrawerViewModelFactory(this))
            .get(AwlNavigationDrawerViewModel::class.java)

        val adapter = RowAdapter()
        binding.awlApplicationNavdrawerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.awlApplicationNavdrawerRecyclerView.adapter = adapter
        // Updates stop with viewLifecycleOwner, so nothing writes into a destroyed view's binding.
        viewModel.rows.observe(viewLifecycleOwner) { rows -> adapter.setRows(rows) }

        viewModel.currentProfile.observe(viewLifecycleOwner) { name ->
            binding.awlApplicationNavdrawerCurrentProfile.text = name
            // A null name means no profile: the name is hidden and sign-in is shown. Any non-null
            // name, even an empty one, shows the name instead.
            binding.awlApplicationNavdrawerCurrentProfile.visibility = if (name == null) View.GONE else View.VISIBLE
            binding.awlApplicationDrawerLayoutSignIn.visibility = if (name == null) View.VISIBLE else View.GONE
        }
        binding.awlApplicationDrawerLayoutSignIn.setOnClickListener { viewModel.onSignInClick() }

        binding.awlApplicationVersionTxt.text = AwlApplication.VERSION_NAME
        binding.awlApplicationVersionTxt.setOnClickListener { viewModel.onVersionInformationClick() }
        return binding.root
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var rows: List<AwlNavigationDrawerViewModel.RowModel> = emptyList()

        fun setRows(rows: List<AwlNavigationDrawerViewModel.RowModel>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Type 0 is a text-only row and type 1 a row with an icon. For example, a row whose icon
         * is null gets type 0 and the plain layout.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position].icon == null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) {
                AwlApplicationNavdrawerRowBinding.inflate(inflater, parent, false).root
            } else {
                AwlApplicationNavdrawerRowWithImageBinding.inflate(inflater, parent, false).root
            }
            // An anonymous holder is enough because onBindViewHolder binds the views again from
            // itemView.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val icon = row.icon
            if (icon == null) {
                // bind must match the layout chosen in getItemViewType; both test the icon for
                // null, so they stay in step.
                AwlApplicationNavdrawerRowBinding.bind(holder.itemView).awlApplicationNavdrawerRowText.text = row.text
            } else {
                val binding = AwlApplicationNavdrawerRowWithImageBinding.bind(holder.itemView)
                binding.awlApplicationNavdrawerRowText.text = row.text
                binding.awlApplicationNavdrawerRowIcon.setImageResource(icon)
            }
            // A new listener on each bind captures this row's id, so a recycled view reports the
            // row it now shows.
            holder.itemView.setOnClickListener { viewModel.onActionClick(row.id) }
        }
    }
}
