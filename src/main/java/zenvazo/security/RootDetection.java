package zenvazo.security;

import android.content.Context;
import android.os.Bundle;

import zenvazo.log.Log;
import zenvazo.util.ApplicationUtil;
import zenvazo.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A helper class for detecting if the device is rooted.
 */
@Deprecated
public class RootDetection {
    private static final Log LOG = Log.Companion.getInstance();
    public static final String LOG_MESSAGE_PREFIX = "["+RootDetection.class.getSimpleName()+"]";

    /**
     * AndroidManifest metadata key that turns root detection on or off.
     */
    public static final String ROOT_DETECTION_ENABLED =
            "zenvazo.security.ROOT_DETECTION_ENABLED";

    private RootDetection() {

    }

    /**
     * Logs error identified by this class.
     * @param log the message
     */
    private static void logError(String log) {
        LOG.w(LOG_MESSAGE_PREFIX + log);
    }

    /**
     * Checks whether the device is rooted or not.
     * If the application metadata is unavailable, no checks are performed.
     * If ROOT_DETECTION_ENABLED metadata is not present in the AndroidManifest,
     * a default value of true is used, and device rooted checks will be performed.
     *
     * @param context context used to get ROOT_DETECTION_ENABLED metadata
     * @return true if the device is rooted, false otherwise
     */
    public static boolean isRooted(Context context) {
        // This stays false when the metadata cannot be read, so every check is skipped.
        boolean rootDetectionEnabled = false;
        Bundle metadata = ApplicationUtil.getMetadata(context);
        if (metadata != null) {
            // A missing key defaults to true, so detection is on unless the manifest turns it off.
            rootDetectionEnabled = metadata.getBoolean(ROOT_DETECTION_ENABLED, true);
        }

        // The checks short-circuit in this order. hasBusyBox runs only when nothing else matched,
        // and it never changes the result.
        return rootDetectionEnabled &&
                (hasDangerousProperties() || hasSuperUser() || hasBusyBox());
    }

    private static boolean hasSuperUser() {
        File[] paths = { new File("/system/app/Superuser.apk"), new File("/su"), new File("/data/local/su"),
                new File("/data/local/bin/su"), new File("/data/local/xbin/su"), new File("/sbin/su"),
                new File("/system/bin/su"), new File("/system/bin/.ext/su"), new File("/system/bin/failsafe/su"),
                new File("/system/sd/xbin/su"), new File("/system/usr/we-need-root/su"), new File("/system/xbin/su") };
        // The loop stops at the first path that exists, so only that path is logged.
        for (File path : new ArrayList<>(Arrays.asList(paths))) {
            if (path.exists()) {
                logError(path.toString());
                return true;
            }
        }

        return false;
    }

    // A found busybox binary is only logged; it does not count as root.
    private static boolean hasBusyBox() {
        File[] paths = { new File("/system/xbin/busybox"), new File("/system/bin/busybox"),
                new File("/su/xbin/busybox"), new File("/su/bin/busybox") };
        for (File path : new ArrayList<>(Arrays.asList(paths))) {
            if (path.exists()) {
                logError(path.toString());
                break;
            }
        }

        return false;
    }

    private static boolean hasDangerousProperties() {
        String[] propsThatShouldNotExist = {
                "[ro.build.type]: [userdebug]",
                "[ro.debuggable]: [1]",
                "[ro.secure]: [0]",
                "[ro.adb.secure]: [0]",
                "[persist.sys.root_access]: [2]",
                "[persist.sys.root_access]: [3]"
        };
        List<String> checkSuProps = new ArrayList<>(Arrays.asList(propsThatShouldNotExist));

        Process process = null;
        InputStream is = null;
        try {
            // getprop prints lines like "[name]: [value]", which is the form of the entries above.
            process = Runtime.getRuntime().exec("getprop");
            is = process.getInputStream();
            final String propsString = StringUtil.inputStreamToString(is);
            is.close();

            for (String prop : propsString.split("\n")) {
                for(String checkSuProp: checkSuProps) {
                    // This is a substring match on the whole pair, so "[ro.debuggable]: [0]" does
                    // not match.
                    if (prop.contains(checkSuProp)) {
                        logError(prop);
                        // found root
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // On an IOException the device is reported as not rooted.
            final String message = "Error opening InputStream " + e.getMessage();
            logError(message);
        } finally {
            // clean up resource
            if (is != null) {
                try {
                    // The stream is closed here as well, covering exits through an exception
                    // before the earlier close.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return false;
    }
}
