/*
 * Builds the collections row: the header data, the list of collection cards, placeholders while
 * the row is still loading, and a trailing view-all card. setContentData stores the row's
 * namespace, alias and total count, then turns each item that is a simple or full axis collection
 * into a card. If the row holds fewer items than its total count, it adds a view-all card. Clicks
 * on a card or on the header title then build a CollectionBundleExtra from the stored namespace
 * and open CollectionFragment, so setContentData must run first.
 */
package awl.application.row.collections;

import android.view.View;

import awl.application.AwlApplication;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.collections.CollectionsItemLayout;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.header.OnHeaderClickListener;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;

import zenvazo.util.AspectRatio;

import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.MobileSimpleAxisCollectionRowItem;
import bond.raace.model.MobileAxisCollection;
import bond.raace.model.MobileSimpleAxisCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for collection rows. It also listens for header clicks so that the row title can open
 * the full collection.
 */
public class CollectionsContentItemPresenter extends AbstractContentItemPresenter<CollectionsItemLayout.ViewModel, SimpleScreenContentRow>
        implements OnHeaderClickListener {

    /**
     * Row namespace and alias saved by setContentData. The click handlers read them later.
     */
    private String namespace;

    private String screenAlias;

    /**
     * Boxed flag copied from the row and passed on to the header model unchanged.
     */
    private Boolean displayTotalItemCount;

    /**
     * Upper limit on how many placeholder cards a preloading row shows.
     */
    private final int MAX_PRELOAD_ROW_ITEMS = 21;

    /**
     * Total number of items the row reports, which can be larger than the number of items actually
     * delivered.
     */
    private int itemCount;

    /**
     * Number of items delivered, counted before any of them are filtered out. It is compared with
     * itemCount to decide whether a view-all card is added.
     */
    private int rotatorCount;

    public CollectionsContentItemPresenter(CastComponent castComponent) {
        super(castComponent);
    }

    /**
     * Builds the full card list in this order: placeholders when preloading, then the real cards,
     * then an optional view-all card. The list then goes to the view together with a header model.
     */
    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> data) {
        super.setContentData(data);
        List<ContentRowItem> items = data.getContent().content;

        this.namespace = data.getContent().alias.namespace;
        this.screenAlias = data.getContent().alias.alias;
        this.itemCount = data.getContent().itemCount;
        this.displayTotalItemCount=data.getContent().displayTotalItemCount;

        List<CollectionsItemLayout.ViewModel> viewModels = new ArrayList<>();
        rotatorCount=items.size();

        // While preloading, it adds min(itemCount, 21) placeholder cards that carry the row title.
        // For example, itemCount 30 gives 21 placeholders and itemCount 5 gives 5.
        if (data.getContent().isPreload) {
            for (int i = 0; i < Math.min(this.itemCount, MAX_PRELOAD_ROW_ITEMS); ++i) {
                viewModels.add(new CollectionsItemLayout.ViewModel(data.getTitle(), true));
            }
        }

        for (ContentRowItem item : items) {
            String imageUrl = item.getPrimaryImageUrl(AspectRatio.AR_2_1);
            String title = item.getPrimaryText();
            // This local count shadows the field of the same name and belongs only to this card.
            int itemCount = 0;
            MobileSimpleAxisCollection.MediaType mediaType;
            MobileSimpleAxisCollection simpleAxisCollection = item.getPreloadData(MobileSimpleAxisCollection.class);
            MobileAxisCollection axisCollection = item.getPreloadData(MobileAxisCollection.class);
            // An item is kept when either preload matches its expected type string, ignoring case.
            // An item is skipped only when neither preload is present with the matching type.
            if ((simpleAxisCollection == null || !"mobile-simple-axis-collection".equalsIgnoreCase(simpleAxisCollection.type))
                    && (axisCollection == null || !"mobile-axis-collection".equalsIgnoreCase(axisCollection.type))) {
                continue;
            }
            // Every kept item is cast to MobileSimpleAxisCollectionRowItem to read its media type.
            mediaType = ((MobileSimpleAxisCollectionRowItem) item).getMediaType();
            try {
                // The secondary text holds the card's item count. Text that does not parse is
                // logged at warning level and leaves the count at 0.
                itemCount = Integer.parseInt(item.getSecondaryText());
            } catch (NumberFormatException e) {
                AwlApplication.LOGGER.w(e.getMessage(), e);
            }
            viewModels.add(new CollectionsItemLayout.ViewModel(imageUrl, title, itemCount, item.getAlias(), mediaType));
        }
        // When the row reports more items than it delivered, a view-all card is added with the
        // full count and the row alias. For example, with 40 reported and 12 delivered, the card
        // shows 40.
        if(this.itemCount > rotatorCount) {
            viewModels.add(new CollectionsItemLayout.ViewModel(data.getTitle(), true, this.itemCount, this.screenAlias));
        }
        // A row with no cards at all is hidden, and neither the header nor the list is set in that
        // case.
        if (viewModels.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            CollectionsHeaderViewModel collectionsHeaderViewModel = new CollectionsHeaderViewModel();
            collectionsHeaderViewModel.setAlias(this.screenAlias);
            collectionsHeaderViewModel.setTitle(data.getTitle());
            collectionsHeaderViewModel.setItemCount(this.itemCount);
            collectionsHeaderViewModel.setDisplayTotalItemCount(this.displayTotalItemCount);
            view.setHeaderViewModel(collectionsHeaderViewModel);
            view.setViewModel(viewModels);
        }

    }

    /**
     * The view-all card opens the whole row as a COLLECTION. A regular card opens its own alias
     * with its own media type. A placeholder card, or a card with no media type, does nothing
     * beyond the superclass handling.
     */
    @Override
    public void onContentRowItemClicked(View v, CollectionsItemLayout.ViewModel model) {
        super.onContentRowItemClicked(v, model);
        if (model.isViewAllEnabled()) {
            CollectionBundleExtra collectionBundleExtra = new CollectionBundleExtra(namespace, screenAlias, model.getTitle(), MobileSimpleAxisCollection.MediaType.COLLECTION);
            fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
            fragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
        } else if (!model.isEmptyView() && model.getMediaType() != null){
            CollectionBundleExtra collectionBundleExtra = new CollectionBundleExtra(namespace, model.getAlias(), model.getTitle(), model.getMediaType());
            fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
            fragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
        }
    }

    /**
     * The collection extra is placed on the next navigation entry before the superclass handler
     * runs, so it is already there when that handler acts on the click.
     */
    @Override
    public void onHeaderTitleClicked(final View v, final String alias, final String title) {
        CollectionBundleExtra collectionBundleExtra = new CollectionBundleExtra(namespace, alias, title, MobileSimpleAxisCollection.MediaType.COLLECTION);
        fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
        super.onHeaderTitleClicked(v, alias, title);
    }

    @Override
    protected MobileSimpleAxisCollection.MediaType getMediaType() {
        return MobileSimpleAxisCollection.MediaType.COLLECTION;
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.COLLECTIONS;
    }

}
