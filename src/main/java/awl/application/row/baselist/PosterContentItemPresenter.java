/*
 * Turns a content row from the screen model into poster view models and binds them, with a header,
 * to the row view, then turns taps on those posters into tracking updates and navigation.
 * setContentData builds one view model per item that has preload data. It pads preloading rows
 * with title-only placeholders and appends a view-all tile when the row reports more items than it
 * delivered. The namespace, alias, counts and title it stores are read later by
 * onContentRowItemClicked, so click handling depends on the last setContentData(ContentData) call.
 * The profile maturity is read once at construction and handed to every view model built
 * afterwards.
 */
package awl.application.row.baselist;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.collections.mixed.MixedCollectionsFragment;
import awl.application.content.ContentDetailFragment;
import awl.application.network.error.AlertDialogMessage;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.header.OnHeaderClickListener;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;
import awl.application.v4.session.AuthManager;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.core.dagger.AwlCoreComponentProvider;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.SimpleAlias;
import bond.precious.model.content.WatchListRowItem;
import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisMedia;

import java.util.ArrayList;
import java.util.List;

public class PosterContentItemPresenter
        extends AbstractContentItemPresenter<PosterContentItemLayout.ViewModel, SimpleScreenContentRow>
        implements OnHeaderClickListener {

    private AuthManager authManager;
    /**
     * Read once in the constructor, so a profile switch afterwards is not seen by this presenter.
     */
    private SimpleProfile.Maturity maturity;

    /**
     * Number of items actually delivered in the row's content list, compared with itemCount to
     * decide on a view-all tile.
     */
    private int rotatorCount;
    /**
     * Total number of items the row reports, which can exceed the delivered ones; zero makes the
     * header non-clickable.
     */
    private int itemCount;
    private final Resources resources;
    /**
     * Unboxed when handed to the header, so the row must supply a value whenever it has cells.
     */
    private Boolean displayTotalItemCount;
    private String namespace;
    private String title;
    private String screenAlias;
    /**
     * Unboxed when negated for each view model's flag visibility, so the row must supply a value
     * whenever it has items.
     */
    private Boolean disabledBadges;
    /**
     * Caps placeholder cells for a preloading row: a row reporting 25 items gets 10 placeholders,
     * one reporting 4 gets 4.
     */
    private final int MAX_PRELOAD_ROW_ITEMS = 10;
    private final Context context;

    public PosterContentItemPresenter(CastComponent castComponent, Resources resources, Context context) {
        super(castComponent);
        authManager = AwlApplication.bondComponent.getAuthManager();
        maturity = authManager.getCurrentProfile() == null ? SimpleProfile.Maturity.ADULT : authManager.getCurrentProfile().getMaturity();
        this.resources = resources;
        this.context = context;
    }

    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> contentData) {
        // The base stores contentData first, and onContentRowItemClicked later reads its
        // mixed-collection alias.
        super.setContentData(contentData);

        List<PosterContentItemLayout.ViewModel> viewModels = new ArrayList<>();

        List<ContentRowItem> contentRowItems = contentData.getContent().content;
        rotatorCount = contentRowItems.size();
        itemCount = contentData.getContent().itemCount;

        displayTotalItemCount = contentData.getContent().displayTotalItemCount;
        namespace = contentData.getContent().alias.namespace;
        title = contentData.getContent().title;
        screenAlias = contentData.getContent().alias.alias;
        disabledBadges = contentData.getContent().disableBadges;

        // Items whose preload data is missing are skipped, so the list can hold fewer models than
        // the row has items.
        for (ContentRowItem contentRowItem : contentRowItems) {
            String imageUrl = contentRowItem.getPrimaryImageUrl(AspectRatio.AR_2_3);
            // Watch-list items carry MobileAxisMedia preload data while other items carry
            // MobileSimpleAxisMedia; both branches otherwise fill the model the same way.
            if (contentRowItem instanceof WatchListRowItem) {
                MobileAxisMedia preloadData = contentRowItem.getPreloadData(MobileAxisMedia.class);
                if (preloadData != null) {
                    PosterContentItemLayout.ViewModel viewModel = new PosterContentItemLayout.ViewModel(imageUrl, preloadData, maturity);
                    viewModel.setAxisMediaAxisId(preloadData.axisId);
                    viewModel.setAxisCollectionId(contentData.getContent().axisCollectionId);
                    viewModel.setAxisCollectionName(contentData.getContent().title);
                    // indexOf gives the index in the full item list, skipped items included, and
                    // the first match for equal items; the adapter overwrites this with the
                    // adapter position when binding.
                    viewModel.setHorizontalPosition(contentRowItems.indexOf(contentRowItem));
                    viewModel.setFlagVisibility(!disabledBadges);
                    viewModels.add(viewModel);
                }
            } else {
                MobileSimpleAxisMedia preloadData = contentRowItem.getPreloadData(MobileSimpleAxisMedia.class);
                if (preloadData != null) {
                    PosterContentItemLayout.ViewModel viewModel = new PosterContentItemLayout.ViewModel(imageUrl, preloadData, maturity);
                    viewModel.setAxisMediaAxisId(preloadData.axisId);
                    viewModel.setAxisCollectionId(contentData.getContent().axisCollectionId);
                    viewModel.setAxisCollectionName(contentData.getContent().title);
                    viewModel.setHorizontalPosition(contentRowItems.indexOf(contentRowItem));
                    viewModel.setFlagVisibility(!disabledBadges);
                    viewModels.add(viewModel);
                }
            }

        }

        SimpleAlias mixedCollectionAlias = contentData.getMixedCollectionAlias();
        // A preloading row gets title-only placeholder cells after any real posters; the local
        // itemCount below ends with this block, so later uses refer to the field.
        if (contentData.getContent().isPreload) {
            int itemCount = Math.min(this.itemCount, MAX_PRELOAD_ROW_ITEMS);
            for (int i = 0; i < itemCount; i++) {
                viewModels.add(new PosterContentItemLayout.ViewModel(contentData.getTitle()));
            }
        }

        if (!viewModels.isEmpty()) {

            // Example: a row reporting 40 items with 12 delivered gets a trailing view-all tile
            // carrying 40, the screen alias and the mixed-collection alias when there is one.
            if (this.itemCount > rotatorCount) {
                PosterContentItemLayout.ViewModel viewAllAlias =
                        new PosterContentItemLayout.ViewModel(contentData.getTitle(), true, this.itemCount, this.screenAlias,
                                mixedCollectionAlias != null ? mixedCollectionAlias.alias : null);
                viewModels.add(viewAllAlias);
            }

            TitleAndItemCountHeaderViewModel headerViewModel = new TitleAndItemCountHeaderViewModel();
            headerViewModel.setItemCount(viewModels.size());
            headerViewModel.setTitle(contentData.getTitle());
            headerViewModel.setAlias(screenAlias);
            headerViewModel.setDisplayTotalItemCount(displayTotalItemCount);
            headerViewModel.setDisplayTitle(contentData.getContent().displayTitle);
            // The reported total replaces the model count set a few lines above, so in the example
            // the header shows 40 rather than the number of cells.
            headerViewModel.setItemCount(itemCount);
            // No reported total: header is not clickable and shows the loaded item count
            if (itemCount == 0) {
                view.setOnHeaderClickListener(null);
                headerViewModel.setItemCount(contentData.getContent().content.size());
            }
            // Poster taps come back to this presenter through onContentRowItemClicked.
            view.setOnContentViewClickListener(this);

            view.setHeaderViewModel(headerViewModel);
            view.setViewModel(viewModels);
        } else {
            // A row with no buildable cells is hidden, and nothing here makes it visible again.
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a row straight from a media array without calling the base setContentData, so
     * contentData, the counts, alias and title stay as they were; items lacking a 2:3 image URL
     * are dropped, and no header view model or view-all tile is created.
     */
    public void setContentData(MobileSimpleAxisMedia[] axisMedias) {

        List<PosterContentItemLayout.ViewModel> viewModels = new ArrayList<>();

        for (MobileSimpleAxisMedia axisMedia : axisMedias) {
            String imageUrl = ImageUtil.getImageUrl(axisMedia.images, AspectRatio.AR_2_3);
            if (!TextUtils.isEmpty(imageUrl)) {
                viewModels.add(new PosterContentItemLayout.ViewModel(imageUrl, false, axisMedia, maturity));
            }
        }

        if (!viewModels.isEmpty()) {
            // Unlike the ContentData path, this one registers the presenter as header click
            // listener itself.
            view.setOnHeaderClickListener(this);
            view.setOnContentViewClickListener(this);
            view.setViewModel(viewModels);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Records tracking metadata, then routes the tap: a view-all tile opens a collection screen, a
     * disabled poster shows the parental-control dialog, an enabled poster opens content details,
     * and a placeholder does nothing.
     */
    @Override
    public void onContentRowItemClicked(View v, PosterContentItemLayout.ViewModel viewModel) {
        super.onContentRowItemClicked(v, viewModel);
        // When the fragment manager holds a ContentDetailFragment under its class-name tag, grid
        // tracking is used; otherwise shelf tracking is.
        if (!(fragmentNavigation.getFragmentManager().findFragmentByTag(ContentDetailFragment.class.getName()) instanceof ContentDetailFragment)) {
            updateShelfTrackMetadata(viewModel);
        } else {
            updateGridTrackMetadata(viewModel);
        }

        // Experiment tracking runs only when the brand configuration supplies a key.
        if (((AwlCoreComponentProvider) v.getContext().getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration().getOptimizelyKey() != null) {
            AwlApplication.optimizelyShelfTrackingExperiment.trackBrowse(viewModel.getAxisMediaAxisId());
        }
        if (viewModel.isViewAllEnabled()) {
            // Only tiles built with a mixed-collection alias take this branch; the namespace and
            // alias come from contentData, which supplied that alias when the tile was made.
            if (viewModel.getMixedCollectionAlias() != null) {
                SimpleAlias mixedCollectionAlias = contentData.getMixedCollectionAlias();
                fragmentNavigation.next().putExtra("EXTRA_COLLECTION",
                        new CollectionBundleExtra(mixedCollectionAlias.namespace, mixedCollectionAlias.alias, viewModel.getTitle()));
                fragmentNavigation.navigateTo(MixedCollectionsFragment.class, FragmentOperation.REPLACE, true);
            } else {
                // Otherwise the collection comes from the namespace and screen alias stored by
                // setContentData.
                CollectionBundleExtra collectionBundleExtra = new CollectionBundleExtra(namespace, screenAlias, viewModel.getTitle(),
                        MobileSimpleAxisCollection.MediaType.MEDIA);
                fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
                fragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);

            }
        } else if (!viewModel.isEmptyView()) {
            // isEnabled is decided inside the view model, which was given the profile maturity.
            if (!viewModel.isEnabled()) {
                windowComponent.showErrorDialog(new AlertDialogMessage(context, resources.getString(R.string.alert_dialog_agvot_title),
                        resources.getString(R.string.parental_control_message), R.string.ok,
                        new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
            } else {
                fragmentNavigation.next().putExtra("EXTRA_ALIAS", viewModel.getAlias());
                fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", viewModel.getSeasonAlias());
                fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
            }
        }

    }


    /**
     * Shelf tracking: horizontal position is the poster's index in the row, vertical position is
     * the row's own position from the base presenter, and the screen tag comes from the cast
     * component's analytics screen name.
     */
    private void updateShelfTrackMetadata(PosterContentItemLayout.ViewModel viewModel) {
        URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(viewModel.getAxisMediaAxisId()))
                .addShelfPage(AnalyticsHelper.getScreenTag(castComponent.getAnalyticsScreenName()))
                .addCollectionId(String.valueOf(viewModel.getAxisCollectionId()))
                .addCollectionName(viewModel.getAxisCollectionName())
                .addHorizontalPosition(String.valueOf(viewModel.getHorizontalPosition()))
                .addVerticalPosition(String.valueOf(super.getPosition()));
    }


    /**
     * Grid tracking swaps the axes: the poster's index goes into the vertical position, horizontal
     * gets the literal "index", and the collection name is the related-content string. The screen
     * name comes from the window component, falling back to the top fragment's when that is null.
     */
    private void updateGridTrackMetadata(PosterContentItemLayout.ViewModel viewModel) {
        String screenTag = this.windowComponent.getAnalyticsScreenName() != null ? this.windowComponent.getAnalyticsScreenName()
                : this.fragmentNavigation.getTopFragment().getAnalyticsScreenName();

        URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(viewModel.getAxisMediaAxisId()))
                .addShelfPage(screenTag)
                .addVerticalPosition(String.valueOf(viewModel.getHorizontalPosition()))
                .addHorizontalPosition("index")
                .addCollectionName(resources.getString(R.string.toolbar_title_related_content));
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.POSTER;
    }

    @Override
    protected MobileSimpleAxisCollection.MediaType getMediaType() {
        return MobileSimpleAxisCollection.MediaType.MEDIA;
    }

    /**
     * Null until setContentData(ContentData) has run.
     */
    public String getTitle() {
        return this.title;
    }
}
