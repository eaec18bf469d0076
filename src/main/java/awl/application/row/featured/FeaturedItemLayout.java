/*
 * Shows one featured item as a background image with an optional badge, title and brand or network
 * logo, and also holds the ViewModel that carries that data. updateUi reads brand settings from
 * the application's core component to decide whether to show the title and which logo mapper to
 * use, and it dims the image when the item is not allowed for the viewer's maturity. clearUi hides
 * the cell and empties its image, title and logo. On tablets a configuration change resets the
 * cell to the featured item dimensions. The ViewModel's enabled and badge flags are derived values
 * that depend on which setters the caller runs.
 */
package awl.application.row.featured;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;
import awl.application.content.HeroBrandLogoMapper;
import awl.application.content.NetWorkLogoMapper;
import awl.application.row.AbstractItemLayout;
import awl.application.row.AbstractViewModel;
import awl.application.util.AgvotUtil;
import awl.application.util.PicassoUtils;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import evdanix.awl.core.session.SimpleProfile;
import bond.raace.model.MobileSimpleAxisMedia;
import bond.raace.model.MobileSimpleAxisSeason;

import javax.inject.Inject;

import wl.widget.AspectRatioImageView;

public class FeaturedItemLayout extends AbstractItemLayout<FeaturedItemLayout.ViewModel> {
    private AspectRatioImageView backgroundImage;
    private ImageView featuredItemLogo;
    private TextView featuredItemTitle;
    /**
     * Filled by FeaturedItemLayout_MembersInjector; updateUi uses its own local lookup from the
     * application component instead of this field.
     */
    @Inject public BrandConfiguration brandConfiguration;
    private LinearLayout flagLayout;
    private TextView textFlagTitle;

    public FeaturedItemLayout(Context context) {
        this(context, null);
    }

    public FeaturedItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attributes and style 0; featured_item is
     * inflated into this view and its children are cached for updateUi and clearUi.
     */
    public FeaturedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.featured_item, this, true);
        backgroundImage = findViewById(R.id.featured_item_background_image);
        featuredItemLogo = findViewById(R.id.brand_icon_image);
        featuredItemTitle = findViewById(R.id.featured_item_title);
        flagLayout = findViewById(R.id.featured_flag_indicator_layout);
        textFlagTitle = findViewById(R.id.text_flag_title);
    }

    /**
     * Makes the cell visible again after clearUi hid it, then applies each part of the model in
     * turn.
     */
    @Override
    protected void updateUi() {
        BrandConfiguration brandConfiguration = ((AwlCoreComponentProvider) getContext().getApplicationContext())
                .provideAwlCoreComponent()
                .getBrandConfiguration();
        setVisibility(VISIBLE);
        // The current width of the background image is passed as the target size for the image
        // load.
        PicassoUtils.load(viewModel.getImageUrl(), backgroundImage.getWidth(), backgroundImage);
        // The badge shows only when the row allows badges and the badge title is not empty.
        if (viewModel.isFlagVisibility()) {
            textFlagTitle.setText(viewModel.getFlagTitle());
            flagLayout.setVisibility(VISIBLE);
        } else {
            flagLayout.setVisibility(GONE);
        }

        if (brandConfiguration.is1x1TitleToBeShown()) {
            featuredItemTitle.setVisibility(VISIBLE);
            featuredItemTitle.setText(viewModel.getTitle());
        } else {
            featuredItemTitle.setVisibility(GONE);
        }

        // Disabled items, those blocked for the viewer's maturity or never given one, are drawn at
        // 30% opacity.
        if (viewModel.isEnabled()) {
            backgroundImage.setAlpha(1.0f);
        } else {
            backgroundImage.setAlpha(0.3f);
        }

        // The brand setting selects one logo source: the network logo id goes through
        // NetWorkLogoMapper, otherwise the hero brand logo id goes through HeroBrandLogoMapper.
        if (brandConfiguration.isRotatorIncludeNetworkLogo()) {
            if (viewModel.getNetworkLogo() != null) {
                // A value of -1 marks an id with no drawable in the map; the logo is then left as
                // it was, which after clearUi means empty.
                int itemId = NetWorkLogoMapper.Companion.getEnumMap().getOrDefault(viewModel.getNetworkLogo(), -1);
                if (itemId != -1) {
                    featuredItemLogo.setImageDrawable(getResources().getDrawable(itemId));
                }
            }
        } else {
            if (viewModel.getBrandLogo() != null) {
                int itemId = HeroBrandLogoMapper.Companion.getEnumMap().getOrDefault(viewModel.getBrandLogo(), -1);
                if (itemId != -1) {
                    featuredItemLogo.setImageDrawable(getResources().getDrawable(itemId));
                }
            }
        }

    }

    /**
     * Hides the cell and drops its image, title and logo so a recycled cell shows nothing left
     * over from its last item.
     */
    @Override
    protected void clearUi() {
        setVisibility(GONE);
        backgroundImage.setImageDrawable(null);
        featuredItemTitle.setText(null);
        featuredItemLogo.setImageDrawable(null);
    }

    /**
     * Only tablets are resized, to the same dimension resources the adapter uses for empty cells;
     * phone cells keep their current layout params.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getBoolean(R.bool.is_tablet)) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.home_screen_featured_item_width);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.home_screen_featured_item_height);
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Holds the data for one featured cell; the no-arg constructor makes a placeholder, and the
     * three-argument one makes a real item that the presenter then fills through the setters.
     */
    public static class ViewModel extends AbstractViewModel {
        private String imageUrl;
        private String logoUrl;
        private String title;
        private MobileSimpleAxisSeason[] seasons;
        private String agvotCode;
        private boolean isEnabled;
        /**
         * True only for models made with the no-arg constructor; the adapter uses it to pick the
         * view type.
         */
        private boolean isEmptyView = false;
        private String brandLogo;
        private String networkLogo;
        private int axisMediaAxisId;
        private int horizontalPosition;
        private int axisCollectionId;
        private String axisCollectionName;
        private String flagTitle;
        private boolean flagVisibility;

        public ViewModel() {
            isEmptyView = true;
        }

        public ViewModel(String imageUrl, String logoUrl, String title) {
            this.imageUrl = imageUrl;
            this.logoUrl = logoUrl;
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Copies the seasons, agvot code, logo ids and badge title from the media; setMaturity
         * depends on the agvot code, so setMedia must run before it.
         */
        public void setMedia(MobileSimpleAxisMedia mobileSimpleAxisMedia) {
            this.seasons = mobileSimpleAxisMedia.seasons;
            this.agvotCode = mobileSimpleAxisMedia.agvotCode;
            this.brandLogo = mobileSimpleAxisMedia.heroBrandLogoId;
            this.networkLogo = mobileSimpleAxisMedia.originatingNetworkLogoId;
            this.flagTitle = mobileSimpleAxisMedia.badgeTitle;
        }

        public MobileSimpleAxisSeason[] getSeasons() {
            return seasons;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getNetworkLogo() {
            return networkLogo;
        }

        /**
         * A null maturity or TEEN always enables the item; any other maturity defers to
         * AgvotUtil.isAllowed with the stored agvot code, e.g. ADULT with a code that AgvotUtil
         * rejects leaves the item disabled.
         */
        public void setMaturity(SimpleProfile.Maturity maturity) {
            isEnabled = maturity == null || maturity == SimpleProfile.Maturity.TEEN || AgvotUtil.isAllowed(agvotCode, maturity);
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public boolean isEmptyView() {
            return isEmptyView;
        }

        public int getAxisMediaAxisId() {
            return axisMediaAxisId;
        }

        public void setAxisMediaAxisId(int axisMediaAxisId) {
            this.axisMediaAxisId = axisMediaAxisId;
        }

        public int getHorizontalPosition() {
            return horizontalPosition;
        }

        public void setHorizontalPosition(int horizontalPosition) {
            this.horizontalPosition = horizontalPosition;
        }

        public int getAxisCollectionId() {
            return axisCollectionId;
        }

        public void setAxisCollectionId(int axisCollectionId) {
            this.axisCollectionId = axisCollectionId;
        }

        public String getAxisCollectionName() {
            return axisCollectionName;
        }

        public void setAxisCollectionName(String axisCollectionName) {
            this.axisCollectionName = axisCollectionName;
        }

        public String getFlagTitle() {
            return flagTitle;
        }

        /**
         * Both conditions must hold: setFlagVisibility(true) with a badge title of "" still
         * returns false.
         */
        public boolean isFlagVisibility(){
            return flagVisibility && !TextUtils.isEmpty(getFlagTitle());
        }
        public void setFlagVisibility(boolean visibility) {
            this.flagVisibility = visibility;
        }
    }
}
