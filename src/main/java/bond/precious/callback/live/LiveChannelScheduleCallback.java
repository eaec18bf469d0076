package bond.precious.callback.live;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.live.LiveScheduleContentRowItem;

import java.util.List;

/**
 * Returns list of <code>LiveScheduleContentRowItem</code> during call to get the schedules of a
 * channel.
 */
public interface LiveChannelScheduleCallback extends
        PreciousCallback<List<LiveScheduleContentRowItem>> {

    /**
     * Compare this with the errorCode passed to onRequestError to detect a channel with no
     * schedules.
     */
    int ERR_CODE_NO_SCHEDULES = 8075;
}
