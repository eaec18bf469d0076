/*
 * Custom view for one poster tile: it inflates its own layout and shows a ViewModel built from
 * media, from a collection entry or as an empty placeholder. A styled attribute chooses rotator or
 * grid mode at construction. Rotator mode pins the poster to fixed home-screen dimensions and
 * reapplies them on tablets after a configuration change, and onMeasure treats rotator tiles with
 * real content differently. updateUi and clearUi show or hide the tile and its badge, and dim
 * posters whose maturity check failed. The ViewModel writes only some of its fields to a Parcel.
 */
package awl.application.row.baselist;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.row.AbstractViewModel;
import awl.application.util.AgvotUtil;
import awl.application.util.PicassoUtils;

import evdanix.awl.core.session.SimpleProfile;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileSimpleAxisMedia;
import bond.raace.model.MobileSimpleAxisSeason;

import wl.widget.AspectRatioImageView;

/**
 * viewModel, read in onMeasure and updateUi, is inherited from AbstractItemLayout, which decides
 * when updateUi and clearUi run.
 */
public class PosterContentItemLayout extends AbstractItemLayout<PosterContentItemLayout.ViewModel> {

    private AspectRatioImageView imgPoster;
    private TextView textFlagTitle;
    private LinearLayout layoutWeeklyUpdatedIndicator;

    /**
     * Declaration order matters: the styled attribute is read as an ordinal, so 0 means ROTATOR
     * and 1 means GRID.
     */
    enum ScreenType {
        ROTATOR, GRID
    }

    /**
     * Stays null when the view is created without attributes, so neither rotator branch runs for
     * such a view.
     */
    private ScreenType screenType;


    /**
     * Sets the accessibility description on the poster image only, not on the whole tile.
     */
    public void setPosterContentDesc(String posterContentDesc) {
        imgPoster.setContentDescription(posterContentDesc);
    }

    public PosterContentItemLayout(Context context) {
        this(context, null);
    }

    public PosterContentItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterContentItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this view with attachToRoot true, so the children looked up below exist
        // only after this call.
        LayoutInflater.from(context).inflate(R.layout.baselist_content_item, this, true);
        layoutWeeklyUpdatedIndicator = findViewById(R.id.layout_weekly_updated_episode_indicator);
        imgPoster = findViewById(R.id.img_poster);
        textFlagTitle = findViewById(R.id.text_flag_title);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PosterContentItemLayout);

            // Reads index 0 of the styleable and falls back to GRID's ordinal when it is unset;
            // the value has to be 0 or 1, because it indexes values() directly.
            screenType = ScreenType.values()[a.getInt(0, ScreenType.GRID.ordinal())];

            if (screenType == ScreenType.ROTATOR) {

                int width = getResources().getDimensionPixelSize(R.dimen.home_screen_poster_width);
                int height = getResources().getDimensionPixelSize(R.dimen.home_screen_poster_height);

                // The image's params come from the inflated layout and are taken to be
                // ConstraintLayout params; new ones are created only when the image has none yet.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgPoster.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ConstraintLayout.LayoutParams(width, height);
                } else {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }


                imgPoster.setLayoutParams(layoutParams);
            }

            // A TypedArray has to be recycled after use, so it is released once both reads are
            // done.
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only rotator tiles backed by real media take this path, not view-all or
        // empty-placeholder entries; the null check covers measuring before anything has been
        // bound.
        if (screenType == ScreenType.ROTATOR && viewModel != null && !viewModel.isViewAllEnabled() && !viewModel.isEmptyView()) {
            //handle here the fixed sizes only on rotator
            int height = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY);
            // Wrapping the incoming spec with EXACTLY and then taking getSize leaves only its size
            // part, so super.onMeasure receives bare sizes with the mode bits cleared rather than
            // the original specs.
            height = MeasureSpec.getSize(height);
            int width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY);
            width = MeasureSpec.getSize(width);
            super.onMeasure(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


    }

    /**
     * Besides framework calls, BaseRecyclerViewAdapter calls this on every bind once it has stored
     * a configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Phones and grid tiles keep whatever size their layouts give them.
        if (screenType == ScreenType.ROTATOR && getResources().getBoolean(R.bool.is_tablet)) {
            // On tablets, reapply the fixed rotator poster size to the image and this layout.
            int width = getResources().getDimensionPixelSize(R.dimen.home_screen_poster_width);
            int height = getResources().getDimensionPixelSize(R.dimen.home_screen_poster_height);

            // The image and the tile itself get the same size, so the tile wraps the poster
            // exactly.
            ViewGroup.LayoutParams layoutParams = imgPoster.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            imgPoster.setLayoutParams(layoutParams);
            layoutParams = getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void updateUi() {
        setVisibility(VISIBLE);
        // Passes the image's current width as the target size, which is whatever width the view
        // has at bind time.
        PicassoUtils.load(viewModel.getImageUrl(), imgPoster.getWidth(), imgPoster);
        textFlagTitle.setText(viewModel.getFlagTitle());
        // The badge row shows only when the flag is on and a title exists; e.g. a true flag with a
        // null title stays INVISIBLE, which keeps the row's space in the layout, unlike GONE.
        layoutWeeklyUpdatedIndicator.setVisibility(!(viewModel.isFlagVisibility() && viewModel.getFlagTitle() != null) ? INVISIBLE : VISIBLE);
        // Posters that fail the maturity check are dimmed to 30% opacity rather than hidden.
        imgPoster.setAlpha(viewModel.isEnabled ? 1.0f : 0.3f);
    }

    @Override
    protected void clearUi() {
        // GONE removes the whole tile from layout, while the badge row uses INVISIBLE to match the
        // hidden state that updateUi sets.
        setVisibility(GONE);
        imgPoster.setImageDrawable(null);
        textFlagTitle.setText(null);
        layoutWeeklyUpdatedIndicator.setVisibility(INVISIBLE);
    }

    /**
     * The four media constructors fill image, badge, season, rating and axis id data; the
     * five-argument constructor describes a collection or view-all entry; the one-argument
     * constructor makes an empty placeholder. Only the fields written in writeToParcel survive
     * parcelling.
     */
    public static class ViewModel extends AbstractPosterViewModel {
        private String imageUrl;
        private String flagTitle;
        private String title;
        private String alias;
        private int collectionsCount;
        private boolean flagVisibility;
        /**
         * Defaults to false, and only the media constructors compute it, so collection and
         * placeholder models keep false.
         */
        private boolean isEnabled = false;
        private int axisCollectionId;
        private String axisCollectionName;

        public boolean isViewAllEnabled() {
            return isViewAllEnabled;
        }

        private boolean isViewAllEnabled;
        private MobileSimpleAxisSeason[] seasonAlias;
        private String agvotCode;
        private int axisMediaAxisId;
        private int horizontalPosition;

        public boolean isContentLocked() {
            return isContentLocked;
        }

        public void setContentLocked(boolean contentLocked) {
            isContentLocked = contentLocked;
        }

        private boolean isContentLocked;
        String mixedCollectionAlias;

        private boolean isEmptyView = false;

        public boolean isEmptyView() {
            return isEmptyView;
        }

        public String getMixedCollectionAlias() {
            return mixedCollectionAlias;
        }

        public ViewModel(String imageUrl, MobileAxisMedia media, SimpleProfile.Maturity maturity) {
            this.title = media.title;
            this.imageUrl = imageUrl;
            // The badge shows only if the media both enables it and has a title; the Boolean
            // constructors take visibility from the caller instead.
            this.flagVisibility = media.badgeVisibility && media.badgeTitle != null;
            this.flagTitle = media.badgeTitle;
            // media.alias must be non-null, since its alias field is read directly.
            this.alias = media.alias.alias;
            this.seasonAlias = media.seasons;
            this.agvotCode = media.agvotCode;
            this.axisMediaAxisId = media.axisId;
            // Enabled when there is no maturity restriction, when the profile is TEEN, or when
            // AgvotUtil allows the rating code; e.g. a null maturity enables the poster without
            // checking agvotCode.
            this.isEnabled = maturity == null || maturity == SimpleProfile.Maturity.TEEN || AgvotUtil.isAllowed(agvotCode, maturity);
        }

        public ViewModel(String imageUrl, MobileSimpleAxisMedia media, SimpleProfile.Maturity maturity) {
            this.title = media.title;
            this.imageUrl = imageUrl;
            this.flagVisibility = media.badgeVisibility && media.badgeTitle != null;
            this.flagTitle = media.badgeTitle;
            this.alias = media.alias.alias;
            this.seasonAlias = media.seasons;
            this.agvotCode = media.agvotCode;
            this.axisMediaAxisId = media.axisId;
            this.isEnabled = maturity == null || maturity == SimpleProfile.Maturity.TEEN || AgvotUtil.isAllowed(agvotCode, maturity);
        }

        public ViewModel(String imageUrl, Boolean visibleFlag, MobileAxisMedia media, SimpleProfile.Maturity maturity) {
            this.title = media.title;
            this.imageUrl = imageUrl;
            // The flag comes from the caller even when the media has no badge title, and a null
            // visibleFlag throws on unboxing.
            this.flagVisibility = visibleFlag;
            this.flagTitle = media.badgeTitle;
            this.alias = media.alias.alias;
            this.seasonAlias = media.seasons;
            this.agvotCode = media.agvotCode;
            this.axisMediaAxisId = media.axisId;
            this.isEnabled = maturity == null || maturity == SimpleProfile.Maturity.TEEN || AgvotUtil.isAllowed(agvotCode, maturity);
        }

        public ViewModel(String imageUrl, Boolean visibleFlag, MobileSimpleAxisMedia media, SimpleProfile.Maturity maturity) {
            this.title = media.title;
            this.imageUrl = imageUrl;
            this.flagVisibility = visibleFlag;
            this.flagTitle = media.badgeTitle;
            this.alias = media.alias.alias;
            this.seasonAlias = media.seasons;
            this.agvotCode = media.agvotCode;
            this.axisMediaAxisId = media.axisId;
            this.isEnabled = maturity == null || maturity == SimpleProfile.Maturity.TEEN || AgvotUtil.isAllowed(agvotCode, maturity);
        }

        /**
         * Leaves imageUrl, rating and badge data unset; isViewAllEnabled decides whether onMeasure
         * skips the fixed rotator size.
         */
        public ViewModel(String title, boolean isViewAllEnabled, int count, String alias, String mixedCollectionAlias) {
            this.title = title;
            this.isViewAllEnabled = isViewAllEnabled;
            this.collectionsCount = count;
            this.alias = alias;
            this.mixedCollectionAlias = mixedCollectionAlias;
        }

        public ViewModel(String title) {
            this.title = title;
            this.isViewAllEnabled = false;
            // Marks a placeholder, which onMeasure also excludes from the fixed rotator size.
            this.isEmptyView = true;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String url) {
            this.imageUrl = url;
        }

        public boolean isFlagVisibility() {
            return flagVisibility;
        }

        public void setFlagVisibility(boolean flagVisibility) {
            this.flagVisibility = flagVisibility;
        }

        @Override
        public String getAlias() {
            return alias;
        }

        public String getFlagTitle() {
            return flagTitle;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public String getAgvotCode() {
            return agvotCode;
        }

        public MobileSimpleAxisSeason[] getSeasonAlias() {
            return seasonAlias;
        }

        public void setFlagTitle(String flagTitle) {
            this.flagTitle = flagTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCollectionsCount() {
            return collectionsCount;
        }

        public void setCollectionsCount(int count) {
            this.collectionsCount = count;
        }

        public void setAxisMediaAxisId(int axisId){
            this.axisMediaAxisId = axisId;
        }

        public int getAxisMediaAxisId() {
            return axisMediaAxisId;
        }

        public void setHorizontalPosition(int horizontalPosition){
            this.horizontalPosition = horizontalPosition;
        }

        public int getHorizontalPosition() {
            return horizontalPosition;
        }

        public void setAxisCollectionId(int axisCollectionId){ this.axisCollectionId = axisCollectionId;}

        public int getAxisCollectionId() {
            return axisCollectionId;
        }

        public void setAxisCollectionName(String axisCollectionName){ this.axisCollectionName = axisCollectionName;}

        public String getAxisCollectionName() {
            return axisCollectionName;
        }

        /**
         * Reads fields in the same order writeToParcel writes them, after the superclass's part;
         * every other field, such as imageUrl, isEnabled or the axis ids, comes back at its
         * default value.
         */
        public ViewModel(Parcel in) {
            super(in);

            flagTitle = in.readString();
            alias = in.readString();
            title =  in.readString();
            collectionsCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(flagTitle);
            dest.writeString(alias);
            dest.writeString(title);
            dest.writeInt(collectionsCount);
        }

        /**
         * Parcelable creator that rebuilds each model through the Parcel constructor above.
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
    }

    /**
     * Shared base for poster models; both constructors only forward to AbstractViewModel.
     */
    public abstract static class AbstractPosterViewModel extends AbstractViewModel {
        public AbstractPosterViewModel() {

        }

        public AbstractPosterViewModel(Parcel in) {
            super(in);
        }
    }
}
