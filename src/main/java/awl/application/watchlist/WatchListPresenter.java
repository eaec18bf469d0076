/*
 * Fetches the watch list one page at a time from Precious for PosterPresenter. Each request uses
 * the inherited currentPage and a fixed page size of 20. Rows go to onData and failures go to
 * onDataError, both from the base class.
 */
package awl.application.watchlist;

import android.content.Context;
import android.content.res.Resources;

import awl.application.app.base.WindowComponent;
import awl.application.collections.presenter.PosterPresenter;
import awl.application.collections.views.PosterView;

import bond.precious.Precious;
import bond.precious.callback.screen.WatchListCallback;
import bond.precious.model.content.ContentRowItem;

import java.util.List;

public class WatchListPresenter extends PosterPresenter
{
    private final Precious precious;



    public WatchListPresenter(final WindowComponent windowComponent, final PosterView view, final Precious manager, final Resources resources, final Context context)
    {
        super(windowComponent, view, manager, resources, context);
        this.precious = manager;
    }



    @Override
    protected void requestData()
    {
        // The request handle is kept in the inherited job field. Every call asks for 20 items from
        // the page the base class is tracking.
        job = precious.getWatchListContent(currentPage, 20, new WatchListCallback()
        {
            @Override
            public void onRequestSuccess(final List<ContentRowItem> response)
            {
                onData(response);
            }



            @Override
            public void onRequestError(final int code, final String message, final Throwable throwable)
            {
                // Only the numeric code is passed on; the message and throwable are dropped here.
                onDataError(code);
            }
        });
    }
}
