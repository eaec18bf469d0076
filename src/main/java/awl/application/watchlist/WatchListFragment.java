/*
 * Shows the user's watch list as a paged grid of posters inside a layout whose root is a
 * NoInternetIndicator. onCreateView inflates that root and sets the toolbar title on phones.
 * onViewCreated finds the PosterView, pairs it with a new WatchListPresenter in a
 * ContractCollection, and sets the grid's column count, spacing and paging. From then on the
 * lifecycle drives loading: onStart clears the grid and starts a load, onStop resets paging and
 * stops the presenter, and onDestroy destroys it. Configuration changes re-read the column count.
 */
package awl.application.watchlist;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.collections.BaseCollectionFragment;
import awl.application.collections.CollectionItemDecoration;
import awl.application.collections.ContractCollection;
import awl.application.collections.views.PosterView;
import awl.application.util.MenuUtil;
import awl.application.util.errors.NoInternetIndicator;

public class WatchListFragment extends BaseCollectionFragment
{
    /**
     * Root view from onCreateView; it is set to null in onDestroy, after which
     * hideNetworkIndicator does nothing.
     */
    private NoInternetIndicator mainView;
    private PosterView posterView;
    /**
     * Built only in onViewCreated, so the lifecycle methods check it for null in case they run
     * before a view exists.
     */
    private ContractCollection<WatchListPresenter, PosterView> contract;



    @Override
    public void onPrepareOptionsMenu(final Menu menu)
    {
        // On tablets the menu is left as the base class prepares it; on phones MenuUtil first
        // adjusts the profile item and moves the cast route item with an offset of 0.
        if (!isTablet())
        {
            MenuUtil.setProfileItemVisible(menu);
            MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0);
        }

        super.onPrepareOptionsMenu(menu);
    }



    @Override
    public void hideNetworkIndicator()
    {
        if (mainView != null)
        {
            mainView.hideIndicator();
        }
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The view returned by the base class is not used; this fragment returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        title = getResources().getString(R.string.watchlist);
        // The title is stored either way, but the toolbar gets it only on phones and only when the
        // base class has provided one.
        if (layoutCraveTvToolbar != null && isTablet() == false)
        {
            layoutCraveTvToolbar.setTitle(title);
        }

        // The cast requires the root of watch_list_fragment to be a NoInternetIndicator. With
        // attachToRoot set to false, the fragment manager attaches the returned view.
        mainView = (NoInternetIndicator) inflater.inflate(R.layout.watch_list_fragment, container, false);

        return mainView;
    }



    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        posterView = view.findViewById(R.id.watch_list_grid_view);
        posterView.setEmptyIndicatorView(view.findViewById(R.id.watch_history_empty_group));

        // The presenter gets this fragment as its window component, plus the grid, the inherited
        // precious instance, the resources and the hosting activity.
        contract = new ContractCollection<>(new WatchListPresenter(this, posterView, precious, getResources(), getLifecycleActivity()), posterView);

        // The column count is a resource that can differ by configuration, which is why
        // onConfigurationChanged reads it again.
        int ColumnCount = getResources().getInteger(R.integer.watch_list_grid_view_column_count);
        posterView.configRecycleView(ColumnCount, 0);
        posterView.addItemDecoration(new CollectionItemDecoration(R.dimen.collections_content_padding, R.dimen.video_item_h_padding, R.dimen.collection_recycle_view_padding));
        posterView.initPagination();
    }



    @Override
    public String getAnalyticsScreenName()
    {
        return AnalyticsHelper.getScreenTag(getResources().getString(R.string.analytics_mylibrary_screen_tag), getResources().getString(R.string.analytics_watch_list_screen_tag));
    }



    @Override
    public String getAnalyticsScreenType()
    {
        return getResources().getString(R.string.analytics_mylibrary_screen_tag);
    }



    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Re-reading the integer picks up the value for the new configuration, for example after a
        // rotation. posterView is set only in onViewCreated, so this relies on that having run.
        int ColumnCount = getResources().getInteger(R.integer.watch_list_grid_view_column_count);
        posterView.configRecycleView(ColumnCount, 0);
    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();

        mainView = null;

        if (contract != null && contract.getPresenter() != null)
        {
            contract.getPresenter().destroy();
        }
    }



    @Override
    public void onStart()
    {
        super.onStart();
        if (contract != null && contract.getPresenter() != null)
        {
            // The grid is cleared before the load starts, so returning to the fragment shows a
            // fresh load rather than old rows with new ones added.
            contract.getView().clear();
            contract.getPresenter().startLoadData();
        }
    }



    @Override
    public void onStop()
    {
        super.onStop();

        if (contract != null && contract.getPresenter() != null)
        {
            // Paging is reset here, and the grid is cleared in onStart, so the next start loads
            // from the beginning again.
            contract.getView().resetPaging();
            contract.getPresenter().onStop();
        }
    }
}
