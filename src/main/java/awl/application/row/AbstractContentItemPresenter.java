/*
 * A base presenter for content rows made of item lists, which turns item clicks and header-title
 * clicks into navigation. Item clicks only stage extras on the pending fragment navigation and do
 * not navigate. Header-title clicks stage a collection extra and navigate to either a
 * mixed-collections screen or a plain collection screen.
 */
package awl.application.row;

import android.view.View;

import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.CollectionFragment;
import awl.application.collections.mixed.MixedCollectionsFragment;
import awl.application.util.CollectionBundleExtra;

import bond.precious.model.content.SimpleAlias;
import bond.raace.model.MobileSimpleAxisCollection;

import java.util.List;

public abstract class AbstractContentItemPresenter<VM, T> extends AbstractContentPresenter<List<VM>, T> implements OnContentRowItemClickListener<VM> {


    protected final CastComponent castComponent;

    public AbstractContentItemPresenter(CastComponent castComponent) {
        super(castComponent);
        this.castComponent = castComponent;
    }

    /**
     * Whole-row clicks are ignored, and because the method is final, subclasses cannot handle
     * them; item clicks arrive through onContentRowItemClicked instead.
     */
    @Override
    public final void onContentRowClicked(AbstractContentView abstractContentView) {
        // do nothing
    }

    @Override
    public void onContentRowItemClicked(View v, VM item) {

        fragmentNavigation.next().putExtra("EXTRA_CONTENT_ROTATOR_TYPE", getContentRowType());
        // The row position is -1 unless setPosition was called.
        fragmentNavigation.next().putExtra("EXTRA_CONTENT_ROTATOR_POSITION", getPosition());

        // The clicked item's position is added only when the view carries an Integer tag under
        // item_position.
        Object objectPosition = v.getTag(R.id.item_position);
        if(null != objectPosition && objectPosition instanceof  Integer) {
            fragmentNavigation.next().putExtra("EXTRA_CLICKED_ITEM_POSITION", (Integer) objectPosition);
        }
    }

    @Override
    public void onHeaderTitleClicked(View v ,String alias, String title) {
        // contentData must be set here. When it has a mixed-collection alias, that alias is used
        // and the alias passed in is ignored.
        boolean isMixedType = null != contentData.getMixedCollectionAlias();
        if (isMixedType) {
            SimpleAlias simpleAlias = contentData.getMixedCollectionAlias();
            fragmentNavigation.next().putExtra("EXTRA_COLLECTION", new CollectionBundleExtra(simpleAlias.namespace, simpleAlias.alias, title));
            fragmentNavigation.navigateTo(MixedCollectionsFragment.class, FragmentOperation.REPLACE, true);
        }
        else {
            // The namespace is fixed to "contentid", and the media type comes from getMediaType,
            // which is null unless a subclass overrides it.
            fragmentNavigation.next().putExtra("EXTRA_COLLECTION", new CollectionBundleExtra("contentid", alias, title, getMediaType()));
            fragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
        }

    }

    protected MobileSimpleAxisCollection.MediaType getMediaType() {
        return null;
    }
}
