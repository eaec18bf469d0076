/*
 * Renders one continue-watching tile: a thumbnail with a play or lock icon and watch progress, a
 * title, a subtitle and an optional flag badge, all drawn from the `ViewModel` held by the base
 * layout. `init` inflates the child views and binds them. Unless the `skipConfigurationChanges`
 * attribute is true, it also fixes the image width from a dimension, and that width is reapplied
 * on every configuration change. Taps on the image reach the listener's `onPlayClicked` along with
 * a position tag; taps on the details area reach `onDetailsClicked`. The nested `ViewModel` is
 * built from content data, as a view-all entry or as an empty entry, and parcels its own fields
 * after the base class's.
 */
package awl.application.row.continuewatching

import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import awl.application.R
import awl.application.row.AbstractItemLayout
import awl.application.row.AbstractMediaContentViewModel
import awl.application.row.OnContentRowItemClickListener
import awl.application.util.PicassoUtils
import awl.application.util.StringUtil
import awl.application.widget.playable.detail.VideoPlayImageLayout
import awl.core.dagger.AwlCoreComponentProvider

import zenvazo.util.AspectRatio

import bond.raace.model.MobileAxisContent

class VideoThumbnailItemLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractItemLayout<VideoThumbnailItemLayout.ViewModel>(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * When true, `setImageSize` leaves the image width from the layout XML alone, both at creation
     * and on configuration changes.
     */
    private val skipConfigurationChanges: Boolean
    private var onVideoThumbnailClickListener: OnVideoThumbnailClickListener? = null
    private val layoutVideoPlayImage: VideoPlayImageLayout
    private val textTitle: TextView
    private val textSeasonEpisodeNumber: TextView
    private val flagLayout: LinearLayout
    private val flagText: TextView

    init {
        // Attaching to this layout makes the inflated views children of it, so the `findViewById`
        // calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.episodic_item, this, true)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.VideoThumbnailItemLayout)
            // index of the skipConfigurationChanges attribute
            skipConfigurationChanges = array.getBoolean(0, false)
            // The typed array must be recycled once read; `skipConfigurationChanges` is assigned
            // in both branches before `setImageSize` reads it.
            array.recycle()
        } else {
            skipConfigurationChanges = false
        }

        layoutVideoPlayImage = findViewById(R.id.video_play_image_continue_watching)
        // Must run after `layoutVideoPlayImage` is assigned, because `setImageSize` changes that
        // view's layout params.
        setImageSize()
        textTitle = findViewById(R.id.text_title)
        textSeasonEpisodeNumber = findViewById(R.id.text_season_episode_number)
        layoutVideoPlayImage.setOnClickListener(this)
        // The image and the details area share one click handler, which tells them apart by view
        // id.
        findViewById<View>(R.id.details_container_continue_watching).setOnClickListener(this)
        flagLayout = findViewById(R.id.episode_flag_indicator_layout)
        flagText = findViewById(R.id.episode_text_flag_title)
    }

    private fun setImageSize() {
        if (!skipConfigurationChanges) {
            val layoutParams = layoutVideoPlayImage.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.home_screen_continue_watching_item_width)
            layoutVideoPlayImage.layoutParams = layoutParams
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setImageSize()
    }

    /**
     * Does nothing when either the listener or the view model is missing.
     */
    override fun onClick(view: View) {
        val listener = onVideoThumbnailClickListener
        val model = viewModel

        listener?.let {
            model?.let {
                if (view.id == R.id.video_play_image_continue_watching) {
                    val position = getTag(R.id.item_position)
                    // The adapter position comes from the `item_position` tag; a missing or
                    // non-`Int` tag is sent as -1.
                    listener.onPlayClicked(view, model, (position as? Int) ?: -1)
                } else {
                    listener.onDetailsClicked(model)
                }
            }
        }
    }

    override fun updateUi() {
        // thumbnail image
        PicassoUtils.load(viewModel?.imageUrl, layoutVideoPlayImage.imageView.width, layoutVideoPlayImage.imageView)

        // video play image
        viewModel?.let {
            layoutVideoPlayImage.setVideoWatchedProgress(it.playProgress)
        }

        updateLockIcon()
        // With `hideMediaTitle` set, every text shifts up one slot. For example, title "Show",
        // summary "S1 E2" and description "Pilot" display as "S1 E2" over "Pilot" instead of
        // "Show" over "S1 E2".
        val mediaTitle = if (viewModel?.hideMediaTitle == true) viewModel?.summary else viewModel?.title
        val summary = if (viewModel?.hideMediaTitle == true) viewModel?.description else viewModel?.summary

        // title
        if (!TextUtils.isEmpty(mediaTitle)) {
            textTitle.text = mediaTitle?.let { StringUtil.getSpannableString(context, it) }
        }

        // subtitle
        if (!TextUtils.isEmpty(summary)) {
            textSeasonEpisodeNumber.visibility = View.VISIBLE
            textSeasonEpisodeNumber.text = summary
        } else {
            // `INVISIBLE` rather than `GONE` keeps the subtitle's space, so tiles keep the same
            // height with or without it.
            textSeasonEpisodeNumber.visibility = View.INVISIBLE
        }

        // The badge needs both the visibility switch and a non-empty `flagTitle`; `GONE` removes
        // its space when it is hidden.
        if (viewModel?.isFlagVisibility() == true) {
            flagText.text=  viewModel?.flagTitle
            flagLayout.visibility = View.VISIBLE
        } else {
            flagLayout.visibility = View.GONE
        }
    }

    private fun updateLockIcon() {
        // The application context must implement `AwlCoreComponentProvider`, or this cast throws.
        val applicationProvider = context.applicationContext as AwlCoreComponentProvider
        val brandConfiguration = applicationProvider.provideAwlCoreComponent().brandConfiguration
        // Lock icon is shown only when the item asks for it and the brand enforces auth constraints
        if (true==viewModel?.isLockIconVisibility && brandConfiguration.isAuthConstraintEnabled) {
            layoutVideoPlayImage.imagePlay.setImageResource(R.drawable.ic_lock_button_grey)
        } else {
            layoutVideoPlayImage.imagePlay.setImageResource(R.drawable.ic_play_button_grey)
        }
    }

    /**
     * Subtitle and badge are not reset here because `updateUi` sets their visibility on every
     * call.
     */
    override fun clearUi() {
        if (layoutVideoPlayImage.imageView != null) {
            layoutVideoPlayImage.imageView.setImageDrawable(null)
        }
        layoutVideoPlayImage.setVideoWatchedProgress(0)
        textTitle.text = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewModel?.let {
            if (!it.isViewAllEnabled) {
                // The local names are crossed, but each size ends up back in its own slot with its
                // mode bits cleared. For example, width `AT_MOST` 300 and height `EXACTLY` 200
                // reach `super.onMeasure` as raw 300 and 200, which read as `UNSPECIFIED`.
                // View-all items measure with the specs they were given.
                val parentWidth = View.MeasureSpec.getSize(View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.EXACTLY))
                val parentHeight = View.MeasureSpec.getSize(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY))
                super.onMeasure(parentHeight, parentWidth)
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnVideoThumbnailClickListener(
            onVideoThumbnailClickListener: OnVideoThumbnailClickListener?) {
        this.onVideoThumbnailClickListener = onVideoThumbnailClickListener
    }

    /**
     * `onPlayClicked` receives -1 as the position when the tile carries no `Int` position tag.
     */
    interface OnVideoThumbnailClickListener : OnContentRowItemClickListener<ViewModel> {
        fun onPlayClicked(view: View, viewModel: AbstractMediaContentViewModel, adapterPosition: Int)

        fun onDetailsClicked(viewModel: VideoThumbnailItemLayout.ViewModel)
    }

    /**
     * Three constructors cover a content item, a view-all entry (title plus count) and an empty
     * entry (title only, `isEmptyView` true). The last two leave the content fields at their
     * defaults.
     */
    class ViewModel : AbstractMediaContentViewModel {
        var summary: String? = null
        var description: String? = null
        var itemCount: Int = 0
        var isLockIconVisibility: Boolean = false
        var isViewAllEnabled: Boolean = false
            private set
        var isEmptyView: Boolean = false
            private set
        var axisCollectionId: Int = 0
        var axisCollectionName: String? = null
        var playProgress: Int = 0
        var hideMediaTitle: Boolean = false
            private set
        private var axisMediaAxisId: Int = 0
        var flagLabel: String? = null
            private set
        /**
         * Set only through `setFlagVisibility` or a parcel; no constructor sets it, so a freshly
         * built model hides its badge until it is switched on.
         */
        private var flagVisibility: Boolean = false
        var flagTitle: String? = null
        /**
         * Checks the title alone; `isFlagVisibility` also requires the visibility switch.
         */
        val isFlagTitleAvailable: Boolean
            get() =  !TextUtils.isEmpty(flagTitle)


        override fun getOriginalPlaybackLanguage(): String? {
            return originalPlaybackLanguage
        }

        /**
         * 0 for view-all and empty entries, which never receive content data.
         */
        override fun getAxisMediaAxisId(): Int {
            return axisMediaAxisId
        }

        constructor(mobileAxisContent: MobileAxisContent, aspectRatio: AspectRatio,
                    summary: String?, playProgress: Int, playbackPosition: Int, namespace: String?) : super(mobileAxisContent, aspectRatio) {
            this.title = mobileAxisContent.axisMediaTitle
            this.summary = summary
            this.description = mobileAxisContent.description
            this.playProgress = playProgress
            this.playbackPosition = playbackPosition
            this.alias = mobileAxisContent.axisMediaAlias?.alias
            this.namespace = namespace
            this.axisMediaAxisId = mobileAxisContent.axisMediaAxisID
            this.flagTitle = mobileAxisContent.badgeTitle
            this.flagLabel = mobileAxisContent.badgeLabel
            this.hideMediaTitle = mobileAxisContent.hideMediaTitle

        }

        constructor(title: String?, isViewAllEnabled: Boolean, itemCount: Int) {
            this.title = title
            this.itemCount = itemCount
            this.isViewAllEnabled = isViewAllEnabled
        }

        constructor(title: String?) {
            this.title = title
            this.isEmptyView = true
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // After the base fields, the item's own display and axis fields are parcelled. The
            // constructor below must read them in this same order.
            super.writeToParcel(dest, flags)
            dest.writeString(summary)
            dest.writeInt(playProgress)
            dest.writeString(description)
            dest.writeInt(axisMediaAxisId)
            dest.writeString(flagTitle)
            dest.writeString(flagLabel)
            dest.writeInt(if (flagVisibility) 1 else 0)
            dest.writeInt(if (hideMediaTitle) 1 else 0)
            dest.writeInt(if (isLockIconVisibility) 1 else 0)
            // `isEmptyView`, `axisCollectionId` and `axisCollectionName` are not written, so a
            // model read back from a parcel holds false, 0 and null for them.
            dest.writeInt(if (isViewAllEnabled) 1 else 0)
            dest.writeInt(itemCount)
        }

        constructor(`in`: Parcel) : super(`in`) {
            summary = `in`.readString()
            playProgress = `in`.readInt()
            description = `in`.readString()
            axisMediaAxisId = `in`.readInt()
            flagTitle = `in`.readString()
            flagLabel = `in`.readString()
            // Booleans were written as 1 or 0; any nonzero value reads back as true.
            flagVisibility = `in`.readInt() != 0
            hideMediaTitle = `in`.readInt() != 0
            isLockIconVisibility = `in`.readInt() != 0
            isViewAllEnabled = `in`.readInt() != 0
            itemCount = `in`.readInt()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewModel> = object : Parcelable.Creator<ViewModel> {
                override fun createFromParcel(`in`: Parcel): ViewModel {
                    return ViewModel(`in`)
                }

                override fun newArray(size: Int): Array<ViewModel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        fun setFlagVisibility(visibility: Boolean) {
            flagVisibility = visibility
        }

        fun isFlagVisibility(): Boolean {
            // For example, with visibility on but `flagTitle` "", this returns false and
            // `updateUi` hides the badge.
            return flagVisibility && !TextUtils.isEmpty(flagTitle)
        }

        /**
         * Returns the same value as the `flagLabel` property.
         */
        fun getGetFlagLabel(): String? {
            return flagLabel
        }

        /**
         * Returns the same value as the `flagTitle` property.
         */
        fun getGetFlagTitle(): String? {
            return flagTitle
        }
    }
}
