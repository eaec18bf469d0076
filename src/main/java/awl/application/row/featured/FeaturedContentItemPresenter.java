/*
 * Turns one featured content row into item view models and a header model, pushes both into the
 * row view, and handles taps on the items. setContentData builds one model per row item and fills
 * analytics ids and maturity data from each item's preloaded media; it shows placeholders while
 * the row has no items. A tap on an allowed item opens ContentDetailFragment with the item's alias
 * and seasons, while a tap on a blocked item only shows a parental-control dialog. The resources
 * and context from the constructor are used only to build that dialog.
 */
package awl.application.row.featured;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.content.ContentDetailFragment;
import awl.application.network.error.AlertDialogMessage;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.baselist.TitleAndItemCountHeaderViewModel;
import awl.application.row.header.OnHeaderClickListener;
import awl.application.util.ContentRowType;
import awl.application.v4.session.AuthManager;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisMedia;

import java.util.ArrayList;
import java.util.List;

public class FeaturedContentItemPresenter extends AbstractContentItemPresenter<FeaturedItemLayout.ViewModel, SimpleScreenContentRow> implements OnHeaderClickListener {
    /**
     * Number of placeholder view models shown while the row's content list is still empty.
     */
    private final int MAX_PRELOAD_ROW_ITEMS = 21;
    private final Resources resources;
    private final Context context;

    public FeaturedContentItemPresenter(CastComponent castComponent, Resources resources, Context context) {
        super(castComponent);
        this.resources = resources;
        this.context = context;
    }

    /**
     * Called with each new row payload; the base class gets the data first, then view models and
     * the header are rebuilt from scratch, so repeated calls replace what the view showed before.
     */
    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> contentData) {
        super.setContentData(contentData);

        List<FeaturedItemLayout.ViewModel> viewModels = new ArrayList<>();
        SimpleScreenContentRow contentRow = contentData.getContent();
        List<ContentRowItem> contentRowItems = contentRow.content;

        // Placeholders come from the no-arg ViewModel constructor, so isEmptyView is true and the
        // adapter gives them the empty-view type; with no items the row shows 21 such cells.
        if (contentRowItems.isEmpty()) {
            for (int i = 0; i < MAX_PRELOAD_ROW_ITEMS; i++) {
                viewModels.add(new FeaturedItemLayout.ViewModel());
            }
        }

        // One view model per item, kept in list order, whether or not the item has preload data.
        for (ContentRowItem contentRowItem : contentRowItems) {
            String primaryImageUrl = contentRowItem.getPrimaryImageUrl(AspectRatio.AR_1_1);
            FeaturedItemLayout.ViewModel viewModel = new FeaturedItemLayout.ViewModel(primaryImageUrl, contentRowItem.getStudioImageUrl(), contentRowItem.getPrimaryText());
            viewModel.setAlias(contentRowItem.getAlias());

            viewModels.add(viewModel);

            AuthManager authManager = AwlApplication.bondComponent.getAuthManager();

            // Only items carrying MobileSimpleAxisMedia preload data get media, analytics ids and
            // maturity; the others keep isEnabled false, so they render dimmed and a tap on them
            // shows the parental dialog.
            MobileSimpleAxisMedia mobileSimpleAxisMedia = contentRowItem.getPreloadData(MobileSimpleAxisMedia.class);
            if (mobileSimpleAxisMedia != null) {
                viewModel.setMedia(mobileSimpleAxisMedia);
                viewModel.setAxisMediaAxisId(mobileSimpleAxisMedia.axisId);
                viewModel.setAxisCollectionId(contentData.getContent().axisCollectionId);
                viewModel.setAxisCollectionName(contentData.getContent().title);
                // The horizontal position is the item's list index, e.g. 0 for the first item and
                // 2 for the third.
                viewModel.setHorizontalPosition(contentRowItems.indexOf(contentRowItem));
                // The row flag allows badges, but the view model also needs a non-empty badge
                // title before the badge is drawn.
                viewModel.setFlagVisibility(!contentData.getContent().disableBadges);
                // With no current profile, ADULT is passed, so the item is enabled only if
                // AgvotUtil.isAllowed accepts its agvot code for ADULT.
                viewModel.setMaturity(authManager.getCurrentProfile() == null ? SimpleProfile.Maturity.ADULT : authManager.getCurrentProfile().getMaturity());
            }
        }

        // The header takes its title from the ContentData and the alias, counts and display flags
        // from the row itself.
        final TitleAndItemCountHeaderViewModel titleAndItemCountHeaderViewModel = new TitleAndItemCountHeaderViewModel();
        titleAndItemCountHeaderViewModel.setTitle(contentData.getTitle());
        titleAndItemCountHeaderViewModel.setAlias(contentRow.alias.alias);
        titleAndItemCountHeaderViewModel.setDisplayTotalItemCount(contentRow.displayTotalItemCount);
        titleAndItemCountHeaderViewModel.setDisplayTitle(contentRow.displayTitle);
        titleAndItemCountHeaderViewModel.setItemCount(contentRow.itemCount);

        // This presenter is both the header and the item click listener, so item taps come back to
        // onContentRowItemClicked below.
        view.setOnHeaderClickListener(this);
        view.setOnContentViewClickListener(this);

        if (!viewModels.isEmpty()) {
            view.setViewModel(viewModels);
            view.setHeaderViewModel(titleAndItemCountHeaderViewModel);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A disabled item returns right after the dialog, so the base click handling and the
     * navigation below never run for it.
     */
    @Override
    public void onContentRowItemClicked(View v, FeaturedItemLayout.ViewModel row) {
        if (!row.isEnabled()) {
            AlertDialogMessage alertDialogMessage = new AlertDialogMessage(context, resources.getString(R.string.alert_dialog_agvot_title), resources.getString(R.string.parental_control_message), R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
            windowComponent.showErrorDialog(alertDialogMessage);
            return;
        }

        super.onContentRowItemClicked(v, row);

        // The video session URI carries the media id, the screen tag, the collection id and name,
        // the item's horizontal index and the row's vertical position from getPosition.
        URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(row.getAxisMediaAxisId()))
                .addShelfPage(AnalyticsHelper.getScreenTag(castComponent.getAnalyticsScreenName()))
                .addCollectionId(String.valueOf(row.getAxisCollectionId()))
                .addCollectionName(row.getAxisCollectionName())
                .addHorizontalPosition(String.valueOf(row.getHorizontalPosition()))
                .addVerticalPosition(String.valueOf(super.getPosition()));

        // Both extras go onto the pending navigation before navigateTo, so the detail fragment
        // receives the item alias and its season array.
        fragmentNavigation.next().putExtra("EXTRA_ALIAS", row.getAlias());
        fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", row.getSeasons());
        fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
    }

    /**
     * FEATURED is the row type this presenter reports to its callers.
     */
    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.FEATURED;
    }

    @Override
    protected MobileSimpleAxisCollection.MediaType getMediaType() {
        return MobileSimpleAxisCollection.MediaType.MEDIA;
    }
}
