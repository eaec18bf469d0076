/*
 * Shows the "all" tab of a mixed collection, with a media section and a content section stacked in
 * one layout. The collection is read from the current navigation entry in onCreate, and a
 * ContractCollection is built for each section whose sub-collection exists. Those contracts live
 * for the whole fragment, so when the view is created again their list views are moved into the
 * new containers. setLayout resets each list's grid and decorations, hides "view all" rows that
 * are not needed, and then starts the data load. Continue-watching content is not loaded there; it
 * is reloaded on resume instead. A "view all" click switches the parent MixedCollectionsFragment
 * to another tab.
 */
package awl.application.collections.mixed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.AbstractCastFragment;
import awl.application.AbstractWindowActivity;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.collections.CollectionFactory;
import awl.application.collections.CollectionItemDecoration;
import awl.application.collections.ContractCollection;
import awl.application.profile.login.Screen;
import awl.application.util.HeadersUtil;
import awl.application.util.MenuUtil;
import awl.application.util.errors.NoInternetIndicator;

import bond.raace.model.MobileAxisMixedCollection;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisSubCollection;

public class AllTabFragment extends AbstractCastFragment implements View.OnClickListener {
    protected String alias;
    protected String namespace;
    protected Screen screenType;
    /**
     * Media-section contract; it exists only when the collection has a media sub-collection, and
     * it outlives individual views of this fragment.
     */
    protected ContractCollection postercontract = null;
    protected ContractCollection contentcontract = null;
    /**
     * Root view returned by onCreateView; it is set to null in onDestroy.
     */
    protected NoInternetIndicator mainView;
    /**
     * Mixed collection taken from the navigation extra; its two sub-collections are copied into
     * the fields below.
     */
    private MobileAxisMixedCollection data;
    private LinearLayout mainContainer;
    private MobileSimpleAxisSubCollection mediaSubCollection;
    private MobileSimpleAxisSubCollection contentSubCollection;
    private LinearLayout viewALlMediaLayout;
    private LinearLayout contentViewAllLayout;
    private View loginView;
    private TextView mediaHeaderText;
    private TextView contentHeaderText;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MixedCollectionsPresenter.onTabSelected stores item.getMixedCollection() under this key
        // before navigating here, so the cast expects that type.
        data = (MobileAxisMixedCollection) fragmentNavigation.current().getParcelableExtra("EXTRA_COLLECTION");
        mediaSubCollection = data.mediaSubCollection;
        contentSubCollection = data.contentSubCollection;
        // Logged by hand because isAutoAnalyticsRequired returns false.
        logAnalytics();
    }

    @Override
    public String getAnalyticsScreenType() {
        return "collection";
    }

    @Override
    public String getAnalyticsScreenName() {
        return AnalyticsHelper.getScreenTag("collection");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainView = null;

        // The contracts are created in onViewCreated, so either may still be null here.
        if (postercontract != null && postercontract.getPresenter() != null) {
            postercontract.getPresenter().destroy();
        }

        if (contentcontract != null && contentcontract.getPresenter() != null) {
            contentcontract.getPresenter().destroy();
        }
    }

    @Override
    public boolean isAutoAnalyticsRequired() {
        return false;
    }

    public void logAnalytics() {
        new AnalyticsHelper.Builder("screen load")
                .addScreenName(getAnalyticsScreenName())
                .addScreenType(getAnalyticsScreenType())
                .build()
                .pushEvent();
    }

    @Override
    public void hideNetworkIndicator() {
        mainView.hideIndicator();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides every menu item, then places the cast route item with an offset of 0.
        MenuUtil.setAllIsVisible(menu, false);
        MenuUtil.translateViewHorizontally(menu, R.id.cast_media_route_menu_item, 0);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grids for the new orientation; through setLayout this also calls loadData
        // again.
        setLayout(newConfig.orientation);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = new NoInternetIndicator(getContext());
        // The layout is inflated against mainView for its layout params but not attached; it is
        // added at the end, once the child views have been looked up and wired.
        ViewGroup mainContainerView = (ViewGroup) inflater.inflate(R.layout.alltabs_layout, mainView, false);
        mainContainer = mainContainerView.findViewById(R.id.main_container);
        viewALlMediaLayout = mainContainer.findViewById(R.id.mediaViewAllLayout);
        contentViewAllLayout = mainContainer.findViewById(R.id.contentViewAllLayout);
        contentHeaderText = mainContainer.findViewById(R.id.content_header_text);
        mediaHeaderText = mainContainer.findViewById(R.id.media_header_text);
        // A header is filled only for a sub-collection that exists; HeadersUtil styles the section
        // title together with its item count.
        if (data.mediaSubCollection != null) {
            mediaHeaderText.setText(HeadersUtil.setTitleAndItemCountStyles(getContext(), getResources().getString(R.string.txt_collection_media_header), data.mediaSubCollection.itemCount));
        }
        if (data.contentSubCollection != null) {
            contentHeaderText.setText(HeadersUtil.setTitleAndItemCountStyles(getContext(), getResources().getString(R.string.txt_collection_content_header), data.contentSubCollection.itemCount));
        }
        viewALlMediaLayout.setOnClickListener(this);
        contentViewAllLayout.setOnClickListener(this);
        mainView.addView(mainContainerView);
        return mainView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Handler handler = new Handler();
        // The sections stay hidden for 1000 ms after view creation and then become visible.
        mainContainer.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainContainer.setVisibility(View.VISIBLE);
            }
        }, 1000);

        // Contracts are created only once. Later view creations move the existing list views into
        // the new containers and reapply the layout.
        if (postercontract == null && contentcontract == null) {
            if (mediaSubCollection != null) {
                this.postercontract = CollectionFactory.getPoster(this, precious, getResources(), view.getContext());
            }
            if (contentSubCollection != null) {
                this.contentcontract = CollectionFactory.getContent(this, precious, getResources(), view.getContext());
            }
            setLayout(getContext().getResources().getConfiguration().orientation);
            processContract();
        } else {
            if (postercontract != null) {
                // A View can have only one parent, so addView in processContract would throw if
                // the list were still attached to the container of the previous view.
                detachFromParent(postercontract.getView());
            }
            if (contentcontract != null) {
                detachFromParent(contentcontract.getView());
            }
            setLayout(getContext().getResources().getConfiguration().orientation);
            processContract();
        }

    }

    /**
     * Does nothing for a null view or a view without a ViewGroup parent.
     */
    private void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Adds each existing list to its section container and applies the same horizontal-only
     * padding to both.
     */
    protected void processContract() {
        if (postercontract != null) {
            ((ViewGroup) mainContainer.findViewById(R.id.media_section_container)).addView(postercontract.getView());
            int padding = getResources().getDimensionPixelSize(R.dimen.collections_container_margins);
            postercontract.getView().setPadding(padding, 0, padding, 0);
        }

        if (contentcontract != null) {
            ((ViewGroup) mainContainer.findViewById(R.id.content_section_container)).addView(contentcontract.getView());
            int padding = getResources().getDimensionPixelSize(R.dimen.collections_container_margins);
            contentcontract.getView().setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Continue-watching presenters are skipped here; restoreState loads them on resume.
     * mediaSubCollection and contentSubCollection are non-null whenever their contract exists,
     * because each contract is created only under that condition.
     */
    protected void loadData() {
        if (postercontract != null && !postercontract.getPresenter().isContinueWatching) {
            this.postercontract.getPresenter().startLoadData(true, getResources().getInteger(R.integer.collection_media_alltab_data_count), this.screenType, MobileSimpleAxisCollection.MediaType.MEDIA,
                    mediaSubCollection.alias.alias, mediaSubCollection.alias.namespace, null, null, null);
        }

        if (contentcontract != null && !contentcontract.getPresenter().isContinueWatching) {
            this.contentcontract.getPresenter().startLoadData(true, getResources().getInteger(R.integer.collection_content_alltab_data_count), this.screenType, MobileSimpleAxisCollection.MediaType.CONTENT,
                    contentSubCollection.alias.alias, contentSubCollection.alias.namespace, null, null, null);
        }

    }

    /**
     * Decorations are removed first so that repeated calls, for example on every rotation, do not
     * stack spacing. The "view all" row is hidden when everything fits in the first page. For
     * example, with a page size of 10, an item count of 8 hides it, while 12 leaves it as it is.
     * Nothing here makes the row visible again.
     */
    protected void setLayout(int orientation) {
        if (postercontract != null) {
            removeAllDecoration(postercontract.getView());
            mediaLayout(orientation);
            if (mediaSubCollection.itemCount <= getResources().getInteger(R.integer.collection_media_alltab_data_count)) {
                viewALlMediaLayout.setVisibility(View.GONE);
            }
        }

        if (contentcontract != null) {
            removeAllDecoration(contentcontract.getView());
            contentLayout(orientation);
            if (contentSubCollection.itemCount <= getResources().getInteger(R.integer.collection_content_alltab_data_count)) {
                contentViewAllLayout.setVisibility(View.GONE);
            }
        }
        loadData();
    }

    private void mediaLayout(int orientation) {
        // second argument 1 is the vertical orientation
        postercontract.getView().configRecycleView(getResources().getInteger(R.integer.collection_media_column), 1);
        if (isTablet()) {
            postercontract.getView().addItemDecoration(new CollectionItemDecoration(R.dimen.collections_content_padding, R.dimen.poster_item_h_padding, R.dimen.poster_recycle_view_padding));
        } else {
            postercontract.getView().addItemDecoration(new CollectionItemDecoration(R.dimen.collections_content_padding, R.dimen.video_item_h_padding, R.dimen.collection_recycle_view_padding));
        }
    }

    private void contentLayout(int orientation) {
        contentcontract.getView().configRecycleView(getResources().getInteger(R.integer.collection_content_column), 1);
        contentcontract.getView().addItemDecoration(new CollectionItemDecoration(R.dimen.collections_content_padding, R.dimen.video_item_h_padding, R.dimen.video_recycle_view_padding));

    }

    private void removeAllDecoration(RecyclerView recycleView) {
        // Always removes index 0 until none remain. The null check ends the loop instead of
        // spinning when no decoration is returned.
        while (recycleView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = recycleView.getItemDecorationAt(0);
            if (itemDecoration == null) {
                break;
            }
            recycleView.removeItemDecoration(itemDecoration);
        }
    }


    /**
     * On pause, a continue-watching content list resets its paging and remembers its first visible
     * position.
     */
    private void saveState() {
        if (contentcontract != null && contentcontract.getPresenter().isContinueWatching) {
            contentcontract.getView().resetPaging();
            contentcontract.getView().saveFirstVisiblePos();
        }
    }

    private void restoreState() {
        // Clears the continue-watching content list on resume, then requests a fresh load for it,
        // since loadData skips continue-watching sections.
        if (contentcontract != null && contentcontract.getPresenter().isContinueWatching) {
            contentcontract.getView().clear();
            // Uses the same page-size resource as loadData.
            contentcontract.getPresenter().startLoadData(true, getResources().getInteger(R.integer.collection_content_alltab_data_count), this.screenType, MobileSimpleAxisCollection.MediaType.CONTENT,
                    contentSubCollection.alias.alias, contentSubCollection.alias.namespace, null, null, null);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        saveState();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreState();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (contentcontract != null) {
            // A result code of 0 is forwarded only for request code 6, and it is passed on as 5.
            // Any other result code is forwarded unchanged. For example, (6, 0) reaches the
            // presenter as (6, 5), (3, 0) is dropped, and (3, -1) is passed as is.
            if (resultCode == 0) {
                if (requestCode == 6) {
                    contentcontract.getPresenter().onActivityResult(requestCode, 5, data);
                }
            } else {

                contentcontract.getPresenter().onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    public void showLogin() {
        // The login screen is inflated and added only once; later calls do nothing while loginView
        // is set.
        if (loginView == null) {
            loginView = LayoutInflater.from(getContext()).inflate(R.layout.login_required_screen, mainView, false);
            loginView.findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((AbstractWindowActivity) getLifecycleActivity()).launchAwlAuthActivity();
                }
            });
            mainView.addView(loginView);
        }

    }

    private void launchTab(int tab) {
        // Finds the parent by its class-name tag; if no fragment of that type is found, nothing
        // happens.
        Fragment fragment = getLifecycleActivity().getSupportFragmentManager().findFragmentByTag(MixedCollectionsFragment.class.getName());
        if (fragment instanceof MixedCollectionsFragment) {
            MixedCollectionsFragment mixedCollectionsFragment = (MixedCollectionsFragment) fragment;
            mixedCollectionsFragment.selectTab(tab);
        }
    }

    @Override
    public void onClick(final View v) {
        // Tab indices follow the order built in MixedCollectionsPresenter.onDataFetched: the all
        // tab first, then media, then content.
        switch (v.getId()) {
            case R.id.mediaViewAllLayout:
                launchTab(1);
                break;
            case R.id.contentViewAllLayout:
                launchTab(2);
                break;
        }
    }
}
