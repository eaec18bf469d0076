/*
 * Shows the user's continue-watching grid inside a cached NoInternetIndicator root view. On the
 * first onViewCreated it wires a ContinueWatchingPresenter and the grid VideoView into a
 * ContractCollection, then sets up the empty-state group, item spacing and pagination; later view
 * creations only reapply the grid setup. Lifecycle calls drive the data: onResume clears the grid
 * and reloads from page 0, onPause resets paging and stops the presenter, and onDestroy destroys
 * the presenter and drops the cached root. On tablets the inline progress view replaces the
 * inherited network progress dialog, and on phones the toolbar title and menu are adjusted here.
 */
package awl.application.continuewatching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import awl.application.AbstractCastFragment;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.collections.CollectionItemDecoration;
import awl.application.collections.ContractCollection;
import awl.application.collections.views.VideoView;
import awl.application.util.MenuUtil;
import awl.application.util.errors.NoInternetIndicator;

public class ContinueWatchingFragment extends AbstractCastFragment {

  /**
   * Inflated root, kept across onCreateView calls so the same view tree is returned until
   * onDestroy clears it.
   */
  private NoInternetIndicator fragmentViewContainer;
  protected ContractCollection<ContinueWatchingPresenter, VideoView> contract;
  /**
   * Inline progress view found in onViewCreated; while it is null the inherited dialog is used,
   * even on tablets.
   */
  private View progress;

  @Override
  public void showNetworkProgressDialog(boolean isBlocker) {

    // On tablets only the inline view is toggled, and isBlocker is ignored on that path.
    if (progress != null && isTablet()) {
      progress.setVisibility(View.VISIBLE);
    } else {
      super.showNetworkProgressDialog(isBlocker);
    }
  }

  @Override
  public void dismissNetworkProgressDialog() {

    if (progress != null && isTablet()) {
      progress.setVisibility(View.GONE);
    } else {
      super.dismissNetworkProgressDialog();
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Phones show the profile item and reset the cast button's horizontal translation to 0 before
    // the inherited menu preparation runs.
    if (!isTablet()) {
      MenuUtil.setProfileItemVisible(menu);
      MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0.0f);
    }
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void hideNetworkIndicator() {
    if (fragmentViewContainer != null){
      fragmentViewContainer.hideIndicator();
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // With no parent container nothing is inflated and null is returned, so the fragment has no
    // view.
    if (container == null) {
      return null;
    }

    if (!isTablet()) {
      title = getString(R.string.continue_watching);
      layoutCraveTvToolbar.setTitle(title);

    }

    // Reusing the cached root keeps it the same tree whose VideoView an existing contract already
    // holds.
    if (fragmentViewContainer == null) {
      fragmentViewContainer = (NoInternetIndicator) inflater
          .inflate(R.layout.fragment_continue_watching, container, false);
    }
    return fragmentViewContainer;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (contract != null && contract.getPresenter() != null) contract.getPresenter().destroy();
    fragmentViewContainer = null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    progress = view.findViewById(R.id.dialog_network_progress);
    if(!isTablet()){
      layoutCraveTvToolbar.setTitle(getString(R.string.continue_watching));
    }
    // An existing contract means the presenter outlived a view re-creation, so only the grid
    // layout is reapplied and nothing is rebuilt.
    if (contract != null) {
      contract.getView().configRecycleView(2, 0);
    } else {
      TextView noListTextView = fragmentViewContainer.findViewById(R.id.watch_history_no_item);
      noListTextView.setText(R.string.continuewatching_no_list_desc_text);

      VideoView videoView = fragmentViewContainer.findViewById(R.id.continue_watching_grid_view);

      // The fragment itself is passed as the presenter's CastComponent, alongside the grid that
      // the contract also exposes as its view.
      contract = new ContractCollection<>(
          new ContinueWatchingPresenter(this, videoView, precious, getResources(), getLifecycleActivity()), videoView);
      contract.getView().configRecycleView(2, 0);

      contract.getView().setEmptyIndicatorView(fragmentViewContainer.findViewById(R.id.watch_history_empty_group));
      contract.getView().addItemDecoration(new CollectionItemDecoration(R.dimen.collections_content_padding, R.dimen.video_item_h_padding, R.dimen.collection_recycle_view_padding));
      // Pagination is initialised only here, when the contract is first built.
      contract.getView().initPagination();
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (contract != null && contract.getPresenter() != null) {
      // Only a result with request code 6 refreshes watch progress; other results are left to the
      // superclass call above.
      if (requestCode == 6) {
        contract.getPresenter().updateWatchProgress();
      }
    }
  }

  @Override
  public String getAnalyticsScreenName() {
    return AnalyticsHelper.getScreenTag(
        getResources().getString(R.string.analytics_mylibrary_screen_tag),
        getResources().getString(R.string.analytics_continue_watching_screen_tag));
  }

  @Override
  public String getAnalyticsScreenType() {
    return getResources().getString(R.string.analytics_mylibrary_screen_tag);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (contract != null && contract.getPresenter() != null) {
      // The grid is cleared first because reloadData restarts from page 0, so the reloaded items
      // do not land after the old ones.
      contract.getView().clear();
      contract.getPresenter().reloadData();
    }
  }


  @Override
  public void onPause() {
    super.onPause();
    if (contract != null) {
      // Paging is reset here so that the reload in the next onResume starts from a fresh paging
      // state.
      contract.getView().resetPaging();
      contract.getPresenter().onStop();
    }
  }

}
