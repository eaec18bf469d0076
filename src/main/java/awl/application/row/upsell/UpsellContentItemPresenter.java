/*
 * Builds the view models for an upsell row from a SimpleScreenContentRow and sends taps on its
 * cells to the content detail screen. setContentData puts one upsell card first and then adds one
 * poster model for each row item that carries MobileSimpleAxisMedia preload data. It then gives
 * the view a header model and the list, or hides the row when no poster was added.
 * onContentRowItemClicked puts extras on the next navigation step and builds a video session for
 * poster models only. It then replaces the current fragment with ContentDetailFragment.
 */
package awl.application.row.upsell;

import android.view.View;

import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.content.ContentDetailFragment;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.baselist.PosterContentItemLayout;
import awl.application.util.ContentRowType;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.raace.model.MobileSimpleAxisMedia;

import java.util.ArrayList;
import java.util.List;

public class UpsellContentItemPresenter extends AbstractContentItemPresenter<PosterContentItemLayout.AbstractPosterViewModel, SimpleScreenContentRow> {

    public UpsellContentItemPresenter(CastComponent castComponent) {
        super(castComponent);
    }

    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> data) {
        super.setContentData(data);

        List<PosterContentItemLayout.AbstractPosterViewModel> contentRows = new ArrayList<>();

        // The upsell card is always at index 0, so the adapter shows it before any poster. It is
        // built from the row's upsell logo and button copy.
        contentRows.add(new UpsellItemLayout.ViewModel(data.getContent().upsellLogo, data.getContent().upsellButtonCopy));

        List<ContentRowItem> rowItems = data.getContent().content;

        int size = rowItems.size();

        // The header gets the row's own itemCount, not the number of posters built below.
        int itemCount = data.getContent().itemCount;

        String alias = data.getContent().alias.alias;

        for (ContentRowItem item : rowItems) {

            String imageUrl = item.getPrimaryImageUrl(AspectRatio.AR_2_3);

            MobileSimpleAxisMedia mediaItem = item.getPreloadData(MobileSimpleAxisMedia.class);

            // Items without MobileSimpleAxisMedia preload data are dropped, so there can be fewer
            // posters than rowItems.
            if (null != mediaItem) {
                PosterContentItemLayout.ViewModel viewModel = new PosterContentItemLayout.ViewModel(imageUrl, mediaItem, null);

                viewModel.setAxisMediaAxisId(mediaItem.axisId);
                viewModel.setAxisCollectionId(data.getContent().axisCollectionId);
                viewModel.setAxisCollectionName(data.getContent().title);
                // The position is the item's index in rowItems, and dropped items still count. If
                // item 0 has no media, the first poster gets position 1.
                viewModel.setHorizontalPosition(rowItems.indexOf(item));

                contentRows.add(viewModel);
            }
        }

        UpsellHeaderViewModel viewModel = new UpsellHeaderViewModel(data.getTitle(), data.getSummary());

        // A size above 1 means at least one poster besides the upsell card. A row holding only the
        // card is hidden and gets no header or list.
        if (contentRows.size() > 1) {

            viewModel.setAlias(alias);
            viewModel.setItemCount(itemCount);

            view.setHeaderViewModel(viewModel);
            view.setViewModel(contentRows);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContentRowItemClicked(View widget, PosterContentItemLayout.AbstractPosterViewModel item) {
        super.onContentRowItemClicked(widget, item);

        // The alias extra is set for every click, the upsell card included.
        fragmentNavigation.next().putExtra("EXTRA_ALIAS", item.getAlias());

        // Only poster models carry axis ids and a season alias. The upsell card skips the session
        // and the season alias but still navigates.
        if (item instanceof PosterContentItemLayout.ViewModel){
            // The session gets the media axis id, the screen tag, the collection, the horizontal
            // index and this row's position as the vertical position. String.valueOf turns a null
            // collection name into the text "null".
            URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(((PosterContentItemLayout.ViewModel) item).getAxisMediaAxisId()))
                    .addShelfPage(AnalyticsHelper.getScreenTag(castComponent.getAnalyticsScreenName()))
                    .addCollectionId(String.valueOf(((PosterContentItemLayout.ViewModel) item).getAxisCollectionId()))
                    .addCollectionName(String.valueOf(((PosterContentItemLayout.ViewModel) item).getAxisCollectionName()))
                    .addHorizontalPosition(String.valueOf(((PosterContentItemLayout.ViewModel) item).getHorizontalPosition()))
                    .addVerticalPosition(String.valueOf(super.getPosition()));

            //Pass the season alias on to the detail screen
            fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", ((PosterContentItemLayout.ViewModel) item).getSeasonAlias());
        }

        // Navigation runs after the extras are put on fragmentNavigation.next(), so the detail
        // fragment receives them.
        fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.UPSELL;
    }
}
