/*
 * Holds the views of the network_progress_dialog layout: a ProgressBar and a LinearLayout message
 * area under a RelativeLayout root. Both inflate overloads end in bind, which checks the progress
 * bar first and then the message layout. It builds the holder only if both views exist.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class NetworkProgressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar dialogNetworkProgress;

    @NonNull
    public final LinearLayout dialogNetworkProgressMessage;

    private NetworkProgressDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar dialogNetworkProgress,
            @NonNull LinearLayout dialogNetworkProgressMessage) {
        this.rootView = rootView;
        this.dialogNetworkProgress = dialogNetworkProgress;
        this.dialogNetworkProgressMessage = dialogNetworkProgressMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): there is no parent, so the root is neither
        // attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.network_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, it names the view that was
        // not found; if the progress bar is absent, the message layout is never looked up.
        missingId: {
            id = R.id.dialog_network_progress;
            ProgressBar dialogNetworkProgress = rootView.findViewById(id);
            if (dialogNetworkProgress == null) {
                break missingId;
            }

            id = R.id.dialog_network_progress_message;
            LinearLayout dialogNetworkProgressMessage = rootView.findViewById(id);
            if (dialogNetworkProgressMessage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new NetworkProgressDialogBinding((RelativeLayout) rootView, dialogNetworkProgress,
                    dialogNetworkProgressMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
