/*
 * A reusable menu row that shows an optional left icon, a label and an optional right icon,
 * inflated from a layout that subclasses may replace. When the row is built from XML, styled
 * attributes set each child's margins, size, drawable and text colour, and a ViewModel is created
 * from the label text. setViewModel makes the row visible or gone. The overridden setVisibility
 * then copies the ViewModel's drawable ids and label into the children, or clears them. The
 * ViewModel also carries a type, a path, an internal flag and int-keyed tags for callers.
 */
package awl.application.profile.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import awl.application.R;

/**
 * The inflated layout must contain img_left_drawable, img_right_drawable and text_menu. Each must
 * sit in a LinearLayout, because the init methods cast their layout params to
 * LinearLayout.LayoutParams.
 */
public class MenuItemView extends FrameLayout {


    protected ImageView imgLeft, imgRight;
    protected TextView textAction;
    /**
     * setVisibility(VISIBLE) reads this field without a null check, so a model must be set before
     * the row is made visible.
     */
    protected ViewModel viewModel;

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutResId is called during construction, so an override runs before the subclass's
        // own fields are initialised and must not depend on them.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        imgLeft = findViewById(R.id.img_left_drawable);
        imgRight = findViewById(R.id.img_right_drawable);
        textAction = findViewById(R.id.text_menu);
        // With no attributes, as in the code-only constructor, nothing is styled and no ViewModel
        // is created, so the row keeps its default visibility until setViewModel is called.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
            initLeftImage(typedArray);
            initRightImage(typedArray);
            initActionText(typedArray);
            // The model gets 0 as its left drawable id, so setVisibility keeps the drawable set
            // from attributes instead of replacing it. The label is read from the same index that
            // initActionText uses.
            setViewModel(viewModel = new ViewModel(0, typedArray.getString(0)));
            // Recycling must come after all three init methods and the label read, since a
            // recycled TypedArray can no longer be read.
            typedArray.recycle();
        }
    }

    /**
     * Each side margin falls back to the shared margin read first, which itself defaults to 0. For
     * example, a shared 8px with only the left value set to 16px gives left 16, top 8, right 8 and
     * bottom 8. Width and height default to WRAP_CONTENT, and a missing drawable leaves the image
     * empty.
     */
    private void initLeftImage(TypedArray typedArray) {
        int defaultMargin = typedArray.getDimensionPixelOffset(9, 0);
        int leftMargin = typedArray.getDimensionPixelOffset(12, defaultMargin);
        int rightMargin = typedArray.getDimensionPixelOffset(11, defaultMargin);
        int topMargin = typedArray.getDimensionPixelOffset(13, defaultMargin);
        int bottomMargin = typedArray.getDimensionPixelOffset(10, defaultMargin);
        int width = typedArray.getDimensionPixelOffset(15, LinearLayout.LayoutParams.WRAP_CONTENT);
        int height = typedArray.getDimensionPixelOffset(8, LinearLayout.LayoutParams.WRAP_CONTENT);
        Drawable leftDrawable = typedArray.getDrawable(14);

        // Null params are replaced by WRAP_CONTENT params, so setMargins and the size fields
        // always have an object to write to.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgLeft.getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutParams.width = width;
        layoutParams.height = height;
        imgLeft.setLayoutParams(layoutParams);
        imgLeft.setImageDrawable(leftDrawable);
    }

    /**
     * Uses the same fallback scheme as initLeftImage, with its own indices for the shared margin,
     * the per-side overrides, the size and the drawable.
     */
    private void initRightImage(TypedArray typedArray) {
        int defaultMargin = typedArray.getDimensionPixelOffset(20, 0);
        int leftMargin = typedArray.getDimensionPixelOffset(23, defaultMargin);
        int rightMargin = typedArray.getDimensionPixelOffset(22, defaultMargin);
        int topMargin = typedArray.getDimensionPixelOffset(24, defaultMargin);
        int bottomMargin = typedArray.getDimensionPixelOffset(21, defaultMargin);
        int width = typedArray.getDimensionPixelOffset(26, LinearLayout.LayoutParams.WRAP_CONTENT);
        int height = typedArray.getDimensionPixelOffset(19, LinearLayout.LayoutParams.WRAP_CONTENT);
        Drawable rightDrawable = typedArray.getDrawable(25);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgRight.getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutParams.width = width;
        layoutParams.height = height;

        imgRight.setLayoutParams(layoutParams);
        imgRight.setImageDrawable(rightDrawable);
    }

    /**
     * Only margins are applied here, not width or height, so the label keeps the size its layout
     * gives it.
     */
    private void initActionText(TypedArray typedArray) {
        int defaultMargin = typedArray.getDimensionPixelOffset(2, 0);
        int leftMargin = typedArray.getDimensionPixelOffset(5, defaultMargin);
        int rightMargin = typedArray.getDimensionPixelOffset(4, defaultMargin);
        int topMargin = typedArray.getDimensionPixelOffset(6, defaultMargin);
        int bottomMargin = typedArray.getDimensionPixelOffset(3, defaultMargin);
        ColorStateList textColor = typedArray.getColorStateList(7);
        String text = typedArray.getString(0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textAction.getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        textAction.setLayoutParams(layoutParams);
        textAction.setText(text);
        // Without a colour attribute, the TextView keeps the colour from the layout.
        if (null != textColor) {
            textAction.setTextColor(textColor);
        }
        textAction.setText(text);
    }

    /**
     * A data holder for one row. equals and hashCode use only the two drawable ids, the action
     * text and the type, so models that differ only in path, internal flag or tags compare equal.
     */
    public static class ViewModel {
        private int resIdLeftImageDrawable, resIdRightImageDrawable;
        private String actionText, path;
        private Type type;
        private boolean isInternal;
        /**
         * Values are keyed by int, and a later addTag with the same key replaces the earlier
         * value.
         */
        private SparseArray<Object> hashMapTags = new SparseArray<>();

        public ViewModel() {
        }

        public ViewModel(int resIdLeftImageDrawable, String actionText) {
            this.resIdLeftImageDrawable = resIdLeftImageDrawable;
            this.actionText = actionText;
        }

        public ViewModel(int resIdLeftImageDrawable, String actionText, int resIdRightImageDrawable) {
            this.resIdLeftImageDrawable = resIdLeftImageDrawable;
            this.actionText = actionText;
            this.resIdRightImageDrawable = resIdRightImageDrawable;
        }

        /**
         * The label resource is resolved once here, and only the resulting String is stored.
         */
        public ViewModel(Context context, int resIdLeftImageDrawable, int resIdActionText, int resIdRightImageDrawable) {
            this.resIdLeftImageDrawable = resIdLeftImageDrawable;
            this.actionText = context.getString(resIdActionText);
            this.resIdRightImageDrawable = resIdRightImageDrawable;
        }

        public ViewModel(Context context , String alias, String url, boolean isInternal, Type type){
            this.actionText = alias;
            this.path = url;
            this.isInternal = isInternal;
            this.type = type;
        }

        public ViewModel(Context context, int resIdLeftImageDrawable, int resIdActionText, int resIdRightImageDrawable, Type type) {
            this(context, resIdLeftImageDrawable, resIdActionText, resIdRightImageDrawable);
            this.type = type;
        }

        public int getResIdLeftImageDrawable() {
            return resIdLeftImageDrawable;
        }

        public void setResIdLeftImageDrawable(int resIdLeftImageDrawable) {
            this.resIdLeftImageDrawable = resIdLeftImageDrawable;
        }

        public int getResIdRightImageDrawable() {
            return resIdRightImageDrawable;
        }

        public void setResIdRightImageDrawable(int resIdRightImageDrawable) {
            this.resIdRightImageDrawable = resIdRightImageDrawable;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public void addTag(int tag, Object value) {
            hashMapTags.put(tag, value);
        }

        public Object getTag(int tag) {
            return hashMapTags.get(tag);
        }

        /**
         * Returns null when nothing was stored under the key, since SparseArray.get gives null for
         * a missing key.
         */
        public Object removeTag(int tag) {
            Object object = hashMapTags.get(tag);
            hashMapTags.delete(tag);
            return object;
        }

        public void clearTags() {
            hashMapTags.clear();
        }


        public String getPath() {
            return path;
        }

        public boolean isInternal() {
            return isInternal;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ViewModel viewModel = (ViewModel) o;

            if (resIdLeftImageDrawable != viewModel.resIdLeftImageDrawable) {
                return false;
            }
            if (resIdRightImageDrawable != viewModel.resIdRightImageDrawable) {
                return false;
            }
            if (actionText != null ? !actionText.equals(viewModel.actionText) : viewModel.actionText != null) {
                return false;
            }
            return type == viewModel.type;

        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals with a multiplier of 31, counting null as 0. For
            // ids 1 and 2 with null text and type, the steps give 1, then 33, then 1023, then
            // 31713.
            int result = resIdLeftImageDrawable;
            result = 31 * result + resIdRightImageDrawable;
            result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ViewModel{" +
                    "resIdLeftImageDrawable=" + resIdLeftImageDrawable +
                    ", resIdRightImageDrawable=" + resIdRightImageDrawable +
                    ", actionText='" + actionText + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A null model hides the whole row. A non-null model triggers setVisibility(VISIBLE), which
     * refreshes the icons and label from it.
     */
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        if (null != viewModel) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The change is one-way: nothing here restores the colour, alpha or enabled state, and the
     * right image is left as it is.
     */
    public void disableMenuItem() {
        textAction.setTextColor(ContextCompat.getColor(getContext(), R.color.deprecated_palette_33FFFFFF));
        imgLeft.setAlpha(.3f);
        setEnabled(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, including INVISIBLE, clears the label and passes 0 for
        // both images.
        if (View.VISIBLE == visibility) {
            setImageDrawable(imgLeft, viewModel.resIdLeftImageDrawable);
            setImageDrawable(imgRight, viewModel.resIdRightImageDrawable);
            textAction.setText(viewModel.getActionText());
        } else {
            setImageDrawable(imgLeft, 0);
            setImageDrawable(imgRight, 0);
            textAction.setText(null);
        }
    }

    /**
     * An id of 0 hides an empty image but leaves one that already holds a drawable unchanged. A
     * non-zero id shows the image and loads the drawable through AppCompatResources, which also
     * supports vector drawables.
     */
    private void setImageDrawable(ImageView img, @DrawableRes int resIdDrawable) {
        if (0 == resIdDrawable) {
            if (img.getDrawable() == null) {
                img.setVisibility(View.GONE);
            }
        } else {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(AppCompatResources.getDrawable(getContext(), resIdDrawable));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passing the selected state to the label lets a selected colour in its ColorStateList
        // take effect.
        textAction.setSelected(selected);
    }

    public void setRightImageOnClickListener(OnClickListener onClickListener) {
        imgRight.setOnClickListener(onClickListener);
    }

    /**
     * Reads the label as displayed, not the model's text, so the result reflects whatever
     * setVisibility last wrote.
     */
    public String getActionText() {
        return textAction.getText().toString();
    }

    /**
     * Override this to inflate a different layout, which must still contain the three child ids.
     */
    protected int getLayoutResId() {
        return R.layout.menu_item_view;
    }

    @Deprecated
    public enum Type {
        EDIT_PROFILE,
        ADD_PROFILE,
        CORPORATE_PAGE,
        SWITCH_PROFILE,
        MANAGE_ACCOUNT,
        SETTINGS,
        CHANNEL_ACCESS,
        DEV_SETTINGS,
        LOG_OUT
    }
}
