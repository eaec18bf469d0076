/*
 * Shows a library screen with up to three leanback rows: continue watching, watch list and watch
 * history. On each resume it empties the row list and observes preload data from the view model,
 * which adds a titled row with one placeholder card for each known id. Separate observers then
 * fill each row's adapter with real cards, or with an empty-state object when the list is empty.
 * All three row adapters share one class-keyed presenter selector built in onCreate. The view
 * model's onResume runs 200 ms after the observers are attached, and a screen-view analytics event
 * is pushed.
 */
package evdanix.awl.tv.library

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.analytics.AnalyticsHelper
import evdanix.awl.tv.widget.card.EpisodeCardView
import evdanix.awl.tv.widget.card.PosterCardView
import evdanix.awl.tv.widget.rotator.CardContract
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.awl.tv.widget.rotator.episodic.EpisodePlaceholderPresenter
import evdanix.awl.tv.widget.rotator.episodic.EpisodePresenter
import evdanix.awl.tv.widget.rotator.episodic.cw.LibraryEmptyContinueWatchingPresenter
import evdanix.awl.tv.widget.rotator.episodic.history.LibraryEmptyWatchHistoryPresenter
import evdanix.awl.tv.widget.rotator.episodic.history.WatchHistoryPresenter
import evdanix.awl.tv.widget.rotator.poster.PosterPlaceHolderPresenter
import evdanix.awl.tv.widget.rotator.poster.PosterPresenter
import evdanix.awl.tv.widget.rotator.poster.list.LibraryEmptyWatchListPresenter
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

@AndroidEntryPoint
class MyLibraryFragment : Hilt_MyLibraryFragment() {

    private val viewModel by viewModels<MyLibraryViewModel>()
    /**
     * Holds the ListRows shown on screen. It is set as the fragment's adapter in onCreate, cleared
     * on every resume and refilled by the preload callbacks in the order the preload entries
     * arrive.
     */
    private val rowAdapter = ArrayObjectAdapter(ListRowPresenter())

    /**
     * Assigned in setAdapters during onCreate. The onResume observers and preload methods use
     * them, so setAdapters must run before any of those callbacks fire, or the lateinit access
     * throws.
     */
    lateinit var watchListAdapter: ArrayObjectAdapter
    lateinit var continueWatchAdapter: ArrayObjectAdapter
    lateinit var watchHistoryAdapter: ArrayObjectAdapter

    @Inject
    lateinit var jasperPlaybackHandler: JasperPlaybackHandler

    @Inject
    lateinit var mrBob: MrBob

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MrBobEvent.Verbose("${this}.onCreate(): launchWhenCreated").sendTo(mrBob)

        // The row adapter is attached first and the per-row adapters are created second, so later
        // preload calls only add rows to an adapter already on screen.
        adapter = rowAdapter
        setAdapters()

        // Runs viewModel.onCreate once the lifecycle reaches CREATED, on the fragment's lifecycle
        // scope.
        lifecycleScope.launchWhenCreated {
            MrBobEvent.Verbose("${this@MyLibraryFragment}.onCreate(): launchWhenCreated").sendTo(mrBob)
            viewModel.onCreate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MrBobEvent.Verbose("${this}.onViewCreated(): launchWhenCreated").sendTo(mrBob)
    }

    /**
     * Copies the image URL, content description, CMS id and badge field by field into the card
     * model that PosterPresenter renders.
     */
    private fun byPosterData(data: RotatorFactory.RotatorItem.Poster) =
        PosterCardView.Model(
            data.imageUrl,
            data.contentDescription,
            data.cmsId,
            data.badge
        )

    override fun onResume() {
        super.onResume()

        rowAdapter.clear()

        // viewLifecycleOwner stays the same across repeated resumes. Without this removal, every
        // resume would add another observer, and each emission would add duplicate rows.
        viewModel.preloadRows.removeObservers(viewLifecycleOwner)
        viewModel.preloadRows.observe(viewLifecycleOwner, {
            // A null value or null data list is skipped. Entries whose id matches none of the
            // three cases add no row, so the order of matching entries sets the row order.
            it?.data?.forEach { data ->
                when (data.id) {
                    "watch_list" -> preloadWatchList(data)
                    "watch_history" -> preloadWatchHistory(data)
                    "continue_watching" -> preloadContinueWatching(
                        data
                    )
                    else -> {
                    }
                }

            }
        })

        viewModel.continueWatchingRow.removeObservers(viewLifecycleOwner)
        // A null data list leaves the adapter untouched, so its placeholder stays. Otherwise the
        // row is cleared and each item is cast to EpisodeData, which throws if another type
        // arrives. Example: an empty list gives one empty-state card, and three items give three
        // episode cards.
        viewModel.continueWatchingRow.observe(viewLifecycleOwner, {
            it?.data?.let { response ->
                continueWatchAdapter.clear()

                val data = response.map {
                    EpisodeCardView.Model.byEpisodeData(it as CardContract.EpisodeData)
                }

                if (data.isNotEmpty()) {
                    continueWatchAdapter.addAll(0, data)
                } else {
                    continueWatchAdapter.add(LibraryEmptyContinueWatchingPresenter.DummyObject)
                }
            }
        })

        viewModel.watchListRow.removeObservers(viewLifecycleOwner)
        // Follows the same clear-then-fill pattern as continue watching, but items must be Poster
        // rotator items and become poster card models.
        viewModel.watchListRow.observe(viewLifecycleOwner, {
            it?.data?.let { response ->
                watchListAdapter.clear()

                val data = response.map {
                    byPosterData(it as RotatorFactory.RotatorItem.Poster)
                }

                if (data.isNotEmpty()) {
                    watchListAdapter.addAll(0, data)
                } else {
                    watchListAdapter.add(LibraryEmptyWatchListPresenter.DummyObject)
                }
            }
        })

        viewModel.watchHistoryRow.removeObservers(viewLifecycleOwner)
        // Follows the same pattern again, with items cast to Episode rotator items and mapped to
        // watch history models, which WatchHistoryPresenter renders.
        viewModel.watchHistoryRow.observe(viewLifecycleOwner, {
            it?.data?.let { response ->
                watchHistoryAdapter.clear()

                val data = response.map {
                    WatchHistoryPresenter.Model.byEpisodeData(it as RotatorFactory.RotatorItem.Episode)
                }

                if (data.isNotEmpty()) {
                    watchHistoryAdapter.addAll(0, data)
                } else {
                    watchHistoryAdapter.add(LibraryEmptyWatchHistoryPresenter.DummyObject)
                }
            }
        })

        // The no-argument Handler uses the calling thread's looper, here the main thread.
        // viewModel.onResume therefore runs 200 ms after the observers above are registered.
        Handler().postDelayed({
            viewModel.onResume()
        }, 200)

        // The analytics event is logged only when the fragment still has a context, and it is
        // built with the application context.
        context?.applicationContext?.let {
            logAnalytics("screen_viewed", it)
        }
    }

    private fun setAdapters() {
        // One selector serves all three adapters and picks a presenter by the item's exact class.
        // For example, a PosterCardView.Model renders with PosterPresenter, and each empty-state
        // DummyObject gets its own presenter.
        val episodePresenterSelector = ClassPresenterSelector()
        episodePresenterSelector.addClassPresenter(
            EpisodePlaceholderPresenter.DummyObject::class.java,
            EpisodePlaceholderPresenter()
        )
        episodePresenterSelector.addClassPresenter(
            PosterPlaceHolderPresenter.DummyObject::class.java,
            PosterPlaceHolderPresenter()
        )
        episodePresenterSelector.addClassPresenter(
            LibraryEmptyContinueWatchingPresenter.DummyObject::class.java,
            LibraryEmptyContinueWatchingPresenter()
        )
        episodePresenterSelector.addClassPresenter(
            LibraryEmptyWatchListPresenter.DummyObject::class.java,
            LibraryEmptyWatchListPresenter()
        )
        episodePresenterSelector.addClassPresenter(
            LibraryEmptyWatchHistoryPresenter.DummyObject::class.java,
            LibraryEmptyWatchHistoryPresenter()
        )
        // The episode and watch history presenters receive the activity and the playback handler.
        // requireActivity is valid here because setAdapters is called from onCreate.
        episodePresenterSelector.addClassPresenter(
            EpisodeCardView.Model::class.java,
            EpisodePresenter(requireActivity(), jasperPlaybackHandler)
        )
        episodePresenterSelector.addClassPresenter(
            WatchHistoryPresenter.Model::class.java,
            WatchHistoryPresenter(requireActivity(), jasperPlaybackHandler)
        )
        episodePresenterSelector.addClassPresenter(
            PosterCardView.Model::class.java,
            PosterPresenter()
        )

        continueWatchAdapter = ArrayObjectAdapter(episodePresenterSelector)
        watchListAdapter = ArrayObjectAdapter(episodePresenterSelector)
        watchHistoryAdapter = ArrayObjectAdapter(episodePresenterSelector)
    }

    /**
     * Each preload method gives its header id 0 and seeds a placeholder card. It then wraps the
     * same long-lived adapter in the ListRow, so later observer updates change the row in place.
     */
    private fun preloadWatchHistory(row: RotatorFactory.RotatorResponse.Preload.Data) {
        val header = HeaderItem(0, row.title)
        watchHistoryAdapter.add(EpisodePlaceholderPresenter.DummyObject)
        rowAdapter.add(ListRow(header, watchHistoryAdapter))
    }

    private fun preloadWatchList(row: RotatorFactory.RotatorResponse.Preload.Data) {
        val header = HeaderItem(0, row.title)
        watchListAdapter.add(PosterPlaceHolderPresenter.DummyObject)
        rowAdapter.add(ListRow(header, watchListAdapter))
    }

    private fun preloadContinueWatching(row: RotatorFactory.RotatorResponse.Preload.Data) {
        val header = HeaderItem(0, row.title)
        continueWatchAdapter.add(EpisodePlaceholderPresenter.DummyObject)
        rowAdapter.add(ListRow(header, continueWatchAdapter))
    }

    /**
     * The title, screen type, section level and referring screen are fixed values from resources;
     * only the action name varies between calls. pushEvent sends the event that build() produces.
     */
    private fun logAnalytics(actionName: String, context: Context) {

        val mAnalyticsHelper = AnalyticsHelper
            .Builder(actionName, context)
            .addTitle(resources.getString(R.string.continue_watching))
            .addScreenType("my_cravings")
            .addSectionLevel1(resources.getString(R.string.my_cravings))
            .addReferringScreen(resources.getString(R.string.my_cravings))
            .build()

        mAnalyticsHelper.pushEvent()

    }

    companion object {
        const val CMS_ID_MY_LIBRARY = "internal_my_library"
    }
}
