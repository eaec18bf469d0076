/*
 * A custom view that inflates a thumbnail-and-title layout into itself and fills it from its
 * ViewModel through the updateUi and clearUi hooks of AbstractItemLayout. The image is requested
 * at the image view's current width, and the title is set as plain text. On a configuration change
 * on tablets, the view resets its own width and height from dimension resources, unless a styled
 * attribute turns that off. The nested ViewModel carries the image URL, title, count and media
 * type, plus flags for view-all and empty placeholder rows.
 */
package awl.application.collections;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.row.AbstractViewModel;
import awl.application.util.PicassoUtils;

import bond.raace.model.MobileSimpleAxisCollection;

import wl.widget.AspectRatioImageView;

/**
 * A layout that displays a collection thumbnail with its title below
 */
public class CollectionsItemLayout extends AbstractItemLayout<CollectionsItemLayout.ViewModel> {

    private AspectRatioImageView imgCollectionsThumbnail;
    private TextView textCollectionsTitle;

    /**
     * Read from the first entry of the CollectionsItemLayout styleable; it stays false when the
     * view is built without attributes or the attribute is absent.
     */
    private boolean skipConfigurationChanges;

    public CollectionsItemLayout(Context context) {
        this(context, null);
    }

    public CollectionsItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionsItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children are added directly to this layout, which
        // lets findViewById on this view find them right after.
        LayoutInflater.from(context).inflate(R.layout.collections_item, this, true);

        imgCollectionsThumbnail = (AspectRatioImageView) findViewById(R.id.image_collections_thumbnail);
        textCollectionsTitle = (TextView) findViewById(R.id.text_collections_title);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollectionsItemLayout);
            skipConfigurationChanges = a.getBoolean(0, false);
            // A TypedArray must be recycled after use, so this runs once the flag has been read.
            a.recycle();
        }
    }

    @Override
    protected void updateUi() {
        // getWidth returns 0 until the view has been laid out, so in that case PicassoUtils
        // receives a width of 0.
        PicassoUtils.load(viewModel.getImageUrl(), imgCollectionsThumbnail.getWidth(), imgCollectionsThumbnail);
        textCollectionsTitle.setText(viewModel.getTitle());
    }

    @Override
    protected void clearUi() {
        // Clearing both views stops a reused view from showing the previous item's image or title.
        imgCollectionsThumbnail.setImageDrawable(null);
        textCollectionsTitle.setText(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones, and views whose attribute sets the skip flag, keep whatever size they already
        // have.
        if (!skipConfigurationChanges && getResources().getBoolean(R.bool.is_tablet)) {
            // Relies on the view already having layout params from its parent.
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = getResources().getDimensionPixelSize(R.dimen.collection_item_width);
            lp.height = getResources().getDimensionPixelSize(R.dimen.collection_item_height);
            // Setting the same params object again is what requests a new layout with the changed
            // size.
            setLayoutParams(lp);
        }
    }

    /**
     * alias is inherited from AbstractViewModel and only assigned here.
     */
    public static class ViewModel extends AbstractViewModel {

        private String imageUrl;
        private String title;
        private int collectionsCount;
        private MobileSimpleAxisCollection.MediaType mediaType;
        private boolean isViewAllEnabled;
        private boolean isEmptyView=false;

        public ViewModel() {}

        /**
         * Creates a title-only placeholder: isEmptyView becomes true and imageUrl stays null.
         */
        public ViewModel(String title,boolean isEmpty) {
            this.title = title;
            isEmptyView=true;
        }

        /**
         * A view-all entry with a title, the enabled flag, a count and an alias, but no image.
         */
        public ViewModel(String title,boolean isEnable,int collectionsCount,String alias) {
            this.title = title;
            this.isViewAllEnabled=isEnable;
            this.collectionsCount = collectionsCount;
            this.alias=alias;
        }

        public ViewModel(String imageUrl, String title, int collectionsCount, String alias) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.collectionsCount = collectionsCount;
            this.alias = alias;
        }

        public ViewModel(String imageUrl, String title, int collectionsCount, String alias, MobileSimpleAxisCollection.MediaType mediaType) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.collectionsCount = collectionsCount;
            this.alias = alias;
            this.mediaType = mediaType;
        }


        /**
         * A model with only an alias; title and image URL stay null.
         */
        public ViewModel(String alias) {
            this.alias=alias;
        }
        public boolean isViewAllEnabled() {
            return isViewAllEnabled;
        }

        public void setViewAllEnabled(boolean viewAllEnabled) {
            isViewAllEnabled = viewAllEnabled;
        }

        public boolean isEmptyView() {
            return isEmptyView;
        }

        public MobileSimpleAxisCollection.MediaType getMediaType() {
            return mediaType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        /**
         * Returns the inherited alias field set by the constructors.
         */
        @Override
        public String getAlias() {
            return alias;
        }

    }
}
