/*
 * Shows one row per season of the selected media, each with a header, and fills each row with
 * episode cards as they load. The activity-scoped MediaDetailsViewModel supplies the season list
 * and the overview title. Rows are built once, on the first season-list emission, and each row's
 * episodes are fetched in a coroutine of its own.
 */
package evdanix.awl.tv.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.details.MediaDetailsViewModel.Overview
import evdanix.awl.tv.details.MediaDetailsViewModel.SeasonPreload
import evdanix.awl.tv.widget.card.EpisodeCardView
import evdanix.awl.tv.widget.rotator.episodic.EpisodePresenter
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MediaSeasonsBrowseFragment : Hilt_MediaSeasonsBrowseFragment() {

  @Inject
  lateinit var jasperPlaybackHandler: JasperPlaybackHandler

  @Inject
  lateinit var mrBob: MrBob

  internal val viewModel by activityViewModels<MediaDetailsViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Turns on the header column that shows the season labels beside the rows.
    headersState = HEADERS_ENABLED
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    MrBobEvent.Verbose("$this.onViewCreated()").sendTo(mrBob)
    // Both observers are attached before loadSeasonPreload so its result reaches them; tying them
    // to viewLifecycleOwner removes them when the view is destroyed.
    viewModel.seasonsPreload.observe(viewLifecycleOwner, seasonsPreloadObserver)
    viewModel.overview.observe(viewLifecycleOwner, mediaOverviewObserver)
    viewModel.loadSeasonPreload()
  }

  @Suppress("MemberVisibilityCanPrivate")
  private val seasonsPreloadObserver =
    Observer<SeasonPreload> { seasonPreload: SeasonPreload? ->
      MrBobEvent.Verbose("$this.seasonsPreloadObserver $seasonPreload").sendTo(mrBob)
      // A non-null adapter means the rows were already built, so later emissions are ignored and
      // rows are not added twice.
      if (adapter != null) {
        MrBobEvent.Warn("$this.seasonsPreloadObserver extra call $seasonPreload").sendTo(mrBob)
        return@Observer
      }

      val adapter = ArrayObjectAdapter(ListRowPresenter())

      seasonPreload?.seasonNumbers?.forEach { seasonNumber ->

        val cardPresenter = EpisodePresenter(requireActivity(), jasperPlaybackHandler)
        val listAdapter = ArrayObjectAdapter(cardPresenter)

        adapter.add(
          ListRow(
            HeaderItem(0L, getString(R.string.season_number, seasonNumber)),
            listAdapter
          )
        )

        // Each season loads on its own, so rows fill in whatever order the responses arrive;
        // episodes are inserted at index 0, ahead of anything already in the row.
        lifecycleScope.launch {
          val response = viewModel.getSeason(seasonNumber)
          val models = response.map(EpisodeCardView.Model::byEpisodeData)
          listAdapter.addAll(0, models)
        }
      }

      // Assigned only after every row has been added; episodes arrive later through each row's own
      // adapter.
      this.adapter = adapter
    }

  @Suppress("MemberVisibilityCanPrivate")
  private val mediaOverviewObserver = Observer<Overview?> { overview ->
    MrBobEvent.Verbose("$this.mediaOverviewObserver $overview").sendTo(mrBob)
    // A null overview clears the title.
    title = overview?.title
  }
}
