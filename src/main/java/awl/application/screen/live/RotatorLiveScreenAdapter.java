/*
 * Builds the row list for the rotating live screen from screen content rows: an on-air rotator
 * row, the upcoming rows that follow it, and promo banner rows, each backed by a presenter from
 * ContentRowMvpFactory. getRows walks the input; for an on-air row it records the row's index and
 * item count, fills the on-air presenter, then appends an upcoming header and one row per channel.
 * Preload rows yield placeholder data sized by the number of video streams. updateData uses the
 * recorded index and count to shift the positions of later rows past the inserted rows, so getRows
 * must run first.
 */
package awl.application.screen.live;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.row.ContentData;
import awl.application.row.ContentRowMvpFactory;
import awl.application.row.live.onair.LiveOnAirContentItemPresenter;
import awl.application.row.live.onair.LiveOnAirItemData;
import awl.application.row.live.upcoming.LiveUpcomingContentItemPresenter;
import awl.application.row.live.upcoming.LiveUpcomingContentModel;
import awl.application.row.live.upcoming.OnLiveScreenSchedulesListener;
import awl.application.screen.AbstractRotatorScreenAdapter;
import awl.application.util.ContentRowType;
import awl.application.util.ValidationUtil;

import bond.precious.Precious;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.live.LiveScheduleCollectionContentRow;
import bond.precious.model.live.LiveScheduleContentRowItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RotatorLiveScreenAdapter extends AbstractRotatorScreenAdapter<SimpleScreenContentRow> {
    /**
     * Header ids compared in getScreenHeaderView; only UPCOMING_HEADER_ROW_ID yields a view there.
     */
    public static final int GET_IT_NOW_SCREEN_HEADER_ROW_ID = 1;
    public static final int UPCOMING_HEADER_ROW_ID = 2;
    @Inject
    public Precious precious;
    private final Resources resources;
    private final MainActivity mainActivity;
    /**
     * Input-list index of the last on-air row seen, 0 until one appears; updateData compares
     * positions against it.
     */
    private int onAirRotatorPosition = 0;
    /**
     * Item count of the last on-air row that produced items; an on-air row with none leaves the
     * previous value.
     */
    private int onAirRotatorItemCount = 0;
    private OnLiveScreenSchedulesListener onLiveScreenSchedulesListener;
    /**
     * Set while upcoming rows are built and read later when the upcoming header view is inflated.
     */
    private boolean upcomingScreenHeaderVisible;

    public RotatorLiveScreenAdapter(CastComponent castComponent, OnLiveScreenSchedulesListener onLiveScreenSchedulesListener, Resources resources, MainActivity mainActivity) {
        super(castComponent);
        // Injection runs before anything else so precious is set before any presenter is requested
        // from the factory.
        AwlApplication.bondComponent.injectRotatorLiveScreenAdapter(this);
        this.onLiveScreenSchedulesListener = onLiveScreenSchedulesListener;
        this.resources = resources;
        this.mainActivity = mainActivity;
    }

    @Override
    protected List<AbstractRow> getRows(List<SimpleScreenContentRow> simpleScreenContentRows) {
        List<AbstractRow> rows = new ArrayList<>();
        if (simpleScreenContentRows != null && !simpleScreenContentRows.isEmpty()) {
            for (int i = 0; i < simpleScreenContentRows.size(); i++) {
                SimpleScreenContentRow simpleScreenContentRow = simpleScreenContentRows.get(i);

                // On-air rows are matched on style exactly, while promo banners are matched on
                // type ignoring case.
                if (ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle().equals(simpleScreenContentRow.style)) {
                    LiveOnAirContentItemPresenter presenter = getOnAirPresenter();
                    List<LiveOnAirItemData> onAirItemDataList = getOnAirItems(simpleScreenContentRow);
                    // Records the index in the input list, not the index in the output rows.
                    onAirRotatorPosition = i;
                    // With no on-air items the presenter gets no data, but the rotator row and
                    // upcoming rows are still added.
                    if (!onAirItemDataList.isEmpty()) {
                        onAirRotatorItemCount = onAirItemDataList.size();
                        presenter.setOnAirData(new ContentData<>(onAirItemDataList, resources.getString(R.string.live_on_air)));
                    }
                    rows.add(new RotatorRow(presenter, ContentRowType.LIVE_LINEAR_ON_AIR));
                    // Upcoming rows go directly after the rotator row, which is why updateData
                    // shifts positions of rows that come later.
                    rows.addAll(getUpcomingRows(simpleScreenContentRow, presenter));
                } else if (ContentRowType.PROMO_BANNER.getRaaceStyle().equalsIgnoreCase(simpleScreenContentRow.type)) {
                    ContentRowType contentRowType = ContentRowType.PROMO_BANNER;
                    ContentMvpContract.Presenter presenter = ContentRowMvpFactory.getPresenter(castComponent, contentRowType, precious, resources, mainActivity);
                    presenter.setContentData(new ContentData<SimpleScreenContentRow>(simpleScreenContentRow, simpleScreenContentRow.title));
                    rows.add(new RotatorRow(presenter, contentRowType));
                }
            }
        }
        return rows;
    }

    /**
     * Placeholder items are numbered from 0, so a size of 3 gives items 0, 1 and 2.
     */
    private List<LiveOnAirItemData> getEmptyOnAirData(int onAirItemSize) {
        List<LiveOnAirItemData> onAirItemDataList = new ArrayList<>();
        for (int contentRowCount = 0; contentRowCount < onAirItemSize; contentRowCount++) {
            onAirItemDataList.add(new LiveOnAirItemData(contentRowCount));
        }
        return onAirItemDataList;
    }

    @Override
    protected View getScreenHeaderView(HeaderRow headerRow, ViewGroup parent) {
        if (headerRow.getId() == UPCOMING_HEADER_ROW_ID) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_upcoming_screen_header_row, parent, false);
            // The flag's value at inflation time decides visibility; GONE also removes the
            // header's space.
            view.setVisibility(upcomingScreenHeaderVisible ? View.VISIBLE : View.GONE);
            return view;
        }
        return null;
    }

    private List<LiveOnAirItemData> getOnAirItems(SimpleScreenContentRow simpleScreenContentRow) {
        List<LiveOnAirItemData> onAirItemDataList = new ArrayList<>();
        // Preload gives one empty item per video stream; otherwise each channel that passes the
        // filter below gives one item.
        if (simpleScreenContentRow.isPreload) {
            onAirItemDataList.addAll(getEmptyOnAirData(simpleScreenContentRow.videoStreams.length));
        } else {
            List<LiveScheduleCollectionContentRow> liveScheduleCollectionContentRows = simpleScreenContentRow.liveCollectionContentRows;
            for (int i = 0; i < liveScheduleCollectionContentRows.size(); i++) {
                LiveScheduleCollectionContentRow liveScheduleCollectionContentRow = liveScheduleCollectionContentRows.get(i);
                // Skips null channels, null or empty item lists, and lists that
                // ValidationUtil.isAllNulls flags.
                if (liveScheduleCollectionContentRow != null && liveScheduleCollectionContentRow.items != null && liveScheduleCollectionContentRow.items.size() > 0 && !ValidationUtil.isAllNulls(liveScheduleCollectionContentRow.items)) {
                    // remove(0) changes the shared list: the first item becomes the on-air item
                    // and the rest stay. For items [A, B, C], A is on air, B is the next item, and
                    // getUpcomingRows later sees [B, C], because getRows calls this method first.
                    LiveScheduleContentRowItem soaLiveScheduleCollectionContentRowItem = (LiveScheduleContentRowItem) liveScheduleCollectionContentRow.items.remove(0);
                    // A fresh upcoming presenter's model carries the channel code, destination and
                    // remaining items into the on-air item data.
                    LiveUpcomingContentModel liveUpcomingContentModel = (LiveUpcomingContentModel) getUpcomingPresenter().getModel();
                    liveUpcomingContentModel.setChannelCode(liveScheduleCollectionContentRow.getTagName());
                    liveUpcomingContentModel.setDestination(liveScheduleCollectionContentRow.getDestination());
                    liveUpcomingContentModel.setItems(liveScheduleCollectionContentRow.items);
                    // The next item after the removed one, or null when the channel had only one
                    // item.
                    LiveScheduleContentRowItem eoaItem = null;
                    if (!liveScheduleCollectionContentRow.items.isEmpty()) {
                        eoaItem = (LiveScheduleContentRowItem) liveScheduleCollectionContentRow.items.get(0);
                    }
                    // i is the channel's index in the input list, so skipped channels leave gaps
                    // in the numbering.
                    onAirItemDataList.add(new LiveOnAirItemData(i, liveScheduleCollectionContentRow.getAdUnit(), liveScheduleCollectionContentRow.getAxisId(),
                            liveScheduleCollectionContentRow.getChannelLogoUrl(), liveScheduleCollectionContentRow.getTagName(), soaLiveScheduleCollectionContentRowItem, eoaItem, liveUpcomingContentModel, liveScheduleCollectionContentRow.getResourceCode(), liveScheduleCollectionContentRow.getDestination(), liveScheduleCollectionContentRow.getAuthRequired()));
                }
            }
        }
        return onAirItemDataList;
    }

    private List<AbstractRow> getUpcomingRows(SimpleScreenContentRow simpleScreenContentRow, LiveOnAirContentItemPresenter presenterOnAir) {
        final List<LiveScheduleCollectionContentRow> scheduleCollectionContentRow = simpleScreenContentRow.liveCollectionContentRows;
        List<AbstractRow> rows = new ArrayList<>();
        // Preload gives one header, then one upcoming row per video stream, with no content data
        // set.
        if (simpleScreenContentRow.isPreload) {
            rows.add(new HeaderRow(UPCOMING_HEADER_ROW_ID));
            for (int i = 0; i < simpleScreenContentRow.videoStreams.length; i++) {
                rows.add(new RotatorRow(getUpcomingPresenter(), ContentRowType.LIVE_LINEAR_UP_COMING));
            }
        } else {
            boolean upcomingHeaderAdded = false;
            for (int i = 0; i < scheduleCollectionContentRow.size(); i++) {
                final LiveScheduleCollectionContentRow liveScheduleCollectionContentRow = scheduleCollectionContentRow.get(i);
                // The same filter as in getOnAirItems, but applied after its remove(0); a channel
                // that had one item now has none and gets no upcoming row.
                if (liveScheduleCollectionContentRow != null && liveScheduleCollectionContentRow.items != null && liveScheduleCollectionContentRow.items.size() > 0 && !ValidationUtil.isAllNulls(liveScheduleCollectionContentRow.items)) {
                    final LiveUpcomingContentItemPresenter presenter = getUpcomingPresenter();
                    LiveUpcomingContentModel upcomingModal = (LiveUpcomingContentModel) presenter.getModel();
                    upcomingModal.setChannelCode(liveScheduleCollectionContentRow.getTagName());
                    upcomingModal.setItems(liveScheduleCollectionContentRow.items);
                    if (!liveScheduleCollectionContentRow.items.isEmpty()) {
                        upcomingScreenHeaderVisible = true;
                    } else {
                        upcomingScreenHeaderVisible &= false;
                    }
                    presenter.setContentData(new ContentData<>(liveScheduleCollectionContentRow, liveScheduleCollectionContentRow.getStreamName()));
                    // Each upcoming presenter is linked to the screen's schedules listener and to
                    // the on-air presenter above it.
                    presenter.setOnLiveScreenSchedulesListener(onLiveScreenSchedulesListener);
                    presenter.setLiveOnAirContentItemPresenter(presenterOnAir);
                    // The header is added once, before the first channel with more than one
                    // remaining item; channels with 1, 3 and 2 remaining items give row, header,
                    // row, row.
                    if (!upcomingHeaderAdded && !liveScheduleCollectionContentRow.items.isEmpty() && liveScheduleCollectionContentRow.items.size() > 1) {
                        rows.add(new HeaderRow(UPCOMING_HEADER_ROW_ID));
                        upcomingHeaderAdded = true;
                    }
                    rows.add(new RotatorRow(presenter, ContentRowType.LIVE_LINEAR_UP_COMING));
                }
            }
        }
        return rows;

    }

    private LiveOnAirContentItemPresenter getOnAirPresenter() {
        LiveOnAirContentItemPresenter presenter = (LiveOnAirContentItemPresenter) ContentRowMvpFactory.getPresenter(castComponent, ContentRowType.LIVE_LINEAR_ON_AIR, precious, resources, mainActivity);
        // Marks the on-air presenter as not being on the home screen.
        presenter.setIsHome(false);
        return presenter;
    }

    private LiveUpcomingContentItemPresenter getUpcomingPresenter() {
        return (LiveUpcomingContentItemPresenter) ContentRowMvpFactory.getPresenter(castComponent, ContentRowType.LIVE_LINEAR_UP_COMING, precious, resources, mainActivity);
    }

    @Override
    public void updateData(SimpleScreenContentRow simpleScreenContentRow, int position) {
        // Example: an on-air row at input index 1 with 3 items moves a non-on-air row at position
        // 2 to 2 + 3 + 2 = 7; on-air rows and positions up to 1 stay as they are.
        position = (!simpleScreenContentRow.style.equals(ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle()) && position > onAirRotatorPosition)
                ? position + onAirRotatorItemCount + 2 : position;
        super.updateData(simpleScreenContentRow, position);
    }

}
