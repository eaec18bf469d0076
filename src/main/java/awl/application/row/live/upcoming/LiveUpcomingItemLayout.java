/*
 * Card for one upcoming schedule entry. The constructor inflates live_upcoming_item into the card
 * and keeps its image, title, summary, start-time and premiere-badge views. updateUi copies the
 * held ViewModel into them, loading the image through PicassoUtils and showing the badge only for
 * premieres; clearUi blanks them all.
 */
package awl.application.row.live.upcoming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.util.PicassoUtils;

public class LiveUpcomingItemLayout extends AbstractItemLayout<LiveUpcomingItemLayout.ViewModel> {

    private ImageView imgUpcoming;
    private TextView textTitle;
    private TextView textSummary;
    private TextView textStartTime;
    private LinearLayout layoutPremiere;

    public LiveUpcomingItemLayout(Context context) {
        this(context, null);
    }

    public LiveUpcomingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUpcomingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root and attach set to true makes the layout's views children of
        // this card, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.live_upcoming_item, this, true);

        imgUpcoming = findViewById(R.id.img_upcoming);
        textTitle = findViewById(R.id.text_title);
        textSummary = findViewById(R.id.text_summary);
        textStartTime = findViewById(R.id.text_start_time);
        layoutPremiere = findViewById(R.id.layout_premiere);
    }

    @Override
    protected void updateUi() {
        PicassoUtils.load(viewModel.imageUrl, imgUpcoming);
        textTitle.setText(viewModel.title);
        textSummary.setText(viewModel.summary);
        textStartTime.setText(viewModel.startTime);
        layoutPremiere.setVisibility(viewModel.isPremiere ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void clearUi() {
        // Every field is reset and the badge hidden, so no value from the previous view model
        // stays on screen.
        imgUpcoming.setImageDrawable(null);
        textTitle.setText(null);
        textSummary.setText(null);
        textStartTime.setText(null);
        layoutPremiere.setVisibility(View.GONE);
    }

    /**
     * Plain holder filled by LiveUpcomingContentItemPresenter. summary and isPremiere are not
     * constructor arguments and stay null and false until their setters run.
     */
    public static class ViewModel {

        private String title;
        private String summary;
        private String imageUrl;
        private String startTime;
        private boolean isPremiere;

        public ViewModel(String title, String imageUrl, String startTime) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public boolean isPremiere() {
            return isPremiere;
        }

        public void setPremiere(boolean premiere) {
            isPremiere = premiere;
        }
    }
}
