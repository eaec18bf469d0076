/*
 * Base fragment for screens that list rows through AbstractRotatorScreenAdapter and are driven by
 * an MVP presenter and model. onCreate reads the screen's alias, title, analytics tag, tab title
 * and tab type from the current navigation extras. It then registers a receiver for time and
 * time-zone changes and pushes a screen-load analytics event. onCreateView inflates the layout
 * once, binds the presenter to the model and to this fragment, takes the adapter and starts the
 * presenter. The presenter then calls back through the View contract with rows, single-row
 * updates, a logo or title, and genres, and the secondary navigation bar is shown or hidden from
 * those calls. A time change received while the fragment is not resumed makes onStart restart the
 * presenter when the list has a live on-air row.
 */
package awl.application.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractCastFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.mvp.RotatorScreenMvpContract;
import awl.application.util.ContentRowType;
import awl.application.util.PicassoUtils;
import awl.application.widget.genre.GenreHorizontalScrollView;
import awl.application.widget.genre.GenreScrollView;
import awl.application.widget.genre.OnGenreClickedListener;

import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.application.SimpleNavigationScreen;

import java.util.List;

/**
 * T is the item type passed between the presenter and the adapter.
 */
@SuppressWarnings({"squid:S110", "PMD.AbstractNaming", "PMD.TooManyMethods"})
public abstract class AbstractRotatorScreenFragment<T> extends AbstractCastFragment
        implements RotatorScreenMvpContract.View<T>, RotatorScreenMvpContract.SecondaryNavView {

    // analyticsScreenName and analyticsScreenType are filled by logAnalytics and returned by the
    // analytics getters.
    protected String analyticsScreenName;
    protected String analyticsScreenType;
    // Kept across onCreateView calls and cleared in onDetach, so the layout is inflated and the
    // presenter bound only once per attachment.
    protected View view;
    protected RotatorScreenMvpContract.Model<T> model;
    protected RotatorScreenMvpContract.Presenter<T> presenter;
    protected SimpleNavigationScreen.ScreenType navScreenType;
    protected RecyclerView allPlaylistRecyclerView;
    protected AbstractRotatorScreenAdapter<T> rotatorScreenAdapter;
    protected LinearLayout layoutRotatorFragmentContent;
    protected LinearLayout layoutSecondaryNav;
    protected String alias;
    protected String screenTitle;
    protected String navTabTitle;
    private LinearLayout layoutSecondaryNavSection;

    private GenreScrollView genreScrollView;

    private ImageView imgSecondaryNav;
    private TextView textSecondaryNav;
    private String category;
    private OnSecondaryNavLinkClickListener onSecondaryNavLinkClickListener;
    // Set when a time or time-zone change arrives while the fragment is not resumed; onStart reads
    // it and then clears it.
    private boolean refreshScreenAfterDateChange;
    // Built in the constructor with the time-changed and time-zone-changed actions.
    private final IntentFilter DATE_TIME_INTENT_FILTERS = new IntentFilter();
    protected Handler handler = new Handler(Looper.getMainLooper());

    public AbstractRotatorScreenFragment() {
        DATE_TIME_INTENT_FILTERS.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        DATE_TIME_INTENT_FILTERS.addAction(Intent.ACTION_TIME_CHANGED);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast received while resumed clears the flag, so only the latest broadcast
            // counts.
            refreshScreenAfterDateChange = !isResumed();
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only when no alias is set yet, so values set before onCreate are not
        // overwritten.
        if (TextUtils.isEmpty(this.alias)) {
            this.alias = this.fragmentNavigation.current().getStringExtra("EXTRA_ALIAS");
            this.screenTitle = this.fragmentNavigation.current().getStringExtra("EXTRA_SCREEN_TITLE");
            this.category = this.fragmentNavigation.current().getStringExtra("EXTRA_ANALYTICS_TAG");
            this.navTabTitle= this.fragmentNavigation.current().getStringExtra("EXTRA_NAV_TAB_TITLE");
            navScreenType = (SimpleNavigationScreen.ScreenType) this.fragmentNavigation.current().getSerializable("EXTRA_NAV_TAB_TYPE");
        }
        // Registration failures are logged and do not stop the fragment from being created.
        try {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().registerReceiver(broadcastReceiver, DATE_TIME_INTENT_FILTERS);
            }
        } catch (Exception e) {
            AwlApplication.LOGGER.e(e.getMessage(), e);
        }
        // Runs after the extras are read because the screen name depends on the tab type, tab
        // title and analytics tag.
        logAnalytics();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When the cached view is reused, tablets reapply the current configuration so that
        // margins and the spacer width match it.
        if (this.view != null) {

            if (this.getResources().getBoolean(R.bool.is_tablet)) {

                this.onConfigurationChanged(this.getContext().getResources().getConfiguration());
            }

        } else {
            this.view = inflater.inflate(R.layout.rotator_screen_fragment, container, false);
            this.initViews(this.view);
            // Binding must come before start, and the adapter must be in place first because data
            // the presenter delivers through setData goes to it.
            this.presenter.bind(this.model, this, this);
            // getAdapter here returns this same field, so the field changes only if an override
            // returns another adapter.
            this.rotatorScreenAdapter = getAdapter();
            this.presenter.start();
        }
        return this.view;
    }

    protected void initViews(@NonNull final View view) {
        this.allPlaylistRecyclerView = view.findViewById(R.id.vertical_recycler_view);
        this.layoutRotatorFragmentContent = view.findViewById(R.id.layout_rotator_fragment_content);
        this.genreScrollView = view.findViewById(R.id.genre_scroll_view);

        this.imgSecondaryNav = view.findViewById(R.id.img_secondary_nav);
        this.textSecondaryNav = view.findViewById(R.id.text_secondary_nav);
        this.layoutSecondaryNav = view.findViewById(R.id.layout_secondary_nav);
        this.layoutSecondaryNavSection = view.findViewById(R.id.layout_secondary_nav_section);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requires both a date change while the fragment was away and a live on-air presenter in
        // the list. The progress dialog is dismissed 1500 ms later on the main thread.
        if(refreshScreenAfterDateChange && getAdapter().getPresenter(ContentRowType.LIVE_LINEAR_ON_AIR) != null) {
            presenter.start();
            handler.postDelayed(this::dismissNetworkProgressDialog, 1500);
            refreshScreenAfterDateChange = false;
        }
    }

    @Override
    public void setData(final List<T> data) {
        // Null data is ignored. Otherwise the adapter rebuilds its rows and is set on the list
        // again.
        if (data != null) {
            this.rotatorScreenAdapter.setData(data);
            this.allPlaylistRecyclerView.setAdapter(this.rotatorScreenAdapter);
        }
    }

    @Override
    public void updateData(final T data, int adapterPosition) {
            // Passed straight to the adapter, which only updates rotator rows.
            this.rotatorScreenAdapter.updateData(data, adapterPosition);

    }

    @Override
    public AbstractRotatorScreenAdapter<T> getAdapter() {
       return this.rotatorScreenAdapter;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar always shows the brand logo and shows the screen title as well when one was
        // passed in.
        layoutCraveTvToolbar.setImage(R.drawable.ic_brand_logo);
        if (!TextUtils.isEmpty(this.screenTitle)) {
            layoutCraveTvToolbar.setTitle(this.screenTitle);
        } else {
            layoutCraveTvToolbar.setImage(R.drawable.ic_brand_logo);
        }
    }

    @Override
    public void setGenres(@NonNull final List<GenreHorizontalScrollView.ViewModel> viewModels) {

        // Genres are shown only for a non-empty list. Either way the bar's layout is recomputed,
        // because genre visibility decides whether the bar is kept.
        if (viewModels != null && viewModels.size() > 0) {

            genreScrollView.setVisibility(View.VISIBLE);
            genreScrollView.setViewModels(viewModels);
        } else {

            genreScrollView.setVisibility(View.GONE);
        }
        validateSecondaryNavBarVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.cancelInlineError();
    }

    // The receiver is unregistered first. Then the presenter is destroyed, and then the adapter,
    // which destroys every rotator presenter.
    @Override
    public void onDestroy() {
        try {

            if (getLifecycleActivity() != null) {
                getLifecycleActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            AwlApplication.LOGGER.e(e.getMessage(), e);
        }
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
        if (this.rotatorScreenAdapter != null) {
            this.rotatorScreenAdapter.onDestroy();
        }
        this.rotatorScreenAdapter = null;
        this.onSecondaryNavLinkClickListener = null;
        this.alias = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropping the cached view makes the next onCreateView inflate again and bind the
        // presenter again.
        this.view = null;

        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Tablet only, and only once an adapter exists. The same padding dimension becomes the
        // secondary nav section's start margin and the genre spacer's width, so both start at the
        // same inset.
        if (this.getResources().getBoolean(R.bool.is_tablet)) {
            if (this.rotatorScreenAdapter != null) {
                this.rotatorScreenAdapter.onConfigurationChanged(newConfig);
                @SuppressWarnings("ConstantConditions")
                final int playlistViewStartPadding = this.getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding);
                @SuppressWarnings("ConstantConditions")
                final FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) this.layoutSecondaryNavSection.getLayoutParams();
                linearLayoutParams.setMarginStart(playlistViewStartPadding);
                this.layoutSecondaryNavSection.setLayoutParams(linearLayoutParams);

                View view = genreScrollView.findViewById(R.id.space_view_genre);
                LinearLayout.LayoutParams spaceLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                spaceLayoutParams.width = playlistViewStartPadding;
                view.setLayoutParams(spaceLayoutParams);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter after the base class handles them.
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSignIn(@NonNull final SimpleProfile simpleProfile) {
        super.onSignIn(simpleProfile);
        // The presenter is started again after the base sign-in handling.
        this.presenter.start();
    }

    @Override
    public void setLogo(final String logoUrl) {

        // A non-empty logo URL shows the logo; the title text is hidden in both cases, so logo and
        // title are never shown together.
        if (!TextUtils.isEmpty(logoUrl)) {

            PicassoUtils.load(logoUrl, imgSecondaryNav);
            imgSecondaryNav.setVisibility(View.VISIBLE);
        } else {
            imgSecondaryNav.setVisibility(View.GONE);
        }
        textSecondaryNav.setVisibility(View.GONE);
        validateSecondaryNavBarVisibility();
    }

    @Override
    public void setTitle(String title) {

        // Empty or whitespace-only titles, such as "  ", hide the text; a shown title hides the
        // logo.
        if (TextUtils.isEmpty(title) || title.matches("\\s+")) {

            textSecondaryNav.setVisibility(View.GONE);
        } else {

            textSecondaryNav.setVisibility(View.VISIBLE);
            textSecondaryNav.setText(title);
        }
        imgSecondaryNav.setVisibility(View.GONE);
        validateSecondaryNavBarVisibility();
    }

    /**
     * hide {@link #layoutSecondaryNav} if {@link #layoutSecondaryNavSection} and {@link #genreScrollView}
     * both are not displayed
     */
    private void validateSecondaryNavBarVisibility() {
        // Case table: no logo, title or genres hides the whole bar. Genres alone show the bar with
        // the spacer but hide the section and the gradient. Logo or title with genres hides the
        // spacer and shows the gradient. Logo or title without genres hides the gradient.
        if (imgSecondaryNav.getVisibility() == View.GONE && textSecondaryNav.getVisibility() == View.GONE) {

            if (genreScrollView.getVisibility() == View.GONE) {

                layoutSecondaryNav.setVisibility(View.GONE);

            } else {

                layoutSecondaryNav.setVisibility(View.VISIBLE);
                layoutSecondaryNavSection.setVisibility(View.GONE);
                View view = genreScrollView.findViewById(R.id.space_view_genre);
                view.setVisibility(View.VISIBLE);
                view = layoutSecondaryNav.findViewById(R.id.view_secondary_nav_logo_vertical_gradient);
                view.setVisibility(View.GONE);
            }
        } else {

            layoutSecondaryNav.setVisibility(View.VISIBLE);
            layoutSecondaryNavSection.setVisibility(View.VISIBLE);

            if (genreScrollView.getVisibility() == View.VISIBLE) {

                layoutSecondaryNav.setVisibility(View.VISIBLE);
                View view = genreScrollView.findViewById(R.id.space_view_genre);
                view.setVisibility(View.GONE);
                view = layoutSecondaryNav.findViewById(R.id.view_secondary_nav_logo_vertical_gradient);
                view.setVisibility(View.VISIBLE);

            } else {
                View view = layoutSecondaryNav.findViewById(R.id.view_secondary_nav_logo_vertical_gradient);
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSecondaryNavVisibility(int visibility) {
        // Sets the bar directly, bypassing the rules in validateSecondaryNavBarVisibility until
        // one of the setters that calls it runs again.
        this.layoutSecondaryNav.setVisibility(visibility);
    }

    @Override
    public void setOnSecondaryNavLinkClickListener(OnSecondaryNavLinkClickListener onLinkClickListener) {

        this.onSecondaryNavLinkClickListener = onLinkClickListener;
    }

    @Override
    public void setOnGenreTitleClickListener(OnGenreClickedListener onGenreClickedListener) {

        genreScrollView.setOnGenreClickedListener(onGenreClickedListener);
    }

    @Override
    public void setVisibility(int visibility) {
        // Does nothing before the view is inflated or after onDetach.
        if (this.view != null) {
            this.view.setVisibility(visibility);
        }
    }

    @Override
    public void setSecondaryNavSectionVisibility(int visibility) {
        layoutSecondaryNavSection.setVisibility(visibility);
        View view = genreScrollView.findViewById(R.id.space_view_genre);
        if (visibility == View.GONE) {
            if (genreScrollView.getVisibility() == View.GONE) {
                layoutSecondaryNav.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // Does nothing when the tab type is missing. HOME, SERIES and MOVIES take their name from the
    // tab title, LIVE takes it from a string resource, and other types keep the fields' current
    // values. An analytics tag is then folded into the name before the screen-load event is
    // pushed.
    public void logAnalytics() {
        if (navScreenType == null) {
            return;
        }
        switch (navScreenType) {
            case HOME:
            case SERIES:
            case MOVIES:
                this.analyticsScreenName = AnalyticsHelper.getScreenTag(navTabTitle);
                this.analyticsScreenType = (navTabTitle);
                break;
            case LIVE:
                this.analyticsScreenName = AnalyticsHelper.getScreenTag(getResources().getString(R.string.analytics_live_screen_tag));
                this.analyticsScreenType = getResources().getString(R.string.analytics_live_screen_tag);
                break;
            default:
                break;
        }
        if (this.category != null) {
            this.analyticsScreenName = AnalyticsHelper.getScreenTag(analyticsScreenName, category);
        }
        new AnalyticsHelper.Builder("screen load")
                .addScreenName(analyticsScreenName)
                .addScreenType(analyticsScreenType)
                .build().pushEvent();
    }

    @Override
    @NonNull
    public String getAnalyticsScreenName() {
        return analyticsScreenName;
    }

    @Override
    public String getAnalyticsScreenType() {
        return analyticsScreenType;
    }

    // Returns false; this fragment pushes its own screen-load event from logAnalytics during
    // onCreate.
    @Override
    public boolean isAutoAnalyticsRequired() {
        return false;
    }
}
