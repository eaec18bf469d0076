/*
 * Shows a show's trailers and extras in a grid and plays the one tapped. onCreateView reads the
 * list from the current navigation entry and falls back to an empty list when the entry or the
 * extra is missing or is not a list. It then sets a grid adapter with this fragment as the click
 * listener. onTrailerClick checks connectivity first and shows a retry dialog when offline.
 * Otherwise it hands the item's id, playback options, resource codes, rating, language and content
 * type to ContentValidateAndNavigate.
 */
package awl.application.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import awl.application.AbstractCastActivity
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.databinding.ClipExtraFragmentBinding
import awl.application.network.error.AlertDialogMessage
import awl.application.util.ConnectionUtils
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.playable.detail.ExtraContentRecyclerAdapter
import bond.precious.model.details.SimplePromoContent

/**
 * All the trailers and extras of a show, in a grid. The list comes in the "TRAILERS" extra.
 */
class ClipExtrasFragment : AbstractWindowFragment(), ExtraContentRecyclerAdapter.OnTrailerClickListener {

    /**
     * Set only between onCreateView and onDestroyView, and null otherwise, so the fragment does
     * not keep a destroyed view hierarchy alive.
     */
    private var binding: ClipExtraFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ClipExtraFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        @Suppress("UNCHECKED_CAST")
        val trailers = (fragmentNavigation?.current()?.getParcelableListExtra("TRAILERS") as? List<SimplePromoContent>).orEmpty()
        // The column count comes from a resource, so it can differ by screen configuration.
        binding.extrasRecycler.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.grid_column_count))
        binding.extrasRecycler.adapter = ExtraContentRecyclerAdapter(trailers, this, true)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onTrailerClick(view: View, item: SimplePromoContent?) {
        // A click is ignored without any message when it has no item, when the host is not an
        // AbstractCastActivity, or when the item has no mobile content.
        val item = item ?: return
        val activity = lifecycleActivity as? AbstractCastActivity ?: return
        // The offline check comes before the content check, so an offline tap gets the dialog even
        // on an item that could not be played.
        if (ConnectionUtils.hasNoInternetConnection(activity)) {
            showErrorDialog(AlertDialogMessage(activity, R.string.retry_dialog_title, R.string.retry_dialog_message, R.string.ok,
                AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)))
            return
        }
        val content = item.mobileAxisContent ?: return
        ContentValidateAndNavigate(activity).checkAndPlayContent(item.axisId, item.availablePlaybackOptions,
            content.resourceCodes, item.agvot, content.originalSpokenLanguage, content.contentType)
    }

    override fun getAnalyticsScreenName(): String = AnalyticsHelper.getScreenTag(analyticsScreenType, "extras")

    override fun getAnalyticsScreenType(): String = "show"
}
