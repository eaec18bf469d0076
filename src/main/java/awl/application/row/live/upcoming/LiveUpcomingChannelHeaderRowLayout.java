/*
 * Header strip for the upcoming row that shows the channel's image. setViewModel lets the base
 * class apply the model first, then looks up img_live_channel_header and loads the model's channel
 * image URL into it through PicassoUtils. That view has to exist in the layout returned by
 * getLayoutResId, or the load gets no target.
 */
package awl.application.row.live.upcoming;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import awl.application.R;
import awl.application.row.header.AbstractHeaderRowLayout;
import awl.application.util.PicassoUtils;

public class LiveUpcomingChannelHeaderRowLayout extends AbstractHeaderRowLayout<LiveUpcomingHeaderViewModel> {

    public LiveUpcomingChannelHeaderRowLayout(Context context) {
        this(context, null);
    }

    public LiveUpcomingChannelHeaderRowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUpcomingChannelHeaderRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setViewModel(LiveUpcomingHeaderViewModel viewModel) {
        super.setViewModel(viewModel);
        ImageView headerImage = findViewById(R.id.img_live_channel_header);
        PicassoUtils.load(viewModel.getChannelImageUrl(), headerImage);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.live_upcoming_channel_header_image;
    }

}
