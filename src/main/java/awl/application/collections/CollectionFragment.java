/*
 * Shows one collection as a grid. onCreate reads the collection, grid, title and analytics extras
 * from the current navigation intent. onViewCreated then picks a presenter and view pair from
 * CollectionFactory by screen type and media type, applies a column layout, adds the view to the
 * root and starts loading. The contract, the root view and the filter state survive view
 * recreation, so a returning view only gets its layout reapplied. Bilingual brands get a language
 * filter that round-trips through FlsActivity under request code 12 and reloads from page one when
 * the choice changes. Continue-watching presenters reload on every resume instead of at view
 * creation.
 */
package awl.application.collections;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractCastFragment;
import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.collections.presenter.BaseCollectionPresenter;
import awl.application.profile.login.Screen;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.MenuUtil;
import awl.application.util.errors.NoInternetIndicator;
import awl.application.v4.fls.FlsActivity;
import awl.core.application.BrandConfiguration;

import bond.raace.model.MobileSimpleAxisCollection;

import javax.inject.Inject;

public class CollectionFragment extends AbstractCastFragment
{
    @Inject
    BrandConfiguration brandConfiguration;

    protected String namespace;

    protected String alias;

    /**
     * Set in onViewCreated and kept until the fragment is destroyed. It stays null when no branch
     * there matches, and most methods then do nothing.
     */
    protected ContractCollection contract = null;

    private View loginView;

    /**
     * Defaults to true when the extra is absent; false leaves the toolbar title untouched.
     */
    private boolean isSetTitleRequired = true;

    protected Screen screenType;
    protected MobileSimpleAxisCollection.MediaType mediaType;

    /**
     * Root layout, inflated once and kept until onDestroy, so the recycler view added to it
     * survives view recreation.
     */
    protected NoInternetIndicator mainView;
    /**
     * Current language filter; it starts as ENGLISH_AND_FRENCH in onCreate and changes only
     * through the FLS result in onActivityResult.
     */
    private BaseCollectionPresenter.FilterType filterType;

    private String analyticsTag;

    /**
     * Saved in onCreateOptionsMenu so that onActivityResult can re-enable the filter item.
     */
    private Menu menu;

    private boolean isGrid = false;

    /**
     * Set by showFilter and read in onPrepareOptionsMenu to decide whether the filter item shows.
     */
    private boolean isFilterable = false;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AwlApplication.bondComponent.injectCollectionFragment(this);

        final CollectionBundleExtra itemExtra = (CollectionBundleExtra) fragmentNavigation.current().getParcelableExtra("EXTRA_COLLECTION");
        isGrid = fragmentNavigation.current().getBooleanExtra("EXTRA_IS_GRID", false);
        analyticsTag = fragmentNavigation.current().getStringExtra("EXTRA_ANALYTICS_TAG");
        isSetTitleRequired = fragmentNavigation.current().getBooleanExtra("EXTRA_SET_TITLE_REQUIRED", true);
        if (itemExtra != null)
        {
            namespace = itemExtra.getNamespace();
            alias = itemExtra.getAlias();
            mediaType = itemExtra.getMediaType();

            // A title that is already set wins over the one in the extra.
            if (TextUtils.isEmpty(this.title))
            {
                this.title = itemExtra.getTitle();
            }
        }

        // Runs after the title is set, because getAnalyticsScreenName builds its tag from it.
        logAnalytics();

        // Matches onCreateOptionsMenu, which inflates the filter menu only for bilingual brands.
        if (brandConfiguration.isBilingual())
        {
            setHasOptionsMenu(true);
        }

        // With no extra, both screenType and mediaType stay null, so no branch in onViewCreated
        // creates a contract.
        this.screenType = itemExtra != null ? itemExtra.getScreen() : null;
        filterType = BaseCollectionPresenter.FilterType.ENGLISH_AND_FRENCH;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mainView = null;
        // The presenter is destroyed together with the fragment rather than with its view, which
        // matches how long the contract is kept.
        if (contract != null && contract.getPresenter() != null)
        {
            contract.getPresenter().destroy();
        }
    }

    @Override
    public void hideNetworkIndicator()
    {
        mainView.hideIndicator();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu)
    {
        // Hides every item, then shows the filter item only if the presenter asked for it through
        // showFilter, and moves the cast button to offset 0.
        MenuUtil.setAllIsVisible(menu, false);
        if (menu.findItem(R.id.filter_menu) != null)
        {
            menu.findItem(R.id.filter_menu).setVisible(isFilterable);
        }
        MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0f);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        this.menu = menu;
        if (brandConfiguration.isBilingual())
        {
            inflater.inflate(R.menu.filter_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        if (item.getItemId() == R.id.filter_menu)
        {
            // Passes the current filter as a preselection. ENGLISH_ONLY and FRENCH_ONLY map to FLS
            // result codes, while ENGLISH_AND_FRENCH leaves result at -1 so no extra is sent.
            final Intent intent = new Intent(getLifecycleActivity(), FlsActivity.class);

            int result = -1;
            if (filterType == BaseCollectionPresenter.FilterType.ENGLISH_ONLY)
            {
                result = FlsActivity.RESULT_ENGLISH_ONLY;
            }
            else if (filterType == BaseCollectionPresenter.FilterType.FRENCH_ONLY)
            {
                result = FlsActivity.RESULT_FRENCH_ONLY;
            }

            if (result > 0)
            {
                intent.putExtra(FlsActivity.EXTRA_SELECTED_FILTER, result);
            }
            // Disabled so a second tap cannot start another FLS screen; onActivityResult
            // re-enables it for request 12 whatever the result.
            item.setEnabled(false);
            startActivityForResult(intent, 12);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (contract == null) return;

        // The view is hidden and its first visible position saved. The column change is posted 100
        // ms later on the main looper. moveToSavedPos and the show below run right away, before
        // that posted layout change.
        contract.getView().setVisibility(View.GONE);
        contract.getView().saveFirstVisiblePos();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                setLayout(newConfig.orientation);
            }
        }, 100);

        contract.getView().moveToSavedPos();
        contract.getView().setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reusing the root keeps the recycler view that processContract already added to it, so
        // that view is not added a second time.
        if (mainView == null)
        {
            mainView = (NoInternetIndicator) inflater.inflate(R.layout.fragment_collection_root, container, false);
        }

        return mainView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (layoutCraveTvToolbar != null)
        {
            if (isSetTitleRequired)
            {
                layoutCraveTvToolbar.setTitle(title);
            }
        }

        // On a recreated view the contract already exists and sits inside mainView, so only the
        // layout is reapplied and loading is not restarted.
        if (contract != null)
        {
            setLayout(getContext().getResources().getConfiguration().orientation);
            return;
        }

        // && binds tighter than ||, so this branch is taken for brand collection screens or for
        // any COLLECTION media type. If neither this, MEDIA nor CONTENT matches, contract stays
        // null, and setLayout and processContract do nothing.
        if (screenType != null && screenType == Screen.BRAND_COLLECTION || mediaType == MobileSimpleAxisCollection.MediaType.COLLECTION)
        {
            contract = CollectionFactory.getBrandOrCollection(this, precious, getLifecycleActivity());
        }
        else if (mediaType == MobileSimpleAxisCollection.MediaType.MEDIA)
        {
            contract = CollectionFactory.getPoster(this, precious, getResources(), getLifecycleActivity());
        }
        else if (mediaType == MobileSimpleAxisCollection.MediaType.CONTENT)
        {
            contract = CollectionFactory.getContent(this, precious, getResources(), getLifecycleActivity());
        }

        setLayout(getContext().getResources().getConfiguration().orientation);
        processContract();
    }

    protected void processContract()
    {
        if (contract != null)
        {
            addRecyclerView(contract.getView());
            // Only horizontal margins are set here; vertical spacing comes from
            // CollectionItemDecoration.
            int margins = getResources().getDimensionPixelSize(R.dimen.collections_container_margins);
            contract.getView().setPadding(margins, 0, margins, 0);
            contract.getView().setEmptyIndicatorView(mainView.findViewById(R.id.collection_root_empty_group));
            // Pagination is set up before the first load.
            contract.getView().initPagination();

            // Continue-watching data is loaded by restoreState in onResume, which follows view
            // creation, so loading here as well would request it twice.
            if (!contract.getPresenter().isContinueWatching)
            {
                loadData();
            }
        }
    }

    protected void addRecyclerView(View view)
    {
        mainView.addView(view);
    }

    protected void loadData()
    {
        contract.getPresenter().startLoadData(screenType, mediaType, alias, namespace, filterType, isGrid);
    }

    private void saveState()
    {
        // Pausing resets paging and remembers the scroll position, so that restoreState can reload
        // from the first page.
        if (contract != null && contract.getPresenter().isContinueWatching)
        {
            contract.getView().resetPaging();
            contract.getView().saveFirstVisiblePos();
        }
    }

    private void restoreState()
    {
        if (contract != null && contract.getPresenter().isContinueWatching)
        {
            // For continue-watching lists, the list is cleared and reloaded from scratch on every
            // resume.
            contract.getView().clear();
            loadData();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        saveState();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        restoreState();
    }

    protected void setLayout(final int orientation)
    {
        if (contract == null) return;
        // setLayout runs on every view creation and orientation change, so old decorations are
        // removed first; otherwise their offsets would add up.
        removeAllDecoration(contract.getView());

        if (screenType != null && screenType == Screen.BRAND_COLLECTION || mediaType == MobileSimpleAxisCollection.MediaType.COLLECTION)
        {
            collectionLayout(orientation);
        }
        else if ((screenType != null && screenType == Screen.GENRES) || mediaType == MobileSimpleAxisCollection.MediaType.MEDIA)
        {
            // Reached for GENRES screens as well as for MEDIA items.
            mediaLayout(orientation);
        }
        else if (mediaType == MobileSimpleAxisCollection.MediaType.CONTENT)
        {
            contentLayout(orientation);
        }
    }

    private void collectionLayout(final int orientation)
    {
        // The column count comes from an integer resource, and all three layouts pass 1 as the
        // second argument.
        contract.getView().configRecycleView(getResources().getInteger(R.integer.collection_collection_column), 1);
        contract.getView().addItemDecoration(new CollectionItemDecoration(
            R.dimen.collections_content_padding, R.dimen.collection_item_h_padding, R.dimen.collection_recycle_view_padding));
    }

    private void mediaLayout(final int orientation)
    {
        contract.getView().configRecycleView(getResources().getInteger(R.integer.collection_media_column), 1);

        // Tablets use the poster spacing and phones use the video spacing.
        if (isTablet())
        {
            contract.getView().addItemDecoration(new CollectionItemDecoration(
                R.dimen.collections_content_padding, R.dimen.poster_item_h_padding, R.dimen.poster_recycle_view_padding));
        }
        else
        {
            contract.getView().addItemDecoration(new CollectionItemDecoration(
                R.dimen.collections_content_padding, R.dimen.video_item_h_padding, R.dimen.collection_recycle_view_padding));
        }
    }

    private void contentLayout(final int orientation)
    {
        contract.getView().configRecycleView(getResources().getInteger(R.integer.collection_content_column), 1);
        contract.getView().addItemDecoration(new CollectionItemDecoration(
           R.dimen.collections_content_padding, R.dimen.video_item_h_padding, R.dimen.video_recycle_view_padding));
    }

    private void removeAllDecoration(final RecyclerView recyclerView)
    {
        // Removes the first decoration repeatedly until none are left. The null break ends the
        // loop if index 0 yields nothing while the count is still positive.
        while (recyclerView.getItemDecorationCount() > 0)
        {
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            if (itemDecoration == null)
            {
                break;
            }

            recyclerView.removeItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enabled before any result check, so even a cancelled FLS screen makes the filter
        // usable again.
        if (requestCode == 12 && menu != null && menu.findItem(R.id.filter_menu) != null)
        {
            menu.findItem(R.id.filter_menu).setEnabled(true);
        }
        if (contract != null)
        {
            // A cancelled result returns here, so cancelling the filter screen keeps the current
            // filter. Request code 6 is the exception: it is forwarded to the presenter with
            // result code 5 instead of being dropped.
            if (resultCode == Activity.RESULT_CANCELED)
            {
                // A cancelled login result is still passed on to refresh the thumbnails
                if (requestCode == 6)
                    contract.getPresenter().onActivityResult(requestCode, 5, data);
                return;
            }
            contract.getPresenter().onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 12)
        {
            // Any result other than the two single-language codes means both languages.
            BaseCollectionPresenter.FilterType newType = BaseCollectionPresenter.FilterType.ENGLISH_AND_FRENCH;
            if (resultCode == FlsActivity.RESULT_ENGLISH_ONLY)
            {
                newType = BaseCollectionPresenter.FilterType.ENGLISH_ONLY;
            }
            else if (resultCode == FlsActivity.RESULT_FRENCH_ONLY)
            {
                newType = BaseCollectionPresenter.FilterType.FRENCH_ONLY;
            }

            // Only a changed filter triggers a reload. The list, the presenter's pagination and
            // the view's paging are all reset, so loading starts from page one with the new
            // filter.
            if (newType != filterType)
            {
                filterType = newType;
                contract.getView().clear();
                contract.getPresenter().resetPagination();
                contract.getView().resetPaging();
                loadData();
            }
        }
    }

    @Override
    public boolean isAutoAnalyticsRequired()
    {
        // Screen-load analytics for this fragment are sent by the logAnalytics call in onCreate.
        return false;
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return AnalyticsHelper.getScreenTag("collection", title);
    }

    public void logAnalytics()
    {
        AnalyticsHelper analyticsHelper;

        // An analytics tag from the extras replaces the generated screen name and sets the screen
        // type to "landing".
        if (!TextUtils.isEmpty(analyticsTag))
        {
            analyticsHelper = new AnalyticsHelper.Builder("screen load")
                .addScreenName(analyticsTag)
                .addScreenType("landing")
                .build();
        }
        else
        {
            analyticsHelper = new AnalyticsHelper.Builder("screen load")
                .addScreenName(getAnalyticsScreenName())
                .addScreenType(getAnalyticsScreenType())
                .build();
        }
        analyticsHelper.pushEvent();
    }

    @Override
    public void showFilter(final boolean visible)
    {
        // Invalidating the menu makes onPrepareOptionsMenu run again and apply the new visibility;
        // without an activity, only the flag is stored.
        isFilterable = visible;
        if (getLifecycleActivity() != null)
        {
            getLifecycleActivity().invalidateOptionsMenu();
        }
    }


    public void showLogin()
    {
        // The login view is inflated and added only once, and later calls leave it in place. Its
        // sign-in button casts the host activity to AbstractWindowActivity.
        if (loginView == null)
        {
            loginView = LayoutInflater.from(getContext()).inflate(R.layout.login_required_screen, mainView, false);
            loginView.findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    ((AbstractWindowActivity) getLifecycleActivity()).launchAwlAuthActivity();
                }
            });
            mainView.addView(loginView);
        }
    }

    @Override
    public String getAnalyticsScreenType()
    {
        return "collection";
    }


}
