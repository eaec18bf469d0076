/*
 * Fetches one channel's affiliate schedule for a destination and time window from the content API,
 * using a client with no authorization. The fetched entries become schedule row items, and the row
 * list or an error goes to the callback on the handler's thread. run() only starts the request and
 * returns without waiting. The inner listener handles the result later. An empty or missing body
 * and a request failure both report error code 8075 with the channel code in the message.
 */
package bond.precious.runnable.live;

import android.os.Handler;

import zenvazo.capi.affiliates.CapiChannelAffiliateSchedule;
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.live.LiveChannelScheduleCallback;
import bond.precious.model.live.LiveScheduleContentRowItem;
import bond.precious.runnable.PreciousRunnable;

import ca.zenvazo.lib.bond.api.capi.CapiApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LiveChannelScheduleRunnable extends PreciousRunnable<LiveChannelScheduleCallback>
{
    private final String destination;
    private final String channelCode;
    /**
     * The start and end times are passed to the schedule request unchanged as strings, with no
     * parsing or range check here.
     */
    private final String startTime, endTime;


    public LiveChannelScheduleRunnable(String destination, String channelCode, String startTime, String endTime,
                                       BondProvider bondProvider, BondApiClientProvider bondApiClientProvider,
                                       LiveChannelScheduleCallback preciousCallback, Handler handler)
    {
        super(bondProvider, bondApiClientProvider, preciousCallback, handler);

        this.destination = destination;
        this.channelCode = channelCode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run()
    {
        super.run();

        Handler handler = getHandler();

        // A new content API client is built on each run, with the NONE authorization method.
        CapiApiClient bondCapiApiClient =
            getBondApiClientProvider().newCapiInstance(SimpleBondApiClient.AuthorizationMethod.NONE);

        // The raw PreciousCallback cast matches the listener constructor. The handler passed in is
        // the one that getHandler() later returns inside the listener.
        CapiLiveChannelAffiliateScheduleCallback capiLiveScheduleCallback =
            new CapiLiveChannelAffiliateScheduleCallback(handler, (PreciousCallback) getCallback());

        // No doWait() follows, unlike RegionalLiveStreamsRunnable, so run() returns before the
        // response arrives and all reporting happens in the listener.
        bondCapiApiClient.getChannelAffiliateSchedules(destination, channelCode, startTime, endTime,
            capiLiveScheduleCallback);
    }

    /**
     * Converts the schedules response into row items and posts either success or the 8075 error to
     * the outer runnable's callback.
     */
    private class CapiLiveChannelAffiliateScheduleCallback extends
        PreciousNetworkRequestListener<CapiChannelAffiliateSchedules>
    {
        /**
         * Holds the most recent response body; it is assigned inside the emptiness check in
         * onSuccess.
         */
        private CapiChannelAffiliateSchedules schedules;

        CapiLiveChannelAffiliateScheduleCallback(Handler handler, PreciousCallback callback)
        {
            super(handler, callback);
        }

        public void onSuccess(Call<CapiChannelAffiliateSchedules> call, Response<CapiChannelAffiliateSchedules> response)
        {
            final List<LiveScheduleContentRowItem> rowItems;

            // Short-circuit order matters: each test guards the next, and the body is stored only
            // when the response is non-null. For example, a body whose items list is empty reaches
            // the error branch without building any rows.
            if (response == null ||
                (this.schedules = response.body()) == null ||
                this.schedules.items == null ||
                this.schedules.items.isEmpty())
            {
                LiveChannelScheduleRunnable.this.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The error uses code 8075, a message naming the channel code and a null
                        // throwable, so the callback gets no exception detail.
                        LiveChannelScheduleRunnable.this.getCallback().onRequestError(8075,
                            "Live Screen Schedule with channel errorCode = " + channelCode + " is empty.", null);
                    }
                });

                // Returning here keeps the success post below from running after the error post.
                return;
            }
            else
            {
                // One row item is built per schedule entry, in the same order as the response
                // items.
                rowItems = new ArrayList<>();
                for (CapiChannelAffiliateSchedule schedule : this.schedules.items)
                    rowItems.add(new LiveScheduleContentRowItem(schedule));
            }

            // rowItems is final so the anonymous Runnable can capture it; the callback runs on the
            // handler's thread, not the network thread.
            LiveChannelScheduleRunnable.this.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    LiveChannelScheduleRunnable.this.getCallback().onRequestSuccess(rowItems);
                }
            });
        }

        @Override
        public void onFailure(Call<CapiChannelAffiliateSchedules> call, Response<CapiChannelAffiliateSchedules> response, final Throwable t)
        {
            // The base failure handling runs first; the same 8075 "is empty" error is then posted,
            // and the throwable t is not passed to the callback.
            super.onFailure(call, response, t);

            LiveChannelScheduleRunnable.this.getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    LiveChannelScheduleRunnable.this.getCallback().onRequestError(8075,
                        "Live Screen Schedule with channel errorCode = " + channelCode + " is empty.", null);
                }
            });
        }
    }
}
