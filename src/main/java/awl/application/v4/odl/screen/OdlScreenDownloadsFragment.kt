/*
 * Shows the user's offline downloads as a vertical list, one row per video with a thumbnail,
 * watched progress, title, episode line, duration and size, an action control and a status line.
 * setViewModel must run before onViewCreated, because onViewCreated reads the lateinit
 * odlScreenViewModel to build the adapter. The adapter observes the same availableDownloads
 * LiveData itself and redraws every row on each update. Each bound row registers its metadata with
 * a shared OdlActionModel and gets its own OdlActionViewModel. A tap anywhere on a row is
 * forwarded to that row's action control.
 */
package awl.application.v4.odl.screen

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import awl.application.AbstractCastFragment
import awl.application.AwlApplication
import awl.application.R
import awl.application.app.base.WindowComponent
import awl.application.databinding.OdlScreenDownloadsRowBinding
import awl.application.databinding.OdlScreenFragmentDownloadsBinding
import awl.application.offlinedownload.OfflineVideoFactory
import awl.application.util.DurationFormatUtil
import awl.application.util.PicassoUtils
import awl.application.v4.odl.OdlComponentProvider
import awl.application.v4.odl.OdlMetadataDto
import awl.application.v4.odl.OdlStateDownload
import awl.application.v4.odl.OdlStateDownloaded
import awl.application.v4.odl.OdlStateDownloading
import awl.application.v4.odl.OdlStateError
import awl.application.v4.odl.OdlStatePaused
import awl.application.v4.odl.OdlStateProcessing
import awl.application.v4.odl.OdlStateQueued
import awl.application.v4.odl.OdlStateRenew
import awl.application.v4.odl.action.OdlActionModel
import awl.application.v4.odl.action.OdlActionViewModel
import awl.application.v4.odl.action.SimpleUserActionRequiredListener
import ca.zenvazo.lib.shared.util.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OdlScreenDownloadsFragment : AbstractCastFragment(), OdlFragmentProvider.OdlScreen {
    private val LOG = Logger.getInstance("OdlScreenView")
    private val availableDownloads = ArrayList<OdlMetadataDto>()
    private lateinit var downloadsAdapter: DownloadsAdapter
    private lateinit var odlScreenViewModel: OdlScreenViewModel
    private lateinit var binding: OdlScreenFragmentDownloadsBinding

    override fun setViewModel(viewModel: OdlScreenViewModel) {
        this.odlScreenViewModel = viewModel
        // The observer belongs to the fragment's own lifecycle and calls the lateinit
        // downloadsAdapter. LiveData only delivers once the fragment is started, which comes after
        // onViewCreated has assigned the adapter. Null lists are ignored, so the previous contents
        // stay on screen.
        this.odlScreenViewModel.availableDownloads.observe(
            this,
            Observer { videos: List<OdlMetadataDto>? ->
                if (videos != null) {
                    LOG.v("Received updated offline video metadata")
                    availableDownloads.clear()
                    availableDownloads.addAll(videos)
                    downloadsAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is set only on non-tablet layouts and only when a toolbar exists.
        if (!isTablet && layoutCraveTvToolbar != null) {
            layoutCraveTvToolbar!!.setTitle(resources.getString(R.string.my_downloads))
        }
        binding = OdlScreenFragmentDownloadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val offlineVideoFactory = AwlApplication.sharedComponent.offlineVideoFactory
        // The adapter is built here because it needs viewLifecycleOwner, which exists only once
        // the view has been created. Both casts throw if the host activity is missing or this
        // fragment does not implement WindowComponent.
        downloadsAdapter =
            DownloadsAdapter(viewLifecycleOwner, odlScreenViewModel, offlineVideoFactory, lifecycleActivity as Activity, this as WindowComponent)
        binding.odlScreenDownloads.layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        binding.odlScreenDownloads.adapter = downloadsAdapter
    }

    private class DownloadsAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val odlScreenViewModel: OdlScreenViewModel,
        offlineVideoFactory: OfflineVideoFactory,
        private val activity: Activity,
        windowComponent: WindowComponent
    ) :
        RecyclerView.Adapter<DownloadsAdapter.ViewHolder>() {
        /**
         * Stays null until the first emission, and getItemCount reports 0 meanwhile.
         */
        private var downloads: List<OdlMetadataDto?>? = null
        /**
         * Uses a fixed US-locale pattern: abbreviated month, a period, a two-digit day and a
         * four-digit year, whatever the device language.
         */
        private val dateFormatter = SimpleDateFormat("MMM. dd, yyyy", Locale.US)
        private val odlActionModel: OdlActionModel

        init {
            // This observer is tied to the view lifecycle, so it stops delivering once the view is
            // destroyed. Each emission replaces the whole list and rebinds every row.
            odlScreenViewModel.availableDownloads.observe(
                lifecycleOwner,
                Observer { downloads: List<OdlMetadataDto?>? ->
                    this.downloads = downloads
                    notifyDataSetChanged()
                })
            // The application object must implement OdlComponentProvider or this cast throws. The
            // activity is passed as the error listener only when it implements
            // OdlActionModel.OnDownloadErrorListener; otherwise null is passed.
            odlActionModel = (activity.getApplication() as OdlComponentProvider)
                .provideOdlActionComponent(
                    SimpleUserActionRequiredListener(activity, windowComponent),
                    onDownloadErrorListener = if (activity is OdlActionModel.OnDownloadErrorListener) activity as OdlActionModel.OnDownloadErrorListener else null).odlActionModel
            odlActionModel.setLifecycleOwner(lifecycleOwner)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = OdlScreenDownloadsRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // A tap on the whole row simulates a click on the row's action control, so both
            // targets behave the same.
            binding.root.setOnClickListener { binding.odlScreenDownloadsRowAction.performClick() }
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return if (downloads == null) 0 else downloads!!.size
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            if (downloads != null) {
                val metadata = downloads!![position]
                if (metadata != null) {
                    // The metadata is registered with the shared action model before this row's
                    // OdlActionViewModel is built for the same content id. This happens on every
                    // bind, including rebinds of the same item.
                    odlActionModel.addMetadata(metadata)
                    setPadding(viewHolder, position)
                    setOdlActionViewModel(metadata, viewHolder)
                    loadImageAndProgress(metadata, viewHolder)
                    setTitle(metadata, viewHolder)
                    val resources = viewHolder.itemView.resources
                    setSubTitle(metadata, viewHolder, resources)
                    setStats(metadata, viewHolder, resources)
                    setStatus(metadata, viewHolder, resources)
                }
            }
        }

        private fun setPadding(viewHolder: ViewHolder, position: Int) {
            val view = viewHolder.binding.root
            val res = view.resources
            val margin = res.getDimensionPixelSize(R.dimen.odlScreenDownloadsRow_verticalMargin)
            // Every row gets top padding; only the last row also gets bottom padding. For example,
            // with 5 items only position 4 is padded at both ends.
            view.setPadding(0, margin, 0, if (position == itemCount - 1) margin else 0)
        }

        /**
         * Both status colours come from the activity theme and fall back to red when an attribute
         * is missing. The play icon is hidden first because rows are recycled; only the downloaded
         * branch shows it again.
         */
        private fun setStatus(metadata: OdlMetadataDto, viewHolder: ViewHolder, resources: Resources) {
            val textView = viewHolder.binding.odlScreenDownloadsRowStatus
            val colorAttrs = activity.obtainStyledAttributes(
                intArrayOf(
                    R.attr.odlScreenDownloadsRow_normalTextColor,
                    R.attr.odlScreenDownloadRow_expiryTextColor
                )
            )
            val normalColor = colorAttrs.getColor(0, Color.RED)
            val expiryColor = colorAttrs.getColor(1, Color.RED)
            colorAttrs.recycle()
            val status = metadata.state
            viewHolder.binding.odlScreenDownloadsRowImage.imagePlay.visibility = View.GONE
            if (status == OdlStateQueued || status == OdlStateProcessing) {
                textView.setText(R.string.my_downloads_is_queued)
                textView.setTextColor(normalColor)
            } else if (status is OdlStateDownloading) {
                textView.setText(R.string.my_downloads_in_progress)
                textView.setTextColor(normalColor)
            } else if (status == OdlStateDownloaded) {
                // Time left and expiry date both come from the view model, keyed by content id,
                // and getFormattedExpiry turns them into text. The colour switches to the expiry
                // colour when isExpiringSoon is true.
                val timeLeft = odlScreenViewModel.getTimeLeftInMilliseconds(metadata.contentId)
                val expiryDate = odlScreenViewModel.getExpiryDate(metadata.contentId)
                textView.text = getFormattedExpiry(resources, timeLeft, expiryDate)
                textView.setTextColor(if (odlScreenViewModel.isExpiringSoon(metadata.contentId)) expiryColor else normalColor)
                // The play icon is shown only for downloaded items and hidden for every other
                // state.
                viewHolder.binding.odlScreenDownloadsRowImage.imagePlay.visibility = View.VISIBLE
            } else if (status == OdlStateRenew) {
                textView.setText(R.string.content_not_avaliable)
                textView.setTextColor(expiryColor)
                viewHolder.binding.odlScreenDownloadsRowImage.imagePlay.visibility = View.GONE
            } else if (status is OdlStatePaused || status == OdlStateError || status == OdlStateDownload || status == null) {
                textView.text = null
            }
        }

        private fun setSubTitle(
            metadata: OdlMetadataDto,
            viewHolder: ViewHolder,
            resources: Resources
        ) {
            // A season and episode of both 0 mark the item as having no episode, so the line is
            // hidden. Any other pair shows it, even when only one of the two numbers is non-zero.
            if (metadata.season == 0 && metadata.episode == 0) {
                viewHolder.binding.odlScreenDownloadsRowEpisode.visibility = View.GONE
            } else {
                val subTitle = viewHolder.binding.odlScreenDownloadsRowEpisode
                subTitle.visibility = View.VISIBLE
                subTitle.text = resources.getString(
                    R.string.my_downloads_show_subtitle,
                    metadata.season,
                    metadata.episode,
                    metadata.episodeName
                )
            }
        }

        /**
         * Fills the stats line with the duration, formatted as minutes and seconds, and the
         * downloaded size. formatShortFileSize renders the size with units suited to the context's
         * locale.
         */
        private fun setStats(metadata: OdlMetadataDto, viewHolder: ViewHolder, resources: Resources) {
            val duration = DurationFormatUtil.getDurationAsMinutesAndSeconds(
                metadata.duration, false
            )
            val downloaded = Formatter.formatShortFileSize(
                viewHolder.itemView.context,
                metadata.downloadedBytes
            )
            viewHolder.binding.odlScreenDownloadsRowStats.text =
                resources.getString(R.string.my_downloads_connecting_dot, duration, downloaded)
        }

        private fun setTitle(metadata: OdlMetadataDto, viewHolder: ViewHolder) {
            viewHolder.binding.odlScreenDownloadsRowTitle.text = metadata.title
        }

        private fun loadImageAndProgress(metadata: OdlMetadataDto, viewHolder: ViewHolder) {
            // imageUrl is treated as a local file path, so it is prefixed with the "file:" scheme
            // before loading.
            PicassoUtils.load(
                "file:" + metadata.imageUrl,
                viewHolder.binding.odlScreenDownloadsRowImage.imageView
            )
            // Watched progress as a percentage of the duration
            val playbackProgress =
                ((metadata.playbackPosition).toFloat() / metadata.duration * 100).toInt()
            viewHolder.binding.odlScreenDownloadsRowImage.setVideoWatchedProgress(playbackProgress)
        }

        private fun setOdlActionViewModel(metadata: OdlMetadataDto, viewHolder: ViewHolder) {
            // A new action view model is created on every bind. It shares the adapter-wide
            // odlActionModel and lifecycle owner.
            val actionViewModel =
                OdlActionViewModel(odlActionModel, lifecycleOwner, metadata.contentId)
            viewHolder.binding.odlScreenDownloadsRowAction.setViewModel(
                actionViewModel,
                lifecycleOwner
            )
        }

        private fun getFormattedExpiry(
            resources: Resources,
            timeLeft: Long,
            expiryDate: Date?
        ): String? {
            // Over 48 hours left shows the formatted expiry date. Over 2 hours shows whole hours
            // rounded down, so 5h30m reads 5. Any positive remainder shows minutes rounded up, so
            // 90 seconds reads 2. At zero or below, the result is null when there is no expiry
            // date and the not-available message otherwise.
            return if (timeLeft > TimeUnit.HOURS.toMillis(((24 * 2).toLong()))) {
                resources.getString(R.string.my_downloads_expires, dateFormatter.format(expiryDate))
            } else if (timeLeft > TimeUnit.HOURS.toMillis(2)) {
                resources.getString(
                    R.string.my_downloads_expires_in_hours,
                    TimeUnit.MILLISECONDS.toHours(timeLeft)
                )
            } else if (timeLeft > 0) {
                resources.getString(
                    R.string.my_downloads_expires_in_minutes,
                    TimeUnit.MILLISECONDS.toMinutes(timeLeft) + 1
                )
            } else if (expiryDate == null) {
                null
            } else {
                resources.getString(R.string.content_not_avaliable)
            }
        }

        /**
         * Holds the row binding so that binding code reaches views without looking them up again.
         */
        class ViewHolder(val binding: OdlScreenDownloadsRowBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
