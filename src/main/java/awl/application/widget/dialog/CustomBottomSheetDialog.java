/*
 * Wraps a Material BottomSheetDialog that shows a title and up to two text actions, and reports
 * clicks and dismissal to the BottomSheetClickListener given to the constructor. Each openDialog
 * call builds a new sheet through initDialog and shows it, replacing the dialog reference held
 * before. A click on either action notifies the listener and then dismisses the sheet, which also
 * fires the listener's onDismiss.
 */
package awl.application.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import awl.application.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CustomBottomSheetDialog implements  View.OnClickListener {
    private BottomSheetDialog dialog;
    private BottomSheetClickListener clickListener;

    /**
     * Uses R.color.deprecated_palette_FFFF3B30 as the text colour of the second action.
     */
    public void openDialog(Activity activity, String firstActionResLabel, String secondActionResLabel, String title) {
        initDialog(activity, firstActionResLabel, secondActionResLabel, title, R.color.deprecated_palette_FFFF3B30);
        dialog.show();
    }

    public void openDialog(Activity activity, String firstActionResLabel, String secondActionResLabel, String title, int colorRes) {
        initDialog(activity, firstActionResLabel, secondActionResLabel, title, colorRes);
        dialog.show();
    }

    public CustomBottomSheetDialog(BottomSheetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does nothing before the first openDialog, while dialog is still null.
     */
    public void hide() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onClick(final View v) {
        //Listen click event
        switch (v.getId()) {
            case R.id.txtPositiveAction:
                clickListener.onPositiveActionClick();
                break;
            case R.id.txtNegativeAction:
                clickListener.onNegativeActionClick();
                break;
        }
        // Because every handled click ends here, the listener sees onPositiveActionClick or
        // onNegativeActionClick followed by onDismiss.
        hide();
    }

    private void initDialog(Activity activity, String firstAction, String secondAction, String title, int colorRes) {
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        // On tablets the peek height comes from R.dimen.bottom_sheet_peekheight. The Material
        // container is looked up by its design_bottom_sheet id, and this step is skipped if that
        // view is absent.
        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).setPeekHeight(activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peekheight));
            }
        }
        TextView txtPositiveAction = view.findViewById(R.id.txtPositiveAction);
        // Only null hides an action; an empty string still shows it and attaches the click
        // listener.
        if (firstAction != null) {
            txtPositiveAction.setText(firstAction);
            txtPositiveAction.setOnClickListener(this);
        } else {
            txtPositiveAction.setVisibility(View.GONE);
        }
        TextView txtNegativeAction = view.findViewById(R.id.txtNegativeAction);
        if (secondAction != null) {
            txtNegativeAction.setText(secondAction);
            txtNegativeAction.setOnClickListener(this);
            // Only the second action takes colorRes.
            txtNegativeAction.setTextColor(txtNegativeAction.getResources().getColor(colorRes));
        } else {
            txtNegativeAction.setVisibility(View.GONE);
        }

        // Fires on every dismissal, whether it comes from hide(), a click, or the user closing the
        // sheet.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clickListener.onDismiss();
            }
        });

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
    }

    public interface BottomSheetClickListener {
        void onPositiveActionClick();

        void onNegativeActionClick();

        void onDismiss();
    }
}
