package awl.application.row.live.upcoming;

import bond.precious.model.live.LiveScheduleCollectionContentRow;

/**
 * Told by the upcoming-schedule rows of the live screen whether they have anything to show.
 */
public interface OnLiveScreenSchedulesListener {

    void onNoUpcomingSchedules(LiveScheduleCollectionContentRow data);

    void onUpcomingRotatorVisible(String alias, int visibility);
}
