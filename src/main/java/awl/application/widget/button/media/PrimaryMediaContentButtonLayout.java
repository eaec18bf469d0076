/*
 * A primary media button that shows the view model's label and picks its leading icon and
 * background from the button state. Play states show the triangle icon on the primary background.
 * Sign-in and unlock states show a lock on the sign-in background. The other listed states hide
 * the icon. The label view is looked up once in the constructor, after the superclass constructor
 * has run.
 */
package awl.application.widget.button.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import awl.application.R;
import awl.application.mvp.MediaContentButtonMvpContract;

/**
 * A primary media button with a border.
 * Contains a play icon on its leading edge which can be hidden/shown based on the button state.
 */
public class PrimaryMediaContentButtonLayout extends AbstractMediaContentButtonLayout implements View.OnClickListener, MediaContentButtonMvpContract.View{

    private TextView textPrimary;

    public PrimaryMediaContentButtonLayout(Context context) {
        this(context, null);
    }

    public PrimaryMediaContentButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrimaryMediaContentButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPrimary = findViewById(R.id.text_primary);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutResId() {
        return R.layout.primary_button;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setViewModel(ViewModel viewModel) {
        // The model is stored before the checks, so a null or label-less model still replaces the
        // old one while visibility and text stay as they were.
        this.viewModel = viewModel;

        if (viewModel == null || TextUtils.isEmpty(viewModel.getButtonLabel())) {
            return;
        }
        setVisibility(VISIBLE);
        textPrimary.setText(viewModel.getButtonLabel());

        // The icon view is looked up on each call rather than cached.
        AppCompatImageView playImage = findViewById(R.id.image_play);

        // A labeled model with no state hides the whole button.
        if (viewModel.getButtonState() != null) {
            switch (viewModel.getButtonState()) {
                case UNAUTHED_PLAY:
                case RESUME:
                case PLAY:
                    playImage.setVisibility(VISIBLE);
                    playImage.setImageResource(R.drawable.ic_button_triangle);
                    findViewById(R.id.buttonLayout).setBackgroundResource(R.drawable.bordered_background_primary);
                    break;
                case TRAILER:
                case GET_ADD_ON:
                case UNKNOWN:
                case SUBSCRIBE:
                case SUBSCRIBE_TO_WATCH:
                case EXTERNAL:
                    playImage.setVisibility(GONE);
                    findViewById(R.id.buttonLayout).setBackgroundResource(R.drawable.bordered_background_primary);
                    break;
                case SIGN_IN:
                case HOW_TO_UNLOCK:
                    playImage.setVisibility(VISIBLE);
                    playImage.setImageResource(R.drawable.ic_lock_filled);
                    findViewById(R.id.buttonLayout).setBackgroundResource(R.drawable.bordered_background_signin);
                    break;
            }
        } else {
            setVisibility(GONE);
        }
    }

}
