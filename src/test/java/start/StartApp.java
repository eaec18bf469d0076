package start;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import start.tv.TvLaunch;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts an app as Android would (its Application from the manifest, then its launcher activity),
 * with the backend stand-in on this machine's loopback, prints what is on the screen and writes a
 * PNG. System properties: start.app (phone|tv), start.qualifiers, start.png, start.steps: steps
 * separated by ';' - tap:ID_OR_TEXT, type:ID_OR_TEXT=TEXT, back, wait:MILLISECONDS.
 */
public final class StartApp {

    private static final long SETTLE_MS = 3000;

    public static void main(String[] args) {
        BackendStandIn backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        System.out.println("backend stand-in: " + backend.getBaseUrl());
        Result result;
        try {
            boolean tv = "tv".equals(System.getProperty("start.app", "phone"));
            result = new JUnitCore().run(Request.aClass(tv ? TvLaunch.class : PhoneLaunch.class));
        } finally {
            backend.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone app: its launcher is the MAIN/LAUNCHER activity of the manifest. */
    @RunWith(RobolectricTestRunner.class)
    public static class PhoneLaunch {
        @Test
        public void start() throws Exception {
            run(Intent.CATEGORY_LAUNCHER);
        }
    }

    /**
     * Starts the launcher activity of the given category, runs the steps, prints the screen and
     * writes the PNG.
     */
    public static void run(String launcherCategory) throws Exception {
        String qualifiers = System.getProperty("start.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Application application = RuntimeEnvironment.getApplication();
        installProviders(application);
        warmUpGraphics();
        System.out.println("application: " + application.getClass().getName());

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(launcherCategory).setPackage(application.getPackageName());
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(intent, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("No " + launcherCategory + " activity in the manifest");
        }
        String launcher = launchers.get(0).activityInfo.name;
        intent.setClassName(application, launcher);
        Activity activity = launch(Class.forName(launcher).asSubclass(Activity.class), intent);
        activity = settle(activity, SETTLE_MS);

        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("step: " + step);
            activity = step(activity, step);
        }

        print(activity);
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty()) {
            writePng(activity, new File(png));
            System.out.println("png: " + png);
        }
    }

    /** Creates the content providers of the manifest, as Android does with the app (Robolectric leaves them out). */
    public static void installProviders(Application application) throws Exception {
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * Native graphics look up their NIO buffer classes on first use; done on the main thread here, so that
     * image decoding on the app's worker threads (Glide) does not abort the process.
     */
    private static void warmUpGraphics() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        bitmap.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(16));
    }

    /** The activities started so far, by class: a singleTask one that is still alive gets the next intent for it. */
    private static final java.util.Map<Class<?>, ActivityController<? extends Activity>> LIVE = new java.util.HashMap<>();

    private static Activity launch(Class<? extends Activity> activityClass, Intent intent) {
        ActivityController<? extends Activity> live = LIVE.get(activityClass);
        if (live != null && !live.get().isDestroyed() && !live.get().isFinishing() && singleTask(live.get())) {
            return live.newIntent(intent).resume().get();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
        LIVE.put(activityClass, controller);
        return controller.setup().get();
    }

    private static boolean singleTask(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Lets the app work for the given time: runs the main looper while the network answers arrive,
     * and follows the activities it starts.
     */
    private static Activity settle(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                // An app link (action and URI) goes to the activity whose intent filter takes it, as the device resolves it.
                ResolveInfo target = activity.getPackageManager().resolveActivity(next, 0);
                if (target != null) {
                    next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                try {
                    activity = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    System.out.println("not an activity of the app: " + next.getComponent().getClassName());
                }
            }
            Thread.sleep(50);
        }
        return activity;
    }

    private static Activity step(Activity activity, String step) throws InterruptedException {
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("wait:")) {
            return settle(activity, Long.parseLong(step.substring(5)));
        } else if (step.startsWith("tap:")) {
            View view = find(activity, step.substring(4));
            if (view == null) {
                throw new IllegalArgumentException("No visible view " + step.substring(4));
            }
            // A tap lands on the nearest clickable view holding the target (leanback rows, guided actions).
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String target = step.substring(5, step.indexOf('='));
            View view = find(activity, target);
            if (!(view instanceof TextView)) {
                throw new IllegalArgumentException("No visible text field " + target);
            }
            ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
        } else {
            throw new IllegalArgumentException("Unknown step " + step);
        }
        return settle(activity, 1000);
    }

    /** The first visible view whose id name or text is the given one. */
    private static View find(Activity activity, String idOrText) {
        return find(activity.getWindow().getDecorView(), idOrText);
    }

    private static View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (idOrText.equals(idName(view)) || (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight()
                + " title=\"" + activity.getTitle() + "\"");
        print(root, "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
            if (view instanceof EditText) {
                line.append(" (field)");
            }
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        line.append(" [").append(bounds.left).append(',').append(bounds.top).append(' ')
                .append(bounds.width()).append('x').append(bounds.height()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
