/*
 * Keeps AlertDialogFragment's behaviour and changes only the builder, which gets a notification
 * icon tinted with R.color.deprecated_palette_FFAEAEAE.
 */
package awl.application.widget.dialog;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import awl.application.R;

/**
 * Dialog to be used to show info messages to the user.
 */
public class InformationDialogFragment extends AlertDialogFragment {


    @Override
    protected AlertDialog.Builder getBuilder() {

        AlertDialog.Builder builder = super.getBuilder();
        Drawable icon = getResources().getDrawable(R.drawable.ic_circle_notification_error);
        // SRC_IN keeps the icon's shape and replaces all of its colours with the tint.
        icon.setColorFilter(getResources().getColor(R.color.deprecated_palette_FFAEAEAE), PorterDuff.Mode.SRC_IN);
        builder.setIcon(icon);
        return builder;
    }

}
