/*
 * Small helpers that create sets and check whether the running process holds permissions.
 */
package zenvazo.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.ArraySet;

import java.util.Set;

public class AppCompatUtil {
	private AppCompatUtil() {
	}

	/**
	 * @return Set to store data.
	 */
	public static <T> Set<T> createSet() {
		return new ArraySet<T>();
	}

	/**
	 * Returns true for null or empty input; otherwise stops at the first permission not granted to
	 * this process's pid and uid and returns false.
	 */
	public static boolean checkPermission(Context context, String... permissions) {
		if (permissions == null || permissions.length == 0) {
			return true;
		}

		for (String permission : permissions) {
			if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}

		return true;
	}
}
