package awl.application.widget.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialogs.
 */
public abstract class AbstractDialogFragment extends DialogFragment {

    /**
     * The activity this dialog is attached to, or null.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
