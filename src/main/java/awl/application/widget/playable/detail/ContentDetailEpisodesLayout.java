/*
 * Shows a show's seasons as tabs above a vertical list of episodes, with a message panel for
 * seasons the user cannot watch. Callers set the cast component, then call init with the media
 * details and ODL listeners, then call setSeasonTabs and setSeason. init skips the adapter,
 * entitlement and upgrade-message setup when no live cast component is held. Selecting a tab
 * either redraws the loaded season or asks the TabClick listener to load another one, and logs an
 * analytics event. Each redraw copies the season's episodes into the shared episodes list and
 * installs a fresh EpisodesRecyclerAdapter built over it.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractNavigationActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.analytics.TrackAnalytics;
import awl.application.app.base.CastComponent;
import awl.application.content.UpgradeMessage;
import awl.application.util.errors.ErrorInlineViewManager;
import awl.application.util.errors.OnErrorDisplayActions;
import awl.application.v4.odl.OdlComponentProvider;
import awl.application.v4.odl.action.OdlActionModel;
import awl.application.widget.button.media.SubscriptionRequiredLayout;
import awl.application.widget.playable.series.EpisodeDetailItemLayout;
import awl.application.widget.playable.series.EpisodesRecyclerAdapter;
import awl.application.widget.playable.series.SeasonTabLayout;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import zenvazo.util.DefensiveUtil;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.model.content.SimpleEpisodeItem;
import bond.precious.model.details.SimpleMediaDetails;
import bond.precious.model.details.SimpleSeasonDetails;
import bond.raace.model.MetaDataUpgrade;
import bond.raace.model.MobileSimpleAxisSeason;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContentDetailEpisodesLayout extends LinearLayout implements TabLayout.OnTabSelectedListener,
                                                                         TrackAnalytics {

    /**
     * Callback for loading a season other than the one shown; it receives the season number from
     * the tab's tag and the tab's position.
     */
    public interface TabClick {
        void onTabClicked(int seasonNumber,int position);
    }

    private String originalPlaybackLanguage;
    private String mediaTitle;
    private List<SimpleEpisodeItem> episodes = new ArrayList<>();
    /**
     * Season number of the last selected tab, read from that tab's Integer tag; starts at 1.
     */
    private int selectedSeasonNumber = 1;
    /**
     * Held weakly so this view does not keep the activity alive; setMissingSubscriptionMessage
     * expects setAbstractNavigationActivity to have been called first.
     */
    private WeakReference<AbstractNavigationActivity> abstractNavigationActivityWeakReference;
    private List<String> ratingCodes;
    /**
     * Position of the last selected tab, sent again with the season number when the network
     * error's retry is clicked.
     */
    private int currentPosition = 0;

    private TextView textSeason;
    private SeasonTabLayout tabLayoutSeason;
    private RecyclerView recycleViewEpisodes;
    private SimpleSeasonDetails season;

    private View dividerView;
    private UpgradeMessage upgradeMessage;
    private SubscriptionRequiredLayout seasonUnavailableLayout;
    private EpisodesRecyclerAdapter episodesRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Latest RecyclerView scroll state, updated by the scroll listener added in init.
     */
    private int mScrollState;
    private VideoEntitlementsManager videoEntitlementsManager;
    private OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListener;
    private OdlActionModel.OnUserActionRequiredListener onUserActionRequiredListener;
    private TabClick tabClickListener;
    private ErrorInlineViewManager errorInlineViewManager;
    private WeakReference<CastComponent> castComponentWeakRef;
    private BrandConfiguration brandConfiguration;

    public ContentDetailEpisodesLayout(Context context) {
        this(context, null);
    }

    public ContentDetailEpisodesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailEpisodesLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The application context must implement AwlCoreComponentProvider, or this cast fails
        // during construction.
        brandConfiguration = ((AwlCoreComponentProvider)context.getApplicationContext()).provideAwlCoreComponent()
                                                                                        .getBrandConfiguration();
        LayoutInflater.from(context).inflate(R.layout.content_detail_episodes, this, true);
    }

    public void setCastComponent(CastComponent castComponent) {
        castComponentWeakRef = new WeakReference<>(castComponent);
    }

    public void init(SimpleMediaDetails mediaDetails,
                     OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListener,
                     OdlActionModel.OnUserActionRequiredListener onUserActionRequiredListener) {
        originalPlaybackLanguage = mediaDetails.getOriginalSpokenLanguage();
        // Keeps a copy of the media's rating codes.
        ratingCodes = DefensiveUtil.copyList(mediaDetails.getRatingCodes());
        this.onLanguageSelectionListener = onLanguageSelectionListener;
        this.onUserActionRequiredListener = onUserActionRequiredListener;

        textSeason = (TextView) findViewById(R.id.text_episodes);
        tabLayoutSeason = (SeasonTabLayout) findViewById(R.id.tab_layout_season);
        // Registers this view for tab events before any seasons are added by setSeasonTabs.
        tabLayoutSeason.addOnTabSelectedListener(this);

        recycleViewEpisodes = (RecyclerView) findViewById(R.id.recycler_view_episodes);
        seasonUnavailableLayout = (SubscriptionRequiredLayout) findViewById(R.id.season_unavailable_layout);

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dividerView = findViewById(R.id.content_detail_episodic_divider);

        recycleViewEpisodes.setLayoutManager(linearLayoutManager);

        // Without a live cast component, the adapter, scroll listener, entitlements manager and
        // upgradeMessage all stay unset, so setCastComponent must be called before init.
        if (castComponentWeakRef == null) {
            return;
        }

        CastComponent castComponent = castComponentWeakRef.get();

        if (castComponent == null) {
            return;
        }

        videoEntitlementsManager = ((BondCoreComponentProvider) getContext().getApplicationContext()).provideBondCoreComponent()
                                                                                                     .getVideoEntitlementsManager();
        recycleViewEpisodes.setAdapter(getAdapter());
        recycleViewEpisodes.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }
        });

        // Turns off nested scrolling so the episode list does not scroll on its own and leaves
        // scrolling to the parent.
        ViewCompat.setNestedScrollingEnabled(recycleViewEpisodes, false);

        upgradeMessage = new UpgradeMessage(AwlApplication.bondComponent.getAuthManager(),
                                            videoEntitlementsManager,
                                            getContext());
    }

    /**
     * Builds a new adapter on every call over the shared episodes list and the current field
     * values; the hosting context must implement OnDownloadErrorListener and the application
     * context OdlComponentProvider.
     */
    private EpisodesRecyclerAdapter getAdapter(){
        CastComponent castComponent = castComponentWeakRef.get();
        episodesRecyclerAdapter = new EpisodesRecyclerAdapter(castComponent,
                                                              episodes,
                                                              originalPlaybackLanguage,
                                                              mediaTitle,
                                                              getContext(),
                                                              onLanguageSelectionListener,
                                                              (OdlActionModel.OnDownloadErrorListener)getContext(),
                                                              onUserActionRequiredListener,
                                                              brandConfiguration,
                                                              (OdlComponentProvider)getContext().getApplicationContext(),
                                                              videoEntitlementsManager);
        return episodesRecyclerAdapter;
    }

    public void setAbstractNavigationActivity(final AbstractNavigationActivity abstractNavigationActivity) {
        abstractNavigationActivityWeakReference = new WeakReference<>(abstractNavigationActivity);
    }

    public void destroy() {
        tabClickListener = null;
    }

    public int getSelectedSeasonNumber() {
        return selectedSeasonNumber;
    }

    /**
     * Empties the episode list and shows an inline error over it; the retry action asks the
     * TabClick listener to reload the last selected season and tab position.
     */
    public void showNetworkError() {
        if (errorInlineViewManager == null) {
            // Created once on first use and reused; onTabSelected dismisses it whenever a tab is
            // chosen.
            errorInlineViewManager = new ErrorInlineViewManager(recycleViewEpisodes);
        }

        episodes.clear();
        episodesRecyclerAdapter.notifyDataSetChanged();

        errorInlineViewManager.onError(null, new OnErrorDisplayActions() {

            @Override
            public void onRetryClicked() {
                tabClickListener.onTabClicked(selectedSeasonNumber,currentPosition);
            }

            @Override
            public void gotoMyDownload() {

            }
        });
    }

    public void setSeasonTabs(final MobileSimpleAxisSeason[] seasonArray, TabClick tabClickListener) {
        // A null or empty season array hides the tabs, heading and divider, but it is still passed
        // to setSeasons below.
        if (seasonArray == null || seasonArray.length == 0) {
            tabLayoutSeason.setVisibility(GONE);
            textSeason.setVisibility(GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            tabLayoutSeason.setVisibility(View.VISIBLE);
            textSeason.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }

        tabLayoutSeason.setSeasons(seasonArray);
        this.tabClickListener = tabClickListener;
    }

    public void setSeason(SimpleSeasonDetails season) {
        this.season = season;
        updateView();
    }

    /**
     * Makes this layout visible and replaces the episode list with upgrade text built from the
     * entitled studios and the available upgrades; init must have created upgradeMessage.
     */
    public void setUpgradeMessage(final String[] entitledStudios, final MetaDataUpgrade[] upgrades) {
        setVisibility(VISIBLE);
        Spanned spanned = upgradeMessage.getUpgradeMessage(entitledStudios, upgrades);
        setMissingSubscriptionMessage(spanned);
    }

    private void setMissingSubscriptionMessage(final Spanned spanned){
        recycleViewEpisodes.setVisibility(View.GONE);
        AbstractNavigationActivity abstractNavigationActivity = abstractNavigationActivityWeakReference.get();
        if (abstractNavigationActivity != null) {
            seasonUnavailableLayout.setAbstractNavigationActivity(abstractNavigationActivity);
        }

        seasonUnavailableLayout.setVisibility(View.VISIBLE);
        seasonUnavailableLayout.setMessage(spanned);
    }

    /**
     * Finds the tab whose tag equals the season number, scrolls the strip to that tab view's right
     * edge and selects it, which reaches onTabSelected if it was not already selected. If no tab
     * matches, nothing changes.
     */
    public void setSelectedSeason(int selectedSeasonNumber) {
        for (int i = 0; i < tabLayoutSeason.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutSeason.getTabAt(i);

            if (tab != null && (Integer) tab.getTag() == selectedSeasonNumber) {
                // The TabLayout's first child is its strip of tab views, indexed the same way as
                // the tabs.
                ViewGroup tabViewGroup = (ViewGroup) tabLayoutSeason.getChildAt(0);
                View child = tabViewGroup.getChildAt(i);
                int left = child.getRight();
                tabLayoutSeason.scrollTo(left, 0);
                tab.select();
                break;
            }
        }

    }

    public void setMediaTitle(final String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Tabs selected before any season is loaded are ignored, and no analytics event is logged
        // for them.
        if (season == null) {
            return;
        }

        if (errorInlineViewManager != null) {
            errorInlineViewManager.dismiss();
        }

        // Each tab's tag must hold its season number as an Integer.
        selectedSeasonNumber = (Integer) tab.getTag();
        this.currentPosition = tab.getPosition();

        // Example: with season 2 loaded, choosing the tab tagged 3 calls onTabClicked(3,
        // position). Choosing tab 2, or any tab when no listener is set, only redraws season 2.
        if (selectedSeasonNumber != season.getNumber() && tabClickListener != null) {
            tabClickListener.onTabClicked(selectedSeasonNumber,currentPosition);
        } else {
            updateView();
        }

        // Logs the season number of the selected tab.
        logAnalytics(String.valueOf(selectedSeasonNumber));
    }


    /**
     * Rebuilds the episode list from the current season, but only when both a season and a live
     * cast component exist.
     */
    private void updateView() {
        if (castComponentWeakRef == null || season == null) {
            return;
        }

        CastComponent castComponent = castComponentWeakRef.get();

        if (castComponent == null) {
            return;
        }

        // A season without an episode list clears any shown episodes by installing an adapter over
        // the emptied list; if nothing was shown, nothing is done and visibility is left as it
        // was.
        if (season.getEpisodes() == null) {
            if (episodes == null || episodes.size() == 0) {
                return;
            }

            episodes.clear();
            episodesRecyclerAdapter = getAdapter();
            recycleViewEpisodes.setAdapter(episodesRecyclerAdapter);
            return;
        }

        episodes.clear();
        episodes.addAll(season.getEpisodes());
        // A new adapter is installed rather than notifying the old one, so it also picks up the
        // current title and listeners.
        episodesRecyclerAdapter = getAdapter();
        recycleViewEpisodes.setAdapter(episodesRecyclerAdapter);
        // Showing the list hides any subscription message set earlier by setUpgradeMessage.
        recycleViewEpisodes.setVisibility(View.VISIBLE);
        seasonUnavailableLayout.setVisibility(GONE);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean isAutoAnalyticsRequired() {
        return false;
    }

    @Override
    public String getAnalyticsScreenType() {

        return "show";
    }

    @Override
    public String getAnalyticsScreenName() {

        // The screen name combines the fixed "show" type with the media title, so setMediaTitle
        // should be called before analytics are logged.
        return AnalyticsHelper.getScreenTag("show", mediaTitle);
    }

    /**
     * Pushes an "episode list view" event with the show title and the season text, for example "3"
     * after choosing season 3.
     */
    public void logAnalytics(final String season) {
        new AnalyticsHelper.Builder("episode list view").addScreenName(getAnalyticsScreenName())
                                                        .addScreenType(getAnalyticsScreenType())
                                                        .addShowName(mediaTitle)
                                                        .addShowSeason(season)
                                                        .build()
                                                        .pushEvent();

    }

    /**
     * The position must belong to a row currently laid out, because findViewByPosition returns
     * null for other rows.
     */
    public void playContentAtIndex(final int position){
        EpisodeDetailItemLayout episodeDetailItemLayout = (EpisodeDetailItemLayout)recycleViewEpisodes.getLayoutManager().findViewByPosition(position);
        episodeDetailItemLayout.playContent();
    }

    public void setLayoutClickable(final int position) {
        // Same lookup as playContentAtIndex, so the same laid-out-row requirement holds.
        EpisodeDetailItemLayout episodeDetailItemLayout = (EpisodeDetailItemLayout)recycleViewEpisodes.getLayoutManager().findViewByPosition(position);
        episodeDetailItemLayout.setLayoutClickable(true);
    }
}
