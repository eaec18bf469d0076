/*
 * Display and dialog helpers for Android UI code. calculateSoftBarOffset compares the full
 * physical display size with the area the app can draw in to find where the navigation bar sits
 * and how thick it is, and asks getSoftbarPosition when the bar is on a side. The showDialog
 * overloads post an alert with a single positive button to the main thread through a Handler on
 * the main Looper, so they can be called from any thread. The two single-message forms use the
 * error string resource as the title.
 */
package ca.zenvazo.lib.shared.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import zenvazo.util.ApplicationUtil;

@Deprecated
public class UiUtil
{
    private UiUtil()
    {
    }

    public static SoftbarInfo calculateSoftBarOffset(Context context)
    {
        WindowManager windowManager =
            (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        SoftbarInfo result;
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Real metrics include system decorations such as the navigation bar, while getMetrics
        // below reports only the drawable area; the bar size is the difference between the two.
        display.getRealMetrics(realDisplayMetrics);

        int screenWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics canvasDisplaymetrics = new DisplayMetrics();
        display.getMetrics(canvasDisplaymetrics);
        int canvasHeight = canvasDisplaymetrics.heightPixels;
        int canvasWidth = canvasDisplaymetrics.widthPixels;

        // Example: in landscape, a real width of 2340 and a usable width of 2214 give a side bar
        // of 126 px and a bottom difference of 0.
        int sideNavBarWidth = screenWidth - canvasWidth;
        int bottomNavBarHeight = realDisplayMetrics.heightPixels - canvasHeight;

        // Bottom placement wins whenever the bottom difference is positive; a side result is
        // chosen only when that difference is not positive and the two are not both zero.
        if (sideNavBarWidth == 0 && bottomNavBarHeight == 0) {
            result = new SoftbarInfo(SoftbarInfo.Position.UNDEFINED, 0);
        }
        else if (bottomNavBarHeight > 0) {
            result = new SoftbarInfo(SoftbarInfo.Position.BOTTOM, bottomNavBarHeight);
        }
        else {
            // The position comes from the rotation, so a non-zero width can still be reported as
            // UNDEFINED, for example at rotation 0 or 180.
            result = new SoftbarInfo(getSoftbarPosition(display), sideNavBarWidth);
        }
        return result;
    }

    public static void showDialog(final Context context, final int titleId, final int messageId)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                // The activity is resolved inside the posted task, so it and its finishing state
                // are read on the main thread just before showing; nothing is shown when no
                // activity is found.
                Activity activity = ApplicationUtil.getFromContext(context);
                if (activity != null && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                        .setTitle(titleId)
                        .setMessage(messageId)
                        .setPositiveButton(R.string.bmlib_common_ok, null)
                        .create()
                        .show();
                }
            }
        });
    }

    public static void showDialog(Context context, final String title, final String message)
    {
        // Unlike the resource-id overload, the activity is resolved and its finishing state is
        // checked here on the caller's thread, before the task is posted.
        final Activity activity = ApplicationUtil.getFromContext(context);
        if (activity != null && !activity.isFinishing()) {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.bmlib_common_ok, null)
                        .create()
                        .show();
                }
            });
        }
    }

    public static void showDialog(Context context, int messageId)
    {
        // The title is the common error string and the message comes from the given resource id.
        showDialog(context, R.string.bmlib_common_error, messageId);
    }

    public static void showDialog(Context context, String message)
    {
        showDialog(context, context.getString(R.string.bmlib_common_error), message);
    }

    private static SoftbarInfo.Position getSoftbarPosition(Display display)
    {
        // Below API 25 a side bar is always reported on the right, whatever the rotation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return SoftbarInfo.Position.RIGHT;
        }
        else {
            // ROTATION_90 maps to RIGHT and ROTATION_270 maps to LEFT; rotations 0 and 180 give
            // UNDEFINED.
            switch (display.getRotation()) {
                case Surface.ROTATION_90:
                    return SoftbarInfo.Position.RIGHT;
                case Surface.ROTATION_270:
                    return SoftbarInfo.Position.LEFT;
                default:
                    return SoftbarInfo.Position.UNDEFINED;
            }
        }
    }
}
