/*
 * Binds the odl_action_view layout: a RelativeLayout root holding a main ImageView, a small
 * ImageView, a determinate ProgressBar and an indeterminate ProgressBar. Both inflate overloads
 * end in bind, which fetches the four children by ID in a fixed order. bind throws a
 * NullPointerException naming the first absent view, so callers only ever get a holder whose
 * public fields are all set.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class OdlActionViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView odlActionViewMainImage;

    /**
     * Kept separate from the indeterminate bar below; both are required, so the layout must
     * declare two distinct ProgressBar IDs.
     */
    @NonNull
    public final ProgressBar odlActionViewProgressBar;

    @NonNull
    public final ProgressBar odlActionViewProgressBarIndeterminate;

    @NonNull
    public final ImageView odlActionViewSmallImage;

    private OdlActionViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView odlActionViewMainImage,
            @NonNull ProgressBar odlActionViewProgressBar,
            @NonNull ProgressBar odlActionViewProgressBarIndeterminate,
            @NonNull ImageView odlActionViewSmallImage) {
        this.rootView = rootView;
        this.odlActionViewMainImage = odlActionViewMainImage;
        this.odlActionViewProgressBar = odlActionViewProgressBar;
        this.odlActionViewProgressBarIndeterminate = odlActionViewProgressBarIndeterminate;
        this.odlActionViewSmallImage = odlActionViewSmallImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdlActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdlActionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root picks up the parent's layout
        // params; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.odl_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdlActionViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: main image, progress bar, indeterminate progress bar, small
        // image. If, for example, the first two are found and the indeterminate bar is not, id
        // holds odlActionView_progressBar_indeterminate when the block breaks, and the small image
        // is never checked.
        missingId: {
            id = R.id.odlActionView_mainImage;
            ImageView odlActionViewMainImage = rootView.findViewById(id);
            if (odlActionViewMainImage == null) {
                break missingId;
            }

            id = R.id.odlActionView_progressBar;
            ProgressBar odlActionViewProgressBar = rootView.findViewById(id);
            if (odlActionViewProgressBar == null) {
                break missingId;
            }

            id = R.id.odlActionView_progressBar_indeterminate;
            ProgressBar odlActionViewProgressBarIndeterminate = rootView.findViewById(id);
            if (odlActionViewProgressBarIndeterminate == null) {
                break missingId;
            }

            id = R.id.odlActionView_smallImage;
            ImageView odlActionViewSmallImage = rootView.findViewById(id);
            if (odlActionViewSmallImage == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a RelativeLayout.
            return new OdlActionViewBinding((RelativeLayout) rootView, odlActionViewMainImage,
                    odlActionViewProgressBar, odlActionViewProgressBarIndeterminate,
                    odlActionViewSmallImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
