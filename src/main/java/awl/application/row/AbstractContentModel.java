/*
 * A base model for content rows that reports network activity to an optional NetworkComponent.
 * start posts onPreNetwork to the UI thread. stop cancels the protected future if one is set, then
 * posts onPostNetwork. Results go to the stored onDataFetchedListener.
 */
package awl.application.row;

import awl.application.app.base.NetworkComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnDataFetchedListener;

import bond.precious.Precious;

import zenvazo.util.ApplicationUtil;

import java.util.concurrent.Future;

public abstract class AbstractContentModel<T> implements ContentMvpContract.Model {

    protected Future future;
    protected Precious precious;
    protected OnDataFetchedListener<T> onDataFetchedListener;
    protected NetworkComponent networkComponent;

    public AbstractContentModel(Precious precious,NetworkComponent networkComponent, OnDataFetchedListener<T> onDataFetchedListener) {
        this.precious = precious;
        this.onDataFetchedListener = onDataFetchedListener;
        this.networkComponent = networkComponent;
    }


    @Override
    public void start() {
        if(networkComponent != null) {
            ApplicationUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    networkComponent.onPreNetwork();
                }
            });
        }
    }

    @Override
    public void stop() {
        // cancel(true) may interrupt a running task, while a future that is unset or already
        // cancelled is skipped.
        if(null != future && !future.isCancelled()) {
            future.cancel(true);
        }
        // onPostNetwork is posted even when no future was set or it was already cancelled.
        if(networkComponent != null) {
            ApplicationUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    networkComponent.onPostNetwork();
                }
            });
        }
    }
}
