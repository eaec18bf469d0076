/*
 * A secondary media button that shows only the view model's label. A model with a non-empty label
 * sets the text and shows the button; a null model or an empty label hides it. The label view is
 * looked up once in the constructor.
 */
package awl.application.widget.button.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import awl.application.R;
import awl.application.mvp.MediaContentButtonMvpContract;

/**
 * A simple media button showing a single text label.
 */
public class SecondaryMediaContentButtonLayout extends AbstractMediaContentButtonLayout implements View.OnClickListener, MediaContentButtonMvpContract.View{

    private TextView textSecondary;

    public SecondaryMediaContentButtonLayout(Context context) {
        this(context, null);
    }

    public SecondaryMediaContentButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondaryMediaContentButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSecondary = findViewById(R.id.text_secondary);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutResId() {
        return R.layout.trailer_button;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setViewModel(ViewModel viewModel) {
        // Stored before the check, so a hidden button still holds the latest model for equality
        // lookups.
        this.viewModel = viewModel;

        if (viewModel != null && !TextUtils.isEmpty(viewModel.getButtonLabel())) {
            textSecondary.setText(viewModel.getButtonLabel());
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
