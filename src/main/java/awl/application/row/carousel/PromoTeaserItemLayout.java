/*
 * Shows one promotional teaser in a carousel row by binding a ViewModel to child views inflated
 * from a layout resource. The ViewModel holds the teaser text, image URLs, rating code, content
 * type and id, and a list of promo button models. The host builds the layout, sets its click
 * listener and activity, then hands it a model. updateUi fills buttons, images, text and the
 * watchlist control and shows the view; clearUi hides it and empties the images and text. Clicks
 * on the poster and link label go to the PromoTeaserClickListener, and the ViewModel travels
 * between components as a Parcelable.
 */
package awl.application.row.carousel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import awl.application.AbstractWindowActivity;
import awl.application.R;
import awl.application.addtowatchlist.AddToWatchlistView;
import awl.application.row.AbstractItemLayout;
import awl.application.row.AbstractViewModel;
import awl.application.row.OnContentRowItemClickListener;
import awl.application.util.AgvotUtil;
import awl.application.util.PicassoUtils;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel;
import awl.application.widget.button.media.MediaContentCompositeButtonLayout;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import evdanix.awl.core.session.SimpleProfile;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobilePromotionalTeaser;
import bond.raace.model.MobileSimpleAxisSeason;
import bond.reco.model.Watchlist;

import java.util.ArrayList;
import java.util.List;

import wl.widget.AspectRatioImageView;

/**
 * Item view that also acts as its own click listener, so one onClick method serves the root, the
 * poster and the link label.
 */
public class PromoTeaserItemLayout extends AbstractItemLayout<PromoTeaserItemLayout.ViewModel> implements View.OnClickListener {
    /**
     * Read once from resources when the view is built; it picks the tablet gradient, the larger
     * image request size and whether the bottom gradient is shown.
     */
    private boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
    private ImageView imgBrandLogo;
    private AspectRatioImageView imgBackgroundPoster;
    private TextView textTitle;
    private TextView textPromotionalOneLiner;
    private TextView textLinkLabel;
    private ImageView imgLine;
    private MediaContentCompositeButtonLayout layoutPromoButtons;
    private AddToWatchlistView imgAddToWatchList;
    private View viewPromoTeaserLeftGradient;
    private BrandConfiguration brandConfiguration;

    public PromoTeaserItemLayout(Context context) {
        super(context, null, 0);
        // The application context must implement AwlCoreComponentProvider; any other context makes
        // this cast throw ClassCastException.
        brandConfiguration = ((AwlCoreComponentProvider) context.getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
        // The layout is inflated and attached to this view first, so every findViewById call below
        // finds its child; moving the lookups above this line would leave the fields null.
        LayoutInflater.from(getContext()).inflate(R.layout.promo_teaser_item, this, true);

        setOnClickListener(this);
        imgBrandLogo = (ImageView) findViewById(R.id.img_brand_logo);
        imgBackgroundPoster = (AspectRatioImageView) findViewById(R.id.img_background_poster);
        textTitle = (TextView) findViewById(R.id.text_content_title);
        textPromotionalOneLiner = (TextView) findViewById(R.id.text_promotional_one_liner);
        textLinkLabel = (TextView) findViewById(R.id.text_link_label);
        imgLine = (ImageView) findViewById(R.id.image_line);
        layoutPromoButtons = (MediaContentCompositeButtonLayout) findViewById(R.id.layout_composite_promo_button);
        imgAddToWatchList = (AddToWatchlistView) findViewById(R.id.img_add_to_watch_list);
        viewPromoTeaserLeftGradient = findViewById(R.id.view_promo_teaser_left_gradient);

        // The poster and the link label get their own listeners so onClick can tell them apart by
        // view id.
        imgBackgroundPoster.setOnClickListener(this);
        textLinkLabel.setOnClickListener(this);
    }

    /**
     * Passes the activity straight through to the watchlist control, which receives nothing else
     * from this method.
     */
    public void setAbstractWindowActivity(final AbstractWindowActivity windowActivity) {
        imgAddToWatchList.setAbstractWindowActivity(windowActivity);
    }

    /**
     * Stays null until a caller sets it; while it is null, onClick does nothing.
     */
    private PromoTeaserClickListener promoTeaserClickListener;

    public void setPromoTeaserClickListener(PromoTeaserClickListener promoTeaserClickListener) {
        this.promoTeaserClickListener = promoTeaserClickListener;
    }

    /**
     * On tablets a sectioned model gets a different left gradient drawable, set before the model
     * is handed to the base class; phones and unsectioned models keep the gradient from the
     * layout.
     */
    @Override
    public void setViewModel(ViewModel viewModel) {
        if (isTablet && viewModel.isSectioned) {
            viewPromoTeaserLeftGradient.setBackground(getResources()
                    .getDrawable(R.drawable.sectioned_carousel_left_tablet_gradient));
        }
        super.setViewModel(viewModel);
    }

    @Override
    protected void updateUi() {
        // Clears buttons left from a model bound earlier, so a reused view does not pile up
        // buttons across binds.
        layoutPromoButtons.removeAllViews(true);
        // Buttons are added in list order, and the list already holds no duplicates because
        // addPromoButtonViewModel skips them.
        for (AbstractMediaContentButtonLayout.ViewModel viewModel : viewModel.getPromoButtonViewModels()) {
            layoutPromoButtons.addViewModel(viewModel);
        }

        // TextUtils.isEmpty treats both null and "" as missing. In that case the logo is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (!TextUtils.isEmpty(viewModel.brandLogoUrl)) {
            PicassoUtils.load(viewModel.brandLogoUrl, imgBrandLogo);
            imgBrandLogo.setVisibility(VISIBLE);
        } else {
            imgBrandLogo.setVisibility(INVISIBLE);
        }
        // Asks for at least 1000 pixels on phones and 2000 on tablets. Example: a tablet poster
        // not yet laid out has width 0, so 2000 is requested; once it is 2400 wide, 2400 is
        // requested.
        PicassoUtils.load(viewModel.getBackgroundImageUrl(), Math.max(imgBackgroundPoster.getWidth(), isTablet ? 2000 : 1000), imgBackgroundPoster);
        // Shown only for sectioned models on tablets; this method never sets the view back to
        // hidden.
        if (viewModel.isSectioned && isTablet) {
            findViewById(R.id.view_bottom_gradient).setVisibility(VISIBLE);
        }
        textTitle.setText(viewModel.getTitle());
        textPromotionalOneLiner.setText(viewModel.getPromotionalOneLiner());
        // The separator line needs both the brand setting and a non-null link label. An empty
        // label "" is not null, so it still shows the line.
        if (brandConfiguration.shouldDisplayPromoTeaserLineImage() && (viewModel.getLinkLabel() != null)) {
            imgLine.setVisibility(VISIBLE);
        } else {
            imgLine.setVisibility(GONE);
        }
        textLinkLabel.setText(viewModel.getLinkLabel());

        // A Watchlist is built only when the type equals "mobile-simple-axis-media", ignoring
        // case, and the axis id is positive. Example: type "MOBILE-SIMPLE-AXIS-MEDIA" with id 42
        // gives Watchlist(42), while id 0 or a null type gives null.
        Watchlist watchlist = (viewModel.type != null &&
                viewModel.type.equalsIgnoreCase("mobile-simple-axis-media") &&
                viewModel.getAxisId() > 0) ?
                new Watchlist(viewModel.getAxisId()) : null;

        imgAddToWatchList.setMediaTitle(viewModel.getTitle());
        imgAddToWatchList.setMediaId(watchlist);
        imgAddToWatchList.setAgvot(viewModel.getAgvot());

        // The view is made visible only at the end of binding, which pairs with clearUi hiding it.
        setVisibility(VISIBLE);
    }

    @Override
    protected void clearUi() {
        // Hides the item and drops its images and text. The buttons, logo visibility and watchlist
        // data stay until the next updateUi replaces them.
        setVisibility(GONE);
        imgBrandLogo.setImageDrawable(null);
        imgBackgroundPoster.setImageDrawable(null);
        textTitle.setText(null);
        textPromotionalOneLiner.setText(null);
        textLinkLabel.setText(null);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is dropped.
        if (promoTeaserClickListener != null) {
            // Only the poster and link label ids are handled; a click from any other view, the
            // root included, matches no case and is ignored.
            switch (v.getId()) {
                case R.id.img_background_poster:
                    // The poster click is reported through the inherited row-item callback,
                    // together with the clicked view and the current model.
                    promoTeaserClickListener.onContentRowItemClicked(v, viewModel);
                    break;

                case R.id.text_link_label:
                    promoTeaserClickListener.onLinkLabelClicked(viewModel);
                    break;
            }

        }
    }

    /**
     * Parcelable data holder for one teaser. Setters fill it from the service models, and
     * updateUi, onClick and the parcel code read it back.
     */
    public static class ViewModel extends AbstractViewModel {
        /**
         * Title
         */
        private String title;

        /**
         * Promotional One Liner
         */
        private String promotionalOneLiner;

        /**
         * summary
         */
        private String summary;

        /**
         * Link Label
         */
        private String linkLabel;

        /**
         * BRAND Logo URL
         */
        private String brandLogoUrl;

        /**
         * Background Image URL
         */
        private String backgroundImageUrl;

        /**
         * Season Alias
         */
        private MobileSimpleAxisSeason[] seasonAlias;

        /**
         * Type
         */
        private String type;

        /**
         * AXIS ID
         */
        private int axisId;

        /**
         * Agvot
         */
        private String agvot;

        /**
         * List of Promo Button View Models
         */
        private ArrayList<PromoTeaserButtonViewModel> listPromoButtonViewModels = new ArrayList<>();

        /**
         * Set through the constructor or setSectioned, and read on tablets by setViewModel and
         * updateUi.
         */
        private boolean isSectioned;

        /**
         * Position of item in section
         */
        private int itemPosition;

        /**
         * Row-position and collection fields below have getters and setters but are used nowhere
         * else in this class.
         */
        private int horizontalIndex;
        private int axisCollectionId;
        private String collectionName;

        private String screenType;

        private String screenContentType;

        private MobileAxisContent.AvailablePlaybackOption[] userAvailablePlaybackOptions;

        private String originalSpokenLanguage;

        private String[] resourceCodes;

        private String mediaType;

        private boolean isEnabled;

        /**
         * Parcelable needs this static creator to rebuild models, and single instances come from
         * the Parcel constructor.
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

        /**
         * Only the sectioned flag is set here; strings stay null and numbers 0 until the setters
         * run, and the button list starts empty.
         */
        public ViewModel(boolean isSectioned) {
            this.isSectioned = isSectioned;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPromotionalOneLiner() {
            return promotionalOneLiner;
        }

        public void setPromotionalOneLiner(String promotionalOneLiner) {
            this.promotionalOneLiner = promotionalOneLiner;
        }

        public MobileSimpleAxisSeason[] getSeasonAlias() {
            return seasonAlias;
        }

        public void setSeasonAlias(MobileSimpleAxisSeason[] seasonAlias) {
            this.seasonAlias = seasonAlias;
        }

        /**
         * TEEN maturity always enables the item; any other maturity defers to AgvotUtil with the
         * stored rating code. Call this after the rating is set, because it reads agvot at that
         * moment.
         */
        public void setEnabled(SimpleProfile.Maturity maturity) {
            isEnabled = (maturity == SimpleProfile.Maturity.TEEN) || AgvotUtil.isAllowed(getAgvot(), maturity);
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getBrandLogoUrl() {
            return brandLogoUrl;
        }

        public void setBrandLogoUrl(String brandLogoUrl) {
            this.brandLogoUrl = brandLogoUrl;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public void setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getLinkLabel() {
            return linkLabel;
        }

        public void setLinkLabel(String linkLabel) {
            this.linkLabel = linkLabel;
        }

        public String getAgvot() {
            return agvot;
        }

        public void setAgvot(String agvot) {
            this.agvot = agvot;
        }

        /**
         * Duplicates are skipped with contains, which relies on PromoTeaserButtonViewModel's
         * equals; without an equals override, only the same instance counts as a duplicate.
         */
        public void addPromoButtonViewModel(PromoTeaserButtonViewModel viewModel) {
            if (!listPromoButtonViewModels.contains(viewModel)) {
                listPromoButtonViewModels.add(viewModel);
            }
        }

        /**
         * Returns the backing list itself, so changes a caller makes show up in the next updateUi.
         */
        public List<PromoTeaserButtonViewModel> getPromoButtonViewModels() {
            return listPromoButtonViewModels;
        }

        public int getAxisId() {
            return axisId;
        }

        public void setAxisId(int axisId) {
            this.axisId = axisId;
        }

        public boolean isSectioned() {
            return isSectioned;
        }

        public void setSectioned(boolean isSectioned) {
            this.isSectioned = isSectioned;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public int getHorizontalIndex() {
            return horizontalIndex;
        }

        public void setHorizontalIndex(int horizontalIndex) {
            this.horizontalIndex = horizontalIndex;
        }

        public int getAxisCollectionId() {
            return axisCollectionId;
        }

        public void setAxisCollectionId(int axisCollectionId) {
            this.axisCollectionId = axisCollectionId;
        }

        public String getScreenType() {
            return screenType;
        }

        public void setScreenType(String screenType) {
            this.screenType = screenType;
        }

        public String getScreenContentType() {
            return screenContentType;
        }

        public void setScreenContentType(String screenContentType) {
            this.screenContentType = screenContentType;
        }

        public MobileAxisContent.AvailablePlaybackOption[] getUserAvailablePlaybackOptions() {
            return userAvailablePlaybackOptions;
        }

        public void setUserAvailablePlaybackOptions(MobileAxisContent.AvailablePlaybackOption[] userAvailablePlaybackOptions) {
            this.userAvailablePlaybackOptions = userAvailablePlaybackOptions;
        }

        public String getOriginalSpokenLanguage() {
            return originalSpokenLanguage;
        }

        public void setOriginalSpokenLanguage(String originalSpokenLanguage) {
            this.originalSpokenLanguage = originalSpokenLanguage;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String[] getResourceCodes() {
            return resourceCodes;
        }

        /**
         * Copies content fields from the teaser's unfiltered reference. teaser.unfilteredReference
         * and its alias must both be non-null, or the first line throws NullPointerException.
         */
        public void setUnfilteredReference(MobilePromotionalTeaser teaser) {
            alias = teaser.unfilteredReference.alias.alias;
            // The axis id copied here later decides whether updateUi builds a Watchlist.
            axisId = teaser.unfilteredReference.axisId;
            seasonAlias = teaser.unfilteredReference.seasons;
            agvot = teaser.unfilteredReference.agvotCode;
            userAvailablePlaybackOptions = teaser.unfilteredReference.userAvailablePlaybackOptions;
            originalSpokenLanguage = teaser.unfilteredReference.originalSpokenLanguage;
            type = teaser.unfilteredReference.type;
            screenType = teaser.unfilteredReference.screenType;
            screenContentType = teaser.unfilteredReference.screenContentType;
            mediaType = teaser.unfilteredReference.mediaType;
            resourceCodes = teaser.unfilteredReference.resourceCodes;
        }

        /**
         * Fields must be read in the same order and with the same types that writeToParcel writes
         * them. Adding a field means editing both methods at the same position, or every later
         * value is misread.
         */
        public ViewModel(Parcel in) {
            // The base class reads its own fields first, matching the super.writeToParcel call
            // that starts writeToParcel.
            super(in);
            title = in.readString();
            promotionalOneLiner = in.readString();
            summary = in.readString();
            linkLabel = in.readString();
            brandLogoUrl = in.readString();
            backgroundImageUrl = in.readString();
            type = in.readString();
            axisId = in.readInt();
            agvot = in.readString();
            // The class loader lets the parcel rebuild the PromoTeaserButtonViewModel items. The
            // cast is unchecked because readArrayList returns a raw list.
            listPromoButtonViewModels = (ArrayList<AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel>) in.readArrayList(PromoTeaserButtonViewModel.class.getClassLoader());
            // The flag travels as one byte: 1 for true, 0 for false.
            isSectioned = ((in.readByte()) == 1);
            itemPosition = in.readInt();
            screenType = in.readString();
            screenContentType = in.readString();
            // Pairs with writeTypedArray and uses the element type's CREATOR to rebuild each
            // playback option.
            userAvailablePlaybackOptions = in.createTypedArray(MobileAxisContent.AvailablePlaybackOption.CREATOR);
            originalSpokenLanguage = in.readString();
            mediaType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base class writes its fields first, so the Parcel constructor must call
            // super(in) before reading anything.
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeString(promotionalOneLiner);
            dest.writeString(summary);
            dest.writeString(linkLabel);
            dest.writeString(brandLogoUrl);
            dest.writeString(backgroundImageUrl);
            dest.writeString(type);
            dest.writeInt(axisId);
            dest.writeString(agvot);
            // writeList writes each button model, so the button model type must itself be one the
            // parcel can write.
            dest.writeList(listPromoButtonViewModels);
            dest.writeByte((byte) (isSectioned ? 1 : 0));
            dest.writeInt(itemPosition);
            dest.writeString(screenType);
            dest.writeString(screenContentType);
            dest.writeTypedArray(userAvailablePlaybackOptions, flags);
            dest.writeString(originalSpokenLanguage);
            dest.writeString(mediaType);
        }

        /**
         * Reports the value set by the last setEnabled call, and false if it was never called.
         */
        public boolean isEnabled() {
            return isEnabled;
        }
    }

    /**
     * Adds a link-label callback to the inherited row-item click, so one listener handles both
     * clickable parts of the teaser.
     */
    public interface PromoTeaserClickListener extends OnContentRowItemClickListener<ViewModel> {
        void onLinkLabelClicked(ViewModel viewModel);
    }
}
