/*
 * Starts the requests behind the content detail presenter by delegating to Precious with the
 * "contentid" type. It keeps the Future of the latest media, season and bookmark request so that
 * destroy can cancel them. Each new request overwrites the stored Future of its own kind.
 */
package awl.application.content;

import awl.application.mvp.ContentDetailMvpContract;

import bond.precious.Precious;
import bond.precious.callback.bookmark.BookmarkCallback;
import bond.precious.callback.details.SeriesDetailsCallback;
import bond.precious.callback.media.GetSeasonCallback;
import bond.precious.model.bookmark.SimpleBookmark;

import java.util.List;
import java.util.concurrent.Future;

public class ContentDetailModel implements ContentDetailMvpContract.Model {
    private Precious precious;
    /**
     * Holds the most recent media request; each getMedia call replaces it.
     */
    private Future futureMedia;
    private Future futureSeason;
    private Future futureBookmark;

    ContentDetailModel(Precious precious) {
        this.precious = precious;
    }

    @Override
    public void getMedia(String alias, SeriesDetailsCallback listener) {
        futureMedia = precious.getSeriesDetails("contentid", alias, listener);
    }

    @Override
    public void getSeason(String mediaAlias, String alias, int identifier, List<SimpleBookmark> identifierList, GetSeasonCallback listener) {
        futureSeason = precious.getSeason("contentid", mediaAlias, alias, identifier, identifierList, listener);
    }

    @Override
    public void getBookmark(int identifier, BookmarkCallback listener) {
        futureBookmark = precious.getBoomkark(identifier, listener);
    }


    @Override
    public void destroy() {
        if (futureMedia != null) {
            futureMedia.cancel(true);
        }
        if (futureSeason != null) {
            futureSeason.cancel(true);
        }
        if (futureBookmark != null) {
            futureBookmark.cancel(true);
        }
    }
}
