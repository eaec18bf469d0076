/*
 * Upsell card shown first in the upsell row, with a poster image and a subscription button. Its
 * ViewModel carries the image URL and the button text and writes them to a parcel after the
 * superclass fields. The layout inflates its content when it is built and sets its size to the
 * home-screen poster dimensions when attached and on each configuration change. updateUi shows the
 * card, loads the image and decides whether the button shows, and clearUi hides and empties it.
 */
package awl.application.row.upsell;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.row.baselist.PosterContentItemLayout;
import awl.application.util.PicassoUtils;
import awl.application.widget.button.media.GetSubscriptionButton;

import evdanix.awl.core.session.SimpleProfile;

public class UpsellItemLayout extends AbstractItemLayout<UpsellItemLayout.ViewModel>{

    private ImageView imgPoster;
    private GetSubscriptionButton getSubscriptionButtonLayout;

    /**
     * Model of the upsell card: image URL and button text beside the poster model fields, so the
     * adapter can hold it in the same list as posters.
     */
    public static class ViewModel extends PosterContentItemLayout.AbstractPosterViewModel {

        private String imageUrl;
        private String buttonText;

        public ViewModel(String imageUrl, String buttonText) {
            this.imageUrl = imageUrl;
            this.buttonText = buttonText;
        }

        /**
         * The read order must match writeToParcel: superclass fields first, then imageUrl, then
         * buttonText.
         */
        public ViewModel(Parcel in) {
            super(in);
            imageUrl = in.readString();
            buttonText = in.readString();
        }

        /**
         * Rebuilds ViewModels from a parcel through the Parcel constructor.
         */
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(Parcel in) {
                return new ViewModel(in);
            }

            @Override
            public ViewModel[] newArray(int size) {
                return new ViewModel[size];
            }
        };

        public String getImageUrl() {
            return imageUrl;
        }

        public String getButtonText() {
            return buttonText;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeString(this.imageUrl);
            parcel.writeString(this.buttonText);
        }
    }

    public UpsellItemLayout(Context context) {
        this(context, null);
    }

    public UpsellItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpsellItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot set to true the inflated views become children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.upsell_content_item, this, true);

        imgPoster = (ImageView) findViewById(R.id.img_upsell_poster);
        getSubscriptionButtonLayout = (GetSubscriptionButton) findViewById(R.id.button_layout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adjustLayoutParams();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
         adjustLayoutParams();
    }

    private void adjustLayoutParams() {

        // Params are null until the view is added to a parent, so new ones are made with the
        // poster size. Otherwise the existing ones are resized. The cast expects the parent to
        // hand out RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) this.getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(
                    this.getResources().getDimensionPixelSize(R.dimen.home_screen_poster_width),
                    this.getResources().getDimensionPixelSize(R.dimen.home_screen_poster_height)
            );
        }else {
            layoutParams.width = this.getResources().getDimensionPixelSize(R.dimen.home_screen_poster_width);
            layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.home_screen_poster_height);
        }

        // Setting the params again triggers a new layout pass with the new size.
        this.setLayoutParams(layoutParams);
    }

    @Override
    protected void updateUi() {
        
        setVisibility(VISIBLE);

        // The width passed is the poster's current width, which is 0 before the view has been laid
        // out.
        PicassoUtils.load(viewModel.getImageUrl(), imgPoster.getWidth(), imgPoster);

        // Null or empty button text leaves the button's visibility and text as they were.
        if (!TextUtils.isEmpty(viewModel.getButtonText())) {

            SimpleProfile profile = AwlApplication.bondComponent.getAuthManager().getCurrentProfile();

            // The button shows when there is no current profile or the profile is a master one.
            // Any other profile hides it.
            if (profile == null || profile.isMaster()) {

                getSubscriptionButtonLayout.setVisibility(VISIBLE);
                getSubscriptionButtonLayout.setButtonText(viewModel.getButtonText());

            } else {

                getSubscriptionButtonLayout.setVisibility(GONE);
            }

        }
    }

    @Override
    protected void clearUi() {
        // clearUi hides the whole card, and updateUi makes it visible again.
        setVisibility(GONE);
        imgPoster.setImageDrawable(null);
        getSubscriptionButtonLayout.setButtonText(null);
    }
}
