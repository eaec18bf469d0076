/*
 * Connects MixedCollectionsFragment, its model and its tab layout. The constructor reads the
 * collection extra from the current navigation entry and opens a child navigation into the
 * fragment's container, so that selecting a tab replaces only that child. bind must run before
 * start, which hands the namespace and alias to the model. The model's network callbacks show and
 * dismiss the host's progress dialog. Fetched data becomes a list of tab view models, and
 * selecting a tab chooses a fragment by the tab's kind.
 */
package awl.application.collections.mixed;

import awl.application.AbstractCastFragment;
import awl.application.R;
import awl.application.app.base.NetworkComponent;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.mvp.MixedCollectionsMvpContract;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.network.error.ErrorMapping;
import awl.application.screen.RotatorHomeScreenFragment;
import awl.application.util.CollectionBundleExtra;

import bond.raace.model.MobileAxisMixedCollection;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisSubCollection;
import bond.raace.model.ScreenMode;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MixedCollectionsPresenter implements MixedCollectionsMvpContract.Presenter, NetworkComponent, OnDataFetchedListener<MobileAxisMixedCollection>, MixedCollectionsTabLayout.OnTabSelectedListener
{

    private final AbstractCastFragment castComponent;
    private MixedCollectionsMvpContract.Model model;
    private MixedCollectionsMvpContract.View view;
    private FragmentNavigation childFragmentNavigation;
    private CollectionBundleExtra bundleExtra;

    /**
     * Set by destroy; start returns early once it is true.
     */
    private boolean isDestroyed;

    public MixedCollectionsPresenter(AbstractCastFragment castComponent)
    {
        this.castComponent = castComponent;
        FragmentNavigation fragmentNavigation = castComponent.getFragmentNavigation();
        bundleExtra = (CollectionBundleExtra) fragmentNavigation.current().getParcelableExtra("EXTRA_COLLECTION");
        // Tab fragments are placed through the host's child fragment manager into its container.
        childFragmentNavigation = fragmentNavigation.switchTo(castComponent.getChildFragmentManager(), R.id.layout_mixed_collections_fragment_container);
    }

    @Override
    public void bind(MixedCollectionsMvpContract.Model model, MixedCollectionsMvpContract.View view)
    {
        this.model = model;
        this.view = view;
    }

    @Override
    public void start()
    {
        if (isDestroyed) {
            return;
        }

        model.start(bundleExtra.getNamespace(), bundleExtra.getAlias());
    }

    @Override
    public void destroy()
    {
        // stop cancels the model's work and dismisses the progress dialog. Clearing model makes a
        // second destroy only set the flag again.
        if (model != null) {
            model.stop();
            model = null;
        }
        isDestroyed = true;
    }

    @Override
    public void onPreNetwork()
    {
        castComponent.showNetworkProgressDialog(true);
    }

    @Override
    public void onPostNetwork()
    {
        castComponent.dismissNetworkProgressDialog();
    }

    @Override
    public void onDataFetched(MobileAxisMixedCollection data)
    {
        MobileSimpleAxisSubCollection mediaSubCollection = data.mediaSubCollection;
        MobileSimpleAxisSubCollection contentSubCollection = data.contentSubCollection;

        // Tabs are ordered as: all (when displayAllTab is set), media, content. For example, with
        // both sub-collections and displayAllTab true, this gives indices 0, 1 and 2, which
        // AllTabFragment's "view all" clicks rely on.
        List<MixedCollectionsTabLayout.ViewModel> itemList = new ArrayList<>();
        if (data.displayAllTab)
        {
            itemList.add(getTabViewModel(data));
        }
        if (mediaSubCollection != null) {
            itemList.add(getTabViewModel(mediaSubCollection, MobileSimpleAxisCollection.MediaType.MEDIA));
        }
        if (contentSubCollection != null) {
            itemList.add(getTabViewModel(contentSubCollection, MobileSimpleAxisCollection.MediaType.CONTENT));
        }


        view.setViewModel(itemList);
        view.setTitle(data.title);
    }

    private MixedCollectionsTabLayout.ViewModel getTabViewModel(MobileSimpleAxisSubCollection subCollection, MobileSimpleAxisCollection.MediaType type)
    {
        // The MEDIA type uses the media header string; any other type uses the content header
        // string.
        String title = type == MobileSimpleAxisCollection.MediaType.MEDIA ? castComponent.getResources()
                .getString(R.string.txt_collection_media_header) : castComponent.getResources().getString(R.string.txt_collection_content_header);
        MixedCollectionsTabLayout.ViewModel viewModel = null;
        if (subCollection != null) {
            // The grid flag, set when renderAs is GRID, decides in onTabSelected between
            // CollectionFragment and RotatorHomeScreenFragment. The result is null for a null
            // sub-collection.
            viewModel = new MixedCollectionsTabLayout.ViewModel(subCollection.alias.alias, subCollection.alias.namespace, title, type, subCollection.renderAs == ScreenMode.GRID);
        }

        return viewModel;
    }

    private MixedCollectionsTabLayout.ViewModel getTabViewModel(MobileAxisMixedCollection data)
    {
        // The all tab carries the whole collection and uses the "all" title string.
        return new MixedCollectionsTabLayout.ViewModel(data, castComponent.getResources().getString(R.string.txt_collection_all_tabs));
    }

    @Override
    public void onDataFetchFail(ErrorMapping errorMapping)
    {
        // On failure, only the progress dialog is dismissed; no tabs or title are set.
        onPostNetwork();
    }

    @Override
    public void onDataFetchFail(int code, String text, Throwable throwable)
    {
        onPostNetwork();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab, MixedCollectionsTabLayout.ViewModel item)
    {
        // The all tab is recognized by comparing titles, ignoring case, rather than by type.
        if(item.getTitle().equalsIgnoreCase(castComponent.getResources().getString(R.string.txt_collection_all_tabs))){
            // AllTabFragment.onCreate reads this extra back as a MobileAxisMixedCollection.
            childFragmentNavigation.next().putExtra("EXTRA_COLLECTION", item.getMixedCollection());
            childFragmentNavigation.navigateTo(AllTabFragment.class, FragmentOperation.REPLACE, true);
        }
        else if (item.isGridScreen()) {
            // The grid tab receives a bundle with namespace, alias, title and media type, plus the
            // alias on its own and false for EXTRA_SET_TITLE_REQUIRED. It is navigated to with
            // true as the third argument.
            final CollectionBundleExtra bundleExtra = new CollectionBundleExtra(item.getNamespace(), item.getAlias(), item.getTitle(), item.getMediaType());
            childFragmentNavigation.next().putExtra("EXTRA_COLLECTION", bundleExtra);
            childFragmentNavigation.next().putExtra("EXTRA_ALIAS", item.getAlias());
            childFragmentNavigation.next().putExtra("EXTRA_SET_TITLE_REQUIRED", false);
            childFragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
        }
        else {
            // The rotator screen gets only the alias and is navigated to with false as the third
            // argument.
            childFragmentNavigation.next().putExtra("EXTRA_ALIAS", item.getAlias());
            childFragmentNavigation.navigateTo(RotatorHomeScreenFragment.class, FragmentOperation.REPLACE, false);
        }
    }

}
