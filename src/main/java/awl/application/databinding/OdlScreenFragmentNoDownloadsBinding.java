/*
 * Binds the odl_screen_fragment_no_downloads layout: an ImageView and two TextViews under a
 * ConstraintLayout root. The inflate overloads feed bind, which looks up the icon, the subtext and
 * the main text in that order. It builds the holder only if all three are found; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class OdlScreenFragmentNoDownloadsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView odlNoDownloadsIcon;

    @NonNull
    public final TextView odlNoDownloadsSubtext;

    @NonNull
    public final TextView odlNoDownloadsText;

    private OdlScreenFragmentNoDownloadsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView odlNoDownloadsIcon, @NonNull TextView odlNoDownloadsSubtext,
            @NonNull TextView odlNoDownloadsText) {
        this.rootView = rootView;
        this.odlNoDownloadsIcon = odlNoDownloadsIcon;
        this.odlNoDownloadsSubtext = odlNoDownloadsSubtext;
        this.odlNoDownloadsText = odlNoDownloadsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdlScreenFragmentNoDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdlScreenFragmentNoDownloadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation; attachment is a separate addView
        // step that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.odl_screen_fragment_no_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdlScreenFragmentNoDownloadsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup; e.g. if the icon exists but
        // odl_no_downloads_subtext does not, the error names the subtext and odl_no_downloads_text
        // is never checked.
        missingId: {
            id = R.id.odl_no_downloads_icon;
            ImageView odlNoDownloadsIcon = rootView.findViewById(id);
            if (odlNoDownloadsIcon == null) {
                break missingId;
            }

            id = R.id.odl_no_downloads_subtext;
            TextView odlNoDownloadsSubtext = rootView.findViewById(id);
            if (odlNoDownloadsSubtext == null) {
                break missingId;
            }

            id = R.id.odl_no_downloads_text;
            TextView odlNoDownloadsText = rootView.findViewById(id);
            if (odlNoDownloadsText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new OdlScreenFragmentNoDownloadsBinding((ConstraintLayout) rootView,
                    odlNoDownloadsIcon, odlNoDownloadsSubtext, odlNoDownloadsText);
        }
        // getResourceName converts the failed integer ID into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
