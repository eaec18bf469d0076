/*
 * Fragment base that forwards toolbar, dialog, progress, toast, snack bar and keyboard calls to
 * the hosting AbstractWindowActivity captured in onAttach. When the host is not that type, or
 * after onDestroy, these forwards do nothing and the queries return null or false. It also pushes
 * a screen-load analytics event in onCreate, rebuilds the inline error manager for each new view
 * and hides the cast menu item. In onDestroy it releases the error manager, the toolbar's
 * navigation presenter and the activity reference.
 */
package awl.application;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.WindowComponent;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.errors.ErrorInlineViewManager;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.application.widget.dialog.AlertDialogFragment;
import awl.application.widget.toolbar.BondToolbarLayout;

public abstract class AbstractWindowFragment extends AbstractNavigationFragment implements WindowComponent
{

	/**
	 * Set only in onAttach when the host is an AbstractWindowActivity, and cleared in onDestroy;
	 * every forward checks it for null.
	 */
	private AbstractWindowActivity windowActivity;
	protected ErrorInlineViewManager errorInlineViewManager;

	/**
	 * Copied from the activity at attach time, so it is null when the host is another type or the
	 * host's layout lacks the shared toolbar.
	 */
	protected BondToolbarLayout layoutCraveTvToolbar;

	public String title = "";

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Needed for onPrepareOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true);

        // Subclasses opt out by overriding isAutoAnalyticsRequired; the screen name and type come
        // from the overridable getters below, which default to "other".
        if (isAutoAnalyticsRequired()) {
			// Create a page load event.
			final AnalyticsHelper helper =
				new AnalyticsHelper.Builder("screen load")
					.addScreenName(this.getAnalyticsScreenName())
					.addScreenType(this.getAnalyticsScreenType())
					.build();

			helper.pushEvent();
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if(context instanceof AbstractWindowActivity)
        {
            this.windowActivity = (AbstractWindowActivity) context;
			layoutCraveTvToolbar = this.windowActivity.layoutCraveTvToolbar;
        }
    }

    public void setVisibility(final int visibility) {
    	// Requires layoutCraveTvToolbar to have been set in onAttach.
    	layoutCraveTvToolbar.setVisibility(visibility);
	}

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Recreated for every new view, so the manager is always bound to the current view.
        if (null != errorInlineViewManager)
        {
            // The previous manager is released before a new one is built for the new view.
            errorInlineViewManager.onDestroy();
        }
        errorInlineViewManager = new ErrorInlineViewManager(authManager, view);
    }

    public ErrorInlineViewManager getErrorInlineViewManager()
    {
        // Hides the network indicator before handing out the manager; hideNetworkIndicator is
        // empty here, so only an override does anything.
        hideNetworkIndicator();
        return errorInlineViewManager;
    }

    public void hideNetworkIndicator()
	{

	}

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the cast media route item each time this fragment's menu is prepared, if the menu
        // contains that item.
        if(menu.findItem(R.id.cast_media_route_menu_item)!=null){
            menu.findItem(R.id.cast_media_route_menu_item).setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
	public Toolbar getToolbar()
	{
		// Null when not attached to an AbstractWindowActivity.
		return windowActivity == null ? null : windowActivity.getToolbar();
	}

	@Override
	public void setHomeAsUpEnabled(boolean isEnabled)
	{
		if (null != this.windowActivity)
		{
			windowActivity.setHomeAsUpEnabled(isEnabled);
		}
	}

	@Override
	public void showErrorDialog(AlertDialogMessage errorMessage)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showErrorDialog(errorMessage);
		}
	}

	@Override
	public void showErrorDialog(AlertDialogMessage errorMessage, AlertDialogFragment.DialogCallback callback)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showErrorDialog(errorMessage, callback);
		}
	}

	@Override
	public void showInformationDialog(AlertDialogMessage informationMessage)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showInformationDialog(informationMessage);
		}
	}

	@Override
	public void showInformationDialog(AlertDialogMessage informationMessage, AlertDialogFragment.DialogCallback callback)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showInformationDialog(informationMessage, callback);
		}
	}

	@Override
	public void showNetworkProgressDialog(boolean uiCancellable)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showNetworkProgressDialog(uiCancellable);
		}
	}

	@Override
	public void dismissNetworkProgressDialog()
	{
		if (null != this.windowActivity)
		{
			windowActivity.dismissNetworkProgressDialog();
		}
	}

	@Override
	public void dismissProgressOutright() {
		if (null != this.windowActivity) {
			windowActivity.dismissProgressOutright();
		}
	}

	@Override
	public void showToast(final String message)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showToast(message);
		}
	}

	@Override
	public void showToast(final int messageResId, final int iconResId) {
		if (null != this.windowActivity)
		{
			windowActivity.showToast(messageResId, iconResId);
		}
	}

	@Override
	public void showSnackBar(String snackBarText, String actionText, int color)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showSnackBar(snackBarText, actionText, color);
		}
	}

	@Override
	public void showSnackBar(View view)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showSnackBar(view);
		}
	}

	@Override
	public boolean isTablet()
	{
		// Returns false when detached, since there is no activity resource to read.
		return null != this.windowActivity && windowActivity.isTablet();
	}

	@Override
	public void showSoftKeyboard(int flags)
	{
		if (null != this.windowActivity)
		{
			windowActivity.showSoftKeyboard(flags);
		}
	}

	@Override
	public void hideSoftKeyboard(int flags)
	{
		if (null != this.windowActivity)
		{
			windowActivity.hideSoftKeyboard(flags);
		}
	}

    @Override
    public void onDestroy()
    {
        super.onDestroy();

		if (null != errorInlineViewManager)
		{
			errorInlineViewManager.onDestroy();
			errorInlineViewManager = null;
		}

		if (null != layoutCraveTvToolbar)
		{
			// Detaches the navigation presenter from the shared toolbar layout.
			layoutCraveTvToolbar.setNavigationPresenter(null);
		}

		// After this, every forward becomes a no-op.
		windowActivity = null;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(this.getView() != null) {
            ViewGroup containerView = (ViewGroup) this.getView().getParent();
            if (containerView != null) {
                // Removes only this fragment's view from the parent container.
                containerView.removeView(this.getView());
            }
        }
    }

    public AbstractWindowActivity getWindowActivity()
    {
        // Reads the lifecycle activity on each call instead of the cached field, so it does not
        // depend on the attach-to-destroy window; the cast needs the host to be an
        // AbstractWindowActivity.
        return (AbstractWindowActivity) getLifecycleActivity();
    }

	@Override
	public boolean onAlertDialogButtonClicked(AlertDialog alertDialog, AlertDialogActionCode alertDialogActionCode)
	{
		// Returns false when detached, meaning the click was not handled here.
		return null != windowActivity && windowActivity.onAlertDialogButtonClicked(alertDialog, alertDialogActionCode);
	}

	@Override
	public boolean isAutoAnalyticsRequired() {
		// On by default; return false in an override to skip the screen-load event.
		return true;
	}

	@Override
	public String getAnalyticsScreenName() {
		// The default screen tag and type are both built from "other"; subclasses can override
		// them.
		return AnalyticsHelper.getScreenTag("other");
	}

	@Override
	public String getAnalyticsScreenType() {
		return "other";
	}
}
