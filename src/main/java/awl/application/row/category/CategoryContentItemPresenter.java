/*
 * Turns a row of category items into tiles and routes each tile tap to another screen.
 * setContentData keeps only items whose preloaded MobileLink is an internal link with an alias and
 * a screen content type, builds one view model per kept item, and stores the row's namespace.
 * onContentRowItemClicked uses that namespace later, so setContentData must run before any click.
 * On a click the item's content type chooses the target: the grid module, the rotator home screen,
 * or a collection screen.
 */
package awl.application.row.category;

import android.text.TextUtils;
import android.view.View;

import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.profile.login.Screen;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.screen.GridScreenModule;
import awl.application.screen.RotatorHomeScreenFragment;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;

import zenvazo.util.AspectRatio;

import bond.precious.Precious;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.raace.model.Alias;
import bond.raace.model.LinkType;
import bond.raace.model.MobileLink;
import bond.raace.model.ScreenMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the categories row. Its view shows CategoryItemLayout view models, and its content
 * is a SimpleScreenContentRow.
 */
public class CategoryContentItemPresenter extends AbstractContentItemPresenter<CategoryItemLayout.ViewModel, SimpleScreenContentRow> {

    /**
     * Namespace of the row's alias, saved in setContentData and passed into the
     * CollectionBundleExtra on the collection-screen click path.
     */
    private String namespace;

    /**
     * Kept so a grid click can build a GridScreenModule.
     */
    private Precious precious;

    public CategoryContentItemPresenter(CastComponent castComponent, Precious precious) {
        super(castComponent);
        this.precious = precious;
    }

    /**
     * Walks the row's items in order, so tiles keep the server order minus any skipped items. The
     * view gets the list even when it is empty.
     */
    @Override
    public void setContentData(ContentData<SimpleScreenContentRow> data) {
        super.setContentData(data);
        List<ContentRowItem> items = data.getContent().content;
        namespace = data.getContent().alias.namespace;
        List<CategoryItemLayout.ViewModel> viewModels = new ArrayList<>();
        for (ContentRowItem item : items) {
            // The preloaded MobileLink decides whether an item is shown. Items with no link, a
            // non-internal link type, or no internalContentApps add no tile.
            MobileLink mobileLink = item.getPreloadData(MobileLink.class);
            String imageUrl = item.getPrimaryImageUrl((AspectRatio) null);
            String title = item.getPrimaryText();
            if (mobileLink != null && mobileLink.linkType == LinkType.INTERNAL && mobileLink.internalContentApps != null) {
                imageUrl = item.getPrimaryImageUrl((AspectRatio) null);
                // items with neither an image nor a title are skipped
                if (TextUtils.isEmpty(imageUrl)) {
                    title = item.getPrimaryText();
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                }
                // An item whose internal target has no alias is dropped, because navigation needs
                // an alias to open the target.
                Alias alias = mobileLink.internalContentApps.getAlias();
                if (alias == null) {
                    continue;
                }
                // The content type is needed both for the rotator flag and for the click routing,
                // so an item without one is dropped.
                String contentType = mobileLink.internalContentApps.getScreenContentType();
                if (contentType == null) {
                    continue;
                }
                // The rotator flag is true only when the content type is exactly "rotator". This
                // check is case-sensitive, while the click routing compares without case.
                viewModels.add(new CategoryItemLayout.ViewModel(imageUrl, title, alias.alias, contentType, contentType.equals("rotator")));
            }
        }
        view.setViewModel(viewModels);
    }

    /**
     * Picks the target by content type, ignoring case. A content type equal to GRID goes to the
     * grid module, one equal to ROTATOR goes to the rotator home screen, and any other value opens
     * a collection screen.
     */
    @Override
    public void onContentRowItemClicked(View v, CategoryItemLayout.ViewModel model) {
        super.onContentRowItemClicked(v, model);
        if (model.getContentType().equalsIgnoreCase(ScreenMode.GRID.toString())) {
            // The module gets an empty string for its third argument and then navigates straight
            // to the collection for this tile's alias.
            GridScreenModule gridScreenModule = new GridScreenModule(precious, castComponent, "");
            gridScreenModule.navigateToCollectionFragment(model.getAlias());
        } else if (model.getContentType().equalsIgnoreCase(ScreenMode.ROTATOR.toString())) {
            // The tab title and tab type are copied from the current navigation entry into the
            // next one, so the rotator screen keeps the tab context it was opened from.
            fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TITLE", fragmentNavigation.current().getStringExtra("EXTRA_NAV_TAB_TITLE"));
            fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TYPE", fragmentNavigation.current().getSerializable("EXTRA_NAV_TAB_TYPE"));
            fragmentNavigation.next().putExtra("EXTRA_ALIAS", model.getAlias());
            // The tile title also serves as the analytics tag for the rotator screen.
            fragmentNavigation.next().putExtra("EXTRA_ANALYTICS_TAG", model.getTitle());
            // Replaces the current fragment. The final true is passed to the navigator, whose
            // handling of it is not shown here.
            fragmentNavigation.navigateTo(RotatorHomeScreenFragment.class, FragmentOperation.REPLACE, true);
        } else {
            // The collection is identified by the row namespace plus the tile alias, and is tagged
            // as a brand collection screen.
            CollectionBundleExtra collectionBundleExtra = new CollectionBundleExtra(namespace, model.getAlias(), model.getTitle());
            collectionBundleExtra.setScreen(Screen.BRAND_COLLECTION);
            fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
            fragmentNavigation.next().putExtra("EXTRA_IS_GRID", model.getContentType().equalsIgnoreCase(ScreenMode.GRID.toString()));
            fragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
        }

    }

    /**
     * Marks the row as the categories row type.
     */
    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.CATEGORIES;
    }
}
