/*
 * Drives a TV details screen for one media item. It reads an id from the launching intent, asks
 * the activity-scoped view model to load it, then builds the screen as the view model's LiveData
 * emit. Each overview emission rebuilds the root adapter, the overview presenter and its action
 * buttons, and each row emission appends list rows to that adapter. Because setScreenContents
 * clears the shared button adapter, a trailer button added while handling extras survives only if
 * the extras arrive after the overview. The background bitmap is loaded by Glide into
 * BitmapTarget, which keeps a plain and a darkened copy, and the overview row's selection level
 * picks between them.
 */
package evdanix.awl.tv.details

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SparseArrayObjectAdapter
import androidx.navigation.fragment.findNavController

import bond.precious.Precious
import bond.raace.model.AdUnit

import ca.zenvazo.awl.tv.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import dagger.hilt.android.AndroidEntryPoint

import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.analytics.AnalyticsHelper
import evdanix.awl.tv.analytics.CurrentAnalyticsScreen
import evdanix.awl.tv.channel.ChannelAccessActivity
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_CAST
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_CREATORS
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_DIRECTORS
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_EXTRAS_CONTENT
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_LATEST_SEASON
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_PRODUCERS
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_RELATED_CONTENT
import evdanix.awl.tv.details.MediaDetailsViewModel.Companion.ROW_ORDER_WRITERS
import evdanix.awl.tv.details.MediaDetailsViewModel.Content
import evdanix.awl.tv.details.MediaDetailsViewModel.Media
import evdanix.awl.tv.details.MediaDetailsViewModel.Overview
import evdanix.awl.tv.shared.error.ErrorActivity
import evdanix.awl.tv.widget.card.EpisodeCardView
import evdanix.awl.tv.widget.card.PosterCardView
import evdanix.awl.tv.widget.image.HeroBrandImageView
import evdanix.awl.tv.widget.rotator.episodic.EpisodePresenter
import evdanix.awl.tv.widget.rotator.poster.PosterPresenter
import evdanix.awl.tv.widget.rotator.text.SearchCtaCardView
import evdanix.awl.tv.widget.rotator.text.SearchCtaPresenter
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

/**
 * Leanback details fragment whose injected members are filled in by Hilt before use. Its state
 * lives in fields that are replaced on each overview emission, so every handler reads the latest
 * adapter, presenter and bitmaps.
 */
@AndroidEntryPoint
class MediaDetailsFragment : Hilt_MediaDetailsFragment() {

    /**
     * Scoped to the activity, so the seasons fragment reached through navigation can get this same
     * instance and the data it already loaded.
     */
    private val viewModel: MediaDetailsViewModel by activityViewModels()

    /**
     * Assigned only in onActivityCreated after the id passes validation; the invalid-id path
     * returns first, which is why onResume checks isInitialized.
     */
    private lateinit var backgroundManager: BackgroundManager
    /**
     * Root rows adapter, null until the first overview emission. Row emissions that come earlier
     * are silently dropped by the ?. calls.
     */
    private var objectAdapter: ArrayObjectAdapter? = null
    private var backgroundImageUrl: String? = null
    /**
     * Both bitmaps stay null until Glide delivers, so switching levels before then hands null to
     * setBitmap.
     */
    private var backgroundImage: Bitmap? = null
    private var backgroundImageBlur: Bitmap? = null
    private var overviewPresenter: FullWidthDetailsOverviewRowPresenter? = null
    /**
     * Truncated selection level of the overview row: 1 only when fully selected, which shows the
     * plain image; any other value shows the dimmed one.
     */
    private var selectedLevel = 0
    /**
     * One instance is kept for the fragment's whole life and keyed by action id as Int, so set()
     * replaces a button in place rather than adding a second one.
     */
    private val overviewButtonAdapter = SparseArrayObjectAdapter()
    /**
     * Starts at 0 and changes only when the extras row holds exactly one card. The trailer button
     * exists only in that case, so its click always has that card's id.
     */
    private var overviewTrailerContentId: Int? = 0

    @Inject lateinit var mrBob: MrBob
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var precious: Precious
    @Inject lateinit var jasperPlaybackHandler: JasperPlaybackHandler

    /**
     * Leanback action ids. Their Int forms are also the keys in overviewButtonAdapter, which fixes
     * the button order as play, trailer, all seasons, watch list.
     */
    companion object {
        private const val ACTION_ID_PLAY = 1L
        private const val ACTION_ID_TRAILER = 2L
        private const val ACTION_ID_ALL_SEASONS = 3L
        private const val ACTION_ID_WATCH_LIST = 4L
    }

    /**
     * The id must split on "/" into exactly two parts: "a/b" passes, while "a" or "a/b/c" shows
     * the error screen. The failure path finishes the activity and returns before
     * backgroundManager is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get the intent that launched the detail activity
        val cmsId = requireActivity().intent.getStringExtra("cms_id")
        val cmsIdParts = cmsId?.split("/")

        // A null cmsId makes cmsIdParts null, and null != 2 is true, so the missing extra takes
        // the same error branch.
        if (cmsId == null || cmsIdParts?.size != 2) {
            val activity = requireActivity()
            MrBobEvent.Error("$activity Invalid CMS id: $cmsId").sendTo(mrBob)
            activity.startActivity(
                ErrorActivity.newIntent(
                    context = activity,
                    error = "Invalid CMS id: $cmsIdParts"
                )
            )
            activity.finish()
            return
        }

        // The view model receives the whole id, not the split parts.
        viewModel.loadMediaDetails(cmsId)
        val activity = requireActivity()
        // BackgroundManager is per activity, so a second onActivityCreated finds it already
        // attached and skips both the attach and the brand colour.
        backgroundManager = BackgroundManager.getInstance(activity).also {
            if (!it.isAttached) {
                it.attach(activity.window)
                it.color = activity.resources.getColor(R.color.brand_dark)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null emissions are ignored. Each non-null one rebuilds the whole screen, including a new
        // root adapter.
        viewModel.overview.observe(viewLifecycleOwner, {
            if (it != null) {
                setScreenContents(it)
            }
        })

        // Each emission appends rows in list order to the current root adapter and removes
        // nothing. Rows have no effect while objectAdapter is null.
        viewModel.detailsPageRowHolder.observe(viewLifecycleOwner, { rowData ->
            rowData?.forEach { rowItem ->
                when (rowItem.order) {
                    // Unlike extras, this row is added even when it has no episodes.
                    ROW_ORDER_LATEST_SEASON -> {
                        MrBobEvent.Verbose("Got season").sendTo(mrBob)
                        val episodePresenter = EpisodePresenter(requireActivity(), jasperPlaybackHandler)
                        val listRowAdapter = ArrayObjectAdapter(episodePresenter)
                        // Metadata items are cast to Content. An item of another type throws
                        // ClassCastException inside the observer.
                        rowItem.metadata.forEach {
                            listRowAdapter.add(EpisodeCardView.Model.byEpisodeData(it as Content))
                        }
                        objectAdapter?.add(ListRow(HeaderItem(rowItem.title), listRowAdapter))
                    }
                    ROW_ORDER_EXTRAS_CONTENT -> {
                        MrBobEvent.Verbose("Got promo content").sendTo(mrBob)
                        val episodePresenter = EpisodePresenter(requireActivity(), jasperPlaybackHandler)
                        val listRowAdapter = ArrayObjectAdapter(episodePresenter)
                        rowItem.metadata.forEach {
                            listRowAdapter.add(EpisodeCardView.Model.byEpisodeData(it as Content))
                        }
                        // An empty extras list adds no row.
                        if (listRowAdapter.size() > 0) {
                            objectAdapter?.add(ListRow(HeaderItem(rowItem.title), listRowAdapter))
                        }
                        // Only a single extra becomes the trailer. With two extras the row shows
                        // but no trailer button is added.
                        if (listRowAdapter.size() == 1) {
                            overviewTrailerContentId = listRowAdapter.get(0).let {
                                val model = it as EpisodeCardView.Model
                                model.contentId
                            }
                            // Because the button adapter is live on the overview row, the trailer
                            // button appears without rebinding. A later overview emission clears
                            // it.
                            overviewButtonAdapter.set(ACTION_ID_TRAILER.toInt(), Action(ACTION_ID_TRAILER, "Bande-Annonce"))
                        }
                    }
                    // Related items become poster cards that carry only the fields copied below,
                    // including the cmsId used to open them.
                    ROW_ORDER_RELATED_CONTENT -> {
                        MrBobEvent.Verbose("Got related content").sendTo(mrBob)
                        val posterPresenter = PosterPresenter()
                        val listRowAdapter = ArrayObjectAdapter(posterPresenter)
                        rowItem.metadata.forEach {
                            val media = it as Media
                            listRowAdapter.add(
                                PosterCardView.Model(
                                    imageUrl = media.imageUrl,
                                    contentDescription = media.contentDescription,
                                    cmsId = media.cmsId,
                                    badge = media.badge
                                )
                            )
                        }
                        objectAdapter?.add(ListRow(HeaderItem(rowItem.title), listRowAdapter))
                    }
                    // The staff branches behave the same way: no row without a root adapter or a
                    // title. The metadata cast to List<String> is unchecked, so a wrong element
                    // type fails only later when a name is read.
                    ROW_ORDER_CAST -> {
                        objectAdapter?.let { adapter ->
                            rowItem.title?.let { title ->
                                addStaffRow(adapter, title, rowItem.metadata as List<String>)
                            }
                        }
                    }
                    ROW_ORDER_CREATORS -> {
                        objectAdapter?.let { adapter ->
                            rowItem.title?.let { title ->
                                addStaffRow(adapter, title, rowItem.metadata as List<String>)
                            }
                        }
                    }
                    ROW_ORDER_PRODUCERS -> {
                        objectAdapter?.let { adapter ->
                            rowItem.title?.let { title ->
                                addStaffRow(adapter, title, rowItem.metadata as List<String>)
                            }
                        }
                    }
                    ROW_ORDER_DIRECTORS -> {
                        objectAdapter?.let { adapter ->
                            rowItem.title?.let { title ->
                                addStaffRow(adapter, title, rowItem.metadata as List<String>)
                            }
                        }
                    }
                    ROW_ORDER_WRITERS -> {
                        objectAdapter?.let { adapter ->
                            rowItem.title?.let { title ->
                                addStaffRow(adapter, title, rowItem.metadata as List<String>)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Called for each overview emission. It replaces the presenter, the buttons, the root adapter
     * and the background, then logs a screen view. Any rows already appended are lost with the old
     * root adapter.
     */
    private fun setScreenContents(overview: Overview) {
        val detailsRowPresenter = MediaOverviewPresenter()
        // Subclassed only to hook selection-level changes, which drive the plain and dimmed
        // background swap.
        overviewPresenter = object : FullWidthDetailsOverviewRowPresenter(detailsRowPresenter) {
            override fun onSelectLevelChanged(holder: RowPresenter.ViewHolder) {
                when {
                    !backgroundManager.isAttached -> MrBobEvent.Warn("$this:onSelectLevelChanged() BackgroundManger is not attached").sendTo(mrBob)
                    else -> {
                        // getSelectLevel gives a float, and toInt truncates. For example, 0.99
                        // becomes 0 (dimmed), and only 1.0 gives the plain image.
                        selectedLevel = getSelectLevel(holder).toInt()
                        updateBackgroundSelectedLevel()
                    }
                }
            }
        }
        // Clearing removes every earlier button, trailer and watch list included, before this
        // overview's buttons are set.
        overviewButtonAdapter.clear()
        overviewButtonAdapter.run {
            // Play appears only for a positive content id. All seasons appears only with two or
            // more seasons, so a one-season show gets no such button.
            if (overview.playContentId > 0) {
                set(ACTION_ID_PLAY.toInt(), Action(ACTION_ID_PLAY, overview.primaryCtaLabel))
            }
            if (overview.seasons > 1) set(ACTION_ID_ALL_SEASONS.toInt(), Action(ACTION_ID_ALL_SEASONS, "Toutes les saisons"))
        }
        // Only logged-in sessions get a watch list button. Every emission of isInWatchList
        // replaces it in place with the matching icon.
        if (sessionManager.isLoggedIn()) {
            overviewButtonAdapter.run {
                viewModel.isInWatchList.observe(viewLifecycleOwner, { inWatchList ->
                    val watchListIcon = when (inWatchList) {
                        // A null state means the watch-list status is not known yet, so the
                        // loading icon is shown.
                        null -> {
                            resources.getDrawable(R.drawable.ic_loading_small)
                        }
                        // If the add or remove drawable resolves to null, the loading icon is used
                        // instead.
                        true -> {
                            resources.getDrawable(R.drawable.ic_watchlist_remove)
                                ?: resources.getDrawable(R.drawable.ic_loading_small)
                        }
                        else -> {
                            resources.getDrawable(R.drawable.ic_watchlist_add)
                                ?: resources.getDrawable(R.drawable.ic_loading_small)
                        }
                    }
                    set(ACTION_ID_WATCH_LIST.toInt(), Action(ACTION_ID_WATCH_LIST, "Ma liste", null, watchListIcon))
                })
            }
        }
        val row = DetailsOverviewRow(overview)
        row.actionsAdapter = overviewButtonAdapter
        overviewPresenter?.run {
            alignmentMode = FullWidthDetailsOverviewRowPresenter.ALIGN_MODE_START
            initialState = FullWidthDetailsOverviewRowPresenter.STATE_FULL
            // Routes clicks by action id, so each id must match a button set above.
            onActionClickedListener = OnActionClickedListener { action: Action ->
                when (action.id) {
                    ACTION_ID_ALL_SEASONS -> {
                        findNavController().navigate(R.id.action_detailsFragment_to_seasonsBrowseFragment)
                    }
                    ACTION_ID_PLAY -> {
                        // An unauthorised play opens the channel access screen instead of starting
                        // playback.
                        if (overview.isPlayAuthorized) jasperPlaybackHandler.play(requireActivity(), overview.playContentId)
                        else {
                            val activity = requireActivity()
                            activity.startActivity(Intent(activity, ChannelAccessActivity::class.java))
                        }
                    }
                    ACTION_ID_TRAILER -> {
                        // The trailer is played by the content id stored when the single-extra row
                        // arrived.
                        overviewTrailerContentId?.let {
                            jasperPlaybackHandler.play(requireActivity(), it)
                        }
                    }
                    // The view model flips the state, and the isInWatchList observer then swaps
                    // the icon.
                    ACTION_ID_WATCH_LIST -> viewModel.toggleWatchListState()
                }
            }
        }
        // Lets one adapter hold both row kinds: the overview row and the plain list rows appended
        // later.
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(DetailsOverviewRow::class.java, overviewPresenter)
        presenterSelector.addClassPresenter(ListRow::class.java, ListRowPresenter())
        objectAdapter = ArrayObjectAdapter(presenterSelector)
        objectAdapter?.add(row)
        // Assigning the fragment's adapter replaces whatever rows were shown before.
        adapter = objectAdapter

        val url = overview.imageUrl
        backgroundImageUrl = url
        if (url != null) {
            val metrics: DisplayMetrics = resources.displayMetrics
            val width: Int = metrics.widthPixels
            val height: Int = metrics.heightPixels
            // Asks for an image sized to the screen, passing each dimension under two names. For
            // example, 1920x1080 adds "?w=1920&h=1080&width=1920&height=1080".
            val screenSpecificImageUrl = "$url?w=$width&h=$height&width=$width&height=$height"
            MrBobEvent.Debug("$this loading background image $screenSpecificImageUrl").sendTo(mrBob)
            activity?.let {
                // The target is sized to the screen. The result goes through BitmapTarget, which
                // stores the bitmaps for later level changes.
                Glide.with(it).asBitmap().load(screenSpecificImageUrl).into(BitmapTarget(width, height))
            }
        }

        // A missing title is sent to analytics as the literal text "null".
        val showTitle = overview.title ?: "null"
        context?.applicationContext?.let { applicationContext ->
            logAnalytics("screen_viewed", applicationContext, showTitle, overview.adUnit)
        }
    }

    // Shows the plain background when the overview row is fully selected, the dimmed one otherwise
    private fun updateBackgroundSelectedLevel() {
        // Runs on selection-level changes and on resume, which re-applies the current choice to
        // the activity background.
        when (selectedLevel) {
            1 -> {
                MrBobEvent.Debug("${this}:onSelectLevelChanged(): Standard background $backgroundImage").sendTo(mrBob)
                backgroundManager.setBitmap(backgroundImage)
            }
            else -> {
                MrBobEvent.Debug("${this}:onSelectLevelChanged(): Blurred background $backgroundImageBlur").sendTo(mrBob)
                backgroundManager.setBitmap(backgroundImageBlur)
            }
        }
    }

    /**
     * An empty name list adds nothing. Otherwise each name becomes one search CTA card under the
     * given header.
     */
    private fun addStaffRow(objectAdapter: ArrayObjectAdapter, title: String, staffNames: List<String>) {
        if (staffNames.isNotEmpty()) {
            val presenter = SearchCtaPresenter()
            val listRowAdapter = ArrayObjectAdapter(presenter)
            staffNames.forEach { name -> listRowAdapter.add(SearchCtaCardView.Model(name)) }
            objectAdapter.add(ListRow(HeaderItem(title), listRowAdapter))
        }
    }

    override fun onResume() {
        super.onResume()
        // The guard covers the invalid-id path, where onActivityCreated returned before assigning
        // backgroundManager.
        if (::backgroundManager.isInitialized) updateBackgroundSelectedLevel()
    }

    /**
     * Inflates the description layout and fills it from the Overview item of the details row.
     */
    inner class MediaOverviewPresenter : Presenter() {

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.view_details_page_description,
                parent,
                false
            )
            return ViewHolder(view)
        }

        /**
         * Lookups typed as nullable tolerate views absent from the layout. The lock icon, upsell
         * text and seasons views are assumed present.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
            val overview = item as Overview
            val root = viewHolder.view
            val title: TextView? = root.findViewById(R.id.details_description_title)
            title?.text = overview.title
            val description: TextView? = root.findViewById(R.id.details_description_description)
            description?.text = overview.description
            val rating: TextView? = root.findViewById(R.id.details_description_rating)
            rating?.text = overview.qfrCode

            val heroImage: HeroBrandImageView? = root.findViewById(R.id.details_description_hero)
            heroImage?.setLogo(overview.logoId)

            val lockIcon: AppCompatImageView = root.findViewById(R.id.details_description_lock_icon)
            val upsell: TextView = root.findViewById(R.id.details_description_upsell)
            // A null message fails the ?. check after takeUnless, and an empty message is dropped
            // by takeUnless, so only non-empty text shows the upsell and lock. This code only
            // makes them visible; it never hides them again.
            overview.subscriptionUpsellMessage
                .takeUnless { it?.length == 0 }?.let {
                    upsell.visibility = View.VISIBLE
                    upsell.text = it
                    lockIcon.visibility = View.VISIBLE
                }
            val seasons: TextView = root.findViewById(R.id.details_description_seasons)
            // Zero seasons hides the line but keeps its space. Otherwise the plural picks its form
            // from the count: 3 seasons uses the quantity form for 3.
            if (overview.seasons == 0) {
                // hide the seasons but maintain its space
                seasons.visibility = View.INVISIBLE
            } else {
                seasons.text = seasons.resources.getQuantityString(
                    R.plurals.awl_tv_seasons,
                    overview.seasons,
                    overview.seasons
                )
            }
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {
            // Nothing needs to be freed
        }
    }

    /**
     * Builds one analytics event from the ad unit's title, page type and media type. The screen
     * name and show name are both derived from the media title.
     */
    private fun logAnalytics(actionName: String, context: Context, mediaTitle: String, adUnit: AdUnit) {
        val title = adUnit.analyticsTitle
        val screenType = adUnit.pageType
        val mediaType = adUnit.keyValue?.mediaType
        // The current screen is reported as the referring screen, read at the moment the event is
        // built.
        val currentScreen = CurrentAnalyticsScreen.currentScreen

        AnalyticsHelper.Builder(actionName, context)
            .addScreenName(AnalyticsHelper.getScreenTag("show", mediaTitle))
            .addTitle(title)
            .addScreenType(screenType)
            .addSectionLevel1(mediaType)
            .addReferringScreen(currentScreen)
            .addShowName(mediaTitle)
            .build()
            .pushEvent()
    }

    /**
     * Glide target that receives the background bitmap, shows it at once, and keeps a plain and a
     * dimmed copy for later level switches.
     */
    private inner class BitmapTarget(width: Int, height: Int) : SimpleTarget<Bitmap>(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            MrBobEvent.Verbose("${this}:onBitmapLoaded()").sendTo(mrBob)
            when {
                // If the manager is detached, the bitmap is not even stored, so later level
                // changes keep the older bitmaps.
                !backgroundManager.isAttached -> return
                else -> {
                    // The plain image is shown on arrival whatever the current level. The dimmed
                    // copy is used only after the next level change or resume.
                    backgroundManager.setBitmap(resource)
                    backgroundImage = resource
                    backgroundImageBlur = fade(resource)
                }
            }
        }

        /**
         * Makes a new bitmap of the same size and config, then draws the source through a SRC_ATOP
         * colour filter. This tints every visible pixel with the fixed colour while keeping the
         * original transparency. Any throwable is logged and yields null, so the dimmed state then
         * has no bitmap.
         */
        fun fade(image: Bitmap): Bitmap? {
            var alpha: Bitmap? = null
            try {
                alpha = Bitmap.createBitmap(
                    image.width,
                    image.height,
                    image.config
                )
                val currentPaint = Paint()
                currentPaint.colorFilter = PorterDuffColorFilter(Color.parseColor("#d018181a"), PorterDuff.Mode.SRC_ATOP)
                val canvas = Canvas(alpha)
                canvas.drawBitmap(image, 0f, 0f, currentPaint)
            } catch (error: Throwable) {
                MrBobEvent.Error("$this:fade() $error").sendTo(mrBob)
                alpha = null
            }
            return alpha
        }
    }
}
