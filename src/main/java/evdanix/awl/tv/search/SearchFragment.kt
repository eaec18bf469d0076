/*
 * Drives a Leanback search screen. Typed or submitted queries go to SearchViewModel.doSearch, and
 * its searchResults LiveData is turned into one titled row of poster cards in rowAdapter, which
 * Leanback shows as the results. The fragment registers itself as the result provider in onCreate,
 * then wires the observer and any query from the launching intent in onViewCreated. searchTerm
 * holds the last query sent while typing, so submitting the same text does not search again.
 */
package evdanix.awl.tv.search

import android.app.SearchManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import bond.precious.Precious
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.shared.platform.PlatformUtil
import evdanix.awl.tv.widget.card.PosterCardView
import evdanix.awl.tv.widget.rotator.poster.PosterPresenter
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), SearchSupportFragment.SearchResultProvider {

    @Inject
    lateinit var mrBob: MrBob

    @Inject
    lateinit var precious: Precious

    @Inject
    lateinit var platformUtil: PlatformUtil

    private val viewModel: SearchViewModel by viewModels()

    private lateinit var rowAdapter: ArrayObjectAdapter

    private var searchTerm: String? = null

    data class ResultModel(
        val imageUrl: String?,
        val contentDescription: String?,
        val cmsId: String?,
        val badge: String?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rowAdapter = ArrayObjectAdapter(ListRowPresenter())
        /**
         * rowAdapter is built first because getResultsAdapter hands this same adapter to Leanback
         * once this provider is set.
         */
        setSearchResultProvider(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the speech orb on FireOS only; if the layout has no orb view, the safe call does
        // nothing.
        view.findViewById<View>(R.id.lb_search_bar_speech_orb)?.visibility = when (platformUtil.platform) {
            is PlatformUtil.Platform.FireOS -> View.GONE
            else -> View.VISIBLE
        }

        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            rowAdapter.clear()

            val resultModels = results
                ?.map {
                    PosterCardView.Model(
                        it.imageUrl,
                        it.contentDescription,
                        it.cmsId,
                        it.badge
                    )
                }
            val arrayObjectAdapter: ArrayObjectAdapter = ArrayObjectAdapter(PosterPresenter())
                .apply {
                    addAll(0, resultModels ?: emptyList<PosterCardView.Model>())
                }

            // The header counts the cards, e.g. three results give "3 Résultats"; a null list
            // gives an empty row headed "0 Résultats".
            rowAdapter.add(ListRow(HeaderItem(0L, "${resultModels?.size ?: 0} Résultats"), arrayObjectAdapter))
        }

        requireActivity().intent.getStringExtra(SearchManager.QUERY)?.let {
            MrBobEvent.Debug("$this.onViewCreated() - Received query $it").sendTo(mrBob)

            // Whitespace-only queries are logged but not run; others are set with submit on, so
            // they go through the submit path.
            if (it.trim().isNotBlank()) {
                setSearchQuery(it, true)
            }
        }
    }

    override fun getResultsAdapter(): ObjectAdapter {
        return rowAdapter
    }

    override fun onQueryTextChange(newQuery: String?): Boolean {
        val query = newQuery?.trim()
        MrBobEvent.Verbose("$this.onQueryTextChange(), old=$searchTerm, new=$query").sendTo(mrBob)

        searchTerm = query

        // Searches only past two trimmed characters: "abc" searches, while "ab" clears the rows.
        if (query != null && query.length > 2) {

            viewModel.doSearch(query)
        } else {
            // Reset so that submitting a short query such as "ab" still reaches doSearch, since it
            // no longer equals searchTerm.
            searchTerm = null
            rowAdapter.clear()
        }

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        MrBobEvent.Debug("$this.onQueryTextSubmit($query)").sendTo(mrBob)

        val q = query?.trim()
        if (q != null && q != searchTerm) {
            viewModel.doSearch(q)
        }

        return false
    }
}
