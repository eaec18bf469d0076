/*
 * Requests the regional live streams for a subscription package, collection id and postal code
 * using a client with no authorization. The runnable's thread blocks in doWait() until the
 * listener has posted the outcome to the handler. Once the posted task has run the callback, it
 * calls doNotifyAll(). The raw CapiContents body goes to onRequestSuccess unchanged. A failure
 * reports code 0 with an empty message and the throwable.
 */
package bond.precious.runnable.live;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.PreciousCallback;
import bond.precious.runnable.PreciousRunnable;

import ca.zenvazo.lib.bond.api.capi.CapiApiClient;
import ca.zenvazo.lib.bond.api.capi.CapiContents;

import retrofit2.Call;
import retrofit2.Response;

public class RegionalLiveStreamsRunnable extends PreciousRunnable<PreciousCallback<CapiContents>>
{
    private final String subscriptionPackage;
    private final int collectionId;
    private final String postalCode;

    public RegionalLiveStreamsRunnable(String subscriptionPackage, int collectionId,
                                       String postalCode, BondProvider bondProvider,
                                       BondApiClientProvider bondApiClientProvider,
                                       PreciousCallback<CapiContents> callback, Handler handler)
    {
        super(bondProvider, bondApiClientProvider, callback, handler);

        this.subscriptionPackage = subscriptionPackage;
        this.collectionId = collectionId;
        this.postalCode = postalCode;
    }

    @Override
    public void run()
    {
        super.run();

        // A fresh content API client is built per run with the NONE authorization method.
        CapiApiClient capiApiClient = getBondApiClientProvider().newCapiInstance(SimpleBondApiClient.AuthorizationMethod.NONE);

        // The listener is a plain AbstractNetworkRequestListener, so all callback reporting for
        // this request is done in the two overrides below.
        capiApiClient.getRegionalLiveStream(subscriptionPackage, collectionId, postalCode, new AbstractNetworkRequestListener<CapiContents>()
        {
            public void onSuccess(Call<CapiContents> call, final Response<CapiContents> response)
            {
                getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The body is passed as is and may be null, for example when the server
                        // replies without content.
                        getCallback().onRequestSuccess(response.body());

                        // The waiting thread is released only after the callback has run on the
                        // handler's thread, so run() cannot finish before the result is delivered.
                        doNotifyAll();
                    }
                });
            }

            @Override
            public void onFailure(Call<CapiContents> call, Response<CapiContents> response, final Throwable t)
            {
                getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getCallback().onRequestError(0, "", t);

                        doNotifyAll();
                    }
                });
            }
        });

        // Blocks until one of the posted tasks calls doNotifyAll(); the boolean result is not
        // checked because nothing follows.
        doWait();
    }
}
