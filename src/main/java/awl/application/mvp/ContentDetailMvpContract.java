/*
 * Sets the contract for a content detail screen. The presenter is bound to a view and a model and
 * mirrors the model's media, season and bookmark requests. The model receives its results through
 * Precious callbacks, and the view is handed the outcomes through its on... methods. Both
 * presenter and model expose destroy so pending work can be released together.
 */
package awl.application.mvp;

import android.content.res.Resources;

import bond.precious.callback.bookmark.BookmarkCallback;
import bond.precious.callback.details.SeriesDetailsCallback;
import bond.precious.callback.media.GetSeasonCallback;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.details.SimpleMediaDetails;
import bond.precious.model.details.SimplePromoContent;
import bond.precious.model.details.SimpleSeasonDetails;
import bond.raace.model.MobileAceDynamicPaginatedObject;

import java.util.List;

public interface ContentDetailMvpContract {

    interface View {
        void onRequestFinished();

        /**
         * The notifyAdapter flag passed to Presenter.getBookmark comes back here, so the view
         * decides whether to refresh its list.
         */
        void onBookmarkReceived(SimpleBookmark bookmark, boolean notifyAdapter);

        void onPromoReceived(List<SimplePromoContent> promo);

        void onSeasonReceived(SimpleSeasonDetails simpleSeasonDetails);

        /**
         * Season failures arrive as an int result code, not as an exception or message.
         */
        void onRequestSeasonFail(int result);

        void onMediaReceived(SimpleMediaDetails simpleMediaDetails);

        void onMediaRefreshed(SimpleMediaDetails simpleMediaDetails);

        void onRelatedContentReceived(MobileAceDynamicPaginatedObject aceRelatedContentList);
    }

    interface Model {
        void getMedia(String mediaId, SeriesDetailsCallback callback);

        /**
         * The page number and continue-watching bookmarks are passed through so a season can be
         * fetched one page at a time with watch progress attached.
         */
        void getSeason(String seriesId, String seasonId, int page, List<SimpleBookmark> continueWatchingItems, GetSeasonCallback callback);

        void getBookmark(int seasonIndex, BookmarkCallback callback);

        void destroy();
    }

    interface Presenter {
        void bind(View view, Model model);

        /**
         * Unlike the model version, this takes an upNext flag and Resources, which the presenter
         * can use before delegating.
         */
        void getMedia(String mediaId, boolean upNext, Resources resources);

        void getSeason(String mediaId, String seasonId, int episodePage, List<SimpleBookmark> continueWatchingItems);

        void getBookmark(int seasonIndex, boolean notifyAdapter);

        void destroy();
    }
}
