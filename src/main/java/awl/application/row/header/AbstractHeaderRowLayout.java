/*
 * Base for header rows that inflate a subclass-chosen layout into themselves during construction,
 * hold a typed header model and forward clicks to an optional listener along with the model's
 * alias and title. Setting the listener shows or hides the show-all icon and then re-applies the
 * current model so a subclass can re-render. On tablets, a configuration change resets the row's
 * start margin.
 */
package awl.application.row.header;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import awl.application.R;

public abstract class AbstractHeaderRowLayout<T extends HeaderViewModel> extends LinearLayout implements View.OnClickListener {

    /**
     * Receives header clicks. When it is null, clicks are ignored, and the show-all icon is hidden
     * once the listener is set.
     */
    @SuppressWarnings("WeakerAccess")
    protected OnHeaderClickListener onHeaderClickListener;

    @SuppressWarnings("WeakerAccess")
    protected T viewModel;

    public AbstractHeaderRowLayout(Context context) {
        this(context, null);
    }

    public AbstractHeaderRowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. getLayoutResId runs while the superclass constructor is still
     * executing, so subclass fields are not yet initialized and an override must return a constant
     * rather than read instance state. A result of 0 throws.
     */
    public AbstractHeaderRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = getLayoutResId();
        if (layoutId == 0) {
            throw new RuntimeException("Header view layout is required!.");
        }

        // Attaching to this row (third argument true) makes the inflated views its children, so
        // subclasses can call findViewById as soon as super returns.
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public abstract int getLayoutResId();

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
        View openView = findViewById(R.id.show_all_icon);
        if (openView != null) {
            openView.setVisibility(onHeaderClickListener != null ? View.VISIBLE : View.GONE);
        }
        // Re-applying the stored model lets an overriding setViewModel refresh anything that
        // depends on the listener. The model may still be null at this point.
        setViewModel(viewModel);
    }

    /**
     * Overrides must call super so that viewModel, which onClick and getViewModel read, stays
     * current.
     */
    @CallSuper
    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    public T getViewModel() {
        return viewModel;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets are adjusted; other devices keep their existing params. The cast requires
        // the parent to supply LinearLayout.LayoutParams.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (isTablet) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding));
            setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        // This base version reads viewModel without a null check, so a model must be set before
        // any click arrives while a listener is present.
        if (onHeaderClickListener != null) {
            onHeaderClickListener.onHeaderTitleClicked(v, viewModel.getAlias(), viewModel.getTitle());
        }
    }

}
