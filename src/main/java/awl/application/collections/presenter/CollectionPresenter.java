/*
 * Turns content rows into collection tiles and opens a tapped collection. onData maps each row to
 * a view model holding its 2:1 image, title, a count parsed from the secondary text, its alias and
 * its media type. It drops rows whose count is zero and hands the rest to the base class through
 * setDataToView. onItemClick asks the base class to resolve the tapped alias's collection type,
 * then puts a CollectionBundleExtra on the next navigation entry and replaces the screen with
 * CollectionFragment.
 */
package awl.application.collections.presenter;

import android.content.Context;

import awl.application.AwlApplication;
import awl.application.app.base.WindowComponent;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.collections.CollectionsItemLayout;
import awl.application.collections.views.CollectionView;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;

import zenvazo.util.AspectRatio;

import bond.precious.Precious;
import bond.precious.callback.collections.CollectionTypeCallback;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.MobileSimpleAxisCollectionRowItem;
import bond.raace.model.MobileSimpleAxisCollection;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter extends BaseCollectionPresenter<CollectionsItemLayout.ViewModel> {
    public CollectionPresenter(final WindowComponent windowComponent, final CollectionView collectionView,
                               final Precious precious, final Context context) {
        super(windowComponent, collectionView, precious, context);
    }

    @Override
    public void onData(final List<ContentRowItem> items) {
        super.onData(items);
        final List<CollectionsItemLayout.ViewModel> viewModels = new ArrayList<>();

        for(final ContentRowItem item : items) {
            // Stays null when the row is not a MobileSimpleAxisCollectionRowItem: the failing cast
            // is caught and logged, and the tile is still built with a null type.
            MobileSimpleAxisCollection.MediaType type = null;
            try {
                type = ((MobileSimpleAxisCollectionRowItem) item).getMediaType();
            } catch(Exception e) {
                AwlApplication.LOGGER.e(e.getLocalizedMessage());
            }

            final String image = item.getPrimaryImageUrl(AspectRatio.AR_2_1);
            final String title = item.getPrimaryText();
            final String extraInfo = item.getSecondaryText();
            // The secondary text doubles as the item count. For "12" the count is 12, while
            // "twelve" or null makes parseInt throw, which leaves the count at 0 and drops the row
            // below.
            int count = 0;
            try {
                count = Integer.parseInt(item.getSecondaryText());
            } catch(final NumberFormatException e) {
                AwlApplication.LOGGER.e(extraInfo == null ? "null" : extraInfo, e);
            }

            // Collections without a positive item count are not shown
            if (count != 0) {
                viewModels.add(new CollectionsItemLayout.ViewModel(image, title, count, item.getAlias(), type));
            }
        }

        setDataToView(viewModels);
    }

    @Override
    public void onItemClick(final CollectionsItemLayout.ViewModel data) {
        // Both the success path and the error path end in loadFragment, so a tap always navigates;
        // a failed lookup only loses the resolved type.
        fetchCollectionType(this.namespace, data.getAlias(), new CollectionTypeCallback() {
            @Override
            public void onRequestSuccess(String collectionType) {
                loadFragment(collectionType);
            }

            @Override
            public void onRequestError(int errorCode, String errorBody, Throwable error) {
                loadFragment(null);
            }

            private void loadFragment(String collectionType) {
                final FragmentNavigation handler = windowComponent.getFragmentNavigation();
                MobileSimpleAxisCollection.MediaType mediaType;
                // Turns the type name into the enum by exact constant name. A null name, or a name
                // with no matching constant (valueOf throws), falls back to MEDIA.
                try {
                    mediaType = collectionType != null ? MobileSimpleAxisCollection.MediaType.valueOf(collectionType) : MobileSimpleAxisCollection.MediaType.MEDIA;
                } catch(final Exception e){
                    mediaType = MobileSimpleAxisCollection.MediaType.MEDIA;
                }
                final CollectionBundleExtra extras = new CollectionBundleExtra(namespace, data.getAlias(), data.getTitle(), mediaType);
                // The extra goes on the next entry before navigateTo so that CollectionFragment
                // can read it under "EXTRA_COLLECTION". PosterPresenter and VideoPresenter read
                // this key back from the current entry to title their analytics.
                handler.next().putExtra("EXTRA_COLLECTION", extras);
                handler.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
            }
        });
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.NO_ROW_TYPE;
    }
}
