/*
 * Base activity that owns the shared toolbar, a single reference-counted network progress dialog,
 * error and information dialogs, toasts and soft-keyboard helpers that fragments reach through
 * WindowComponent. setContentView inflates the layout and then wires the toolbar, and back-stack
 * changes recompute the Up arrow from the fragment count. While resumed, the activity listens for
 * JWT refresh events from the auth manager it fetches in onResume. Refresh success, sign-in and
 * sign-out push the account's HD flag into the offline download config and the stored player
 * quality. A refresh failure shows a dialog whose login button signs out and restarts the auth
 * flow.
 */
package awl.application;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import awl.application.app.base.WindowComponent;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.errors.OnErrorDisplayActions;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.application.widget.dialog.AlertDialogFragment;
import awl.application.widget.dialog.InformationDialogFragment;
import awl.application.widget.dialog.NetworkProgressDialogFragment;
import awl.application.widget.toolbar.BondToolbarLayout;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.core.BondApiAuthManager;
import bond.core.JwtRefreshListener;
import bond.core.dagger.BondCoreComponentProvider;
import evdanix.awl.core.session.SimpleProfile;

import ca.zenvazo.lib.bond.offline.OfflineDownloadConfig;
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider;
import zenvazo.util.ApplicationUtil;
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences;
import ca.zenvazo.lib.vidi.player.VideoQuality;

import evdanix.awl.auth.AwlAuthActivity;

/**
 * Base activity that manages the common toolbar, a common progress indicator, error and information
 * dialogs and common implementations for a few callback actions.
 *
 */

public abstract class AbstractWindowActivity extends AbstractNavigationActivity
    implements WindowComponent,
                      FragmentManager.OnBackStackChangedListener,
                      OnErrorDisplayActions,
                      JwtRefreshListener
{
	/**
	 * Counts showNetworkProgressDialog calls since the last dismiss; 0 means no progress dialog
	 * was requested. Any dismiss resets it to 0 instead of decrementing it.
	 */
	private int networkCallCount = 0;
	protected BondToolbarLayout layoutCraveTvToolbar;

	/**
	 * Fetched in onResume and used by onPause and the HD-quality helpers, so those need onResume
	 * to have run first.
	 */
	private BondApiAuthManager bondApiAuthManager;
	/**
	 * Lifetime of the custom icon toast before a delayed handler cancels it.
	 */
	private static final long CUSTOM_TOAST_DURATION = 750; // ms

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the add in onResume, so refresh callbacks, which can show dialogs, arrive
		// only while this activity is resumed.
		bondApiAuthManager.removeJwtRefreshListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Keeping instance of Bond API Auth Manager:
		bondApiAuthManager =
		    ((BondCoreComponentProvider) getApplication()).provideBondCoreComponent().getBondApiAuthManager();
		// Adding this instance as our JWT refresh listener:
		bondApiAuthManager.addJwtRefreshListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// Menu items backed by a custom action view don't route taps to onOptionsItemSelected on
		// their own, so each such view gets a click listener that forwards the tap there.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			View view = item.getActionView();
			if (view != null) {
				view.setOnClickListener(v -> onOptionsItemSelected(item));
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Unregisters this activity as a back-stack listener so the fragment manager stops calling
		// onBackStackChanged on a destroyed activity.
		getSupportFragmentManager().removeOnBackStackChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Runs after every layout change, so a new layout that contains the shared toolbar is
		// picked up and installed as the action bar.
		initializeToolbar();
	}

	private void initializeToolbar()
	{
		// Hide title in action bar
		setTitle(null);

		// If the layout includes the cravetv toolbar, use it and let this activity manage it
		layoutCraveTvToolbar = findViewById(R.id.crave_tv_toolbar_layout);

		// Layouts without the shared toolbar leave the field null and the action bar untouched;
		// getToolbar must not be called for them.
		if (null != layoutCraveTvToolbar) {
			setSupportActionBar(getToolbar());
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
			// Up is shown from the start only when the launching intent sets the
			// always-enable-back extra; otherwise it starts hidden and invalidateActionBar decides
			// later.
			setHomeAsUpEnabled(activityNavigation.current().getBooleanExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", false));
		}
	}

	/**
	 * Get the toolbar from the global toolbar layout
	 *
	 * @return toolbar to be included in activty/fragment
	 */
	@Override
	public Toolbar getToolbar()
	{
		// Dereferences the toolbar layout directly, so it needs a content view that contains the
		// shared toolbar.
		return this.layoutCraveTvToolbar.getToolbar();
	}

	@Override
	public void setHomeAsUpEnabled(boolean isEnabled)
	{
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(isEnabled);
		}
	}

	protected final void invalidateActionBar()
	{
		// When the extra forces back navigation, the arrow is left as initializeToolbar set it.
		// Otherwise Up appears only with more than one back-stack entry. One root fragment gives
		// 1, which is not above 1, so the arrow hides; pushing a second fragment makes it 2 and
		// shows the arrow.
		if (!activityNavigation.current().getBooleanExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION")) {
			final ActionBar actionBar = getSupportActionBar();
			int backStackCount = fragmentNavigation.getBackStackEntryCount();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(backStackCount > 1);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Closes the keyboard before navigating so it doesn't stay over the previous screen.
		hideSoftKeyboard(0);

		super.onBackPressed();
	}

	@Override
	public void onBackStackChanged()
	{
		super.onBackStackChanged();

		// Each back-stack change triggers a fresh Up-arrow decision from the new entry count.
		invalidateActionBar();
	}

	@Override
	public void showErrorDialog(final AlertDialogMessage errorMessage)
	{
		// Uses this activity as the dialog callback, so its onAlertDialogButtonClicked handles the
		// button codes.
		showErrorDialog(errorMessage, this);
	}

	@Override
	public void showErrorDialog(final AlertDialogMessage errorMessage, final AlertDialogFragment.DialogCallback callback)
	{
		// Null or invalid messages are dropped without any dialog.
		if (null == errorMessage || !errorMessage.isValid())
		{
			return;
		}

		// Clears any progress spinner and resets the call count first, so the dialog isn't left
		// under a spinner and a later show creates a new one.
		dismissNetworkProgressDialog();

		FragmentManager fragmentManager = getSupportFragmentManager();
		boolean errorDialogShowing = isErrorDialogShowing();

		Bundle args = new Bundle();
		args.putParcelable("error_message_key", errorMessage);

		// Only one error dialog exists at a time: while one is added, a second call is ignored and
		// its message and callback are discarded.
		if (!errorDialogShowing)
		{
			AlertDialogFragment fragment = new AlertDialogFragment();
			fragment.setDialogCallback(callback);
			fragment.setArguments(args);
			// Not cancelable, so back presses or outside taps can't close it; only its buttons do,
			// through the callback.
			fragment.setCancelable(false);
			fragment.show(fragmentManager, AlertDialogFragment.class.getName());
		}

	}

	@Override
	public void showInformationDialog(final AlertDialogMessage informationMessage)
	{
		showInformationDialog(informationMessage, this);
	}

	@Override
	public void showInformationDialog(final AlertDialogMessage informationMessage, final AlertDialogFragment.DialogCallback callback)
	{
		if (null == informationMessage || !informationMessage.isValid())
		{
			return;
		}

		dismissNetworkProgressDialog();

		FragmentManager fragmentManager = getSupportFragmentManager();
		// Only an existing error dialog suppresses this; an information dialog already showing
		// does not block another one.
		boolean errorDialogShowing = isErrorDialogShowing();

		Bundle args = new Bundle();
		// Uses the same argument key as the error dialog.
		args.putParcelable("error_message_key", informationMessage);

		if (!errorDialogShowing)
		{
			InformationDialogFragment fragment = new InformationDialogFragment();
			fragment.setDialogCallback(callback);
			fragment.setArguments(args);
			fragment.setCancelable(false);
			fragment.show(fragmentManager, InformationDialogFragment.class.getName());
		}

	}

	private AlertDialogFragment getAlertDialogFragment()
	{
		// Looks up the class-name tag that showErrorDialog uses; returns null if nothing is under
		// that tag or the fragment there is of another type.
		Fragment errorDialogFragment = getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName());
		if (errorDialogFragment instanceof AlertDialogFragment)
		{
			return (AlertDialogFragment)errorDialogFragment;
		}

		return null;

	}

	private boolean isErrorDialogShowing()
	{
		AlertDialogFragment currentErrorDialogFragment = getAlertDialogFragment();
		// A fragment counts as showing once it is added to the manager, whether or not it is
		// visible yet.
		return currentErrorDialogFragment != null && (currentErrorDialogFragment.isVisible() || currentErrorDialogFragment.isAdded());

	}

	@Override
	public void showNetworkProgressDialog(boolean uiCancellable)
	{
		FragmentManager fragmentManager = getSupportFragmentManager();

		// Don't try to show dialog fragment if the number of counts is at least 1
		// since we want to prevent opening similar dialog whilst one is currently showing.
		if (networkCallCount < 1)
		{
			NetworkProgressDialogFragment fragment = new NetworkProgressDialogFragment();
			// The cancelable flag is fixed by the first caller; later calls made while the dialog
			// is up don't change it.
			fragment.setCancelable(uiCancellable);
			fragment.show(fragmentManager, NetworkProgressDialogFragment.class.getName());
			// Example: three calls give one dialog and a count of 3; a single
			// dismissNetworkProgressDialog removes it and sets the count back to 0.
			networkCallCount = 1;
		}
		else
		{
			// Assume that count is always greater than (0) at this point
			// so that will make it at least (2).
			networkCallCount = networkCallCount + 1;
		}

	}

	private NetworkProgressDialogFragment getProgressDialogFragment()
	{
		// Scans every fragment instead of using a tag lookup and returns the first progress dialog
		// found, or null.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment f : fragments)
		{
			if (f instanceof NetworkProgressDialogFragment)
			{
				return (NetworkProgressDialogFragment) f;
			}
		}

		return null;
	}

	@Override
	public void dismissNetworkProgressDialog()
	{
		// --ttl is checked before each pass, so 10 allows at most 9 dismiss passes: the checks see
		// 9 down to 1, and the tenth check sees 0 and stops.
		int ttl = 10; // bounds the number of dismiss attempts

		NetworkProgressDialogFragment fragment = getProgressDialogFragment();

		// Loops because more than one progress dialog fragment can be registered; it stops when
		// none remain or the attempts run out.
		while (null != fragment && --ttl > 0)
		{
			try
			{
				// Flushes pending transactions so a dialog whose show is still queued becomes
				// findable and can be dismissed. An IllegalStateException from this call is
				// ignored, and the dismiss goes ahead.
				getSupportFragmentManager().executePendingTransactions();
			}
			catch(IllegalStateException e)
			{
				// ignored
			}
			fragment.dismiss();
			fragment = getProgressDialogFragment();
		}

		// Reset even when the attempts ran out, so the next show creates a new dialog.
		networkCallCount = 0;
	}

	@Override
	public void dismissProgressOutright()
	{
		// Dismisses only the first progress dialog found, without flushing pending transactions or
		// retrying.
		NetworkProgressDialogFragment fragment = getProgressDialogFragment();
		if (null != fragment)
		{
			fragment.dismiss();
		}

		networkCallCount = 0;
	}

	@Override
	public void showToast(final String message)
	{
		// Posting to the UI thread lets callers on background threads show a toast.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(AbstractWindowActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shows a custom centered toast with text and an optional icon
	 * @param messageResId      String resId of toast text
	 * @param iconResId         Drawable resId of image in toast
	 */
	@Override
	public void showToast(final int messageResId, final int iconResId)
	{
		// Inflated with no parent because the view is handed to the Toast instead of being
		// attached to a layout.
		final ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.view_toast, null, false);
		TextView tv = viewGroup.findViewById(R.id.toast_text);
		tv.setText(messageResId);

		// An icon id of 0 means no icon, and the image view is then set to GONE so it takes no
		// space.
		if (iconResId != 0) {
			ImageView toastImage = viewGroup.findViewById(R.id.toast_image);
			toastImage.setImageResource(iconResId);
		} else {
			View toastImage = viewGroup.findViewById(R.id.toast_image);
			toastImage.setVisibility(View.GONE);
		}

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				final Toast toast = new Toast(AbstractWindowActivity.this);
				toast.setView(viewGroup);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);

				toast.show();

				// Cancels the toast after CUSTOM_TOAST_DURATION (750 ms), whatever LENGTH_SHORT
				// would allow.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						toast.cancel();
					}
				}, CUSTOM_TOAST_DURATION);
			}
		});
	}

	@Override
	public boolean isTablet()
	{
		// Read from a boolean resource, so the answer follows the resource qualifiers of the
		// current configuration.
		return getResources().getBoolean(R.bool.is_tablet);
	}

	@Override
	public void showSoftKeyboard(int flags)
	{
		// Nothing happens without a focused view, because the input method needs a target view to
		// show the keyboard for.
		View view = getCurrentFocus();
		if (null != view)
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != imm)
			{
				imm.showSoftInput(view, flags);
			}
		}
	}

	@Override
	public void hideSoftKeyboard(int flags)
	{
		// Uses the window's root view token, so hiding works even when no view has focus.
		View view = getWindow().getDecorView().getRootView();
		if (null != view)
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != imm)
			{
				imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
			}
		}
	}

    /**
     * Does nothing here; a subclass can override it.
     */
    @Override
    public void gotoMyDownload()
    {
        // do nothing
    }

    /**
     * Does nothing here; a subclass can override it.
     */
    @Override
    public void onRetryClicked()
    {

    }

	/**
	 * Launch snack bar in the current activity
	 * @param snackBarLayout
	 */
    @Override
	public void showSnackBar(final View snackBarLayout)
    {
		// do nothing
    }

	/**
	 * Show snack bar with call to action button
	 * @param snackBarText text inside snack bar
	 * @param actionText call to action text
	 * @param color resource id of color
	 */
    @Override
	public void showSnackBar(final String snackBarText, final String actionText, int color)
    {
		// do nothing
    }

    @Override
    public void onJwtRefreshed() {
        ((AwlCoreComponentProvider) getApplication()).provideAwlCoreComponent().getLog()
                .v("JWT automatically refreshed.");
        // Re-reads the HD flag from the auth manager after each automatic refresh and applies it
        // to downloads and playback quality, as on sign-in.
        setDownloadingHdSwitchAndVideoQuality(true);
    }

    @Override
    public void onJwtRefreshError(final String requestUrl)
	{
		// Skips the dialog when ApplicationUtil reports that this activity is not running.
		if (!ApplicationUtil.isActivityRunning(this)) {
			return;
		}
		// The dialog's button carries GO_TO_LOGIN_SCREEN, which onAlertDialogButtonClicked turns
		// into a sign-out and a relaunch of the auth screen.
		showErrorDialog(new AlertDialogMessage(this, R.string.auth_error_title, R.string.auth_error_message, R.string.login_register_menu_item_text, 0, new AlertDialogAction(AlertDialogActionCode.GO_TO_LOGIN_SCREEN)));
	}

    @Override
    public boolean onAlertDialogButtonClicked(AlertDialog alertDialog, AlertDialogActionCode alertDialogActionCode)
	{
		// True when this activity handled the code, telling the caller to stop passing the click
		// on; codes not listed return false.
		boolean stopPropagation;

		switch (alertDialogActionCode)
		{
			case DISMISS_DIALOG:
			{
				// Also clears any progress dialog and its count, so no spinner remains after the
				// error closes.
				dismissNetworkProgressDialog();
				alertDialog.dismiss();
				stopPropagation = true;
				break;
			}
			case GO_TO_LOGIN_SCREEN:
			{
				// Signs out before starting the auth activity, so the session is cleared before
				// login begins again.
				AwlApplication.bondComponent.getSessionManager().onSignOut();
				launchAwlAuthActivity();
				alertDialog.dismiss();

				stopPropagation = true;
				break;
			}
			case FINISH_ACTIVITY:
			{
				finish();

				stopPropagation = true;
				break;
			}
			default:
			{
				stopPropagation = false;
				break;
			}
		}

		return stopPropagation;
	}

	@Override
	public void onSignIn(SimpleProfile simpleProfile)
	{
		hideSoftKeyboard(0);
        // Applies the account's HD flag to downloads and playback quality.
        setDownloadingHdSwitchAndVideoQuality(true);
	}

	@Override
	public void onSignOut()
	{
		hideSoftKeyboard(0);
        // On sign-out only the download HD flag is turned off; the stored player quality stays as
        // it is.
        setDownloadingHdSwitchAndVideoQuality(false);
	}

	private boolean isPointInsideView(float x, float y, View view){
		int location[] = new int[2];

		// Screen coordinates are used because dismissKeyboard passes the event's raw coordinates.
		view.getLocationOnScreen(location);

		// The bounds are strict. For a view at x 100 with width 50, x must be above 100 and below
		// 150, so a touch exactly on an edge counts as outside.
		int viewX = location[0];
		int viewY = location[1];

		// use X/Y to determine if the motion event is inside the view
		return (x > viewX && x < (viewX + view.getWidth())) && (y > viewY && y < (viewY + view.getHeight()));
	}

	/**
	 * Handles dismissing keyboard if user clicks outside of the focused text field during the dispatch touch event.
	 * @param event - The touch event dispatched by activity.
	 */
	protected void dismissKeyboard(final MotionEvent event) {

		// Only the initial touch-down is checked, so drags and lifts never dismiss the keyboard.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// Only a focused EditText is affected; other focused views keep their focus.
			if ( v instanceof EditText) {

				if (!isPointInsideView(event.getRawX(), event.getRawY(), v)) {
					v.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		}
	}

    private void setDownloadingHdSwitchAndVideoQuality(boolean isSignedIn) {
        if (isSignedIn) {
            // Reads the HD flag from bondApiAuthManager, so this needs onResume to have fetched
            // it.
            boolean isHdVideoQuality = bondApiAuthManager.isHdVideoQuality();
            setIsDownloadingHd(isHdVideoQuality);
            setVideoQuality(isHdVideoQuality);
        } else {
            setIsDownloadingHd(false);
        }
    }

    private void setIsDownloadingHd(boolean isDownloadingHd) {
        OfflineDownloadConfig offlineConfig = OfflineDownloadProvider.getConfig();
        // Does nothing when the offline download provider returns no config.
        if (offlineConfig != null) {
            offlineConfig.setIsDownloadingHd(isDownloadingHd);
        };
    }

    private void setVideoQuality(boolean isHdVideoQuality) {
        Context context = this;
        // A new preferences object and quality wrapper are made on each call; nothing is cached.
        VideoPlayerPreferences videoPlayerPreferences = new VideoPlayerPreferences(context);
        VideoQuality videoQuality = new VideoQuality(videoPlayerPreferences);
        // A negative stored setting takes the default branch: 20 with HD access, otherwise 18. A
        // stored 20 or 19 without HD access is lowered to 18, and any other stored value is kept.
        // Example: stored 19 without HD becomes 18; stored 18 with HD stays 18.
        int qualitySetting = videoPlayerPreferences.getVideoQuality();
        if (qualitySetting < 0) {
            // Activate the default quality depending on HD access:
            int defaultQuality = isHdVideoQuality ? 20 : 18;
            videoQuality.setQuality(defaultQuality);
        } else {
            // Set to proper quality if user isn't allowed to access it:
            if (!isHdVideoQuality) {
                if (qualitySetting == 20 || qualitySetting == 19) {
                    videoQuality.setQuality(18);
                }
            }
        }
    }

	public void launchAwlAuthActivity()
	{
		// The DTC flag in the brand configuration picks which auth URI string resource is opened.
		if(((AwlCoreComponentProvider)getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration().isDtcEnabled()){
			launchAwlAuthActivity(Uri.parse(getResources().getString(R.string.uri_signin)));
		} else {
			launchAwlAuthActivity(Uri.parse(getResources().getString(R.string.uri_bdu)));
		}
	}

	public void launchAwlAuthActivity(Uri uri)
	{
		BrandConfiguration brandConfiguration = ((AwlCoreComponentProvider) getApplicationContext()).provideAwlCoreComponent().getBrandConfiguration();
		Intent intent = new Intent(this, AwlAuthActivity.class);
		// The URI's text becomes the intent action, and the brand's URI scheme goes in the
		// "uriScheme" extra.
		intent.setAction(String.valueOf(uri));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("uriScheme", brandConfiguration.getUriScheme());
		this.startActivity(intent);
	}
}
