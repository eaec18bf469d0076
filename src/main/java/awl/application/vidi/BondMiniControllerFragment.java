/*
 * Cast mini controller fragment that, after the library has built its view, takes the first child
 * of that layout off the screen.
 */
package awl.application.vidi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

public class BondMiniControllerFragment extends MiniControllerFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide the first child of the controller layout.
        ViewGroup parent = (ViewGroup) view;
        // The cast assumes the root is a ViewGroup, and getChildAt returns null for a root with no
        // children, so the next line would then throw.
        View expandButton = parent.getChildAt(0);
        expandButton.setVisibility(View.GONE);
    }
}
