/*
 * A category tile that loads its image into a single ImageView and uses the item title as that
 * image's content description. Its nested ViewModel holds the image URL, the title, the content
 * type, a rotator flag, and an alias kept by the base view model. The presenter builds these
 * models and the horizontal row view binds them through setViewModel.
 */
package awl.application.row.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import awl.application.R;
import awl.application.row.AbstractViewModel;
import awl.application.util.PicassoUtils;

/**
 * Tile view whose children come from category_row_item, inflated directly into this LinearLayout.
 */
public class CategoryItemLayout extends LinearLayout {

    private ImageView imageStudioIcon;

    /**
     * Starts as an empty ViewModel, so getViewModel does not return null before setViewModel is
     * first called.
     */
    private ViewModel viewModel;

    public CategoryItemLayout(Context context) {
        this(context, null);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById just below can find the icon.
        inflater.inflate(R.layout.category_row_item, this, true);

        imageStudioIcon = (ImageView) findViewById(R.id.image_studio_icon);

        viewModel = new ViewModel();
    }

    /**
     * Sets the accessibility text on the image rather than on the whole tile.
     */
    public void setCategoryItemContentDesc(String name) {
        imageStudioIcon.setContentDescription(name);
    }

    /**
     * The model is always stored, even when it is null. The image load and the description change
     * only happen when the model has a non-empty image URL. Otherwise the image view keeps
     * whatever it showed before.
     */
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel != null && !TextUtils.isEmpty(viewModel.getImageUrl())) {
            PicassoUtils.load(viewModel.getImageUrl(), imageStudioIcon);
            setCategoryItemContentDesc(viewModel.title);
        }
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Data for one category tile. The four-argument content comes from the public constructor, and
     * the private no-argument constructor is used only for the tile's default model.
     */
    public static class ViewModel extends AbstractViewModel {

        private String imageUrl;
        private String title;
        private String contentType;
        /**
         * Set at construction from the content type. The setter lets callers override it later.
         */
        private boolean isNextScreenRotator;

        public ViewModel(String imageUrl, String title, String alias, String contentType, boolean isNextScreenRotator) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.contentType = contentType;
            this.isNextScreenRotator = isNextScreenRotator;
            // The alias is stored through the base view model's setter, not in a field of this
            // class.
            setAlias(alias);
        }

        private ViewModel() {
            super();
        }

        /**
         * Trims a non-empty title and stores null or an empty title unchanged. The constructor
         * does not trim.
         */
        public void setTitle(String title) {
            this.title = !TextUtils.isEmpty(title) ? title.trim() : title;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public boolean isNextScreenRotator() {
            return isNextScreenRotator;
        }

        public void setNextScreenRotator(boolean nextScreenRotator) {
            isNextScreenRotator = nextScreenRotator;
        }
    }

}
