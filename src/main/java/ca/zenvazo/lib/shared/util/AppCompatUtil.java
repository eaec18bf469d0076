package ca.zenvazo.lib.shared.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.ArraySet;

import java.util.HashSet;
import java.util.Set;

/**
 * A utility class for polyfilling functionality across versions.
 * All methods in this class should be usable in the lowest supported SDK version.
 */
public class AppCompatUtil
{
    /**
     * Since this is a static utility class, the constructor is private.
     */
    private AppCompatUtil()
    {
    }

    /**
     * Creates a set implementation.  If SDK is API 23+, use {@link ArraySet}, else use
     * {@link HashSet}.
     *
     * @param <T> The type of the contents of the {@link Set}.
     * @return An empty {@link Set} that can be used as a key value store.
     */
    public static <T> Set<T> createSet()
    {
        // ArraySet exists only from API 23, so older devices fall back to HashSet. Both start
        // empty, so callers should rely only on the Set interface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new ArraySet<>();
        }
        return new HashSet<>();
    }

    /**
     * Checks for permission.  If SDK is API 23+, permissions will be checked for granted access, if
     * SDK is lower than 23, permission check will be bypassed.
     *
     * @param context     the {@link Context} to access {@link PackageManager}.
     * @param permissions the permission(s) to grant access to.
     * @return {@code true} if permission has been granted.
     */
    public static boolean checkPermission(Context context,
        String... permissions)
    {
        // Returns true below API 23, where permissions are granted at install time. It also
        // returns true for a null or empty permission list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null
            && permissions.length != 0) {
            for (String perm : permissions) {
                // Checks against this process's pid and uid. The first permission not granted ends
                // the loop with false.
                if (context.checkPermission(perm, Process.myPid(),
                    Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
