/*
 * Builds a Leanback screen of horizontal rows from a stream of screen events. onCreate creates the
 * outer list adapter, starts a coroutine on the IO dispatcher that collects events from a
 * RotatorScreenRepository, and returns the adapter right away. Preload events add one row per row
 * id, filled with placeholders, and register that row's adapter in rowAdapters. Later Rotator
 * events look up the adapter by id and replace the placeholders with card models, while title and
 * ad unit events are published through LiveData. Model mapping runs on the collecting thread, and
 * each change to an adapter already shown on screen is launched on the Main dispatcher.
 */
package evdanix.awl.tv.screen

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import bond.precious.Precious
import bond.raace.model.AdUnit

import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.screen.RotatorScreen.RowAdapter
import evdanix.awl.tv.screen.RotatorScreenRepository.ScreenResponse.SecondaryNavLinks
import evdanix.awl.tv.screen.RotatorScreenRepository.ScreenResponse.SecondaryNavTitle
import evdanix.awl.tv.shared.error.ErrorActivity
import evdanix.awl.tv.widget.card.EpisodeCardView
import evdanix.awl.tv.widget.card.PosterCardView
import evdanix.awl.tv.widget.rotator.RotatorFactory
import evdanix.awl.tv.widget.rotator.brand.BrandCardView
import evdanix.awl.tv.widget.rotator.brand.BrandPlaceholderPresenter
import evdanix.awl.tv.widget.rotator.brand.BrandPresenter
import evdanix.awl.tv.widget.rotator.episodic.EpisodePlaceholderPresenter
import evdanix.awl.tv.widget.rotator.episodic.EpisodePresenter
import evdanix.awl.tv.widget.rotator.episodic.cw.LibraryEmptyContinueWatchingPresenter
import evdanix.awl.tv.widget.rotator.live.channel.LiveChannelCardView
import evdanix.awl.tv.widget.rotator.live.channel.LiveChannelPlaceHolderPresenter
import evdanix.awl.tv.widget.rotator.live.channel.LiveChannelPresenter
import evdanix.awl.tv.widget.rotator.live.episode.LiveEpisodeCardView
import evdanix.awl.tv.widget.rotator.live.episode.LiveEpisodePresenter
import evdanix.awl.tv.widget.rotator.poster.PosterPlaceHolderPresenter
import evdanix.awl.tv.widget.rotator.poster.PosterPresenter
import evdanix.awl.tv.widget.rotator.poster.list.LibraryEmptyWatchListPresenter
import evdanix.awl.tv.widget.rotator.promo.banner.PromoBannerCardView
import evdanix.awl.tv.widget.rotator.promo.banner.PromoBannerPlaceholderPresenter
import evdanix.awl.tv.widget.rotator.promo.banner.PromoBannerPresenter
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RotatorScreenRepo @Inject constructor(
    private val precious: Precious,
    private val jasperPlaybackHandler: JasperPlaybackHandler,
    private val mrBob: MrBob,
    private val vem: VideoEntitlementsManager,
    private val sessionManager: SessionManager,
    private val rotatorFactory: RotatorFactory,
) {
    /**
     * Collection job started by onCreate, kept so that a later onCreate or onDestroyView can
     * cancel it.
     */
    private var screenContentJob: Job? = null
    /**
     * Outer adapter of rows, replaced on each onCreate; rows are appended in the order their Main
     * tasks run, so screen order follows event order.
     */
    private var screenAdapter: ArrayObjectAdapter? = null
    /**
     * First set from the title argument, then overwritten by a SecondaryNavTitle rendered as a
     * logo; postValue is used because the writes come from the IO coroutine.
     */
    private val _pageLogo  = MutableLiveData<String>();
    val pageLogo: LiveData<String> = _pageLogo;
    /**
     * Row adapters keyed by preload row id, except the live channel row, which uses the fixed key
     * "live_channels"; only preload handling fills this map and only processRotatorData reads it.
     */
    private val rowAdapters = hashMapOf<String, RowAdapter>()

    /**
     * Holds the latest AdUnit emitted by the stream, or null until one arrives.
     */
    private val _adUnit = MutableLiveData<AdUnit?>(null);
    var adUnit: LiveData<AdUnit?> = _adUnit;

    /**
     * Returns the new outer adapter at once, and rows appear later as events arrive. With null
     * arguments there is no cms id, so the error path runs; with a null activity, preload events
     * are dropped and the error path does nothing.
     */
    fun onCreate(
        arguments: Bundle?,
        activity: Activity?
    ): ArrayObjectAdapter {
        screenAdapter = ArrayObjectAdapter(ListRowPresenter())
        if (arguments != null) {
            arguments.getString("title")?.let { _pageLogo.postValue(it) }
        }

        val cmsId: String? = arguments?.getString("cmsId")

        if (cmsId != null) {
            // Cancels an earlier collection so that two jobs never append rows to the same screen.
            screenContentJob?.cancel()
            // Each call builds a new repository and collects its loadScreen flow for the given cms
            // id until the flow ends or the job is cancelled.
            screenContentJob = CoroutineScope((Dispatchers.IO)).launch {
                RotatorScreenRepository(
                    precious,
                    mrBob,
                    sessionManager,
                    vem,
                    rotatorFactory,
                )
                    .loadScreen(cmsId, "Noovo")
                    .collect { event ->
                        if (screenContentJob?.isCancelled == true) {
                            // Prevent injecting new content data if Scope is already cancelled
                            return@collect
                        }
                        when (event) {
                            is RotatorFactory.Rotator -> processRotatorData(event)
                            is RotatorFactory.RotatorResponse.Preload -> {
                                // Row presenters need an activity. Without one the preload is
                                // dropped, and because rows are only registered here, later
                                // Rotator events for those ids find no adapter.
                                activity ?: return@collect
                                processRotatorPreload(activity, event)
                            }
                            is RotatorFactory.RotatorResponse.Error -> Log.d(TAG, "Error loading screen (${event.code}/${event.message})")
                            is SecondaryNavTitle -> {
                                // Only the LOGO form updates the published title; other forms are
                                // ignored.
                                if (event.renderAs == SecondaryNavTitle.RenderAs.LOGO) {
                                    _pageLogo.postValue(event.value)
                                }
                            }
                            is SecondaryNavLinks -> {
                                // Navigation links are not handled on this screen.
                            }
                            is AdUnit -> _adUnit.postValue(event)
                        }
                    }
            }
        } else {
            // Opens the error screen and finishes the current activity; the returned adapter stays
            // empty.
            activity?.let {
                it.startActivity(ErrorActivity.newIntent(it, message = "Missing CMS id."))
                it.finish()
            }
        }
        // screenAdapter was assigned at the top of this method, so it is non-null here.
        return screenAdapter!!
    }

    /**
     * Stops collection; Main tasks already launched by the setters run in their own scopes and are
     * not cancelled by this.
     */
    fun onDestroyView(){
        screenContentJob?.cancel()
    }

    /**
     * Picks the row handler from the type of the first item and assumes the whole list shares that
     * type. Live episodes and live channels are handled before the map lookup because they do not
     * use rotator.id. Example: id "a" with two Poster items, after a "posters" preload registered
     * "a", replaces that row's 10 placeholders with 2 posters.
     */
    private fun processRotatorData(rotator: RotatorFactory.Rotator) {
        val data = when {
            rotator.data.isNullOrEmpty() -> null
            else -> rotator.data
        }
        if (data?.firstOrNull() is RotatorFactory.RotatorItem.LiveEpisode) {
            addLiveEpisodeRowData(data)
        } else if (data?.firstOrNull() is RotatorFactory.RotatorItem.LiveChannel) {
            setLiveChannelData(data)
        } else
            rowAdapters[rotator.id]?.let { rowAdapter ->
                when {
                    // Missing or empty data leaves the row's placeholders or empty-state item in
                    // place.
                    data == null -> return@let
                    data.first() is RotatorFactory.RotatorItem.Episode -> setEpisodicRowData(
                        data, rowAdapter
                    )
                    data.first() is RotatorFactory.RotatorItem.PromoBanner -> setPromoTeaserRowData(data, rowAdapter)
                    data.first() is RotatorFactory.RotatorItem.Brand -> setBrandRowData(data, rowAdapter)
                    data.first() is RotatorFactory.RotatorItem.Poster -> setPosterRowData(data, rowAdapter)
                    data.first() is RotatorFactory.RotatorItem.LiveEpisode -> addLiveEpisodeRowData(data)
                    data.first() is RotatorFactory.RotatorItem.LiveChannel -> setLiveChannelData(
                        data
                    )
                }
            }
    }

    /**
     * Maps each row's style string to a row builder. Rows without an id, or with an id already in
     * rowAdapters, are skipped, so a repeated preload adds no duplicate row for those styles.
     */
    private fun processRotatorPreload(
        activity: Activity,
        preload: RotatorFactory.RotatorResponse.Preload
    ) {
        for (data in preload.data) {
            if (data.id == null || rowAdapters.containsKey(data.id)) continue
            when (data.style) {
                "brand-icons" -> configureBrandPreload(activity, data)
                "continue-watching" -> configureEpisodicPreload(activity, data, true)
                "episodic" -> configureEpisodicPreload(activity, data)
                "posters" -> configurePosterPreload(data)
                "live" -> configureLiveChannelPreload(activity, data)
                "promotional-teasers" -> configurePromoTeaserPreload(data)
                "promotional-teasers-section" -> configurePromoTeaserPreload(data)
                "recommended" -> configurePosterPreload(data)
                else -> {
                    // Unknown styles are only logged, so no row is created and later data for that
                    // id is dropped.
                    MrBobEvent.Warn("$this Unsupported row ${data.style} ($data)").sendTo(mrBob)
                }
            }
        }
    }


    /* **********************************************************************************************
        CONTENT SETTERS
    ********************************************************************************************** */


    private fun setEpisodicRowData(
        data: List<RotatorFactory.RotatorItem>,
        rowAdapter: RowAdapter
    ) {
        // Each item is cast to Episode, so a list whose later items have another type throws here.
        val rowData = data.map {
            EpisodeCardView.Model.byEpisodeData(
                it as RotatorFactory.RotatorItem.Episode
            )
        }

        // Clearing and adding in one Main task swaps the Unit placeholders for models, so the
        // presenter selector switches from placeholder to card presenters in a single update.
        CoroutineScope((Dispatchers.Main)).launch {
            rowAdapter.clear()
            rowAdapter.addAll(0, rowData)
        }
    }

    /**
     * Same replace-in-place pattern as the episodic row, mapping promo banner items to their card
     * model.
     */
    private fun setPromoTeaserRowData(
        data: List<RotatorFactory.RotatorItem>,
        rowAdapter: RowAdapter
    ) {
        val rowData = data.map {
            (it as RotatorFactory.RotatorItem.PromoBanner).let { data ->
                PromoBannerCardView.Model(
                    data.cmsId,
                    data.heroBrandImageUrl,
                    data.imageUrl,
                    data.title,
                    data.subTitle
                )
            }
        }
        CoroutineScope((Dispatchers.Main)).launch {
            rowAdapter.clear()
            rowAdapter.addAll(0, rowData)
        }
    }

    /**
     * Same replace-in-place pattern, mapping brand items to their card model.
     */
    private fun setBrandRowData(
        data: List<RotatorFactory.RotatorItem>,
        rowAdapter: RowAdapter
    ) {
        val rowData = data.map {
            (it as RotatorFactory.RotatorItem.Brand).let { data ->
                BrandCardView.Model(
                    data.cmsId,
                    data.imageUrl,
                    data.title
                )
            }
        }
        CoroutineScope((Dispatchers.Main)).launch {
            rowAdapter.clear()
            rowAdapter.addAll(0, rowData)
        }
    }

    /**
     * Builds a new row that is not stored in rowAdapters, so each live episode event appends one
     * more row at the end of the screen instead of updating an existing one.
     */
    private fun addLiveEpisodeRowData(data: List<RotatorFactory.RotatorItem>) {
        val rowAdapter = ArrayObjectAdapter(LiveEpisodePresenter())

        // The new adapter is filled off the Main thread; this works because it is not attached to
        // the screen until the launched task below runs.
        data.map {
            (it as RotatorFactory.RotatorItem.LiveEpisode).let { data ->
                LiveEpisodeCardView.Model(
                    data.axisId,
                    data.channelLogoUrl,
                    data.imageUrl,
                    data.isLocked,
                    data.isPremiere,
                    data.title,
                    data.season,
                    data.episode,
                    data.episodeName,
                    data.startTime,
                    data.endTime
                )
            }
        }
            .let { rowAdapter.addAll(0, it) }
        try {
            CoroutineScope((Dispatchers.Main)).launch {
                screenAdapter?.add(ListRow(rowAdapter))
            }
        } catch (e: Exception) {
            MrBobEvent.Error("$this $e").sendTo(mrBob)
        }
    }

    /**
     * Same replace-in-place pattern, mapping poster items to PosterCardView models by named
     * arguments.
     */
    private fun setPosterRowData(
        data: List<RotatorFactory.RotatorItem>,
        rowAdapter: RowAdapter
    ) {
        val rowData = data.map {
            (it as RotatorFactory.RotatorItem.Poster).let { data ->
                PosterCardView.Model(
                    imageUrl = data.imageUrl,
                    contentDescription = data.contentDescription,
                    cmsId = data.cmsId,
                    badge = data.badge,
                )
            }
        }

        CoroutineScope((Dispatchers.Main)).launch {
            rowAdapter.clear()
            rowAdapter.addAll(0, rowData)
        }
    }

    /**
     * Only the first item's nested list is read, and any further LiveChannel items are ignored.
     * Example: one LiveChannel holding 3 entries replaces the 10 placeholders with 3 channel
     * cards.
     */
    private fun setLiveChannelData(
        data: List<RotatorFactory.RotatorItem>,
    ) {
        val liveEpisodes = (data.first() as RotatorFactory.RotatorItem.LiveChannel).data
        val rowData = mutableListOf<LiveChannelCardView.Model>()
        for (liveEpisode in liveEpisodes) {
            rowData += LiveChannelCardView.Model(
                liveEpisode.axisId,
                liveEpisode.channelLogoUrl,
                liveEpisode.imageUrl,
                liveEpisode.title,
                liveEpisode.episodeName,
                liveEpisode.isLocked,
                liveEpisode.isPremiere,
                liveEpisode.startTime,
                liveEpisode.endTime,
            )
        }

        // Writes to the adapter registered under the fixed key; if no "live" preload ran, the
        // lookup is null and nothing is shown.
        CoroutineScope((Dispatchers.Main)).launch {
            rowAdapters["live_channels"]?.let {
                it.clear()
                it.addAll(0, rowData)
            }
        }
    }


    /* **********************************************************************************************
        ROW BUILDERS
    ********************************************************************************************** */


    private fun configureEpisodicPreload(
        activity: Activity,
        data: RotatorFactory.RotatorResponse.Preload.Data,
        isContinueWatching: Boolean = false
    ) {
        // Rows without an id are not built.
        data.id ?: return
        // Unit items show placeholders, card models show episodes, and DummyObject shows the empty
        // continue-watching state, so the item's class alone chooses the presenter.
        val presenterSelector = ClassPresenterSelector().run {
            addClassPresenter(Unit::class.java, EpisodePlaceholderPresenter())
            addClassPresenter(
                EpisodeCardView.Model::class.java,
                EpisodePresenter(activity, jasperPlaybackHandler)
            )
            addClassPresenter(
                LibraryEmptyContinueWatchingPresenter.DummyObject::class.java,
                LibraryEmptyContinueWatchingPresenter()
            )
            this
        }
        val rowAdapter = RowAdapter(presenterSelector)
        // A continue-watching row starts with one empty-state item instead of ten placeholders, so
        // it shows the empty message until data replaces it.
        if(isContinueWatching){
            rowAdapter.add(LibraryEmptyContinueWatchingPresenter.DummyObject)
        }else{
            repeat(10) { rowAdapter.add(Unit) }
        }
        // The map entry is added before the Main task that attaches the row, so a Rotator event
        // collected right after already finds the adapter.
        rowAdapters[data.id] = rowAdapter
        CoroutineScope((Dispatchers.Main)).launch {
            // Of the rows built here, only episodic and poster rows get a header.
            screenAdapter?.add(ListRow(HeaderItem(data.title), rowAdapter))
        }
    }

    /**
     * Ten placeholders with no header; promo banner models replace them later.
     */
    private fun configurePromoTeaserPreload(
        data: RotatorFactory.RotatorResponse.Preload.Data
    ) {
        data.id ?: return
        val presenterSelector = ClassPresenterSelector().run {
            addClassPresenter(Unit::class.java, PromoBannerPlaceholderPresenter())
            addClassPresenter(PromoBannerCardView.Model::class.java, PromoBannerPresenter())
            this
        }
        val rowAdapter = RowAdapter(presenterSelector).apply { repeat(10) { add(Unit) } }
        rowAdapters[data.id] = rowAdapter
        CoroutineScope((Dispatchers.Main)).launch {
            screenAdapter?.add(ListRow(rowAdapter))
        }
    }

    /**
     * The brand presenter needs the activity, and the row has no header.
     */
    private fun configureBrandPreload(
        activity: Activity,
        data: RotatorFactory.RotatorResponse.Preload.Data
    ) {
        data.id ?: return
        val presenterSelector = ClassPresenterSelector().run {
            addClassPresenter(Unit::class.java, BrandPlaceholderPresenter())
            addClassPresenter(BrandCardView.Model::class.java, BrandPresenter(activity))
            this
        }
        val rowAdapter = RowAdapter(presenterSelector).apply { repeat(10) { add(Unit) } }
        rowAdapters[data.id] = rowAdapter
        CoroutineScope((Dispatchers.Main)).launch {
            screenAdapter?.add(ListRow(rowAdapter))
        }
    }

    private fun configurePosterPreload(
        data: RotatorFactory.RotatorResponse.Preload.Data
    ) {
        data.id ?: return
        val presenterSelector = ClassPresenterSelector().run {
            addClassPresenter(Unit::class.java, PosterPlaceHolderPresenter())
            addClassPresenter(PosterCardView.Model::class.java, PosterPresenter())
            addClassPresenter(LibraryEmptyWatchListPresenter.DummyObject::class.java, LibraryEmptyWatchListPresenter())
            this
        }
        val rowAdapter = RowAdapter(presenterSelector)

        // A poster row whose title equals a fixed watch-list title, ignoring case, starts with an
        // empty-state item; orEmpty makes a null title fail the comparison.
        if(data.title.orEmpty().equals("Ma liste", ignoreCase = true)){
            rowAdapter.add(LibraryEmptyWatchListPresenter.DummyObject)
        }else{
            repeat(10) { rowAdapter.add(Unit) }
        }
        rowAdapters[data.id] = rowAdapter
        // With a null title the row has no header.
        val headerItem = data.title?.let { HeaderItem(it) }
        CoroutineScope((Dispatchers.Main)).launch {
            screenAdapter?.add(ListRow(headerItem, rowAdapter))
        }
    }

    private fun configureLiveChannelPreload(
        activity: Activity,
        data: RotatorFactory.RotatorResponse.Preload.Data
    ) {
        data.id ?: return
        val presenterSelector = ClassPresenterSelector().run {
            addClassPresenter(Unit::class.java, LiveChannelPlaceHolderPresenter())
            // Accepts live episode models as well as channel models, although setLiveChannelData
            // only adds channel models.
            addClassPresenter(LiveEpisodeCardView.Model::class.java, LiveEpisodePresenter())
            addClassPresenter(
                LiveChannelCardView.Model::class.java,
                LiveChannelPresenter(activity, jasperPlaybackHandler)
            )
            this
        }
        val rowAdapter = RowAdapter(presenterSelector).apply { repeat(10) { add(Unit) } }
        // Stored under the fixed key that setLiveChannelData reads, not under data.id.
        rowAdapters["live_channels"] = rowAdapter
        CoroutineScope((Dispatchers.Main)).launch {
            screenAdapter?.add(ListRow(rowAdapter))
        }
    }


    /* **********************************************************************************************
        STATIC
    ********************************************************************************************** */


    companion object {
        /**
         * Tag used by the Log.d call that reports stream errors.
         */
        @JvmStatic
        internal val TAG = javaClass.name
    }
}
