/*
 * Maps each ContentRowType to the matching presenter, view and model for a content row, and wires
 * them together. getPresenter picks the presenter, builds the model from the presenter's optional
 * listener and network roles, and binds the model and a freshly built view only when an activity
 * is given; getView and getModel can also be called on their own. PROMO_TEASERS_SECTION and
 * PROMO_TEASERS share one presenter class and one view class, told apart by a boolean flag, and
 * CONTINUE_WATCHING and EPISODIC also share their classes.
 */
package awl.application.row;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import awl.application.MainActivity;
import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.app.base.NetworkComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.row.baselist.PosterContentItemPresenter;
import awl.application.row.baselist.PosterRecyclerContentItemView;
import awl.application.row.carousel.PromoTeaserContentItemPresenter;
import awl.application.row.carousel.PromoTeaserContentItemView;
import awl.application.row.category.CategoryContentItemPresenter;
import awl.application.row.category.CategoryHorizontalScrollContentItemView;
import awl.application.row.collections.CollectionsContentItemPresenter;
import awl.application.row.collections.CollectionsRecyclerContentItemView;
import awl.application.row.continuewatching.ContinueWatchingContentItemPresenter;
import awl.application.row.continuewatching.ContinueWatchingContentRowModel;
import awl.application.row.continuewatching.ContinueWatchingRecyclerContentItemView;
import awl.application.row.featured.FeaturedContentItemPresenter;
import awl.application.row.featured.FeaturedRecyclerContentItemView;
import awl.application.row.live.onair.LiveOnAirContentItemPresenter;
import awl.application.row.live.onair.LiveOnAirRecyclerContentItemView;
import awl.application.row.live.upcoming.LiveUpcomingContentItemPresenter;
import awl.application.row.live.upcoming.LiveUpcomingContentModel;
import awl.application.row.live.upcoming.LiveUpcomingRecyclerContentItemView;
import awl.application.row.promobanner.PromoBannerContentView;
import awl.application.row.promobanner.PromoBannerPresenter;
import awl.application.row.upsell.UpsellContentItemPresenter;
import awl.application.row.upsell.UpsellRecyclerContentItemView;
import awl.application.util.ContentRowType;

import bond.precious.Precious;

import ca.zenvazo.cravetv.row.ads.AdsContentView;
import ca.zenvazo.cravetv.row.ads.DisplayAdPresenter;

public class ContentRowMvpFactory {

    /**
     * Throws a RuntimeException for any row type not listed below, and a null row type fails at
     * the switch. With a null mainActivity the presenter is returned with no model or view bound.
     */
    public static ContentMvpContract.Presenter getPresenter(CastComponent castComponent, ContentRowType insertRowType, Precious precious, Resources resources, final MainActivity mainActivity) {
        ContentMvpContract.Presenter presenter;

        switch (insertRowType) {

            case PROMO_TEASERS_SECTION:
            case PROMO_TEASERS:
                // The section flag is true only for PROMO_TEASERS_SECTION, so a PROMO_TEASERS row
                // gets the same presenter class with false.
                presenter = new PromoTeaserContentItemPresenter(castComponent, insertRowType ==  ContentRowType.PROMO_TEASERS_SECTION, resources, mainActivity);
                break;
            case FEATURED:
                presenter = new FeaturedContentItemPresenter(castComponent, resources, mainActivity);
                break;
            case POSTER:
                presenter = new PosterContentItemPresenter(castComponent, resources, mainActivity);
                break;
            case UPSELL:
                presenter = new UpsellContentItemPresenter(castComponent);
                break;
            case CONTINUE_WATCHING:
            case EPISODIC:
                // The row type itself is passed on so the one presenter class can tell
                // continue-watching rows from episodic ones.
                presenter = new ContinueWatchingContentItemPresenter(castComponent, insertRowType, resources);
                break;
            case COLLECTIONS:
                presenter = new CollectionsContentItemPresenter(castComponent);
                break;
            case CATEGORIES:
                presenter = new CategoryContentItemPresenter(castComponent, precious);
                break;
            case LIVE_LINEAR_ON_AIR:
                presenter = new LiveOnAirContentItemPresenter(castComponent, resources, mainActivity);
                break;
            case LIVE_LINEAR_UP_COMING:
                presenter = new LiveUpcomingContentItemPresenter(castComponent);
                break;
            case PROMO_BANNER:
                presenter = new PromoBannerPresenter(castComponent, resources, mainActivity);
                break;
            case DISPLAY_AD_ELEMENT:
                presenter = new DisplayAdPresenter(castComponent, resources, mainActivity);
                break;
            default:
                throw new RuntimeException("No row type defined");
        }

        // A presenter that does not implement OnDataFetchedListener or NetworkComponent gets null
        // for that role; both roles are handed to getModel so the model it creates is linked back
        // to this presenter.
        OnDataFetchedListener onDataFetchedListener = presenter instanceof OnDataFetchedListener ? (OnDataFetchedListener) presenter : null;
        // Only CONTINUE_WATCHING and LIVE_LINEAR_UP_COMING yield a model; every other type binds a
        // null model, e.g. EPISODIC shares the continue-watching presenter but gets no model.
        ContentMvpContract.Model model = getModel(precious, presenter instanceof NetworkComponent ? (NetworkComponent) presenter : null, onDataFetchedListener, insertRowType);

        if (mainActivity != null) {
            // A new view is built for every call, using the activity as its Context.
            presenter.bind(model, getView(mainActivity, insertRowType));
        }

        return presenter;
    }

    /**
     * Unlike getPresenter, a null row type returns a null view instead of throwing, while a type
     * not listed in the switch still throws.
     */
    public static ContentMvpContract.View getView(Context context, ContentRowType insertRowType ) {
        AbstractContentView view = null;
        if(insertRowType != null){
            switch (insertRowType) {
                case PROMO_TEASERS:
                case PROMO_TEASERS_SECTION:
                    // Uses the same section flag as the presenter, so a row's view and presenter
                    // agree on the section variant.
                    view = new PromoTeaserContentItemView(context, insertRowType == ContentRowType.PROMO_TEASERS_SECTION);
                    break;
                case FEATURED:
                    view = new FeaturedRecyclerContentItemView(context);
                    break;
                case POSTER:
                    view = new PosterRecyclerContentItemView(context);
                    break;
                case UPSELL:
                    view = new UpsellRecyclerContentItemView(context);
                    break;
                case CONTINUE_WATCHING:
                case EPISODIC:
                    view = new ContinueWatchingRecyclerContentItemView(context);
                    break;
                case COLLECTIONS:
                    view = new CollectionsRecyclerContentItemView(context);
                    break;
                case CATEGORIES:
                    view = new CategoryHorizontalScrollContentItemView(context);
                    break;
                case LIVE_LINEAR_ON_AIR:
                    view = new LiveOnAirRecyclerContentItemView(context);
                    break;
                case LIVE_LINEAR_UP_COMING:
                    view = new LiveUpcomingRecyclerContentItemView(context);
                    break;
                case PROMO_BANNER:
                    view = new PromoBannerContentView(context);
                    break;
                case DISPLAY_AD_ELEMENT:
                    view = new AdsContentView(context);
                    break;
                default:
                    throw new RuntimeException("No row type defined");
            }
        }
        return view;
    }

    /**
     * Returns null for a null type and for every type without its own model; the switch has no
     * default, so unlisted types fall through to the final return. T only types the listener that
     * is passed on.
     */
    public static<T> ContentMvpContract.Model getModel(Precious precious, NetworkComponent networkComponent, OnDataFetchedListener<T> listener, ContentRowType insertRowType) {
        if(insertRowType != null){
            switch (insertRowType) {
                case CONTINUE_WATCHING:
                    return new ContinueWatchingContentRowModel(precious, networkComponent, listener);
                case LIVE_LINEAR_UP_COMING:
                    return new LiveUpcomingContentModel(precious, networkComponent, listener);
            }
        }

        return null;
    }

    public static FrameLayout getPlaylistItemContainer(ViewGroup parent) {
        // Inflates with attachToRoot false, so the parent supplies the layout params but the
        // caller adds the container to a parent itself; the cast relies on the layout's root being
        // a FrameLayout.
        return (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row_view_container, parent, false);
    }
}
