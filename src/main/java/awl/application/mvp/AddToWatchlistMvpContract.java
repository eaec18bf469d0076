/*
 * Defines the view, model and presenter roles for adding a media item to a watchlist or removing
 * it. The presenter is bound to one view and one model, takes the item and its title, and forwards
 * add requests to the model. Add and delete outcomes come back through AddToWatchlistCallback and
 * DeleteFromWatchlistCallback, not as return values.
 */
package awl.application.mvp;

import awl.application.media.MediaManager;
import awl.application.v4.session.AuthManager;

import bond.precious.callback.watchlist.AddToWatchlistCallback;
import bond.precious.callback.watchlist.DeleteFromWatchlistCallback;
import bond.reco.model.Watchlist;

import java.util.List;

public interface AddToWatchlistMvpContract {

    /**
     * The view is also a click listener, so the same object that shows the title and visibility
     * handles its own clicks.
     */
    interface View extends android.view.View.OnClickListener{
        void setMediaTitle(String mediaTitle);
        void setMediaId(Watchlist media);
        void setVisibility(int visibility);
        void setWatchlistOperation(boolean b);
        void setAgvot(String agvot);


    }

    interface Model {
        void addToList(Watchlist watchlist, AddToWatchlistCallback callback);
        void deleteFromList(List<Watchlist> contentMap, DeleteFromWatchlistCallback callback);
        /**
         * Loading takes the auth and media managers as arguments instead of a callback, so the
         * model reports results some other way.
         */
        void loadWatchlist(AuthManager authManager, MediaManager mediaManager);
        /**
         * Unlike deleteFromList, this variant also needs a MediaManager along with the list and
         * callback.
         */
        void deleteItemsFromList(final List<Watchlist> contentList, MediaManager mediaManager, final DeleteFromWatchlistCallback callback);

    }

    interface Presenter {
        void bind(View view, Model model);
        /**
         * The tablet flag is passed per call, so the presenter does not need to hold device state.
         */
        void callAddToList(Watchlist watchlistMedia, boolean isTablet);
        void setMediaId(Watchlist mediaId);
        void setMediaTitle(String mediaTittle);
    }
}
