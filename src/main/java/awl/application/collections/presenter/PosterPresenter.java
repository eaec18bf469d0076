/*
 * Shows media rows as 2:3 posters and opens content details on tap. onData builds view models
 * through getList, may trim them to a limit, and passes them to setDataToView; null or empty input
 * shows the empty notice instead. Each view model carries the viewer's maturity, which is read
 * once from the current profile when the presenter is built. onItemClick uses the model's enabled
 * flag to choose between two paths. A disabled model gets a parental-control dialog. An enabled
 * one gets navigation extras and shelf analytics, and the screen is replaced with
 * ContentDetailFragment.
 */
package awl.application.collections.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.app.base.WindowComponent;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.views.PosterView;
import awl.application.content.ContentDetailFragment;
import awl.application.network.error.AlertDialogMessage;
import awl.application.row.baselist.PosterContentItemLayout;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;
import awl.application.v4.session.AuthManager;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import bond.precious.Precious;
import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.WatchListRowItem;
import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileSimpleAxisMedia;

import java.util.ArrayList;
import java.util.List;

public class PosterPresenter extends BaseCollectionPresenter<PosterContentItemLayout.ViewModel> {
    private final Resources resources;
    private final Context context;
    private AuthManager authManager;
    /**
     * Fixed for the presenter's lifetime, so later view models don't see a profile change made
     * after construction.
     */
    private SimpleProfile.Maturity maturity;

    public PosterPresenter(final WindowComponent windowComponent, final PosterView collectionView, final Precious precious, final Resources resources, final Context context) {
        super(windowComponent, collectionView, precious, context);
        this.authManager = AwlApplication.bondComponent.getAuthManager();
        // With no current profile the maturity defaults to ADULT.
        this.maturity = authManager.getCurrentProfile() == null ? SimpleProfile.Maturity.ADULT : authManager.getCurrentProfile().getMaturity();

        this.resources = resources;
        this.context = context;
    }

    @Override
    public void onData(final List<ContentRowItem> items) {
        super.onData(items);
        final List<PosterContentItemLayout.ViewModel> viewModels = getList(items);
        // A null result means getList has already shown the empty notice, so setDataToView is
        // skipped.
        if (viewModels == null) return;
        setDataToView(viewModels);
    }

    @Override
    public void onData(final List<ContentRowItem> items, int limit) {
        super.onData(items, limit);
        final List<PosterContentItemLayout.ViewModel> viewModels = getList(items);
        if (viewModels == null) return;
        // The sublist is a view backed by the full list, so it is copied into a new list. With 12
        // models and a limit of 8, only positions 0 to 7 reach the view.
        if(viewModels.size() > limit) {
            setDataToView(new ArrayList<>(viewModels.subList(0, limit)));
        } else {
            setDataToView(viewModels);
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input, and callers treat null as a signal
     * to stop. Rows with no preload data are skipped, so the result can be empty even when the
     * input is not.
     */
    private List<PosterContentItemLayout.ViewModel> getList(List<ContentRowItem> items) {
        if (items == null || items.isEmpty()) {
            collectionView.showEmptyNotice();
            return null;
        }

        final List<PosterContentItemLayout.ViewModel> viewModels = new ArrayList<>();
        for(final ContentRowItem contentRowItem : items) {
            // Watch list rows carry MobileAxisMedia preload data, while other rows carry
            // MobileSimpleAxisMedia. Both feed the same view model constructor with the 2:3 image
            // and the profile maturity.
            if(contentRowItem instanceof WatchListRowItem) {
                final MobileAxisMedia mediaContentItem = contentRowItem.getPreloadData(MobileAxisMedia.class);
                if(mediaContentItem != null) {
                    final String imgUrl = ImageUtil.getImageUrl(mediaContentItem.images, AspectRatio.AR_2_3);
                    final PosterContentItemLayout.ViewModel viewModel = new PosterContentItemLayout.ViewModel(imgUrl, mediaContentItem, maturity);
                    viewModels.add(viewModel);
                }
            } else {
                final MobileSimpleAxisMedia mediaContentItem = contentRowItem.getPreloadData(MobileSimpleAxisMedia.class);
                if(mediaContentItem != null) {
                    final String imgUrl = ImageUtil.getImageUrl(mediaContentItem.images, AspectRatio.AR_2_3);
                    final PosterContentItemLayout.ViewModel viewModel = new PosterContentItemLayout.ViewModel(imgUrl, mediaContentItem, maturity);
                    viewModels.add(viewModel);
                }
            }
        }
        return viewModels;
    }

    @Override
    public void onItemClick(final PosterContentItemLayout.ViewModel viewModel) {
        // A disabled model gets an alert with the parental-control message and a dismiss action,
        // and no navigation happens.
        if(!viewModel.isEnabled()) {
            windowComponent.showErrorDialog(new AlertDialogMessage(context, resources.getString(R.string.alert_dialog_agvot_title), resources.getString(R.string.parental_control_message), R.string.ok, new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)));
            return;
        }

        final FragmentNavigation fragmentNavigation = windowComponent.getFragmentNavigation();
        // The extras are written to the next entry so that ContentDetailFragment receives the
        // alias, namespace and season alias once navigateTo runs.
        fragmentNavigation.next().putExtra("EXTRA_ALIAS", viewModel.getAlias());
        fragmentNavigation.next().putExtra("EXTRA_NAMESPACE", namespace);
        fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", viewModel.getSeasonAlias());

        // The collection title comes from the current entry's EXTRA_COLLECTION bundle. Without
        // that bundle it comes from the top fragment's title when that fragment is an
        // AbstractWindowFragment; otherwise it stays empty.
        String title = "";
        final CollectionBundleExtra collectionsBundles = fragmentNavigation.current().getParcelableExtra("EXTRA_COLLECTION");
        if(collectionsBundles != null) {
            title = collectionsBundles.getTitle();
        }
        else if(fragmentNavigation.getTopFragment() instanceof AbstractWindowFragment){
            title = ((AbstractWindowFragment)fragmentNavigation.getTopFragment()).title;
        }

        if(windowComponent != null) {
            // Starts a video URI session keyed by the media's axis id for shelf tracking. It adds
            // the analytics screen name, the model's position, the literal "index" and the
            // collection title.
            URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(viewModel.getAxisMediaAxisId()))
                    .addShelfPage(windowComponent.getAnalyticsScreenName())
                    .addVerticalPosition(String.valueOf(viewModel.getHorizontalPosition()))
                    .addHorizontalPosition("index")
                    .addCollectionName(title);
        }

        Log.e("Shelf Tracking Details","Shelf Tracking Details position:"+viewModel.getHorizontalPosition()+" title: "+title);
        fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.NO_ROW_TYPE;
    }
}
