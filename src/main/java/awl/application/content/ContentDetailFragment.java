/*
 * Shows the detail screen for one piece of content. It reads the alias and an optional season from
 * the current navigation entry, builds a ContentDetailsPresenter bound to a ContentDetailModel,
 * and asks it for the media. The presenter calls back into the on...Received methods, which fill
 * the overview, episodes, trailers-and-extras and related-content layouts. When a subscription is
 * required and upsell is enabled, they also set an upgrade message on the episodes layout. Season
 * tabs lead through onTabClicked to a season request, and results from started activities trigger
 * bookmark lookups, media reloads or episode playback. The showSeason and lastSelectedSeasonNumber
 * fields carry the chosen season across reloads, pauses and refreshes, and most presenter
 * callbacks return without touching views once isAdded() is false.
 */
package awl.application.content;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import awl.application.AbstractCastFragment;
import awl.application.AbstractNavigationActivity;
import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentDetailMvpContract;
import awl.application.offlinedownload.OfflineVideoFactory;
import awl.application.row.AbstractMediaContentViewModel;
import awl.application.util.MenuUtil;
import awl.application.util.errors.NoInternetIndicator;
import awl.application.v4.odl.action.OdlActionModel;
import awl.application.v4.odl.action.SimpleUserActionRequiredListener;
import awl.application.widget.playable.detail.ContentDetailCollectionsLayout;
import awl.application.widget.playable.detail.ContentDetailEpisodesLayout;
import awl.application.widget.playable.detail.ContentDetailOverviewLayout;
import awl.application.widget.playable.detail.ContentDetailRelatedContentLayout;
import awl.application.widget.playable.detail.ContentDetailTrailersAndExtrasLayout;
import awl.application.widget.playable.series.EpisodeDetailItemLayout;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;
import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.details.SimpleMediaDetails;
import bond.precious.model.details.SimplePromoContent;
import bond.precious.model.details.SimpleSeasonDetails;
import bond.raace.model.MobileAceDynamicPaginatedObject;
import bond.raace.model.MobileSimpleAxisSeason;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * This is the CONTENT DETAIL View.
 * <p>
 * The View of the MVP for Display Content information.
 */
public class ContentDetailFragment extends AbstractCastFragment implements ContentDetailMvpContract.View, ContentDetailEpisodesLayout.TabClick {
    /**
     * A {@link ContentDetailMvpContract.Presenter} for handling content detail related tasks
     */
    private ContentDetailMvpContract.Presenter presenter;
    /**
     * SimpleMediaDetails
     */
    private SimpleMediaDetails simpleMediaDetails;
    /**
     * MediaViewModel returned after playing a video
     */
    private AbstractMediaContentViewModel mediaViewModel;
    /**
     * Alias of the displayed content
     */
    private String mediaId;
    /**
     * EpisodeDetailItemLayout.ViewModel when clicking on an episode
     */
    private EpisodeDetailItemLayout.ViewModel episodeViewModel;
    @Inject
    public OfflineVideoFactory offlineVideoFactory;
    @Inject
    public LanguageManager languageManager;
    @Inject
    public BrandConfiguration brandConfiguration;
    /**
     * Passed to the ContentDetailModel that initMvp builds, which sends every media, season and
     * bookmark request through it.
     */
    @Inject
    public Precious precious;

    /**
     * Layout for Overview
     */
    private ContentDetailOverviewLayout layoutContentDetailOverview;
    /**
     * Layout for displaying episodes and relevant information
     */
    private ContentDetailEpisodesLayout layoutContentDetailEpisodes;
    /**
     * Layout for displaying trailer and extras and relevant information
     */
    private ContentDetailTrailersAndExtrasLayout layoutContentDetailTrailersAndExtras;
    /**
     * Layout for displaying related content to the selected series/show and relevant information
     */
    private ContentDetailRelatedContentLayout layoutContentDetailRelatedContent;
    /**
     * Layout for displaying collections
     */
    private ContentDetailCollectionsLayout layoutContentDetailCollections;
    /**
     * Root view inflated in onCreateView; hideNetworkIndicator hides its indicator, and onDestroy
     * sets it to null.
     */
    private NoInternetIndicator mainView;
    private String mediaTitle;
    /**
     * Season number to open, where 0 means none. It is read from EXTRA_SEASON in onCreateView, set
     * back to 0 at the end of each initMvp, filled from the media's season in onMediaReceived, and
     * updated on tab clicks.
     */
    private int showSeason;
    /**
     * Season tab that was selected when the fragment last paused, 0 until the first pause. When
     * non-zero it takes priority over the last-watched season in onMediaRefreshed and
     * onRequestFinished.
     */
    private int lastSelectedSeasonNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is not used; this fragment's own layout is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);

        // Injection must happen here, before onViewCreated reads precious and brandConfiguration
        // through initViews and initMvp.
        AwlApplication.bondComponent.injectContentDetailFragment(this);
        mainView = (NoInternetIndicator) inflater.inflate(R.layout.content_detail_fragment, container, false);
        // An alias already set on this instance is kept; otherwise EXTRA_ALIAS is read from the
        // current navigation entry, and an empty string is used if it is absent.
        if (TextUtils.isEmpty(mediaId)) {
            mediaId = fragmentNavigation.current().getStringExtra("EXTRA_ALIAS", "");
        }
        // Yields 0 when the entry has no season extra.
        showSeason = fragmentNavigation.current().getIntExtra("EXTRA_SEASON", 0);
        return mainView;
    }

    @Override
    public void hideNetworkIndicator() {
        mainView.hideIndicator();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getView() is the root returned by onCreateView; when it is null nothing is rebuilt.
        ViewGroup container = (ViewGroup) getView();
        if (container != null) {
            // inflate layout again and re-initialize views
            View v = LayoutInflater.from(getContext()).inflate(R.layout.content_detail_fragment, container, false);
            // Old children are removed before the new layout is added, so the container holds only
            // one copy of the detail layout.
            container.removeAllViews();
            container.addView(v);
            super.onAttach(getContext());
            // The layout fields must point at the new views before initMvp runs, because its media
            // reply fills those fields; the existing presenter is reused.
            initViews(v);
            initMvp();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Views must be found before initMvp, since the presenter's callbacks write straight into
        // these layouts.
        initMvp();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so that the season the user was viewing is selected again when media is refreshed
        // or requests finish after the fragment resumes.
        lastSelectedSeasonNumber = layoutContentDetailEpisodes.getSelectedSeasonNumber();
    }

    /**
     * Looks up each layout in v and gives them the host activity cast to CastComponent,
     * AbstractWindowActivity and AbstractNavigationActivity, so the host must be all three. Only
     * the episodes layout and the toolbar are null-checked, so the overview and related-content
     * layouts must exist in the inflated layout.
     */
    private void initViews(View v) {
        layoutContentDetailOverview = v.findViewById(R.id.layout_content_detail_overview);
        layoutContentDetailOverview.setCastComponent((CastComponent) getLifecycleActivity());
        layoutContentDetailOverview.setAbstractWindowActivity((AbstractWindowActivity) getLifecycleActivity());
        layoutContentDetailEpisodes = v.findViewById(R.id.layout_content_detail_episodes);

        if (layoutContentDetailEpisodes != null) {
            layoutContentDetailEpisodes.setAbstractNavigationActivity((AbstractNavigationActivity) getLifecycleActivity());
            layoutContentDetailEpisodes.setCastComponent((CastComponent) getLifecycleActivity());
        }
        layoutContentDetailTrailersAndExtras = v.findViewById(R.id.layout_content_detail_trailers_and_extras);
        layoutContentDetailRelatedContent = v.findViewById(R.id.layout_content_detail_related_content);
        layoutContentDetailRelatedContent.setCastComponent((CastComponent) getLifecycleActivity());

        layoutContentDetailCollections = v.findViewById(R.id.layout_content_detail_collections);

        // The title stays empty until onMediaReceived sets the media title.
        if (layoutCraveTvToolbar != null) {
            layoutCraveTvToolbar.setTitleMaxWidth();
            layoutCraveTvToolbar.setTitle(null);
        }
    }

    /**
     * The presenter is created and bound only once, so calls from onConfigurationChanged and
     * onSignIn reuse it. Every call then requests the media for mediaId with false as the second
     * argument (the reload in onActivityResult passes true) and shows the progress dialog.
     */
    private void initMvp() {
        if (this.presenter == null) {
            presenter = new ContentDetailsPresenter(this, getLifecycleActivity());
            ContentDetailMvpContract.Model model = new ContentDetailModel(precious);
            presenter.bind(this, model);
        }
        presenter.getMedia(mediaId, false, getResources());
        showNetworkProgressDialog(false);
        showSeason = 0;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Every menu item is hidden and the cast route item is moved to offset 0 before the base
        // class prepares the menu.
        MenuUtil.setAllIsVisible(menu, false);
        MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onMediaRefreshed(SimpleMediaDetails simpleMediaDetails) {
        if (!isAdded()) {
            return;
        }
        this.simpleMediaDetails = simpleMediaDetails;
        FragmentActivity activity = getLifecycleActivity();
        // The episodes layout is initialized only when the host activity implements
        // OnLanguageSelectionListener.
        if (activity instanceof OdlActionModel.OnLanguageSelectionListener) {
            layoutContentDetailEpisodes.init(simpleMediaDetails, (OdlActionModel.OnLanguageSelectionListener) activity, new SimpleUserActionRequiredListener(getLifecycleActivity(), this));
        }
        layoutContentDetailOverview.setSimpleMediaDetails(simpleMediaDetails);
        layoutContentDetailOverview.setPlay(authManager.isAuthorized(), authManager.isAuthorized(), entitlementsManager.isSubscriptionRequired(simpleMediaDetails.getResourceCodes(), brandConfiguration.isNoSubscriptionsAllowed()));
        if (showSeason != 0) {
            if (simpleMediaDetails.getLastContentDetails() != null) {
                showSeason = lastSelectedSeasonNumber == 0 ? simpleMediaDetails.getLastContentDetails().getSeason() : lastSelectedSeasonNumber;
            }
            MobileSimpleAxisSeason seasonToDisplay = null;

            MobileSimpleAxisSeason[] seasons = simpleMediaDetails.getSeasons();
            if (seasons != null) {
                // All seasons are scanned; if several share the number, the last match wins, and
                // if none matches no request is made.
                for (MobileSimpleAxisSeason axisSeason : seasons) {
                    if (axisSeason.number == showSeason) {
                        seasonToDisplay = axisSeason;
                    }
                }
                if (seasonToDisplay != null) {
                    presenter.getSeason(mediaId, seasonToDisplay.alias.alias, showSeason, simpleMediaDetails.getBookmarks());
                }
            }
        }
        // When a subscription is required and upsell is enabled, the upgrade message uses the
        // season's upgrade metadata if a season is shown and the media has one, and otherwise the
        // media's own metadataUpgrade.
        if (entitlementsManager.isSubscriptionRequired(simpleMediaDetails.getResourceCodes(), brandConfiguration.isNoSubscriptionsAllowed())
                && brandConfiguration.isUpsellMessageEnabled()) {
            if (showSeason != 0 && simpleMediaDetails.getSeason() != null) {
                layoutContentDetailEpisodes.setUpgradeMessage(simpleMediaDetails.getResourceCodes(), simpleMediaDetails.getSeason().getMetaDataUpgrades());
            } else {
                layoutContentDetailEpisodes.setUpgradeMessage(simpleMediaDetails.getResourceCodes(), simpleMediaDetails.getAxisMedia().metadataUpgrade);
            }
        } else {
            // Outside the upsell case, only media of type "special" gets its season set directly
            // here.
            if (simpleMediaDetails.getAxisMedia().mediaType.equals("special")) {
                layoutContentDetailEpisodes.setSeason(simpleMediaDetails.getSeason());
            }
        }
    }

    @Override
    public void onMediaReceived(SimpleMediaDetails simpleMediaDetails) {
        if (!isAdded()) {
            return;
        }
        this.simpleMediaDetails = simpleMediaDetails;

        //Initialize ads
        if (brandConfiguration.getAdsEnabled()) {
            // The ad unit is passed together with the genres list's toString form in lower case.
            layoutContentDetailOverview.setAd(simpleMediaDetails.getAxisMedia().adUnit, simpleMediaDetails.getGenres().toString().toLowerCase());
        }
        FragmentActivity activity = getLifecycleActivity();
        if (activity instanceof OdlActionModel.OnLanguageSelectionListener) {
            layoutContentDetailEpisodes.init(simpleMediaDetails, (OdlActionModel.OnLanguageSelectionListener) activity, new SimpleUserActionRequiredListener(getLifecycleActivity(), this));
        }

        // mediaTitle must be set before logAnalytics, which reads it for both the screen name and
        // the show name.
        mediaTitle = simpleMediaDetails.getTitle();

        logAnalytics();
        layoutContentDetailOverview.setVisibility(View.VISIBLE);
        layoutContentDetailOverview.setSimpleMediaDetails(simpleMediaDetails);
        if (layoutCraveTvToolbar != null) {
            layoutCraveTvToolbar.setTitle(simpleMediaDetails.getTitle());
        }
        layoutContentDetailOverview.setPlay(authManager.isAuthorized(), entitlementsManager.getHasSubscriptions(), entitlementsManager.isSubscriptionRequired(simpleMediaDetails.getResourceCodes(), brandConfiguration.isNoSubscriptionsAllowed()));

        SimpleSeasonDetails season = null;
        // When a subscription is required and upsell is enabled, season tabs are shown with an
        // upgrade message that prefers the season's upgrade metadata if the media has a season.
        // Otherwise the media's season, if any, is displayed with its tabs.
        if (entitlementsManager.isSubscriptionRequired(simpleMediaDetails.getResourceCodes(), brandConfiguration.isNoSubscriptionsAllowed())
                && brandConfiguration.isUpsellMessageEnabled()) {
            layoutContentDetailEpisodes.setSeasonTabs(simpleMediaDetails.getSeasons(), this);
            layoutContentDetailEpisodes.setUpgradeMessage(simpleMediaDetails.getResourceCodes(), simpleMediaDetails.getSeason() != null ? simpleMediaDetails.getSeason().getMetaDataUpgrades() : simpleMediaDetails.getAxisMedia().metadataUpgrade);
        } else {
            season = simpleMediaDetails.getSeason();
            if (season != null) {
                // The media's own season is used only when no season was requested; for example,
                // showSeason 0 and a season numbered 1 gives 1.
                if (showSeason == 0) {
                    showSeason = season.getNumber();
                }
                layoutContentDetailEpisodes.setVisibility(View.VISIBLE);
                layoutContentDetailEpisodes.setMediaTitle(mediaTitle);
                layoutContentDetailEpisodes.setSeasonTabs(simpleMediaDetails.getSeasons(), this);
                layoutContentDetailEpisodes.setSeason(simpleMediaDetails.getSeason());
            }
        }
    }

    @Override
    public void onSeasonReceived(final SimpleSeasonDetails seasonDetails) {
        if (!isAdded()) {
            return;
        }
        layoutContentDetailEpisodes.setSeason(seasonDetails);
        if (brandConfiguration.isUpsellMessageEnabled()) {
            Set<String> connectingSubs = entitlementsManager.getRequiredSubscription(seasonDetails.getResourceCodes());
            if (entitlementsManager.isSubscriptionRequired(seasonDetails.getResourceCodes(), brandConfiguration.isNoSubscriptionsAllowed()) && !connectingSubs.isEmpty()) {
                layoutContentDetailEpisodes.setUpgradeMessage(seasonDetails.getResourceCodes(), seasonDetails.getMetaDataUpgrades());
            }
        }
    }

    @Override
    public void onRequestSeasonFail(final int errorCode) {
        if (!isAdded()) {
            return;
        }
        layoutContentDetailEpisodes.showNetworkError();
    }

    @Override
    public void onPromoReceived(List<SimplePromoContent> simplePromoContents) {
        if (!isAdded()) {
            return;
        }
        if (simpleMediaDetails.getFeaturedClipContent() != null) {
            layoutContentDetailOverview.setSecondaryButtonMetaData(simpleMediaDetails.getFeaturedClipContent());
        } else if (simplePromoContents.size() != 0) {
            layoutContentDetailOverview.setSecondaryButtonMetaData(simplePromoContents.get(0).getMobileAxisContent());
        } else {
            layoutContentDetailOverview.setSecondaryButtonMetaData(null);
        }
        // The trailers section is shown only when there is at least one promo, and it is never
        // hidden here. The current profile's maturity is applied only when the user is authorized.
        if (simplePromoContents.size() != 0) {
            layoutContentDetailTrailersAndExtras.setTrailers(simplePromoContents);
            if (authManager.isAuthorized()) {
                layoutContentDetailTrailersAndExtras.setMaturity(authManager.getCurrentProfile().getMaturity());
            }
            layoutContentDetailTrailersAndExtras.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRelatedContentReceived(MobileAceDynamicPaginatedObject mediaItem) {
        if (!isAdded()) {
            return;
        }
        // A null item or an empty content array hides the related-content section.
        if (mediaItem != null && mediaItem.content.length > 0) {
            layoutContentDetailRelatedContent.setVisibility(View.VISIBLE);
            layoutContentDetailRelatedContent.setRelatedContent(mediaItem);
        } else {
            layoutContentDetailRelatedContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFinished() {
        // The progress dialog is dismissed even when the fragment is no longer added.
        dismissNetworkProgressDialog();
        if (!isAdded()) {
            return;
        }
        // Starts from the last watched season, or 0 if there is none. A change happens only when
        // that differs from the current tab, and then a non-zero lastSelectedSeasonNumber wins.
        // For example, last watched 2, tab 1 and saved 0 selects tab 2; with saved 3 it selects 3.
        // If last watched equals the current tab, nothing changes.
        int selectSeason = 0;
        if (simpleMediaDetails.getLastContentDetails() != null)
            selectSeason = simpleMediaDetails.getLastContentDetails().getSeason();
        if (selectSeason != layoutContentDetailEpisodes.getSelectedSeasonNumber()) {
            selectSeason = lastSelectedSeasonNumber == 0 ? selectSeason : lastSelectedSeasonNumber;
            layoutContentDetailEpisodes.setSelectedSeason(selectSeason);
        }
    }

    @Override
    public void onTabClicked(int seasonNumber, int tabPosition) {
        if (!(seasonNumber == 0 || tabPosition >= simpleMediaDetails.getNumSeasons() || tabPosition < 0)) {
            MobileSimpleAxisSeason[] seasons = simpleMediaDetails.getSeasons();
            if (seasons != null) {
                MobileSimpleAxisSeason season = seasons[tabPosition];
                if (season != null) {
                    presenter.getSeason(mediaId, season.alias.alias, seasonNumber, simpleMediaDetails.getBookmarks());
                    showSeason = seasonNumber;
                }
            }
        }
    }

    @Override
    public void onSignIn(SimpleProfile currentProfile) {
        super.onSignIn(currentProfile);
        initMvp();
    }

    @Override
    public void onDestroy() {
        dismissProgressOutright();
        super.onDestroy();
        mainView = null;
        if (presenter != null) {
            presenter.destroy();
        }
        if (layoutContentDetailEpisodes != null) {
            layoutContentDetailEpisodes.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            authManager.reset();
            ((AbstractWindowActivity) getLifecycleActivity()).launchAwlAuthActivity();
        } else if (requestCode == 2 && resultCode == 3) {
            mediaViewModel = (AbstractMediaContentViewModel) data.getParcelableExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL");
            showNetworkProgressDialog(false);
            // false tells onBookmarkReceived to play mediaViewModel; request 7 passes true so that
            // episodeViewModel is played instead.
            presenter.getBookmark(mediaViewModel.getAxisId(), false);
        } else if (requestCode == 7 && resultCode == 3) {
            episodeViewModel = (EpisodeDetailItemLayout.ViewModel) data.getParcelableExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL");
            showNetworkProgressDialog(false);
            presenter.getBookmark(episodeViewModel.getAxisId(), true);
        } else if (requestCode == 6) {
            presenter.getMedia(mediaId, true, getResources());
        } else if (requestCode == 11) {
            if (data.getExtras() != null) {
                // A missing position gives -1, which skips both steps; result code 6 also plays
                // the content at that row.
                int position = data.getIntExtra("extra_layout_position", -1);
                if (position >= 0) {
                    layoutContentDetailEpisodes.setLayoutClickable(position);
                    if (resultCode == 6) {
                        layoutContentDetailEpisodes.playContentAtIndex(position);
                    }
                }
            }
        }
    }

    @Override
    public void onBookmarkReceived(SimpleBookmark simpleBookmark, boolean updatingEpisode) {
        if (!isAdded()) {
            return;
        }
        dismissNetworkProgressDialog();
        if (authManager.getCurrentProfile() == null) {
            AwlApplication.LOGGER.w("SimpleProfile is missing.");
            return;
        }
        // An episode's bookmark (request code 7) plays the episode's view model, any other the media's.
        AbstractMediaContentViewModel contentViewModel = updatingEpisode ? episodeViewModel : mediaViewModel;
        // The type is the internal content's screen content type when there is internal content,
        // and the model's content type otherwise.
        String type = contentViewModel != null && contentViewModel.getInternalContent() != null ? contentViewModel.getInternalContent().getScreenContentType() : contentViewModel.getContentType();
        new ContentValidateAndNavigate(getLifecycleActivity()).checkAndPlayContent(contentViewModel.getAxisId(),
                contentViewModel.getAvailablePlaybackOptions(), contentViewModel.getResourceCodes(), contentViewModel.getAgvot(), contentViewModel.getOriginalPlaybackLanguage(), type);
    }


    /**
     * Pushes a "screen load" event of type show named from mediaTitle; onMediaReceived calls it
     * once the title is known.
     */
    public void logAnalytics() {
        new AnalyticsHelper.Builder("screen load")
                .addScreenName(getAnalyticsScreenName())
                .addScreenType("show")
                .addShowName(mediaTitle)
                .build()
                .pushEvent();
    }

    @Override
    public String getAnalyticsScreenName() {
        return AnalyticsHelper.getScreenTag("show", mediaTitle);
    }

    @Override
    public String getAnalyticsScreenType() {
        return "show";
    }

    @Override
    public boolean isAutoAnalyticsRequired() {
        return false;
    }
}
