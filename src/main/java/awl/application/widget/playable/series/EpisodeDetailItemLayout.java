/*
 * Shows one episode row: a 16:9 image with a play or lock icon and a watched-progress bar, a
 * numbered title, duration, summary, a language line for bilingual brands and an optional badge.
 * updateUIData stores the episode and builds the nested ViewModel on the first bind. update() then
 * redraws the row from episode and viewModel, and setViewModel lets the adapter push cast progress
 * and redraw. Tapping the image logs analytics, then plays directly through
 * ContentValidateAndNavigate or opens a bottom sheet whose callbacks land in onPositiveActionClick
 * (stream) and onNegativeActionClick (downloaded copy). On phones, tapping the detail area opens
 * EdpActivity with shared-element transitions.
 */
package awl.application.widget.playable.series;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractAppFragment;
import awl.application.AbstractCastActivity;
import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.analytics.AnalyticsScreenData;
import awl.application.app.base.CastComponent;
import awl.application.content.ContentDetailFragment;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.network.error.AlertDialogMessage;
import awl.application.offlinedownload.OfflineVideoFactory;
import awl.application.row.AbstractMediaContentViewModel;
import awl.application.util.DurationFormatUtil;
import awl.application.util.PicassoUtils;
import awl.application.v4.edp.EdpActivity;
import awl.application.v4.edp.EpisodeDTO;
import awl.application.v4.odl.action.OdlActionView;
import awl.application.vidi.VidiPreferences;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.application.widget.dialog.CustomBottomSheetDialog;
import awl.application.widget.playable.detail.VideoPlayImageLayout;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;
import awl.vidi.offline.VidiPlayerOfflineActivity;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.model.content.SimpleEpisodeItem;
import bond.raace.model.MobileAxisContent;

import ca.zenvazo.lib.bond.offline.OfflineDownload;
import ca.zenvazo.lib.bond.offline.OfflineDownloadState;
import ca.zenvazo.lib.bond.offline.model.OfflineVideo;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Custom edp embedded in the episode list item layout, for showing content detail in the edp view.
 */
public class EpisodeDetailItemLayout extends LinearLayout implements View.OnClickListener, AnalyticsScreenData,
        CustomBottomSheetDialog.BottomSheetClickListener {
    /**
     * Maps the codes EN and FR to the localized short labels read in the constructor; update()
     * looks up the first two playback language codes here.
     */
    private final HashMap<String, String> languageToLabelMap = new HashMap<>();
    private String englishShortLabel;
    private String frenchShortLabel;
    /**
     * Created once, on the first updateUIData call, and kept after that; update() reads its lock
     * flag and progress, so it must exist whenever episode is set.
     */
    private ViewModel viewModel;
    /**
     * Prefix for the title; a value of 0 or less shows the title alone.
     */
    private int episodeNumber;
    private VideoPlayImageLayout layoutVideoPlayImage;
    private SimpleEpisodeItem episode;
    private String mediaTitle;
    /**
     * Adapter position of the row, passed in the EpisodeDTO sent to EdpActivity.
     */
    private int layoutPosition;
    private LinearLayout layoutContentDetail;
    private TextView textTitle;
    private TextView textDuration;
    private TextView textLanguages;
    private TextView textSummary;
    private BrandConfiguration brandConfiguration;
    private VideoEntitlementsManager videoEntitlementsManager;
    private CastComponent castComponent;
    /**
     * Public so the adapter can show it, hide it and bind it to the OdlActionViewModel for the
     * episode.
     */
    public OdlActionView odlActionView;
    private LinearLayout flagLayout;
    private TextView flagText;
    /**
     * Assigned by EpisodeDetailItemLayout_MembersInjector; onClick uses it to look up a downloaded
     * copy of the episode.
     */
    @Inject
    public OfflineVideoFactory offlineVideoFactory;

    public EpisodeDetailItemLayout(final Context context) {
        super(context);
        // Inflates with attachToRoot true, so the findViewById calls below find children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.episode_detail_item, this, true);
        // Injection runs in the constructor, before any click can reach offlineVideoFactory.
        AwlApplication.sharedComponent.injectEpisodeDetailItemLayout(this);
        AwlApplication.bondComponent.injectEpisodeDetailItemLayout(this);

        // The context must implement CastComponent, and its application context must implement
        // both component provider interfaces, or these casts throw ClassCastException.
        castComponent = (CastComponent) context;
        brandConfiguration = ((AwlCoreComponentProvider) context.getApplicationContext()).provideAwlCoreComponent()
                .getBrandConfiguration();
        videoEntitlementsManager = ((BondCoreComponentProvider) context.getApplicationContext())
                .provideBondCoreComponent().getVideoEntitlementsManager();
        // RecyclerView params make the row full width and as tall as its content once the adapter
        // adds it.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams
                .WRAP_CONTENT));
        englishShortLabel = getResources().getString(R.string.english_code);
        frenchShortLabel = getResources().getString(R.string.french_code);
        languageToLabelMap.put("EN", englishShortLabel);
        languageToLabelMap.put("FR", frenchShortLabel);

        layoutContentDetail = findViewById(R.id.layout_content_detail);
        layoutVideoPlayImage = findViewById(R.id.layout_content_detail_image);
        textTitle = findViewById(R.id.text_title);
        textDuration = findViewById(R.id.text_duration);
        textLanguages = findViewById(R.id.text_languages);
        textSummary = findViewById(R.id.text_summary);
        odlActionView = findViewById(R.id.odl_action_view);

        // The detail area is null-checked, so a layout without it still inflates; the play image
        // is not checked and must exist.
        if (layoutContentDetail != null) {
            layoutContentDetail.setOnClickListener(this);
        }

        layoutVideoPlayImage.setOnClickListener(this);

        flagLayout = findViewById(R.id.episode_detail_flag_indicator_layout);
        flagText = findViewById(R.id.episode_detail_text_flag_title);
    }


    /**
     * Display the UI with simpleEpisode data.
     *
     * @param position      layout position
     * @param episodeNumber simpleEpisode number to be display should this be absolute or internal
     * @param episodeItem   simpleEpisode data
     */
    public void updateUIData(int position, final int episodeNumber, final SimpleEpisodeItem episodeItem) {
        // These fields are set before update() because update() reads episode and episodeNumber,
        // and getAnalyticsScreenName reads mediaTitle.
        episode = episodeItem;
        this.episodeNumber = episodeNumber;
        layoutPosition = position;
        MobileAxisContent mobileAxisContent = episode.getEpisode();
        mediaTitle = mobileAxisContent.title;
        // Only the first bind creates the ViewModel and computes the lock state; later binds keep
        // the existing ViewModel, which the adapter changes through setViewModel.
        if (viewModel == null) {
            viewModel = new ViewModel(episodeItem.getEpisode(), episodeItem.getPlaybackPosition(), episodeItem
                    .getProgress());
            viewModel.setIsLockedContent(AwlApplication.bondComponent.getAuthConstraints().isContentLocked
                    (episodeItem.getAvailablePlaybackOptions(), episodeItem.getResourceCodes()));
        }

        update();
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Called by the adapter's cast progress task on the UI thread; redraws the whole row,
     * including the progress bar.
     */
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        update();
    }

    /**
     * Update the data on screen.
     */
    private void update() {
        // Nothing is drawn until updateUIData has set an episode.
        if (episode != null) {
            MobileAxisContent item = episode.getEpisode();
            if (item != null) {
                StringBuilder title = new StringBuilder();

                // Example: episodeNumber 3 and title Pilot give "3. Pilot"; episodeNumber 0 gives
                // "Pilot".
                if (this.episodeNumber > 0) {
                    title.append(this.episodeNumber).append(". ");
                }
                title.append(item.title);


                textTitle.setText(title.toString());
                textSummary.setText(item.summary);

                if (textDuration != null) {
                    textDuration.setText(DurationFormatUtil.getStringAsMinutes(item.duration));
                }

                BrandConfiguration brandConfiguration = ((AwlCoreComponentProvider) getContext()
                        .getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
                int languagesSize;
                // Only the first two codes are read. A bilingual brand with ["EN","FR"] shows
                // "<english label>, <french label>". A single-language brand clears the text. A
                // null or empty array also clears the text.
                textLanguages.setText(null);
                if (item.availablePlaybackLanguages != null) {
                    languagesSize = item.availablePlaybackLanguages.length;
                    if (languagesSize > 0) {
                        StringBuffer buffer = new StringBuffer();
                        String shortLabel1 = item.availablePlaybackLanguages[0];
                        buffer.append(languageToLabelMap.get(shortLabel1));
                        if (languagesSize > 1) {
                            String shortLabel2 = item.availablePlaybackLanguages[1];
                            shortLabel2 = languageToLabelMap.get(shortLabel2);
                            // The second label is appended only for bilingual brands; for other
                            // brands the whole line is cleared below, so the buffer is not shown.
                            if (brandConfiguration.isBilingual()) {
                                buffer.append(", " + shortLabel2);
                            }
                        }
                        if (brandConfiguration.isBilingual()) {
                            textLanguages.setText(buffer);
                        } else {
                            textLanguages.setText(null);
                        }
                    }
                }
                // The lock icon needs both the stored lock flag and the brand's auth-constraint
                // switch; otherwise the play icon is shown.
                if (viewModel.isLockedContent && brandConfiguration.isAuthConstraintEnabled()) {
                    layoutVideoPlayImage.getImagePlay().setImageResource(R.drawable.ic_lock_button_grey);
                } else {
                    layoutVideoPlayImage.getImagePlay().setImageResource(R.drawable.ic_play_button_grey);
                }

                // set the flag
                if (!TextUtils.isEmpty(item.badgeTitle)) {
                    flagText.setText(item.badgeTitle);
                    flagLayout.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so a row without a badge keeps no space for it.
                    flagLayout.setVisibility(View.GONE);
                }
            }

            // Target width is the screen width minus the EDP margin on both sides, e.g. a 1080 px
            // screen with a 24 px margin gives 1080 - 48 = 1032 px. The image and progress are set
            // even when getEpisode() is null.
            int width = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.edp_margins) * 2);
            PicassoUtils.load(episode.getPrimaryImageUrl(AspectRatio.AR_16_9), width, (layoutVideoPlayImage
                    .getImageView()));
            // Progress is read from the ViewModel rather than the episode item, so cast updates
            // pushed through setViewModel show here.
            layoutVideoPlayImage.setVideoWatchedProgress(viewModel.getProgress());
        }
    }

    @Override
    public void onClick(View v) {
        // Image tap: log analytics, then play. A choice is offered only when the content is
        // unlocked, the brand allows offline download and a copy is in DOWNLOADED state; a null
        // OfflineVideo or any other state falls through to streaming.
        if (layoutVideoPlayImage == v) {
            logAnalytics(episode.getEpisode().episodeNumber, episode.getEpisode().seasonNumber, episode.getEpisode()
                    .title);

            // Refreshes the field that onNegativeActionClick later reads for the brand name.
            brandConfiguration = ((AwlCoreComponentProvider) getContext()
                    .getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();

            if (AwlApplication.bondComponent.getAuthConstraints().isContentLocked(episode.getAvailablePlaybackOptions
                    (), episode.getResourceCodes()) == false && brandConfiguration.isOfflineDownloadEnabled()) {
                // Check to see if this item is downloaded already
                OfflineVideo offlineVideo = offlineVideoFactory.createOfflineVideo(episode.getEpisode().axisId);
                if (offlineVideo != null && offlineVideo.getState() == OfflineDownloadState.DOWNLOADED) {

                    // This layout is the sheet's listener; the return leaves playback to
                    // onPositiveActionClick or onNegativeActionClick.
                    CustomBottomSheetDialog sheetDialog = new CustomBottomSheetDialog(this);
                    sheetDialog.openDialog(
                            (AbstractWindowActivity) getContext(),
                            getResources().getString(R.string.txt_play_stream),
                            getResources().getString(R.string.txt_watch_from_download),
                            episode.getEpisode().title,
                            R.color.deprecated_palette_FF00C1F3
                    );
                    return;
                }
            }
            playVideo();

        } else {
            // Detail taps open the episode page only on phones; on tablets this branch does
            // nothing.
            if (getResources().getBoolean(R.bool.is_tablet) == false) {
                if (layoutContentDetail == v || layoutVideoPlayImage == v) {
                    EpisodeDTO episodeObj = new EpisodeDTO(layoutPosition, episode);
                    // The host must be an AbstractCastActivity holding a ContentDetailFragment
                    // tagged with its class name; the result comes back to that fragment with
                    // request code 11.
                    AbstractAppFragment contentDetailFragment = (AbstractAppFragment) ((AbstractCastActivity) getContext())
                            .getSupportFragmentManager().findFragmentByTag(ContentDetailFragment.class.getName());

                    // The names contentImage and playIcon must match the transition names of the
                    // views in the started activity for the shared-element animation to link them.
                    Pair<View, String> imageTransition = Pair.create((View) layoutVideoPlayImage.getImageView(), "contentImage");
                    Pair<View, String> playIconTransition = Pair.create((View) layoutVideoPlayImage.getImagePlay(), "playIcon");

                    // Clicks on the detail area stay off after this until setLayoutClickable(true)
                    // is called, so repeated taps cannot start the activity more than once.
                    setLayoutClickable(false);

                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(contentDetailFragment
                                    .getLifecycleActivity(),
                            imageTransition, playIconTransition);
                    Intent showEpisodeDetailProfile = new Intent(contentDetailFragment.getLifecycleActivity(),
                            EdpActivity.class);
                    showEpisodeDetailProfile.putExtra("extra_episode", episodeObj);
                    contentDetailFragment.startActivityForResult(showEpisodeDetailProfile,
                            11, options.toBundle());
                }
            }
        }
    }

    public void playVideo() {
        // The host context must be an Activity; the screen content type is null when the ViewModel
        // has no internal content.
        String screenContentType = viewModel.getInternalContent() != null ? viewModel.getInternalContent().getScreenContentType() : null;
        ContentValidateAndNavigate validateAndNavigate = new ContentValidateAndNavigate((Activity) getContext());
        validateAndNavigate.checkAndPlayContent(viewModel, viewModel.getAxisId(), viewModel
                .getAvailablePlaybackOptions(), viewModel.getResourceCodes(), episode.getEpisode().agvotCode, viewModel
                .getOriginalPlaybackLanguage(), screenContentType);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only tablets resize the image holder on a configuration change, taking the width and
        // height from dimension resources for the new configuration.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutVideoPlayImage.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.episode_detail_item_video_play_image_holder_width);
            params.height = getResources().getDimensionPixelSize(R.dimen.episode_detail_item_video_play_image_holder_height);
            layoutVideoPlayImage.setLayoutParams(params);
        }
    }

    /**
     * Pushes one "episode list view" event; onClick passes the episode's own title as showTitle.
     */
    public void logAnalytics(int episodeNumber, int seasonNumber, String showTitle) {
        new AnalyticsHelper.Builder("episode list view").addScreenName(getAnalyticsScreenName())
                .addScreenType(getAnalyticsScreenType()).addShowSeason(String.valueOf(seasonNumber)).addShowName
                (showTitle).addShowEpisode(String.valueOf(episodeNumber)).build().pushEvent();
    }

    @Override
    public String getAnalyticsScreenName() {
        // mediaTitle stays null until updateUIData runs.
        return AnalyticsHelper.getScreenTag("show", mediaTitle);
    }

    @Override
    public String getAnalyticsScreenType() {
        return "show";
    }

    @Override
    public void onPositiveActionClick() {
        // The streaming choice from the download sheet.
        playVideo();
    }

    @Override
    public void onNegativeActionClick() {
        // The downloaded-copy choice, with the same host requirements as the detail tap. A rating
        // that is not allowed for agvotCode shows a dismiss-only dialog and stops; otherwise the
        // offline player starts from the fragment's activity with request code 6.
        AbstractAppFragment fragment = (AbstractAppFragment) ((AbstractCastActivity) getContext())
                .getSupportFragmentManager().findFragmentByTag(ContentDetailFragment.class.getName());
        OfflineDownload.getOfflineVideo(episode.getEpisode().axisId);

        if (videoEntitlementsManager.isMatureEnough(episode.getEpisode().agvotCode) == false) {
            ((AbstractCastActivity) getContext()).showErrorDialog(new AlertDialogMessage(
                    fragment
                            .getLifecycleActivity(),
                    getResources().getString(R.string.alert_dialog_agvot_title), getResources().getString(R.string
                    .alert_dialog_agvot_play_message, episode.getEpisode().agvotCode), R.string.ok,
                    new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
            ));

            return;
        }

        Intent intent = new Intent(fragment.getContext(), VidiPlayerOfflineActivity.class);
        // The stored Widevine level goes into the offline URI with the brand name and axisId; the
        // two middle arguments are passed as null.
        String widevineLevel = new VidiPreferences(getContext()).getWidevineLevel();

        intent.setData(URIBuilderUtil.VideoURIBuilder.buildOfflineURI(
                brandConfiguration.getBrandName(),
                String.valueOf(episode.getEpisode().axisId),
                null,
                null,
                widevineLevel));

        fragment.getLifecycleActivity().startActivityForResult(intent, 6);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Goes through onClick exactly like a tap on the image, including analytics and the download
     * sheet.
     */
    public void playContent() {
        layoutVideoPlayImage.performClick();
    }

    /**
     * Only the detail area changes; the play image stays clickable.
     */
    public void setLayoutClickable(Boolean blnIsClickable) {
        layoutContentDetail.setClickable(blnIsClickable);
    }

    /**
     * Adds watched progress and a lock flag to the shared media ViewModel. Progress is parcelled
     * after the superclass fields; the lock flag is not parcelled, so a ViewModel rebuilt from a
     * Parcel reports false.
     */
    public static class ViewModel extends AbstractMediaContentViewModel {
        private boolean isLockedContent;

        private int progress;

        public ViewModel(MobileAxisContent episode, int playbackPosition, int progress) {
            super(episode);

            // playbackPosition is a superclass field that this constructor fills directly.
            this.playbackPosition = playbackPosition;
            this.progress = progress;
        }

        public ViewModel(Parcel in) {
            super(in);

            // The read order must match writeToParcel: superclass fields first, then progress.
            this.progress = in.readInt();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(this.progress);
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }



        public void setIsLockedContent(boolean isLockedContent) {
            this.isLockedContent = isLockedContent;
        }

        /**
         * Required by Parcelable; each instance is rebuilt through the Parcel constructor.
         */
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(Parcel in) {
                return new ViewModel(in);
            }

            @Override
            public ViewModel[] newArray(int size) {
                return new ViewModel[size];
            }
        };
    }
}
