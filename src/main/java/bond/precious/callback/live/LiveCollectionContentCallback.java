package bond.precious.callback.live;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.live.LiveScheduleCollectionContentRow;

import java.util.List;

/**
 * Returns list of <code>LiveScheduleCollectionContentRow</code> during call to get live collection
 * content.
 */

public interface LiveCollectionContentCallback extends PreciousCallback<List<LiveScheduleCollectionContentRow>> {

}
