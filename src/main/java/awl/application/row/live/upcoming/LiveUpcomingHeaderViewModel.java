/*
 * Carries the channel logo URL that LiveUpcomingContentItemPresenter builds from the content row
 * and LiveUpcomingChannelHeaderRowLayout loads into its header image.
 */
package awl.application.row.live.upcoming;

import awl.application.row.header.HeaderViewModel;

/**
 *  Wrapper for view model to include the channel image url.
 *
 */
public class LiveUpcomingHeaderViewModel extends HeaderViewModel {

    private String channelImageUrl;

    public LiveUpcomingHeaderViewModel(String channelImageUrl) {
        this.channelImageUrl = channelImageUrl;
    }

    public String getChannelImageUrl() {
        return channelImageUrl;
    }

    public void setChannelImageUrl(String channelImageUrl) {
        this.channelImageUrl = channelImageUrl;
    }
}
