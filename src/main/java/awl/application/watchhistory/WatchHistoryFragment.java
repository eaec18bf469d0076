/*
 * Hosts the watch-history list inside a no-internet indicator layout and ties the list to the
 * fragment's lifecycle. onCreateView inflates the root once and keeps it. onViewCreated builds the
 * presenter/view pair from the collection factory only the first time and adds the list view to
 * that root. onResume starts loading data, onPause resets paging and stops the presenter, and
 * onDestroy drops the root and destroys the presenter.
 */
package awl.application.watchhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.collections.BaseCollectionFragment;
import awl.application.collections.CollectionFactory;
import awl.application.collections.ContractCollection;
import awl.application.util.MenuUtil;
import awl.application.util.errors.NoInternetIndicator;

public class WatchHistoryFragment extends BaseCollectionFragment {
  private NoInternetIndicator mainView;
  private ContractCollection<WatchHistoryPresenter, WatchHistoryView> contract;

  @Override
  public void onPrepareOptionsMenu(final Menu menu) {
    // On phones the profile menu item is shown and the cast button is shifted to zero offset;
    // tablets keep the defaults.
    if (!isTablet()) {
      MenuUtil.setProfileItemVisible(menu);
      MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0.0F);
    }

    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void hideNetworkIndicator() {
    if (mainView != null) {
      mainView.hideIndicator();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mainView = null;

    if (contract != null && contract.getPresenter() != null) {
      contract.getPresenter().destroy();
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    title = getResources().getString(R.string.watchhistory);

    if (!isTablet()) {
      layoutCraveTvToolbar.setTitle(title);
    }


    // Reusing the kept root means a recreated view gets the same layout, with the list already
    // attached, instead of a fresh inflate.
    if (mainView == null) {
      mainView = (NoInternetIndicator) inflater.inflate(R.layout.watch_history_fragment, container, false);
    }

    return mainView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // When the contract survives a view recreation, the list view is already a child of the kept
    // root, so only the recycler configuration is reapplied.
    if (contract != null) {
      contract.getView().configRecycleView(1, 1);
    } else {
      contract = CollectionFactory.getWatchHistory(WatchHistoryFragment.this, precious, getLifecycleActivity());
      contract.getView().configRecycleView(1, 1);
      contract.getView().setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      ((ViewGroup)view).addView(contract.getView());

      contract.getView().initPagination();
      contract.getView().setEmptyIndicatorView(view.findViewById(R.id.watch_history_empty_group));
    }
  }

  @Override
  public String getAnalyticsScreenName() {
    return AnalyticsHelper.getScreenTag(getResources().getString(R.string.analytics_mylibrary_screen_tag),
        getResources().getString(R.string.analytics_watch_history_screen_tag));
  }

  @Override
  public String getAnalyticsScreenType() {
    return getResources().getString(R.string.analytics_mylibrary_screen_tag);
  }

  @Override
  public void onResume() {
    super.onResume();

    if (contract != null && contract.getPresenter() != null) {
      contract.getPresenter().startLoadData();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (contract != null) {
      // Paging is reset on every pause, before the presenter is stopped, so the next onResume load
      // starts from the reset paging state.
      contract.getView().resetPaging();
      contract.getPresenter().onStop();
    }
  }
}
