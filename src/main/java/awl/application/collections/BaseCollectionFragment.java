/*
 * On tablets, shows and hides an inline progress view from the fragment's layout instead of the
 * parent's network progress dialog. The view is looked up in onViewCreated. Calls made before
 * then, on phones, or with layouts that lack the view fall back to the superclass dialog.
 */
package awl.application.collections;

import android.os.Bundle;
import android.view.View;

import awl.application.AbstractWindowFragment;
import awl.application.R;

public abstract class BaseCollectionFragment extends AbstractWindowFragment
{
    private View progress;

    @Override
    public void showNetworkProgressDialog(final boolean cancellable)
    {

        if (progress != null && isTablet())
        {
            progress.setVisibility(View.VISIBLE);
        }
        else
        {
            super.showNetworkProgressDialog(cancellable);
        }
    }

    @Override
    public void dismissNetworkProgressDialog()
    {
        if (progress != null && isTablet())
        {
            progress.setVisibility(View.GONE);
        }
        else
        {
            super.dismissNetworkProgressDialog();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.dialog_network_progress);
    }
}
