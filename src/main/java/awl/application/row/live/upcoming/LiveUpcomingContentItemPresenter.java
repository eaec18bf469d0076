/*
 * Drives the upcoming-schedule row of one live channel: it turns schedule items into card view
 * models and a channel-logo header, and shows or hides the row. Items arrive two ways:
 * setContentData reads the items already in the content row, and onDataFetched receives fetched
 * schedule lists such as those LiveUpcomingContentModel delivers. When the row is hidden at fetch
 * time, the first fetched item counts as the one now airing and goes, with its successor, to the
 * On Air presenter before the rest are shown. A registered OnLiveScreenSchedulesListener hears
 * when nothing is shown and how visible the row ends up.
 */
package awl.application.row.live.upcoming;

import android.view.View;

import awl.application.AwlApplication;
import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.network.error.ErrorMapping;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.header.HeaderViewModel;
import awl.application.row.live.onair.LiveOnAirContentItemPresenter;
import awl.application.util.ContentRowType;

import zenvazo.util.AspectRatio;

import bond.precious.model.content.ContentRowItem;
import bond.precious.model.live.LiveScheduleCollectionContentRow;
import bond.precious.model.live.LiveScheduleContentRowItem;

import java.util.ArrayList;
import java.util.List;

public class LiveUpcomingContentItemPresenter extends AbstractContentItemPresenter<LiveUpcomingItemLayout.ViewModel, LiveScheduleCollectionContentRow> implements OnDataFetchedListener<List<LiveScheduleContentRowItem>> {

    private OnLiveScreenSchedulesListener onLiveScreenSchedulesListener;

    private LiveOnAirContentItemPresenter presenterOnAir;

    private String channelCode;

    public LiveUpcomingContentItemPresenter(CastComponent castComponent) {
        super(castComponent);
    }

    @Override
    public ContentRowType getContentRowType() {
        return ContentRowType.LIVE_LINEAR_UP_COMING;
    }

    @Override
    public void bind(ContentMvpContract.Model model, ContentMvpContract.View<HeaderViewModel, List<LiveUpcomingItemLayout.ViewModel>> view) {
        super.bind(model, view);
        // The cast means bind accepts only a LiveUpcomingContentModel; any other model throws
        // ClassCastException. The cached code is reported back to the listener in onDataFetched.
        channelCode = ((LiveUpcomingContentModel) model).getChannelCode();
    }

    @Override
    public final void start() {
        // do nothing
    }

    @Override
    public void setContentData(ContentData<LiveScheduleCollectionContentRow> contentData) {
        super.setContentData(contentData);

        LiveScheduleCollectionContentRow liveScheduleCollectionContentRow = contentData.getContent();
        List<ContentRowItem> items = liveScheduleCollectionContentRow.items;

        // A null or empty item list hides the row and passes the content row to the listener's
        // onNoUpcomingSchedules instead of building any cards.
        if (items != null && !items.isEmpty()) {
            List<LiveUpcomingItemLayout.ViewModel> upcomingViewModels = new ArrayList<>();
            for (ContentRowItem item : items) {
                upcomingViewModels.add(getViewModel((LiveScheduleContentRowItem) item));
            }
            // The header carries only the channel logo URL, which
            // LiveUpcomingChannelHeaderRowLayout later loads into its image.
            HeaderViewModel headerViewModel = new LiveUpcomingHeaderViewModel(liveScheduleCollectionContentRow.getChannelLogoUrl());
            view.setHeaderViewModel(headerViewModel);

            view.setViewModel(upcomingViewModels);

            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            if (onLiveScreenSchedulesListener != null) {
                onLiveScreenSchedulesListener.onNoUpcomingSchedules(contentData.getContent());
            }
        }
    }

    /**
     * Builds one card: title and summary from the primary and secondary text, a 16:9 image URL,
     * and the start time formatted for display by capiDateUtil. Premiere flag and summary are set
     * afterwards because the ViewModel constructor takes only title, image and time.
     */
    private LiveUpcomingItemLayout.ViewModel getViewModel(LiveScheduleContentRowItem item) {
        String title = item.getPrimaryText();
        String summary = item.getSecondaryText();
        String imageUrl = item.getPrimaryImageUrl(AspectRatio.AR_16_9);
        String startTime = AwlApplication.capiDateUtil.getDisplayTime(item.getStartTime());

        LiveUpcomingItemLayout.ViewModel viewModel = new LiveUpcomingItemLayout.ViewModel(title, imageUrl, startTime);
        viewModel.setPremiere(item.isPremiere());
        viewModel.setSummary(summary);

        return viewModel;
    }

    @Override
    public void onContentRowItemClicked(View view, LiveUpcomingItemLayout.ViewModel viewModel) {
        super.onContentRowItemClicked(view, viewModel);
    }

    @Override
    public void onDataFetched(List<LiveScheduleContentRowItem> scheduleItems) {
        // A hidden row means the fetched list still includes the item now airing. Example: [A, B,
        // C] arrives while GONE, so A goes to On Air as current with B as next, and the row shows
        // B and C. With only [A], next is null, the list empties and the row stays GONE. If the
        // row is already visible, the whole list is shown and nothing is removed.
        if (view.getVisibility() == View.GONE) {
            LiveUpcomingContentModel model = (LiveUpcomingContentModel) getModel();
            // Send the first item to the On Air panel as it is the current scheduled live.
            LiveScheduleContentRowItem currentLive = scheduleItems.remove(0);
            // remove(0) changes the passed list itself, so the item after the removed one now sits
            // at index 0, and next is null when nothing followed.
            LiveScheduleContentRowItem nextLive = scheduleItems.size() > 0 ? scheduleItems.get(0) : null;
            presenterOnAir.setOnAirItemData(model.getChannelCode(), currentLive, nextLive);
        }
        // Send the reduced upcoming schedule list to the UI and show.
        if (scheduleItems.size() > 0) {
            view.setVisibility(View.VISIBLE);
            List<LiveUpcomingItemLayout.ViewModel> upcomingViewModels = new ArrayList<>();
            for (LiveScheduleContentRowItem scheduleItem : scheduleItems) {
                upcomingViewModels.add(getViewModel(scheduleItem));
            }
            view.setViewModel(upcomingViewModels);
        } else {
            view.setVisibility(View.GONE);
        }

        // Sent on both branches, with the final visibility (View.VISIBLE or View.GONE) and the
        // channel code cached in bind.
        if (onLiveScreenSchedulesListener != null) {
            onLiveScreenSchedulesListener.onUpcomingRotatorVisible(channelCode, view.getVisibility());
        }
    }

    @Override
    public void onDataFetchFail(ErrorMapping error) {
        // Not used
    }

    @Override
    public void onDataFetchFail(int code, String errorMessage, Throwable throwable) {
        // Only code 8075 is acted on; LiveUpcomingContentModel raises it when a schedule response
        // is null or empty. Other codes leave the row untouched. The listener receives the content
        // row last given to setContentData.
        if (code == 8075) {
            view.setVisibility(View.GONE);
            if (onLiveScreenSchedulesListener != null) {
                onLiveScreenSchedulesListener.onNoUpcomingSchedules(contentData.getContent());
            }
        }
    }

    public void setOnLiveScreenSchedulesListener(OnLiveScreenSchedulesListener onLiveScreenSchedulesListener) {
        this.onLiveScreenSchedulesListener = onLiveScreenSchedulesListener;
    }

    /**
     * onDataFetched hands items to this presenter whenever the row is hidden at fetch time, so it
     * has to be set before such a fetch completes.
     */
    public void setLiveOnAirContentItemPresenter(LiveOnAirContentItemPresenter liveOnAirContentItemPresenter) {
        presenterOnAir = liveOnAirContentItemPresenter;
    }

}
