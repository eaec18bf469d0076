/*
 * Shows the My Library tab: a menu of My List, Continue Watching, History and, when the brand
 * allows offline downloads, Downloads. Tapping an entry maps its position to a destination. When
 * the layout has a detail container, screens load into that panel through a child navigation;
 * otherwise they replace the main content. Signed-out users see a sign-in prompt instead of the
 * list. The inflated view is cached between onCreateView calls and is dropped on sign-in so it is
 * rebuilt for the authorized state.
 */
package awl.application.nav.mylibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractCastFragment;
import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.continuewatching.ContinueWatchingFragment;
import awl.application.profile.menu.MenuItemView;
import awl.application.v4.odl.screen.OdlFragmentProvider;
import awl.application.v4.odl.screen.OdlScreenDownloadsFragment;
import awl.application.v4.odl.screen.OdlScreenModel;
import awl.application.v4.odl.screen.OdlScreenModule;
import awl.application.v4.odl.screen.OdlScreenNotSupportedFragment;
import awl.application.v4.odl.screen.OdlScreenViewModel;
import awl.application.watchhistory.WatchHistoryFragment;
import awl.application.watchlist.WatchListFragment;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.core.BondApiAuthManager;
import bond.core.dagger.BondCoreComponentProvider;
import evdanix.awl.core.session.SimpleProfile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MyLibraryNavTabFragment extends AbstractCastFragment implements
    MyLibraryAdapter.OnItemClickListener, View.OnClickListener {

  // Positions of the library menu entries
  private static final int KEY_MYLIST = 0;
  private static final int KEY_CONTINUE_WATCHING = 1;
  private static final int KEY_HISTORY = 2;
  /**
   * These indexes serve as the string-array index, the list position and the panelNavigateTo key,
   * so the order in which entries are added in initView must match them.
   */
  private static final int KEY_DOWNLOAD = 3;

  /**
   * Reused across onCreateView calls so the layout and adapter are built only once. onSignIn
   * clears it.
   */
  private View view;
  /**
   * True when the inflated layout contains R.id.detailContainer, meaning a list and detail panel
   * are shown side by side.
   */
  private boolean twoPane = false;
  private RecyclerView rvMyLibrary;
  private MyLibraryAdapter adapter;
  private FragmentNavigation subFragmentNavigation;
  /**
   * Passed to the adapter as its default selected row in two-pane mode.
   */
  private int defaultPage = 0;
  private boolean isFromSplash = false;
  private List<MenuItemView.ViewModel> viewModels;
  private LinearLayout layoutSignIn;
  /**
   * Remembered so that onResume can reload the same page into the detail panel.
   */
  private int selectedPosition = 0;
  private BrandConfiguration brandConfiguration;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    brandConfiguration = ((AwlCoreComponentProvider) getLifecycleActivity().getApplication())
        .provideAwlCoreComponent().getBrandConfiguration();
    // The literal 3 equals KEY_DOWNLOAD, so arriving with EXTRA_TO_MY_DOWNLOAD set opens on the
    // Downloads entry.
    defaultPage = fragmentNavigation.current()
        .getBooleanExtra("EXTRA_TO_MY_DOWNLOAD", false) ? 3 : 0;
    isFromSplash = fragmentNavigation.current()
        .getBooleanExtra("EXTRA_SPLASH_OFFLINE", false);

    if (layoutCraveTvToolbar != null) {
      layoutCraveTvToolbar.setImage(R.drawable.ic_brand_logo);
    }

    // Inflation and twoPane detection happen only when no cached view exists, so a rebuilt view is
    // needed to change either.
    if (view == null) {
      view = inflater.inflate(R.layout.my_library_fragment, container, false);
      if (view.findViewById(R.id.detailContainer) != null) {
        twoPane = true;
      }
      initView(view);
    }
    dismissNetworkProgressDialog();
    return view;
  }

  @Override
  public void onSignIn(SimpleProfile currentProfile) {
    super.onSignIn(currentProfile);
    // Clearing the cache makes the next onCreateView inflate again, so the menu replaces the
    // sign-in prompt.
    view = null;
  }

  private void initView(View view) {
    rvMyLibrary = view.findViewById(R.id.recycler_view_library);
    layoutSignIn = view.findViewById(R.id.txt_signin_layout);

    // When signed out, no adapter is created, and rvMyLibrary stays hidden.
    if (!authManager.isAuthorized()) {
      showSignInLayout();
    } else {
      rvMyLibrary.setVisibility(View.VISIBLE);
      rvMyLibrary.setHasFixedSize(true);
      rvMyLibrary.setLayoutManager(
          new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

      // Entries 0 to 2 are always read, and entry 3 only when downloads are enabled, so the array
      // must have at least three items, or four with downloads.
      String[] stringsArray = getLifecycleActivity().getResources()
          .getStringArray(R.array.my_library_items);
      viewModels = new ArrayList<>();
      viewModels
          .add(new MenuItemView.ViewModel(R.drawable.ic_my_list_selector, stringsArray[KEY_MYLIST]));
      viewModels.add(
          new MenuItemView.ViewModel(R.drawable.ic_continue_watching_selector,
              stringsArray[KEY_CONTINUE_WATCHING]));
      viewModels
          .add(new MenuItemView.ViewModel(R.drawable.ic_history_selector, stringsArray[KEY_HISTORY]));

      if (brandConfiguration.isOfflineDownloadEnabled()) {
        viewModels.add(
            new MenuItemView.ViewModel(R.drawable.ic_download_selector, stringsArray[KEY_DOWNLOAD]));
      }
      // Only two-pane mode honors defaultPage and offline mode. Single pane always starts at row
      // 0.
      if (twoPane) {
        adapter = new MyLibraryAdapter(viewModels, defaultPage, isTablet());
        // With downloads disabled the list has 3 entries, so a defaultPage of 3 leaves
        // selectedPosition at 0.
        if (defaultPage < viewModels.size()) {
          selectedPosition = defaultPage;
        }
        // Set before setAdapter so the offline state is in place when rows are first bound.
        if (isFromSplash) {
          adapter.setOfflineMode();
        }
      } else {
        adapter = new MyLibraryAdapter(viewModels, isTablet());
      }
      adapter.setOnItemClickListener(this);
      rvMyLibrary.setAdapter(adapter);
    }
  }

  /**
   * Positions outside the four keys fall through to default and do nothing.
   */
  private void panelNavigateTo(int pos) {
    switch (pos) {
      case KEY_MYLIST:
        navigate(WatchListFragment.class);
        break;
      case KEY_CONTINUE_WATCHING:
        navigate(ContinueWatchingFragment.class);
        break;
      case KEY_HISTORY:
        navigate(WatchHistoryFragment.class);
        break;
      case KEY_DOWNLOAD:
        navigateToMyDownloads(true);
        break;
      default:
        break;
    }
  }

  /**
   * The provider chooses which downloads screen to build. For the two ODL screen types, it builds
   * a model through OdlScreenModule and wires in an OdlScreenViewModel scoped to this fragment
   * before showing the screen. The parameter is false only when reloading from the observer below.
   */
  private void navigateToMyDownloads(Boolean shouldUseReplace) {
    BondApiAuthManager apiAuthManager = ((BondCoreComponentProvider) getLifecycleActivity().getApplication())
        .provideBondCoreComponent().getBondApiAuthManager();
    Fragment fragment = new OdlFragmentProvider(apiAuthManager).newFragment();

    if (fragment instanceof OdlScreenDownloadsFragment
        || fragment instanceof OdlScreenNotSupportedFragment) {
      OdlScreenModel model = AwlApplication.bondComponent
          .withModule(new OdlScreenModule(fragment)).getOdlScreenModel();

      final OdlScreenViewModel viewModel = ViewModelProviders.of(this)
          .get(OdlScreenViewModel.class);

      // The observer is tied to the new screen's lifecycle. On a reload signal from anything
      // except the not-supported screen, it rebuilds the downloads screen and removes itself so it
      // does not fire again for this screen.
      viewModel.getOnReloadScreen().observe(fragment, new Observer<Unit>() {
        @Override
        public void onChanged(final Unit unit) {
          if (unit != null && !(fragment instanceof OdlScreenNotSupportedFragment)) {
            navigateToMyDownloads(false);
            viewModel.getOnReloadScreen().removeObserver(this);
          }
        }
      });

      // The cast assumes both accepted screen types implement OdlFragmentProvider.OdlScreen.
      viewModel.start(model, fragment);
      ((OdlFragmentProvider.OdlScreen) fragment).setViewModel(viewModel);
    }

    // On a phone reload, the earlier downloads entry is popped first, so the back stack holds only
    // one downloads screen.
    if (!shouldUseReplace && !isTablet()) {
      getLifecycleActivity().getSupportFragmentManager().popBackStack();
    }

    // Tablets swap the detail panel without a back-stack entry. Phones replace the main content
    // and add a back-stack entry so Back returns to the menu.
    int viewId = isTablet() ? R.id.detailContainer : R.id.fragment_content;
    FragmentTransaction transaction = getLifecycleActivity().getSupportFragmentManager()
        .beginTransaction().replace(viewId, fragment);

    if (!isTablet()) {
      transaction.addToBackStack(null);
    }

    transaction.commit();
  }

  @Override
  public void OnItemClicked(final MenuItemView view) {
    // The tag was set by MyLibraryAdapter when the row was bound, so it holds that row's list
    // position.
    int pos = (int) view.getTag(R.id.item_position);
    selectedPosition = pos;
    panelNavigateTo(pos);
  }

  /**
   * Two-pane mode lazily creates a child navigation over R.id.detailContainer and passes false as
   * the last argument. Single pane uses the shared fragmentNavigation with true.
   */
  private void navigate(Class<? extends Fragment> fragment) {
    if (twoPane) {
      if (subFragmentNavigation == null) {
        final FragmentManager manager = getChildFragmentManager();
        subFragmentNavigation = new FragmentNavigation(manager, R.id.detailContainer);
      }
      subFragmentNavigation.navigateTo(fragment, FragmentOperation.REPLACE, false);
    } else {
      fragmentNavigation.navigateTo(fragment, FragmentOperation.REPLACE, true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads the remembered page into the detail panel. For example, after tapping
    // History, selectedPosition is 2 and WatchHistoryFragment is shown again.
    if (twoPane && authManager.isAuthorized()) {
      panelNavigateTo(selectedPosition);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // When the child fragment manager holds more than one fragment, the last one is removed. For
    // example, with fragments [a, b, c], c is removed. commitAllowingStateLoss is used because
    // state may already be saved when onDestroy runs.
    if (subFragmentNavigation != null) {
      List<Fragment> fragmentList = subFragmentNavigation.getFragmentManager().getFragments();
      if (!fragmentList.isEmpty() && fragmentList.size() > 1
          && fragmentList.get(1) != null) {
        subFragmentNavigation.getFragmentManager()
            .beginTransaction()
            .remove(fragmentList.get(fragmentList.size() - 1))
            .commitAllowingStateLoss();

      }
    }
  }

  private void showSignInLayout() {
    rvMyLibrary.setVisibility(View.GONE);
    layoutSignIn.setVisibility(View.VISIBLE);
    layoutSignIn.findViewById(R.id.btn_sign_in).setOnClickListener(this);
  }

  /**
   * Only the sign-in button registers this listener. The cast assumes the host activity is an
   * AbstractWindowActivity.
   */
  @Override
  public void onClick(View view) {
    ((AbstractWindowActivity) getLifecycleActivity()).launchAwlAuthActivity();
  }

  /**
   * The screen name passes the tag through AnalyticsHelper.getScreenTag, while the screen type
   * below returns the raw tag.
   */
  @Override
  public String getAnalyticsScreenName() {
    return AnalyticsHelper
        .getScreenTag(getResources().getString(R.string.analytics_mylibrary_screen_tag));
  }

  @Override
  public String getAnalyticsScreenType() {
    return getResources().getString(R.string.analytics_mylibrary_screen_tag);
  }
}
