/*
 * A LinearLayout base for one item that holds a view model and redraws itself from it.
 * setViewModel always calls clearUi first and calls updateUi only for a non-null model, so a null
 * model leaves the item cleared; subclasses implement the two as a matched pair.
 */
package awl.application.row;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import awl.application.R;

public abstract class AbstractItemLayout<VM> extends LinearLayout {

    protected VM viewModel;

    public AbstractItemLayout(Context context) {
        this(context, null);
    }

    public AbstractItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes reach the LinearLayout handling only when the is_tablet boolean
        // resource is true; otherwise this view ignores them.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            super.onConfigurationChanged(newConfig);
        }
    }

    public void setViewModel(VM viewModel) {
        clearUi();

        this.viewModel = viewModel;
        if (viewModel != null) {
            updateUi();
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    protected abstract void updateUi();

    protected abstract void clearUi();
}
