/*
 * Binds one row of the odl_screen_downloads_row layout: two Guidelines, an OdlActionView, a
 * VideoPlayImageLayout and four TextViews for title, episode, status and stats, all under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which resolves the eight
 * children one by one and returns the holder only when each is found. The first absent ID ends the
 * search and is reported in a NullPointerException, so callers never receive a holder with a null
 * field.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.v4.odl.action.OdlActionView;
import awl.application.widget.playable.detail.VideoPlayImageLayout;

public final class OdlScreenDownloadsRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guidelines are required like any other child, so removing either from the layout makes
     * bind throw, even though guidelines only position other views.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final OdlActionView odlScreenDownloadsRowAction;

    @NonNull
    public final TextView odlScreenDownloadsRowEpisode;

    @NonNull
    public final VideoPlayImageLayout odlScreenDownloadsRowImage;

    @NonNull
    public final TextView odlScreenDownloadsRowStats;

    @NonNull
    public final TextView odlScreenDownloadsRowStatus;

    @NonNull
    public final TextView odlScreenDownloadsRowTitle;

    private OdlScreenDownloadsRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull OdlActionView odlScreenDownloadsRowAction,
            @NonNull TextView odlScreenDownloadsRowEpisode,
            @NonNull VideoPlayImageLayout odlScreenDownloadsRowImage,
            @NonNull TextView odlScreenDownloadsRowStats,
            @NonNull TextView odlScreenDownloadsRowStatus,
            @NonNull TextView odlScreenDownloadsRowTitle) {
        this.rootView = rootView;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.odlScreenDownloadsRowAction = odlScreenDownloadsRowAction;
        this.odlScreenDownloadsRowEpisode = odlScreenDownloadsRowEpisode;
        this.odlScreenDownloadsRowImage = odlScreenDownloadsRowImage;
        this.odlScreenDownloadsRowStats = odlScreenDownloadsRowStats;
        this.odlScreenDownloadsRowStatus = odlScreenDownloadsRowStatus;
        this.odlScreenDownloadsRowTitle = odlScreenDownloadsRowTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdlScreenDownloadsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdlScreenDownloadsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent for layout params but never attaches. Attaching happens only
        // through addView when attachToParent is true, so a null parent is allowed only with
        // false.
        View root = inflater.inflate(R.layout.odl_screen_downloads_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdlScreenDownloadsRowBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the error names the right view; e.g. with guideline2 and
        // guideline3 present but odlScreenDownloadsRow_action absent, the block exits on the third
        // check and the five later views are never looked up.
        missingId: {
            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.odlScreenDownloadsRow_action;
            OdlActionView odlScreenDownloadsRowAction = rootView.findViewById(id);
            if (odlScreenDownloadsRowAction == null) {
                break missingId;
            }

            id = R.id.odlScreenDownloadsRow_episode;
            TextView odlScreenDownloadsRowEpisode = rootView.findViewById(id);
            if (odlScreenDownloadsRowEpisode == null) {
                break missingId;
            }

            id = R.id.odlScreenDownloadsRow_image;
            // findViewById's generic result is cast on assignment, so a view with this ID that is
            // not a VideoPlayImageLayout throws ClassCastException rather than yielding null.
            VideoPlayImageLayout odlScreenDownloadsRowImage = rootView.findViewById(id);
            if (odlScreenDownloadsRowImage == null) {
                break missingId;
            }

            id = R.id.odlScreenDownloadsRow_stats;
            TextView odlScreenDownloadsRowStats = rootView.findViewById(id);
            if (odlScreenDownloadsRowStats == null) {
                break missingId;
            }

            id = R.id.odlScreenDownloadsRow_status;
            TextView odlScreenDownloadsRowStatus = rootView.findViewById(id);
            if (odlScreenDownloadsRowStatus == null) {
                break missingId;
            }

            id = R.id.odlScreenDownloadsRow_title;
            TextView odlScreenDownloadsRowTitle = rootView.findViewById(id);
            if (odlScreenDownloadsRowTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException for any other
            // root type.
            return new OdlScreenDownloadsRowBinding((ConstraintLayout) rootView, guideline2,
                    guideline3, odlScreenDownloadsRowAction, odlScreenDownloadsRowEpisode,
                    odlScreenDownloadsRowImage, odlScreenDownloadsRowStats,
                    odlScreenDownloadsRowStatus, odlScreenDownloadsRowTitle);
        }
        // getResourceName converts the failed integer ID into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
