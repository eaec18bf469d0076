/*
 * Builds the header of a content detail screen for one media item: it inflates its layout, keeps
 * references to the child views, and fills them from the SimpleMediaDetails given to
 * setSimpleMediaDetails. Callers hand it a CastComponent and a window activity, which it holds
 * only through weak references. On attach it injects its dependencies, fetches the entitlements
 * and auth managers, and registers for cast progress updates; on detach it unregisters. setPlay
 * builds the play button and an optional trailer button, and setSecondaryButtonMetaData later
 * fills in the trailer's content. Call setSimpleMediaDetails before setPlay, and attach the view
 * first if the download or metadata branches need the managers fetched on attach.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.addtowatchlist.AddToWatchlistView;
import awl.application.app.base.CastComponent;
import awl.application.app.base.WindowComponent;
import awl.application.brand.AuthConstraints;
import awl.application.chromecast.ChromeCastProgressUpdateListener;
import awl.application.content.HeroBrandLogoMapper;
import awl.application.content.NetWorkLogoMapper;
import awl.application.offlinedownload.OfflineVideoFactory;
import awl.application.util.DurationFormatUtil;
import awl.application.util.PicassoUtils;
import awl.application.v4.odl.OdlComponentProvider;
import awl.application.v4.odl.OdlMetadataDto;
import awl.application.v4.odl.action.OdlActionModel;
import awl.application.v4.odl.action.OdlActionView;
import awl.application.v4.odl.action.OdlActionViewModel;
import awl.application.v4.odl.action.SimpleUserActionRequiredListener;
import awl.application.v4.session.AuthManager;
import awl.application.widget.VideoProgressBarLayout;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout;
import awl.application.widget.button.media.MediaContentCompositeButtonLayout;
import awl.core.application.AppData;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.model.details.SimpleMediaDetails;
import bond.raace.model.AdUnit;
import bond.raace.model.LinkType;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileButtonStyle;
import bond.reco.model.Watchlist;

import ca.zenvazo.cravetv.row.ads.DisplayAdsLayout;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

import wl.widget.AspectRatioImageView;

/**
 * Acts as the click listener for its own details button and more icon, and as a cast progress
 * listener that updates the resume progress bar.
 */
public class ContentDetailOverviewLayout extends LinearLayout implements View.OnClickListener, ChromeCastProgressUpdateListener {
    private ImageView imgHeroBrandLogo;
    private ImageView imgNetworkLogo;
    private SimpleMediaDetails simpleMediaDetails;
    private VideoProgressBarLayout progressBarVideoContent;
    /**
     * Read from the app's core component in the constructor. It switches the ads placeholder,
     * rating labels, auth-constraint CTAs, language info and offline download on or off.
     */
    public BrandConfiguration brandConfiguration;
    private TextView textSeasonEpisodeNumber;
    private TextView textTitle;
    private TextView textYear;
    private TextView textSeasonsCount;

    private TextView textMovieDuration;

    private TextView textAgvotCode;
    private TextView textQfrCode;
    private AspectRatioImageView imgOverview;

    private TextView textDescription;
    private ContentDetailGenreTextView textGenre;
    private ContentDetailMetaDataInfoLayout layoutMetaData;
    private LinearLayout layoutTeamInfo;

    private ContentDetailTeamInfoLayout layoutCreators;
    private ContentDetailTeamInfoLayout layoutDirectors;
    private ContentDetailTeamInfoLayout layoutProducers;
    private ContentDetailTeamInfoLayout layoutWriters;
    private ContentDetailTeamInfoLayout layoutCasts;
    private ContentDetailPlaybackLanguageInfoLayout layoutLanguages;
    private ContentDetailMaturityRatingsInfoLayout layoutMaturityRatings;

    /**
     * Stays null until setPlay runs. Cast progress updates are ignored while it is null, and
     * setPlay treats a non-null value as a sign that buttons were already added and must be
     * cleared.
     */
    private AbstractMediaContentButtonLayout.ViewModel viewModelPrimaryButton;
    /**
     * Only set when the media has promo content, so it stays null for items without a trailer.
     */
    private AbstractMediaContentButtonLayout.ViewModel viewModelSecondaryButton;
    private TextView btnDetails;
    private AddToWatchlistView addToWatchlistView;
    private MediaContentCompositeButtonLayout layoutCompositeMediaButtons;
    /**
     * Becomes true once any genre or team section is filled. The details button is then shown
     * directly, without measuring whether the description is cut off.
     */
    private boolean isDetailBtnEnabled;
    private ImageView moreImage;
    private LinearLayout mainTitleLayout;
    /**
     * Weak references keep this view from holding the cast component or activity alive. Each use
     * checks both the reference and its referent before going on.
     */
    private WeakReference<CastComponent> castComponentWeakRef;
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    private AuthManager authManager;
    private DisplayAdsLayout adContainer;
    private LinearLayout episodeWeeklyLayout;
    private ContentDetailSecondaryCtaLayout layoutSecondaryCtaLayout;
    private OdlActionView odlActionView;
    /**
     * Assigned in onAttachedToWindow and null before the first attach; the offline-download check
     * in setSimpleMediaDetails reads it.
     */
    private VideoEntitlementsManager entitlementsManager;
    /**
     * Filled by field injection in onAttachedToWindow, not in the constructor.
     */
    @Inject
    public OfflineVideoFactory offlineVideoFactory;

    /**
     * Chains to the three-argument constructor with no attributes and default style 0.
     */
    public ContentDetailOverviewLayout(Context context) {
        this(context, null);
    }

    public ContentDetailOverviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailOverviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The application context must implement AwlCoreComponentProvider; otherwise this cast
        // throws ClassCastException during construction.
        brandConfiguration = ((AwlCoreComponentProvider) context.getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();

        // attachToRoot is true, so the inflated children become children of this LinearLayout, and
        // the findViewById calls below find them in this view.
        LayoutInflater.from(context).inflate(R.layout.content_detail_overview, this, true);
        imgHeroBrandLogo = findViewById(R.id.hero_logo);
        imgNetworkLogo = findViewById(R.id.network_logo);
        imgOverview = findViewById(R.id.img_overview);
        textSeasonEpisodeNumber = findViewById(R.id.text_season_episode_number);
        progressBarVideoContent = findViewById(R.id.progress_bar_video_content);
        textTitle = findViewById(R.id.text_title);
        textYear = findViewById(R.id.text_year);
        textSeasonsCount = findViewById(R.id.text_num_seasons);
        textMovieDuration = findViewById(R.id.text_movie_duration);
        textAgvotCode = findViewById(R.id.text_agvot_code);
        textQfrCode = findViewById(R.id.text_qfr_code);
        textDescription = findViewById(R.id.overview_text_summary);
        textGenre = findViewById(R.id.layout_genre);
        layoutMetaData = findViewById(R.id.metadata_layout);
        layoutTeamInfo = findViewById(R.id.layout_team_info);
        layoutCreators = findViewById(R.id.layout_creators);
        layoutDirectors = findViewById(R.id.layout_directors);
        layoutProducers = findViewById(R.id.layout_producers);
        layoutWriters = findViewById(R.id.layout_writers);
        layoutCasts = findViewById(R.id.layout_casts);
        layoutLanguages = findViewById(R.id.layout_languages);
        layoutMaturityRatings = findViewById(R.id.layout_maturity_ratings);
        btnDetails = findViewById(R.id.btn_details);
        addToWatchlistView = findViewById(R.id.img_add_to_watch_list);
        layoutCompositeMediaButtons = findViewById(R.id.layout_composite_promo_button);
        moreImage = findViewById(R.id.more_icon);
        mainTitleLayout = findViewById(R.id.layout_main_banner);
        adContainer = findViewById(R.id.ad_container);
        episodeWeeklyLayout = findViewById(R.id.layout_content_episode_weekly);
        layoutSecondaryCtaLayout = findViewById(R.id.layout_secondary_Cta);
        // Both the text button and the arrow icon route into onClick, which treats them the same
        // way.
        btnDetails.setOnClickListener(this);
        moreImage.setOnClickListener(this);
        odlActionView = findViewById(R.id.download_progress_view);

       // The null check lets a layout variant leave out the ad placeholder. When it is present, it
       // is shown or hidden by the brand's ads flag.
       ConstraintLayout layout = findViewById(R.id.ad_placeholder);
       if(null != layout){
           layout.setVisibility(brandConfiguration.getAdsEnabled() ? VISIBLE : GONE);
       }
    }

    /**
     * Must be called before the view is attached, or onAttachedToWindow returns early and neither
     * registers for cast updates nor applies tablet sizing.
     */
    public void setCastComponent(final CastComponent castComponent) {
        castComponentWeakRef = new WeakReference<>(castComponent);
    }

    /**
     * Also passes the activity to the watchlist view. The download section in
     * setSimpleMediaDetails needs this reference and silently stops without it.
     */
    public void setAbstractWindowActivity(final AbstractWindowActivity windowActivity) {
        windowActivityWeakRef = new WeakReference<>(windowActivity);
        addToWatchlistView.setAbstractWindowActivity(windowActivity);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection and manager lookup run on every attach, so the fields they set are null until
        // the view has been attached once.
        AwlApplication.sharedComponent.injectContentDetailOverviewLayout(this);
        entitlementsManager = ((BondCoreComponentProvider) getContext().getApplicationContext()).provideBondCoreComponent().getVideoEntitlementsManager();
        authManager = AwlApplication.bondComponent.getAuthManager();
        // Without a live cast component, tablet sizing and listener registration are both skipped.
        if (castComponentWeakRef == null) return;
        CastComponent castComponent = castComponentWeakRef.get();
        if (castComponent == null) return;
        if (castComponent.isTablet())
            setViewsByViewPort();
        castComponent.addCastProgressListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registration made in onAttachedToWindow, so a detached view no longer
        // receives cast callbacks.
        if (castComponentWeakRef != null) {
            CastComponent component = castComponentWeakRef.get();
            if (component != null) {
                component.removeCastProgressListener(this);
            }
        }
        super.onDetachedFromWindow();
    }

    // On tablets, sizes the banner views relative to the screen dimensions
    private void setViewsByViewPort() {
        // Layouts without overview_info_layout skip all viewport sizing.
        LinearLayout overviewInfoLayout = findViewById(R.id.overview_info_layout);
        if (overviewInfoLayout == null) return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams progressBarParams = (LinearLayout.LayoutParams) progressBarVideoContent.getLayoutParams();
        // Integer arithmetic truncates: a 1000 px wide screen gives 2000 / 3 = 666 px.
        progressBarParams.width = ((metrics.widthPixels * 2) / 3);
        progressBarVideoContent.setLayoutParams(progressBarParams);
        // The same LayoutParams object is given to the secondary CTA layout, so both views share
        // one params instance and the 2/3 width.
        layoutSecondaryCtaLayout.setLayoutParams(progressBarParams);
        // In portrait only the title width is limited to 2/3 of the screen. Landscape instead
        // moves the info block down.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout.LayoutParams txtTitleParams = (LinearLayout.LayoutParams) textTitle.getLayoutParams();
            txtTitleParams.width = ((metrics.widthPixels * 2) / 3);
            textTitle.setLayoutParams(txtTitleParams);
        } else {
            // The replacement params are RelativeLayout.LayoutParams, so repositioning is only
            // done when the parent is a RelativeLayout.
            if (overviewInfoLayout.getParent() == null || !(overviewInfoLayout.getParent() instanceof RelativeLayout)) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The top margin is 2/3 of screen height; on a 900 px tall screen the info block
            // starts 600 px down, with start and end margins taken from dimension resources.
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.content_detail_overview_main_banner_layout_margin_start),
                               ((metrics.heightPixels * 2) / 3),
                    getResources().getDimensionPixelSize(R.dimen.content_detail_overview_main_banner_layout_margin_end),
                    0);

            overviewInfoLayout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams ep_layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The weekly-episode badge sits 100 px below the info block's top margin (600 + 100 =
            // 700 px in the example above) and aligns to the parent's end edge. setMargins takes
            // raw pixels.
            ep_layoutParams.setMargins(0,
                    ((metrics.heightPixels * 2) / 3) + 100, 0, 0);
            ep_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            episodeWeeklyLayout.setLayoutParams(ep_layoutParams);
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId()==R.id.btn_details  ||  v.getId() == R.id.more_icon) {
            // Flips team-info visibility, then reads the new state to choose between collapsed and
            // expanded text.
            final int prevVisibility = layoutTeamInfo.getVisibility();
            layoutTeamInfo.setVisibility(prevVisibility == VISIBLE ? GONE : VISIBLE);
            if (layoutTeamInfo.getVisibility() == GONE) {
                // Collapsed state: the description is cut to three lines ending in an ellipsis,
                // and the button shows the expand text.
                textDescription.setMaxLines(3);
                textDescription.setEllipsize(TextUtils.TruncateAt.END);
                btnDetails.setText(getResources().getString(R.string.content_detail_overview_details_expand_text));
                // The empty state array clears the activated state that the expanded branch sets
                // on the icon.
                moreImage.setImageState(new int[0], false);
            } else {
                // Expanded state: the line limit is lifted and ellipsizing removed so the full
                // description shows.
                textDescription.setMaxLines(Integer.MAX_VALUE);
                textDescription.setEllipsize(null);
                btnDetails.setText(getResources().getString(R.string.content_detail_overview_details_close_text));
                moreImage.setImageState(new int[]{android.R.attr.state_activated}, false);
            }
        }
    }

    @Override
    public void onChromeCastProgressUpdated(int axisId, int progress, String mediaTitle, int playbackPosition) {
        // Updates that arrive before setPlay has built the primary button are dropped.
        if (viewModelPrimaryButton == null) {
            return;
        }
        // The update applies here only when it is for this item and the resume banner is showing.
        // It then records the cast position on the primary button's view model and moves the
        // progress bar.
        if (axisId == viewModelPrimaryButton.getAxisId() && mainTitleLayout.getVisibility() == View.VISIBLE) {
            viewModelPrimaryButton.setPlaybackPosition(playbackPosition);
            progressBarVideoContent.setProgress(progress);
        } else {
            // For any other item, if app data records something as currently playing, the top
            // fragment is refreshed through the cast component's navigation. This happens on every
            // such update.
            Integer currentlyPlayingAxisId = new AppData(getContext()).getCurrentlyPlayingAxisId();
            if (currentlyPlayingAxisId != null) {
                if (castComponentWeakRef == null) return;
                CastComponent castComponent = castComponentWeakRef.get();
                if (castComponent == null) return;
                castComponent.getFragmentNavigation().refreshTopFragment();
            }
        }
    }

    /**
     * Only the SIGN_IN state acts on a click, launching the auth activity; every other state
     * ignores it. The clicked view's context must be an AbstractWindowActivity or the cast throws.
     */
    private void secondaryCtaClickHandler(AuthConstraints.SecondaryCtaState state) {

        layoutSecondaryCtaLayout.setSecondaryCtaClickListener(v -> {
            switch (state) {
                case SIGN_IN: {
                    AbstractWindowActivity windowActivity = ((AbstractWindowActivity) v.getContext());
                    windowActivity.launchAwlAuthActivity();
                    break;
                }
                default: {
                    break;
                }
            }
        });
    }

    /**
     * Fills every section from the given details. Most sections are only made visible when their
     * data is present and are not hidden again here, so visibility set by one call carries into
     * the next.
     */
    public void setSimpleMediaDetails(final SimpleMediaDetails simpleMediaDetails) {
        this.simpleMediaDetails = simpleMediaDetails;
        // Init add to Watch List
        initAddToWatchlist();

        // Hero brand logo
        if (simpleMediaDetails.getAxisMedia().heroBrandLogoId != null) {
            // The mapper turns the media's logo id into a drawable resource. -1 is the default for
            // unknown ids and leaves the current image unchanged.
            Integer logoId = HeroBrandLogoMapper.Companion.getEnumMap().getOrDefault(simpleMediaDetails.getAxisMedia().heroBrandLogoId, -1);
            if (logoId != -1) {
                imgHeroBrandLogo.setImageDrawable(ContextCompat.getDrawable(getContext(),logoId));
            }
        }

        if (simpleMediaDetails.getAxisMedia().originatingNetworkLogoId != null) {
            // Same lookup as the hero logo, using the network logo mapper.
            Integer logoId = NetWorkLogoMapper.Companion.getEnumMap().getOrDefault(simpleMediaDetails.getAxisMedia().originatingNetworkLogoId, -1);
            if (logoId != -1) {
                imgNetworkLogo.setImageDrawable(ContextCompat.getDrawable(getContext(),logoId));
            }
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The resume banner needs both last-content details and at least one bookmark. It loads
        // the content image through loadNoCache, while the other branch loads the media image
        // through load, both sized to the screen width.
        if (simpleMediaDetails.getLastContentDetails() != null && simpleMediaDetails.getBookmarks() != null && simpleMediaDetails.getBookmarks().size() != 0) {
            mainTitleLayout.setVisibility(View.VISIBLE);
            PicassoUtils.loadNoCache(simpleMediaDetails.getContentImageUrl(), metrics.widthPixels, imgOverview);
            // Series show season, episode and episode title through a format string, for example
            // season 2 and episode 5 passed as "2" and "5". Special and News show only the episode
            // title; other types hide the line.
            if (simpleMediaDetails.getMediaType().equalsIgnoreCase("Series")) {
                textSeasonEpisodeNumber.setVisibility(View.VISIBLE);
                textSeasonEpisodeNumber.setText(getResources().getString(R.string.content_detail_overview_season_episode_text,
                        String.valueOf(simpleMediaDetails.getLastContentDetails().getSeason()),
                        String.valueOf(simpleMediaDetails.getLastContentDetails().getEpisode()),
                        simpleMediaDetails.getLastContentDetails().getEpisodeTitle()));
            } else if (simpleMediaDetails.getMediaType().equalsIgnoreCase("Special") || simpleMediaDetails.getMediaType().equalsIgnoreCase("News")) {
                textSeasonEpisodeNumber.setVisibility(View.VISIBLE);
                textSeasonEpisodeNumber.setText(
                        simpleMediaDetails.getLastContentDetails().getEpisodeTitle());
            } else textSeasonEpisodeNumber.setVisibility(View.GONE);

            // A progression of exactly 100 is shown as an empty bar. Any other value, such as 45,
            // is passed through unchanged.
            if (simpleMediaDetails.getProgression() == 100) {
                progressBarVideoContent.setProgress(0);
            } else {
                progressBarVideoContent.setProgress(simpleMediaDetails.getProgression());
            }
        } else {
            mainTitleLayout.setVisibility(View.GONE);
            PicassoUtils.load(simpleMediaDetails.getMediaImageUrl(), metrics.widthPixels, imgOverview);
        }

        textTitle.setText(simpleMediaDetails.getTitle());

        // With no year, the season count gets fresh wrap-content params with zero start margin.
        // These replace its earlier params entirely, so it starts flush where the year would have
        // been.
        if (!TextUtils.isEmpty(simpleMediaDetails.getFirstAirYear())) {
            textYear.setText(simpleMediaDetails.getFirstAirYear());
            textYear.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMarginStart(0);
            textSeasonsCount.setLayoutParams(lp);
        }

        if (simpleMediaDetails.getSeasons() != null && simpleMediaDetails.getSeasons().length > 0) {
            // The season count is both the plural quantity and the format argument, so three
            // seasons picks the plural form and inserts 3.
            textSeasonsCount.setText(getResources().getQuantityString(R.plurals.season_count, simpleMediaDetails.getSeasons().length,
                    simpleMediaDetails.getSeasons().length));
            textSeasonsCount.setVisibility(View.VISIBLE);
        }
        // Duration is shown for every non-series type that has last-content details, formatted as
        // minutes by DurationFormatUtil.
        if (!"Series".equalsIgnoreCase(simpleMediaDetails.getMediaType()) && simpleMediaDetails.getLastContentDetails() != null) {
            String movieFormattedDuration = DurationFormatUtil.getStringAsMinutes(simpleMediaDetails.getLastContentDetails().getDuration());
            textMovieDuration.setText(movieFormattedDuration);
            textMovieDuration.setVisibility(View.VISIBLE);
        }


        //AGVOT & QFR Ratings Section
        if (!TextUtils.isEmpty(simpleMediaDetails.getAgvot()) && brandConfiguration.isEnglishEnabled()) {
            textAgvotCode.setText(simpleMediaDetails.getAgvot());
            textAgvotCode.setVisibility(View.VISIBLE);
        }

        // The QFR line is the rating prefix upper-cased in the default locale, then a colon and a
        // space, then the code. It is only shown when the brand has French enabled.
        if (!TextUtils.isEmpty(simpleMediaDetails.getQfrCode()) && brandConfiguration.isFrenchEnabled()) {
            String qfrText = getResources().getString(R.string.french_rating_prefix).toUpperCase(Locale.getDefault()) + ": ";
            qfrText += simpleMediaDetails.getQfrCode();
            textQfrCode.setText(qfrText);
            textQfrCode.setVisibility(View.VISIBLE);
        }

        MobileAxisMedia mobileAxisMedia = simpleMediaDetails.getAxisMedia();

        // Auth-constraint brands hide the metadata block and show the secondary CTA. Other brands
        // hide the CTA and show metadata only when metadataUpgrade exists.
        if (brandConfiguration.isAuthConstraintEnabled()) {
            layoutMetaData.setVisibility(GONE);
            if (mobileAxisMedia != null) {
                // The auth constraints give back a pair whose first part, the CTA state, also
                // drives the click handler bound below.
                Pair<AuthConstraints.SecondaryCtaState, Integer> secondaryCtaState =
                        AwlApplication.bondComponent.getAuthConstraints().getSecondaryCtaDetails(simpleMediaDetails);
                 // The entitlements manager is fetched again from the core component here rather
                 // than read from the field, so this branch works even before the view is
                 // attached.
                 Boolean isSubscriptionRequired =
                         ((BondCoreComponentProvider)getContext().getApplicationContext()).provideBondCoreComponent()
                                 .getVideoEntitlementsManager().isSubscriptionRequired(simpleMediaDetails.getResourceCodes(),brandConfiguration.isNoSubscriptionsAllowed());
                layoutSecondaryCtaLayout.setMetadata(mobileAxisMedia.metadataUpgrade, isSubscriptionRequired, secondaryCtaState);
                secondaryCtaClickHandler(secondaryCtaState.getFirst());
            }
            else {
                layoutSecondaryCtaLayout.setVisibility(GONE);
            }
        }
        else {
            layoutSecondaryCtaLayout.setVisibility(GONE);
            if (mobileAxisMedia != null && mobileAxisMedia.metadataUpgrade != null) {
                // authManager is only set in onAttachedToWindow, so this branch expects the view
                // to be attached already.
                layoutMetaData.setData(mobileAxisMedia.metadataUpgrade, authManager.isAuthenticated());
                layoutMetaData.setVisibility(VISIBLE);
            } else {
                layoutMetaData.setVisibility(GONE);
            }
        }

        textDescription.setText(simpleMediaDetails.getDescription());

        // Each non-empty section from genres through cast sets isDetailBtnEnabled, so the details
        // button can open them.
        if (simpleMediaDetails.getGenres() != null && !simpleMediaDetails.getGenres().isEmpty()) {
            textGenre.setGenre(simpleMediaDetails.getGenres());
            isDetailBtnEnabled = true;
            textGenre.setVisibility(VISIBLE);
        }

        // Language info is only filled for bilingual brands that have at least one language.
        if (brandConfiguration.isBilingual() && simpleMediaDetails.getLanguages() != null && !simpleMediaDetails.getLanguages().isEmpty()) {
            layoutLanguages.setOriginalSpokenLanguage(simpleMediaDetails.getOriginalSpokenLanguage());
            layoutLanguages.setLanguages(simpleMediaDetails.getLanguages());
        }

        // Maturity ratings need at least one rating code plus an AGVOT or a QFR code. The codes
        // are copied into an array sized to the collection.
        if (!simpleMediaDetails.getRatingCodes().isEmpty() && (!TextUtils.isEmpty(simpleMediaDetails.getAgvot()) || !TextUtils.isEmpty(simpleMediaDetails.getQfrCode()))) {
            String[] ratingCodes = simpleMediaDetails.getRatingCodes().toArray(new String[simpleMediaDetails.getRatingCodes().size()]);
            layoutMaturityRatings.setRatings(simpleMediaDetails.getAgvot(), simpleMediaDetails.getQfrCode(), ratingCodes);
            layoutMaturityRatings.setVisibility(VISIBLE);
        }
        if (simpleMediaDetails.getCreators() != null && !simpleMediaDetails.getCreators().isEmpty()) {
            layoutCreators.setTeamMembers(getResources().getString(R.string.content_detail_overview_details_creators), simpleMediaDetails.getCreators());
            isDetailBtnEnabled = true;
            layoutCreators.setVisibility(VISIBLE);
        }
        if (simpleMediaDetails.getDirectors() != null && !simpleMediaDetails.getDirectors().isEmpty()) {
            layoutDirectors.setTeamMembers(getResources().getString(R.string.content_detail_overview_details_directors), simpleMediaDetails.getDirectors());
            isDetailBtnEnabled = true;
            layoutDirectors.setVisibility(VISIBLE);
        }
        if (simpleMediaDetails.getProducers() != null && !simpleMediaDetails.getProducers().isEmpty()) {
            // On tablets the producers label is split over two lines with a newline; phones join
            // its two parts with a space.
            if (getResources().getBoolean(R.bool.is_tablet))
                layoutProducers.setTeamMembers(getResources().getString(R.string.content_detail_overview_details_producers) + "\n"
                        + getResources().getString(R.string.content_detail_overview_details_executive), simpleMediaDetails.getProducers());
            else
                layoutProducers.setTeamMembers(getResources().getString(R.string.content_detail_overview_details_producers) + " "
                        + getResources().getString(R.string.content_detail_overview_details_executive), simpleMediaDetails.getProducers());
            isDetailBtnEnabled = true;
            layoutProducers.setVisibility(VISIBLE);
        }
        if (simpleMediaDetails.getWriters() != null && !simpleMediaDetails.getWriters().isEmpty()) {
            layoutWriters.setTeamMembers(getResources().getString(R.string.content_detail_overview_details_writers), simpleMediaDetails.getWriters());
            isDetailBtnEnabled = true;
            layoutWriters.setVisibility(VISIBLE);
        }
        if (simpleMediaDetails.getCasts() != null && !simpleMediaDetails.getCasts().isEmpty()) {
            layoutCasts.setTeamMembers(getResources().getString(R.string.content_detail_overview_details_cast), simpleMediaDetails.getCasts());
            isDetailBtnEnabled = true;
            layoutCasts.setVisibility(VISIBLE);
        }

        // With no detail sections, the button depends on whether the description is truncated.
        // Posting defers the check until the TextView has laid out its text, because the Layout
        // and its ellipsis counts come from that pass.
        if (isDetailBtnEnabled) {
            btnDetails.setVisibility(VISIBLE);
        } else {
            textDescription.post(new Runnable() {
                @Override
                public void run() {
                    Layout tvLayout = textDescription.getLayout();
                    int lines = tvLayout.getLineCount();
                    if (lines > 0) {
                        // Only the last visible line is checked. A long description cut short has
                        // a nonzero ellipsis count there and shows the button, while a short one
                        // gets 0 and hides it.
                        int ellipsisCount = tvLayout.getEllipsisCount(lines - 1);
                        if (ellipsisCount > 0) {
                            btnDetails.setVisibility(VISIBLE);
                        } else {
                            btnDetails.setVisibility(GONE);
                        }
                    } else {
                        btnDetails.setVisibility(GONE);
                    }

                }
            });
        }

        // Inside the flag block the label can override the title result: with an empty title and
        // the label "New", the layout is first hidden and then shown again with only the label.
        if (simpleMediaDetails.getFlagVisibility()) {
            if (episodeWeeklyLayout != null) {
                final TextView titleTxt = episodeWeeklyLayout.findViewById(R.id.text_flag_title);
                final TextView labelTxt = episodeWeeklyLayout.findViewById(R.id.text_flag_Label);
                if (TextUtils.isEmpty(simpleMediaDetails.getBadgeTitle())) {
                    episodeWeeklyLayout.setVisibility(GONE);

                } else {
                    episodeWeeklyLayout.setVisibility(VISIBLE);
                    titleTxt.setText(simpleMediaDetails.getBadgeTitle());
                }
                if (TextUtils.isEmpty(simpleMediaDetails.getFlagLabel())) {
                    labelTxt.setVisibility(GONE);
                } else {
                    episodeWeeklyLayout.setVisibility(VISIBLE);
                    labelTxt.setText(simpleMediaDetails.getFlagLabel());
                }
            }
        }
        MobileAxisContent mobileAxisContent = simpleMediaDetails.getAxisContent();
        // The download control needs all of these: offline download on for the brand, content
        // present, download authorized for its resource codes and rating, a download available,
        // and a media type other than Series.
        if (brandConfiguration.isOfflineDownloadEnabled() && mobileAxisContent != null &&
                entitlementsManager.isDownloadAuthorized(mobileAxisContent.resourceCodes, mobileAxisContent.agvotCode) &&
                mobileAxisContent.hasDownload() && !"Series".equalsIgnoreCase(simpleMediaDetails.getMediaType())) {

            // These returns leave the whole method. Since this is its last block, only the
            // download view setup is skipped, and the view keeps whatever visibility it had.
            if(windowActivityWeakRef == null) return;
            AbstractWindowActivity abstractWindowActivity = windowActivityWeakRef.get();
            if(abstractWindowActivity == null)return;
            if (castComponentWeakRef == null) return;
            CastComponent castComponent = castComponentWeakRef.get();
            if (castComponent == null) return;
            // The activity must implement both ODL listener interfaces and the top fragment must
            // be a WindowComponent; otherwise these casts throw.
            OdlActionModel dlActionModel = ((OdlComponentProvider) getContext().getApplicationContext()).provideOdlActionComponent(
                    new SimpleUserActionRequiredListener(abstractWindowActivity, (WindowComponent) castComponent.getFragmentNavigation().getTopFragment())
                    , (OdlActionModel.OnLanguageSelectionListener) abstractWindowActivity
                    , (OdlActionModel.OnDownloadErrorListener) abstractWindowActivity).getOdlActionModel();

            // The model gets this item's metadata and follows the activity's lifecycle. The view
            // model is keyed on the content's axis id.
            dlActionModel.addMetadata(new OdlMetadataDto(simpleMediaDetails));
            dlActionModel.setLifecycleOwner(abstractWindowActivity);
            OdlActionViewModel  odlActionViewModel = new OdlActionViewModel(dlActionModel, abstractWindowActivity, simpleMediaDetails.getAxisContent().axisId);

            // Sign-in requests are observed for as long as the activity's lifecycle allows, and
            // the weak reference is read again each time one arrives.
            odlActionViewModel.getOnSignInRequired().observe(abstractWindowActivity, unit -> windowActivityWeakRef.get().launchAwlAuthActivity());
            odlActionView.setViewModel(odlActionViewModel,abstractWindowActivity);
            odlActionView.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the ad unit and genre string straight to the ad container, which loads the ads.
     */
    public void setAd(AdUnit adUnit, String genres){
        adContainer.getAds(adUnit,genres);
    }

    private void initAddToWatchlist() {
        // The watchlist entry is keyed on the media's axis id. It runs at the start of
        // setSimpleMediaDetails, right after the details field is set.
        Watchlist watchlist = new Watchlist(simpleMediaDetails.getAxisId());
        addToWatchlistView.setMediaId(watchlist);
        addToWatchlistView.setAgvot(simpleMediaDetails.getAgvot());
        addToWatchlistView.setMediaTitle(simpleMediaDetails.getTitle());
    }

    public void setPlay(boolean isSignedIn,boolean hasSubs, boolean isSubscriptionRequired) {
        // A non-null primary view model means buttons were added before, so they are cleared first
        // to avoid duplicates.
        if (viewModelPrimaryButton != null) {
            layoutCompositeMediaButtons.removeAllViews(true);
        }
        // Uses the full axis content when present and falls back to the bare axis id otherwise.
        if (simpleMediaDetails.getAxisContent() != null) {
            viewModelPrimaryButton = new AbstractMediaContentButtonLayout.ViewModel(simpleMediaDetails.getAxisContent(),LinkType.INTERNAL, MobileButtonStyle.PRIMARY);
        }else {
            viewModelPrimaryButton = new AbstractMediaContentButtonLayout.ViewModel(simpleMediaDetails.getAxisId(), LinkType.INTERNAL, MobileButtonStyle.PRIMARY);
        }

        Pair<AuthConstraints.PrimaryCtaButtonState, Integer> pair =
                AwlApplication.bondComponent.getAuthConstraints().getPrimaryCtaDetails(simpleMediaDetails);
        AuthConstraints.PrimaryCtaButtonState state = pair.getFirst();
        Integer resourceString = pair.getSecond();
        // When the auth constraints give no label resource, no primary button is added. The view
        // model is still kept, so cast updates can still match its axis id.
        if (resourceString != null) {
            switch (state) {
                case PLAY:
                case UNAUTHED_PLAY: {
                    // Play states format the label with season and episode numbers; every other
                    // state uses the resource string as it is.
                    viewModelPrimaryButton.setButtonLabel(getResources().getString(resourceString, simpleMediaDetails.getSeasonNumber(), simpleMediaDetails.getEpisodeNumber()));
                    break;
                }
                default: {
                    viewModelPrimaryButton.setButtonLabel(getResources().getString(resourceString));
                    break;
                }
            }
            viewModelPrimaryButton.setButtonState(state);
            viewModelPrimaryButton.setType("mobile-axis-content");
            layoutCompositeMediaButtons.addViewModel(viewModelPrimaryButton);
        }

        // Runs whether or not a primary button was added.
        addTrailerButton();
    }

    private void addTrailerButton() {
        if (!simpleMediaDetails.hasPromoContent()) return;
        // The trailer button starts with axis id -1 and only gets a real id when
        // setSecondaryButtonMetaData receives promo content.
        viewModelSecondaryButton = new AbstractMediaContentButtonLayout.ViewModel(-1, LinkType.INTERNAL, MobileButtonStyle.SECONDARY);
        viewModelSecondaryButton.setButtonLabel(getResources().getString(R.string.trailer_preview));
        viewModelSecondaryButton.setButtonStyle(MobileButtonStyle.SECONDARY);
        viewModelSecondaryButton.setButtonState(AuthConstraints.PrimaryCtaButtonState.TRAILER);
        layoutCompositeMediaButtons.addViewModel(viewModelSecondaryButton);
    }

    public void setSecondaryButtonMetaData(MobileAxisContent promoContent) {
        // With no promo content the trailer button is removed. With promo content it gets that
        // content's id, rating, playback options and type, and is updated in place.
        if (promoContent == null) {
            layoutCompositeMediaButtons.removeViewModel(viewModelSecondaryButton);
        } else {
            // When the media had no promo content, viewModelSecondaryButton is null and the promo
            // details are ignored.
            if (viewModelSecondaryButton != null) {
                viewModelSecondaryButton.setAxisId(promoContent.axisId);
                viewModelSecondaryButton.setAgvot(promoContent.agvotCode);
                viewModelSecondaryButton.setButtonLabel(getResources().getString(R.string.trailer_preview));
                viewModelSecondaryButton.setButtonState(AuthConstraints.PrimaryCtaButtonState.TRAILER);
                viewModelSecondaryButton.setType("mobile-axis-content");
                viewModelSecondaryButton.setAvailablePlaybackOptions(promoContent.userAvailablePlaybackOptions);
                viewModelSecondaryButton.setContentType(promoContent.contentType);
            }
            if (layoutCompositeMediaButtons != null && viewModelSecondaryButton != null) {
                layoutCompositeMediaButtons.updateMediaButton(viewModelSecondaryButton);
            }

        }
    }

}
