/*
 * Renders one live on-air card: the program image, title, summary, time range and premiere badge.
 * Off the home screen it also shows the channel logo, rating, captions tag, the next program's
 * title, and a lock or play state based on entitlements. The nested ViewModel is built from a
 * LiveOnAirItemData, with times formatted through CapiDateUtil, and it is Parcelable. updateUi
 * reads the view model set through the base class, and clearUi resets the views between bindings.
 * Click listeners and tags are forwarded to the image container, so taps register on that area.
 */
package awl.application.row.live.onair;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.content.UpgradeMessage;
import awl.application.row.AbstractItemLayout;
import awl.application.session.Subscription;
import awl.application.util.CapiDateUtil;
import awl.application.util.PicassoUtils;
import awl.core.dagger.AwlCoreComponentProvider;

import zenvazo.util.AspectRatio;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.model.live.LiveScheduleContentRowItem;
import bond.raace.model.AdUnit;
import bond.raace.model.MetaDataUpgrade;

public class LiveOnAirItemLayout
        extends AbstractItemLayout<LiveOnAirItemLayout.ViewModel> {

    private Resources resources;
    private CastComponent castComponent;

    private ImageView imgOnAirItem;
    private ImageView imgChannel;
    private TextView textStartToEndTime;
    private TextView textRating;
    private TextView textCC;
    private TextView textTitle;
    private TextView textSummary;
    private TextView textUpNextTitle;
    private LinearLayout layoutUpNext;

    private ImageView imgPlayIcon;

    private LinearLayout layoutPremiere;

    private FrameLayout layoutLiveImageContent;

    private RelativeLayout subscriptionLayout;

    private VideoEntitlementsManager entitlementsManager;

    public LiveOnAirItemLayout(Context context) {
        this(context, null);
    }

    public LiveOnAirItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast twice. Its application must provide the Bond core component that
     * supplies the entitlements manager, and the context itself must be a CastComponent; otherwise
     * a ClassCastException is thrown. The layout is inflated into this view before any
     * findViewById, so every view field refers to a child of live_on_air_item.
     */
    public LiveOnAirItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        resources = context != null ? context.getResources() : null;
        entitlementsManager = ((BondCoreComponentProvider) context.getApplicationContext()).provideBondCoreComponent().getVideoEntitlementsManager();

        LayoutInflater.from(context).inflate(R.layout.live_on_air_item, this, true);

        castComponent = (CastComponent) context;
        imgOnAirItem = (ImageView) findViewById(R.id.img_on_air);
        imgChannel = (ImageView) findViewById(R.id.img_channel);
        textTitle = (TextView) findViewById(R.id.text_title);
        textSummary = (TextView) findViewById(R.id.text_summary);
        textStartToEndTime = (TextView) findViewById(R.id.text_start_to_end_time);
        textRating = (TextView) findViewById(R.id.text_rating);
        textCC = (TextView) findViewById(R.id.text_cc);
        textUpNextTitle = (TextView) findViewById(R.id.text_up_next_title);

        layoutUpNext = (LinearLayout) findViewById(R.id.layout_up_next);
        layoutPremiere = (LinearLayout) findViewById(R.id.layout_premiere);
        layoutLiveImageContent = findViewById(R.id.layout_live_image_content);
        subscriptionLayout = findViewById(R.id.subscriptionLayout);
        imgPlayIcon = findViewById(R.id.image_holder_play);
    }

    @Override
    protected void updateUi() {
        // Reads viewModel without a null check, so a model must be set first. A placeholder model
        // has null strings, so the title and summary show empty.
        PicassoUtils.load(viewModel.imageUrl, imgOnAirItem);
        textTitle.setText(viewModel.title);
        textSummary.setText(viewModel.summary);

        // The time text is hidden when both times are empty. It shows the start alone when only
        // the end is empty, and otherwise the formatted range. For example, start "8:00" with end
        // "9:00" fills live_schedule_start_to_end_time with both values, and start "8:00" with an
        // empty end shows "8:00". An empty start with a non-empty end still uses the range format.
        if(TextUtils.isEmpty(viewModel.startTime) && TextUtils.isEmpty(viewModel.endTime)){
            textStartToEndTime.setVisibility(GONE);
        }
        else{
            textStartToEndTime.setVisibility(VISIBLE);

            if(TextUtils.isEmpty(viewModel.endTime)){
                textStartToEndTime.setText(viewModel.startTime);
            }
            else {
                textStartToEndTime.setText(
                        getResources().getString(R.string.live_schedule_start_to_end_time,
                                viewModel.startTime, viewModel.endTime)
                );
            }
        }

        // Set on every bind because clearUi hides the badge.
        layoutPremiere.setVisibility(viewModel.isPremiere ? VISIBLE : GONE);

        // subscription
        if (!viewModel.isHome) {
            // The locked state applies only when the user is not authorized for this resource code
            // and the entry requires auth. If either condition fails, the else branch shows the
            // play icon and hides the subscription message.
            if (!entitlementsManager.isAuthorized(viewModel.getResourceCode()) && viewModel.authRequired) {
                TextView txt = subscriptionLayout.findViewById(R.id.txt_subscription_required);
                // Hidden first, so the layout stays hidden when the auth constraint is off and the
                // message is empty.
                subscriptionLayout.setVisibility(GONE);
                // With the brand's auth constraint enabled, the message is left-aligned and
                // depends on sign-in. No JWT payload gives the not-logged-in text; otherwise the
                // upgrade message for this resource code is shown. The play icon becomes a grey
                // lock in both cases.
                if (((AwlCoreComponentProvider) (getContext().getApplicationContext())).provideAwlCoreComponent().getBrandConfiguration().isAuthConstraintEnabled()) {
                    subscriptionLayout.setVisibility(VISIBLE);
                    subscriptionLayout.setGravity(Gravity.LEFT);
                    txt.setGravity(Gravity.LEFT);
                    if (entitlementsManager.getJwtPayload() == null) {
                        txt.setText(getResources().getString(R.string.secondary_cta_not_logged_in));
                    } else {
                        txt.setText(getUpgradeMessage());
                    }
                    imgPlayIcon
                            .setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_button_grey));
                } else {
                    // Otherwise the subscription message is cut after its first period and parsed
                    // as HTML. For example, "A. B" becomes "A.". With no period, indexOf gives -1,
                    // so substring(0, 0) yields an empty text while the layout is still made
                    // visible. The message is empty only when the model has no Resources, as with
                    // a placeholder or a parceled instance.
                    if (!((viewModel.getSubscriptionMessage().isEmpty()))) {
                        String upToDot = viewModel.getSubscriptionMessage();
                        txt.setText(Html.fromHtml(upToDot.substring(0, upToDot.indexOf(".") + 1))); // Need + 1 because substring can access string up to argument but not include.
                        subscriptionLayout.setVisibility(VISIBLE);
                    }

                    // Without the auth constraint, the normal play icon stays even though access
                    // is missing.
                    imgPlayIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_play));
                }
            } else {
                imgPlayIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_play));
                subscriptionLayout.setVisibility(GONE);
            }

            // The channel logo, rating, captions tag and up-next row appear only off the home
            // screen. Rating and up-next hide when their text is empty, and the captions tag
            // follows isCC.
            PicassoUtils.load(viewModel.channelImageUrl, imgChannel);
            textRating.setText(viewModel.rating);
            textRating.setVisibility(TextUtils.isEmpty(viewModel.rating) ? GONE : VISIBLE);
            textCC.setVisibility(viewModel.isCC ? VISIBLE : GONE);
            textCC.setText(getResources().getString(R.string.live_on_air_captions_title));
            textUpNextTitle.setText(viewModel.upNextTitle);
            layoutUpNext.setVisibility(TextUtils.isEmpty(viewModel.upNextTitle) ? GONE : VISIBLE);
        } else {
            // Home screen: the extra details are hidden and the card is made compact. The
            // container drops its background and minimum height, and the description group and
            // premiere badge lose their start margin. The non-home branch does not set these
            // values back.
            textRating.setVisibility(GONE);
            textCC.setVisibility(GONE);
            textUpNextTitle.setVisibility(GONE);
            layoutUpNext.setVisibility(GONE);
            PicassoUtils.load(viewModel.channelImageUrl, imgChannel);
            LinearLayout layout = findViewById(R.id.on_air_item_container);
            layout.setBackground(null);
            layout.setMinimumHeight(0);
            LinearLayout layoutVertical = findViewById(R.id.on_air_item_description_group);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutVertical.getLayoutParams();
            params.setMarginStart(0);
            layoutVertical.setLayoutParams(params);
            LinearLayout.LayoutParams premierLayoutParams = (LinearLayout.LayoutParams) layoutPremiere.getLayoutParams();
            premierLayoutParams.setMarginStart(0);
            layoutPremiere.setLayoutParams(premierLayoutParams);
        }

    }

    /**
     * Builds an upgrade message for this item's resource code alone, with an empty
     * upgrade-metadata array. It uses the application's auth manager together with this view's
     * entitlements manager.
     */
    private Spanned getUpgradeMessage() {
        return new UpgradeMessage(
                AwlApplication.bondComponent.getAuthManager(),
                entitlementsManager,
                getContext()
        )
                .getUpgradeMessage(
                        new String[]{
                                viewModel.getResourceCode()
                        },
                        new MetaDataUpgrade[]{}
                );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each spec is wrapped as EXACTLY and then reduced to its size. For example, an incoming
        // spec of EXACTLY 300 becomes EXACTLY|300 and then plain 300. As a measure spec, a plain
        // 300 carries mode bits of zero, which is UNSPECIFIED, and that is what super receives.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);

        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY);
        widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void clearUi() {
        // Clears content between bindings. Only textCC, the premiere badge and the subscription
        // layout are hidden here. Other views keep their visibility and layout params until the
        // next updateUi.
        imgOnAirItem.setImageDrawable(null);
        imgChannel.setImageDrawable(null);
        textStartToEndTime.setText(null);
        textTitle.setText(null);
        textSummary.setText(null);
        textRating.setText(null);
        textCC.setVisibility(GONE);
        textUpNextTitle.setText(null);
        layoutPremiere.setVisibility(GONE);
        subscriptionLayout.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes only to the image container and not to this view, so taps elsewhere on
        // the card do not trigger it.
        layoutLiveImageContent.setOnClickListener(l);
    }

    @Override
    public void setTag(Object tag) {
        // Tags are mirrored onto the image container, so a listener that receives the container as
        // the clicked view reads the same tag this view holds.
        super.setTag(tag);
        layoutLiveImageContent.setTag(tag);
    }

    @Override
    public void setTag(int key, Object tag) {
        super.setTag(key, tag);
        layoutLiveImageContent.setTag(key, tag);
    }


    /**
     * Display values for one card, taken from the current and upcoming schedule items. Parceling
     * keeps the axis id, strings, flags, ad unit and auth flag. Resources, resource code and
     * subscription package are not written, so a restored instance has a null resource code and
     * returns an empty subscription message.
     */
    public static class ViewModel implements Parcelable {


        private int axisId;
        private String imageUrl;
        private String channelImageUrl;
        private String startTime;
        private String endTime;

        private String title;
        private String summary;
        private String rating;
        private String upNextTitle;

        private boolean isPremiere;
        private boolean isCC;
        /**
         * Defaults to false. Callers set it after construction to pick the compact home layout in
         * updateUi; it is also parceled.
         */
        private boolean isHome = false;

        private Resources resources;
        private String resourceCode;
        private String subscriptionPackage;
        private int subscriptionMessage;
        private AdUnit adUnit;
        private boolean authRequired;

        public boolean isHome() {
            return isHome;
        }

        public void setHome(boolean home) {
            isHome = home;
        }

        public ViewModel(Resources resources, LiveOnAirItemData data, CapiDateUtil capiDateUtil) {
            // Placeholder data leaves every field at its default: null strings, false flags and no
            // Resources. Otherwise item must be non-null. The upcoming item may be null, which
            // gives a null upNextTitle and hides the up-next row.
            if (!data.isPreload) {

                LiveScheduleContentRowItem axis1Item = data.getItem();
                LiveScheduleContentRowItem axis2Item = data.getUpcomingItem();

                this.resources = resources;
                this.axisId = data.getAxisId();
                this.title = axis1Item.getPrimaryText();
                this.summary = axis1Item.getSecondaryText();
                this.imageUrl = axis1Item.getPrimaryImageUrl(AspectRatio.AR_16_9);
                this.channelImageUrl = data.getChannelLogoUrl();
                // Both times pass through CapiDateUtil; updateUi hides or shortens the time text
                // when a result is empty.
                this.startTime = capiDateUtil.getDisplayTime(axis1Item.getStartTime());
                this.endTime = capiDateUtil.getDisplayTime(axis1Item.getEndTime());
                this.rating = axis1Item.getRatingCode();

                this.upNextTitle = (axis2Item != null) ? axis2Item.getPrimaryText(): null;
                this.isPremiere = axis1Item.isPremiere();
                this.isCC = axis1Item.isCCAvailable();
                this.resourceCode = data.getResourceCode();
                this.subscriptionPackage = data.getSubscriptionPackage();
                this.adUnit = data.getAdUnit();
                this.authRequired = data.getAuthRequired();
            }
        }

        public String getResourceCode() {
            return resourceCode;
        }

        /**
         * Looks up the subscription for the resource code and fills its localized name into
         * live_needs_subscription; an unknown code uses the empty_string resource as the name. The
         * method returns an empty string only when Resources is missing, as for placeholders and
         * parceled instances.
         */
        public String getSubscriptionMessage() {
            if (resources != null) {
                Subscription subscriptionName = Subscription.Companion.ofResourceCode(getResourceCode());
                String localizedSubscriptionName = resources.getString(subscriptionName != null ? subscriptionName.getLocalizedUIValue() : R.string.empty_string);
                return resources.getString(R.string.live_needs_subscription, localizedSubscriptionName);
            }
            return "";

        }

        public String getSubscriptionPackage() {
            return subscriptionPackage;
        }

        public int getAxisId() {
            return axisId;
        }

        public void setAxisId(int axisId) {
            this.axisId = axisId;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getUpNextTitle() {
            return upNextTitle;
        }

        public void setUpNextTitle(String upNextTitle) {
            this.upNextTitle = upNextTitle;
        }

        public String getChannelImageUrl() {
            return channelImageUrl;
        }

        public void setChannelImageUrl(String channelImageUrl) {
            this.channelImageUrl = channelImageUrl;
        }

        public boolean isPremiere() {
            return isPremiere;
        }

        public void setPremiere(boolean premiere) {
            isPremiere = premiere;
        }

        public boolean isCC() {
            return isCC;
        }

        public void setCC(boolean CC) {
            isCC = CC;
        }

        public AdUnit getAdUnit() {
            return this.adUnit;
        }

        public boolean getAuthRequired(){ return this.authRequired; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(axisId);
            dest.writeString(imageUrl);
            dest.writeString(channelImageUrl);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(title);
            dest.writeString(summary);
            dest.writeString(rating);
            dest.writeString(upNextTitle);
            dest.writeInt(isPremiere ? 1 : 0);
            dest.writeInt(isCC ? 1 : 0);
            dest.writeInt(isHome ? 1 : 0);
            dest.writeParcelable(adUnit, flags);
            dest.writeInt(authRequired ? 1 : 0);
        }

        public ViewModel(Parcel in) {
            axisId = in.readInt();
            imageUrl = in.readString();
            channelImageUrl = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            title = in.readString();
            summary = in.readString();
            rating = in.readString();
            upNextTitle = in.readString();
            isPremiere = in.readInt() == 1;
            isCC = in.readInt() == 1;
            isHome = in.readInt() == 1;
            // Passes the AdUnit class loader so the nested Parcelable can be recreated.
            adUnit = in.readParcelable(AdUnit.class.getClassLoader());
            authRequired = in.readInt() == 1;
        }

        /**
         * Rebuilds single instances through the Parcel constructor and allocates empty arrays of
         * the given size.
         */
        public static final Parcelable.Creator<ViewModel> CREATOR
                = new Parcelable.Creator<ViewModel>() {
            public ViewModel createFromParcel(Parcel in) {
                return new ViewModel(in);
            }

            public ViewModel[] newArray(int size) {
                return new ViewModel[size];
            }
        };
    }

}
