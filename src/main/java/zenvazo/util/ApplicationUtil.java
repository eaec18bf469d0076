/*
 * Static helpers about the running app: reading its manifest metadata, building an object named
 * there through ReflectionUtil, finding the Activity behind a context, checking device traits,
 * reading assets through StringUtil and moving work onto the main thread. Failures are logged and
 * turn into null or a fallback value instead of exceptions.
 */
package zenvazo.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import zenvazo.log.Log;

import java.io.IOException;
import java.io.InputStream;

public class ApplicationUtil {
	private static Log LOG = Log.Companion.getInstance();

	private ApplicationUtil() {
	}

	/**
	 * Returns null when the package lookup fails or the manifest declares no meta-data.
	 */
	public static Bundle getMetadata(Context context) {
		Bundle metaData = null;

		try {
			String packageName = context.getPackageName();

			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
					packageName, PackageManager.GET_META_DATA);

			metaData = applicationInfo.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			LOG.wtf("Could not find my own package.", e);
		}

		return metaData;
	}

	/**
	 * Looks up a class name under keyClassName and builds it with its no-argument constructor;
	 * missing metadata, a missing name or a failed build each give null with a log entry.
	 */
	public static Object newInstanceFromMetadata(Context context, String keyClassName) {
		Object instance = null;

		Bundle metaData = getMetadata(context);

		if (metaData == null) {
			LOG.w("Metadata is not set, can not set auth provider.");

			return null;
		} else {
			String className = metaData.getString(keyClassName);

			if (className == null) {
				LOG.w(keyClassName + " not set in metadata.");

				return null;
			} else {
				// Null parameter types and values select the declared no-argument constructor.
				instance = ReflectionUtil.createInstance(className, null, null);

				if (instance == null) {
					LOG.e(keyClassName + " is invalid.");
				}
			}
		}

		return instance;
	}

	public static Activity getFromContext(Context context) {
		// Unwraps nested ContextWrappers until an Activity appears; reaching a context that is not
		// a wrapper, such as a plain base context, ends the walk with null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			} else {
				context = ((ContextWrapper) context).getBaseContext();
			}
		}

		return null;
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "unknown";
		}
	}

	public static boolean isTelevision(Context context) {
		// uiMode also carries night-mode bits, so the mask keeps only the UI type before
		// comparing.
		return (context.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
	}

	public static void runOnUiThread(Runnable runnable) {
		// From any other thread the runnable is queued on the main looper and runs later; on the
		// main thread it runs at once, before this method returns.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(runnable);
		} else {
			runnable.run();
		}
	}

	public static String getAsset(Context context, String file) {
		InputStream in = null;

		try {
			in = context.getAssets().open(file);

			// An IOException from opening or reading gives null; inputStreamToString closes the
			// stream itself, and the close below ignores its own errors.
			return StringUtil.inputStreamToString(in);
		} catch (IOException e) {
			LOG.e("Failed to read asset " + file + ": " + e.getMessage());

			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static boolean isActivityRunning(Activity activity) {
		if (activity == null) {
			return false;
		} else {
			return !activity.isDestroyed() && !activity.isFinishing();
		}
	}

	public static boolean isTablet(Context context) {
		return context.getResources().getBoolean(R.bool.is_tablet);
	}
}
