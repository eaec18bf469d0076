/*
 * Builds matched view and presenter pairs for the collection screens. Each method creates a new
 * view on the given context and hands that view to a new presenter, together with the component
 * and the Precious instance. The poster and video presenters also receive the resources. Each
 * method returns both objects wrapped in a ContractCollection. CollectionFragment passes itself as
 * the component and keeps the returned pair as its contract.
 */
package awl.application.collections;

import android.content.Context;
import android.content.res.Resources;

import awl.application.app.base.CastComponent;
import awl.application.app.base.WindowComponent;
import awl.application.collections.presenter.CollectionPresenter;
import awl.application.collections.presenter.PosterPresenter;
import awl.application.collections.presenter.VideoPresenter;
import awl.application.collections.views.CollectionView;
import awl.application.collections.views.PosterView;
import awl.application.collections.views.VideoView;
import awl.application.watchhistory.WatchHistoryPresenter;
import awl.application.watchhistory.WatchHistoryView;

import bond.precious.Precious;

/**
 * factory class
 */

public class CollectionFactory
{
    /**
     * Serves both brand collection screens and the COLLECTION media type, and unlike the poster
     * and video builders it passes no Resources to its presenter.
     */
    public static ContractCollection<CollectionPresenter, CollectionView> getBrandOrCollection(final WindowComponent component,
        final Precious precious, final Context context)
    {
        final CollectionView collectionView = new CollectionView(context);
        final CollectionPresenter collectionPresenter = new CollectionPresenter(component, collectionView, precious, context);

        return new ContractCollection<>(collectionPresenter, collectionView);
    }


    public static ContractCollection<PosterPresenter, PosterView> getPoster(final WindowComponent component, final Precious precious,
        final Resources resources, final Context context)
    {
        final PosterView posterView = new PosterView(context);
        final PosterPresenter posterPresenter = new PosterPresenter(component, posterView, precious, resources, context);

        return new ContractCollection<>(posterPresenter, posterView);
    }

    /**
     * Unlike the other builders, this one needs a CastComponent, because VideoPresenter takes one.
     */
    public static ContractCollection<VideoPresenter, VideoView> getContent(final CastComponent component, final Precious precious,
                                                                           final Resources resources, final Context context)
    {
        final VideoView videoView = new VideoView(context);
        final VideoPresenter videoPresenter = new VideoPresenter(component, videoView, precious, resources, context);

        return new ContractCollection<>(videoPresenter, videoView);
    }

    /**
     * Builds the watch-history pair the same way; the locals named videoView and videoPresenter
     * hold a WatchHistoryView and a WatchHistoryPresenter.
     */
    public static ContractCollection<WatchHistoryPresenter, WatchHistoryView> getWatchHistory(final WindowComponent component, final Precious precious, final Context context)
    {
        final WatchHistoryView videoView = new WatchHistoryView(context);
        final WatchHistoryPresenter videoPresenter = new WatchHistoryPresenter(component,videoView,precious,context);
        return new ContractCollection<>(videoPresenter, videoView);
    }
}
