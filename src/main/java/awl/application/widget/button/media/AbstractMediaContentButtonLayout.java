/*
 * Base class for media content call-to-action buttons: a subclass supplies the layout to inflate,
 * and this class handles visibility, clicks and the presenter. Each button starts GONE and becomes
 * VISIBLE only after setViewModel receives a model with a non-empty label. A click on the layout
 * hands the view and its current model to the registered listener. The nested ViewModel carries
 * link type, style, url, label and playback data and is Parcelable, and PromoTeaserButtonViewModel
 * adds a teaser item position and a rotator position. Each Parcel constructor must read fields in
 * exactly the order its writeToParcel writes them.
 */
package awl.application.widget.button.media;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import awl.application.app.base.WindowComponent;
import awl.application.brand.AuthConstraints;
import awl.application.mvp.MediaContentButtonMvpContract;
import awl.application.row.AbstractMediaContentViewModel;

import bond.raace.model.AdUnit;
import bond.raace.model.InternalContentApps;
import bond.raace.model.LinkType;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisSeason;
import bond.raace.model.MobileButtonStyle;
import bond.raace.model.MobileLink;

public abstract class AbstractMediaContentButtonLayout extends LinearLayout implements View.OnClickListener, MediaContentButtonMvpContract.View {

    /**
     * The model last given to setViewModel; it may be null, and onClick passes it along unchanged.
     */
    protected ViewModel viewModel;
    protected MediaContentButtonMvpContract.OnButtonClickListener onButtonClickListener;
    /**
     * Set only when the context is a WindowComponent, so subclasses must allow for it being null.
     */
    protected MediaContentButtonPresenter presenter;

    public AbstractMediaContentButtonLayout(Context context) {
        this(context, null);
    }

    public AbstractMediaContentButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractMediaContentButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutResId runs during construction, before any subclass field initialisers, so
        // implementations must return a constant without reading instance fields.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);

        if (context instanceof WindowComponent) {
            presenter = new MediaContentButtonPresenter((WindowComponent) context, this);
        }
        // The layout itself is the click target, so onClick receives this view as v.
        setOnClickListener(this);
        // Stays hidden until a model with a label arrives through setViewModel.
        setVisibility(GONE);
    }

    /**
     * The model is stored before visibility is decided, so getViewModel returns it even while the
     * button is hidden.
     */
    @Override
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;

        // A null model, a null label or an empty label all hide the button; a label such as
        // "Watch" shows it.
        if (viewModel == null || TextUtils.isEmpty(viewModel.getButtonLabel())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClicked(v, viewModel);
        }
    }

    @Override
    public void setOnButtonClickListener(MediaContentButtonMvpContract.OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * The layout resource that the constructor inflates into this view.
     */
    public abstract int getLayoutResId();

    public static class PromoTeaserButtonViewModel extends ViewModel {
        private int promoTeaserItemPosition;
        private int rotatorPosition;

        /**
         * Carries only type, style and url, so its label stays null and a button given this model
         * stays hidden.
         */
        public PromoTeaserButtonViewModel(Context context, MobileLink mobileLink) {
            super(mobileLink.linkType, mobileLink.buttonStyle, mobileLink.url);
        }

        /**
         * Uses the link title as the label, and the ViewModel constructor takes the ad unit, agvot
         * code, resource codes and playback options from internalContentApps when it is present.
         */
        public PromoTeaserButtonViewModel(Context context, MobileLink mobileLink, boolean isProfileSignedIn) {
            super(mobileLink.linkType, mobileLink.buttonStyle, mobileLink.url, mobileLink.title, mobileLink.internalContentApps);
        }

        /**
         * Reads the superclass fields first and then the two ints, matching the order in
         * writeToParcel below.
         */
        PromoTeaserButtonViewModel(Parcel in) {
            super(in);
            this.promoTeaserItemPosition = in.readInt();
            this.rotatorPosition = in.readInt();
        }

        public int getPromoTeaserItemPosition() {
            return promoTeaserItemPosition;
        }

        public void setPromoTeaserItemPosition(int promoTeaserItemPosition) {
            this.promoTeaserItemPosition = promoTeaserItemPosition;
        }

        public int getRotatorPosition() {
            return rotatorPosition;
        }

        public void setRotatorPosition(int rotatorPosition) {
            this.rotatorPosition = rotatorPosition;
        }

        /**
         * Appends the two positions after everything ViewModel writes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.promoTeaserItemPosition);
            dest.writeInt(this.rotatorPosition);
        }

        /**
         * Equal only to an object of the same class whose ViewModel fields are equal and whose two
         * positions also match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            PromoTeaserButtonViewModel that = (PromoTeaserButtonViewModel) o;

            if (promoTeaserItemPosition != that.promoTeaserItemPosition) return false;
            return rotatorPosition == that.rotatorPosition;

        }

        /**
         * Extends the superclass hash with the same two positions that equals checks, so equal
         * objects keep equal hashes.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + promoTeaserItemPosition;
            result = 31 * result + rotatorPosition;
            return result;
        }

        /**
         * Rebuilds this subclass through its Parcel constructor; it hides the ViewModel CREATOR,
         * so the positions are read back as well.
         */
        public static final Parcelable.Creator<PromoTeaserButtonViewModel> CREATOR = new Parcelable.Creator<PromoTeaserButtonViewModel>() {
            @Override
            public PromoTeaserButtonViewModel createFromParcel(Parcel in) {
                return new PromoTeaserButtonViewModel(in);
            }

            @Override
            public PromoTeaserButtonViewModel[] newArray(int size) {
                return new PromoTeaserButtonViewModel[size];
            }
        };
    }

    /**
     * Button data layered on AbstractMediaContentViewModel; axisId, adUnit, agvot, resourceCodes,
     * availablePlaybackOptions, alias and namespace are inherited fields that are set or read
     * here.
     */
    public static class ViewModel extends AbstractMediaContentViewModel {
        private String buttonLabel;
        private LinkType buttonType;
        private String url;
        private MobileButtonStyle buttonStyle;
        private MobileAxisSeason[] seasons;
        private String contentType;
        /**
         * Set only through setButtonState; it is neither parcelled nor compared in equals.
         */
        private AuthConstraints.PrimaryCtaButtonState buttonState;
        private int offset;
        private boolean isSubscribeButton;

        /**
         * Each non-parcel constructor fills a different subset of fields, and any field it skips
         * stays null, zero or false.
         */
        public ViewModel(int axisId, LinkType buttonType, MobileButtonStyle buttonStyle) {
            this.axisId = axisId;
            this.buttonType = buttonType;
            this.buttonStyle = buttonStyle;
        }

        public ViewModel(LinkType buttonType, MobileButtonStyle buttonStyle, String buttonUrl) {
            this.buttonType = buttonType;
            this.buttonStyle = buttonStyle;
            this.url = buttonUrl;
        }

        /**
         * adUnit is read from the content object, so mobileAxisContent must not be null here.
         */
        public ViewModel(MobileAxisContent mobileAxisContent, LinkType buttonType, MobileButtonStyle buttonStyle) {
            super(mobileAxisContent);
            this.buttonType = buttonType;
            this.buttonStyle = buttonStyle;
            this.adUnit = mobileAxisContent.adUnit;
        }

        public ViewModel(LinkType buttonType, MobileButtonStyle buttonStyle, String url, String buttonLabel, InternalContentApps internalContent) {
            super(internalContent);
            this.buttonType = buttonType;
            this.buttonStyle = buttonStyle;
            this.url = url;
            this.buttonLabel = buttonLabel;
            // A null internalContent leaves adUnit and agvot null and keeps whatever resourceCodes
            // and availablePlaybackOptions the superclass set.
            this.adUnit = internalContent != null ? internalContent.getAdUnit() : null;
            this.agvot = internalContent != null ? internalContent.getAgvotCode() : null;

            if (internalContent != null) {
                this.resourceCodes = internalContent.getResourceCodes();
                this.availablePlaybackOptions = internalContent.getUserAvailablePlaybackOptions();
            }
        }

        /**
         * The read order must match writeToParcel: label, type, url, style, offset, subscribe
         * flag, adUnit, agvot. seasons, contentType and buttonState are not in the parcel and come
         * back null.
         */
        public ViewModel(Parcel in) {
            super(in);
            this.buttonLabel = in.readString();
            this.buttonType = (LinkType) in.readSerializable();
            this.url = in.readString();
            this.buttonStyle = (MobileButtonStyle) in.readSerializable();
            this.offset = in.readInt();
            // The flag travels as a byte, 1 for true and 0 for false.
            this.isSubscribeButton = in.readByte() != 0;
            this.adUnit = in.readParcelable(AdUnit.class.getClassLoader());
            this.agvot = in.readString();
        }

        public String getButtonLabel() {
            return buttonLabel;
        }

        public void setButtonLabel(String buttonLabel) {
            this.buttonLabel = buttonLabel;
        }

        public LinkType getButtonType() {
            return buttonType;
        }

        public void setButtonType(LinkType buttonType) {
            this.buttonType = buttonType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public MobileButtonStyle getButtonStyle() {
            return buttonStyle;
        }

        public void setButtonStyle(MobileButtonStyle buttonStyle) {
            this.buttonStyle = buttonStyle;
        }

        public AuthConstraints.PrimaryCtaButtonState getButtonState() {
            return buttonState;
        }

        public void setButtonState(AuthConstraints.PrimaryCtaButtonState buttonState) {
            this.buttonState = buttonState;
        }

        @Override
        public int getOffset() {
            return offset;
        }

        @Override
        public void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * The value is boxed for callers; setSubscribeButton unboxes its argument, so passing null
         * throws NullPointerException.
         */
        public Boolean isSubscribeButton() {
            return isSubscribeButton;
        }

        public void setSubscribeButton(Boolean subscribeButton) {
            isSubscribeButton = subscribeButton;
        }

        @Override
        public MobileAxisContent.AvailablePlaybackOption[] getAvailablePlaybackOptions() {
            return availablePlaybackOptions;
        }

        @Override
        public void setAvailablePlaybackOptions(MobileAxisContent.AvailablePlaybackOption[] availablePlaybackOptions) {
            this.availablePlaybackOptions = availablePlaybackOptions;
        }

        public MobileAxisSeason[] getSeasons() {
            return seasons;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        /**
         * Superclass data is written first; the field order below is what the Parcel constructor
         * reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.buttonLabel);
            dest.writeSerializable(this.buttonType);
            dest.writeString(this.url);
            dest.writeSerializable(this.buttonStyle);
            dest.writeInt(this.offset);
            dest.writeByte(this.isSubscribeButton ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.adUnit, flags);
            dest.writeString(this.agvot);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The exact class check means a ViewModel never equals a PromoTeaserButtonViewModel,
            // even when all their fields are identical.
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            ViewModel viewModel = (ViewModel) o;

            // Only label, type, url, style and offset are compared here, on top of the superclass fields.
            if (buttonLabel != null ? !buttonLabel.equals(viewModel.buttonLabel) : viewModel.buttonLabel != null)
                return false;
            if (buttonType != viewModel.buttonType) return false;
            if (url != null ? !url.equals(viewModel.url) : viewModel.url != null) return false;
            if (buttonStyle != viewModel.buttonStyle) return false;
            return offset == viewModel.offset;

        }

        /**
         * Hashes the same five fields that equals compares, on top of the superclass hash, so
         * equal models hash alike.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (buttonLabel != null ? buttonLabel.hashCode() : 0);
            result = 31 * result + (buttonType != null ? buttonType.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (buttonStyle != null ? buttonStyle.hashCode() : 0);
            result = 31 * result + offset;
            return result;
        }

        /**
         * alias and namespace come from the superclass.
         */
        @Override
        public String toString() {
            return "ViewModel{" +
                    "alias='" + alias + '\'' +
                    ", namespace='" + namespace + '\'' +
                    ", buttonLabel='" + buttonLabel + '\'' +
                    ", buttonType=" + buttonType +
                    ", url='" + url + '\'' +
                    ", buttonStyle=" + buttonStyle +
                    ", offset=" + offset +
                    '}';
        }

        /**
         * Rebuilds plain ViewModels through the Parcel constructor.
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
}
