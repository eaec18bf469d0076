/*
 * Fetches the continue-watching list and forwards it to the listener given at construction,
 * usually the row presenter. start calls the superclass first, then stores the request's future in
 * the inherited field.
 */
package awl.application.row.continuewatching;

import awl.application.app.base.NetworkComponent;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.row.AbstractContentModel;

import bond.precious.Precious;
import bond.precious.callback.screen.ContinueWatchingCallback;
import bond.precious.model.content.ContentRowItem;

import java.util.ArrayList;
import java.util.List;

public class ContinueWatchingContentRowModel extends AbstractContentModel<List<ContentRowItem>> implements ContinueWatchingCallback {

    public ContinueWatchingContentRowModel(Precious precious, NetworkComponent networkComponent, OnDataFetchedListener onDataFetchedListener) {
        super(precious, networkComponent, onDataFetchedListener);
    }

    @Override
    public void start() {
        super.start();
        // This model is itself the callback, so the result arrives through onRequestSuccess below.
        future = precious.getContinueWatching(this);
    }

    @Override
    public void onRequestSuccess(final List<ContentRowItem> response) {
        // A null response becomes an empty list, so listeners never receive null.
        onDataFetchedListener.onDataFetched(response == null ? new ArrayList<>() : response);
    }

    /**
     * Errors are not forwarded, so the listener is not told about a failed request.
     */
    @Override
    public void onRequestError(int code, String message, Throwable throwable) {

    }

}
