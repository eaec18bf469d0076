/*
 * Model for the mixed-collection screen, driven by MixedCollectionsPresenter. start reports the
 * start of network work to its NetworkComponent. stop cancels the pending Future if one is set and
 * reports the end of network work. destroy drops the held references.
 */
package awl.application.collections.mixed;

import awl.application.app.base.NetworkComponent;
import awl.application.mvp.MixedCollectionsMvpContract;
import awl.application.mvp.OnDataFetchedListener;

import bond.precious.Precious;
import bond.raace.model.MobileAxisMixedCollection;

import java.util.concurrent.Future;

public class MixedCollectionsModel implements MixedCollectionsMvpContract.Model
{

    /**
     * The presenter, whose callbacks show and dismiss the progress dialog.
     */
    private NetworkComponent networkComponent;
    private OnDataFetchedListener<MobileAxisMixedCollection> dataFetchedListener;
    private Future future;
    private Precious precious;

    MixedCollectionsModel(final Precious precious, final NetworkComponent networkComponent, final OnDataFetchedListener<MobileAxisMixedCollection> dataFetchedListener)
    {
        this.networkComponent = networkComponent;
        this.dataFetchedListener = dataFetchedListener;
        this.precious = precious;
    }
    

    @Override
    public void start(String namespace, String alias)
    {
        networkComponent.onPreNetwork();
    }

    @Override
    public void stop()
    {
        if (future != null) {
            // Passing true allows a task that is already running to be interrupted.
            future.cancel(true);
        }
        networkComponent.onPostNetwork();
    }

    @Override
    public void destroy()
    {
        // The presenter's destroy calls stop, not this method.
        future = null;
        networkComponent = null;
        precious = null;
    }
}
