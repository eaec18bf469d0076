package start;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendStandIn;
import start.tv.TvLaunch;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts an app as Android would (its Application from the manifest, then its launcher activity),
 * with the backend stand-in on this machine's loopback, prints what is on the screen and writes a
 * PNG. System properties: start.app (phone|tv), start.qualifiers, start.png, start.steps: steps
 * separated by ';' - tap:ID_OR_TEXT, type:ID_OR_TEXT=TEXT, done:ID_OR_TEXT, key:NAME, open:URI, back,
 * wait:MILLISECONDS.
 */
public final class StartApp {

    private static final long SETTLE_MS = 3000;

    public static void main(String[] args) {
        BackendStandIn backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        System.out.println("backend stand-in: " + backend.getBaseUrl());
        System.setProperty("vidi.ima_ad_server", backend.getBaseUrl() + "/ads");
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

    /** The phone app: its launcher is the MAIN/LAUNCHER activity of the manifest; the app is created by the start. */
    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class PhoneLaunch {
        @Test
        public void start() throws Exception {
            run(Intent.CATEGORY_LAUNCHER);
        }
    }

    /**
     * Gives the device its Wi-Fi and free space, creates the app (the launch class's application is lazy), starts the
     * launcher activity of the given category, runs the steps, prints the screen and writes the PNG.
     */
    public static void run(String launcherCategory) throws Exception {
        onWifi();
        String qualifiers = System.getProperty("start.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Application application = RuntimeEnvironment.getApplication();
        installProviders(application);
        warmUpGraphics();
        otherApps(application);
        recordCallers();
        System.out.println("application: " + application.getClass().getName());

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(launcherCategory).setPackage(application.getPackageName());
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(intent, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("No " + launcherCategory + " activity in the manifest");
        }
        String launcher = launchers.get(0).activityInfo.name;
        intent.setClassName(application, launcher);
        launch(Class.forName(launcher).asSubclass(Activity.class), intent, null);
        Activity activity = settle(SETTLE_MS);

        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty() || activity == null) {
                continue;
            }
            System.out.println("step: " + step);
            activity = step(step);
        }

        if (activity == null) {
            return;
        }
        print(activity);
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty()) {
            writePng(activity, new File(png));
            System.out.println("png: " + png);
        }
    }

    /**
     * Creates the content providers of the manifest, as Android does with the app (Robolectric leaves them out), and
     * gives the device's settings its ANDROID_ID, which every device has and Robolectric leaves unset.
     */
    public static void installProviders(Application application) throws Exception {
        android.provider.Settings.Secure.putString(application.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1c0de5d371ce00");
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

    /** The device's own apps that take the links leaving the app: a browser (http, https) and an app store (market). */
    public static void otherApps(Application application) {
        String[][] apps = {{"device.browser", "http", "https"}, {"device.store", "market"}};
        for (String[] app : apps) {
            ComponentName component = new ComponentName(app[0], app[0] + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            for (int i = 1; i < app.length; i++) {
                filter.addDataScheme(app[i]);
            }
            shadowOf(application.getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(application.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /** The device's Wi-Fi network, with internet: the one that the active network and the network callbacks name. */
    private static Network wifi;
    private static NetworkCapabilities wifiCapabilities;
    private static final Set<ConnectivityManager.NetworkCallback> TOLD = new HashSet<>();

    /**
     * The device is on Wi-Fi (the active network, with internet; an app already running hears of it) and has 8 GiB free
     * (in 4 KiB blocks), as a phone has from its start: downloads take Wi-Fi by default and need the space. Robolectric
     * keeps the network state for every ConnectivityManager, so it is set before the app has one.
     */
    public static void onWifi() {
        ShadowConnectivityManager connectivity = new ShadowConnectivityManager();
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        wifi = ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI);
        wifiCapabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiCapabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifiCapabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifiCapabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(wifiCapabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        connectivity.setNetworkCapabilities(wifi, wifiCapabilities);
        if (RuntimeEnvironment.application != null) {
            RuntimeEnvironment.application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4 * 2_097_152, 2_097_152, 2_097_152);
    }

    /** The device loses its Wi-Fi network: no active network, and each network callback hears that the network is lost. */
    public static void offline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onLost(wifi);
        }
    }

    /** As Android does on registration: each network callback newly registered hears that the Wi-Fi network is available. */
    private static void tellNetworkCallbacks() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (TOLD.add(callback)) {
                callback.onAvailable(wifi);
                callback.onCapabilitiesChanged(wifi, new NetworkCapabilities(wifiCapabilities));
            }
        }
    }

    /** The context (an activity, or the application) that asked for each start, by its intent. */
    private static final Map<Intent, Context> STARTED_BY = new IdentityHashMap<>();

    /**
     * Notes who asks for each start, as the device keeps the activity a result goes back to: each start passes the
     * instrumentation's monitors with the context that asked for it.
     */
    private static void recordCallers() {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                STARTED_BY.put(intent, who);
                return null;
            }
        });
    }

    /** An activity of the task, with the app's request that started it (its intent and request code) and its caller. */
    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final ShadowActivity.IntentForResult request;
        final Activity caller;

        Started(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult request, Activity caller) {
            this.controller = controller;
            this.request = request;
            this.caller = caller;
        }
    }

    /** The task's activities, bottom first: the top one is resumed, the others stopped. */
    private static final List<Started> TASK = new ArrayList<>();

    private static Activity top() {
        return TASK.get(TASK.size() - 1).controller.get();
    }

    /**
     * Starts an activity as Android does: NEW_TASK with CLEAR_TASK finishes the task first; a singleTask one (or one
     * asked with CLEAR_TOP) that is alive sees the ones above it finish and gets the intent, unless CLEAR_TOP recreates
     * it (neither singleTask nor SINGLE_TOP); otherwise the resumed one pauses, and stops under the new one.
     */
    private static Activity launch(Class<? extends Activity> activityClass, Intent intent, ShadowActivity.IntentForResult request) {
        Activity resumed = TASK.isEmpty() ? null : top();
        Context asked = request == null ? null : STARTED_BY.remove(request.intent);
        Activity caller = asked instanceof Activity ? (Activity) asked : null;
        int flags = intent.getFlags();
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((flags & newTask) == newTask) {
            while (!TASK.isEmpty()) {
                finish(TASK.size() - 1, false);
            }
        }
        for (int i = TASK.size() - 1; i >= 0; i--) {
            Started live = TASK.get(i);
            boolean singleTask = singleTask(live.controller.get());
            if (live.controller.get().getClass() == activityClass && !live.controller.get().isFinishing()
                    && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (TASK.size() > i + 1) {
                    finish(TASK.size() - 1, false);
                }
                if (!singleTask && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
                    finish(i, false);
                    break;
                }
                if (live.controller.get() == resumed) {
                    live.controller.pause();
                } else {
                    live.controller.restart();
                }
                return live.controller.newIntent(intent).resume().get();
            }
        }
        Started below = TASK.isEmpty() || top() != resumed ? null : TASK.get(TASK.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        if (below != null) {
            below.controller.stop();
        }
        TASK.add(new Started(controller, request, caller));
        return controller.get();
    }

    /**
     * Ends the activity at the given place in the task. The top one pauses first; its result goes to the activity that
     * started it for one, and, when asked, the one below resumes.
     */
    private static void finish(int index, boolean resumeBelow) {
        Started ended = TASK.remove(index);
        boolean wasTop = index == TASK.size();
        if (wasTop) {
            ended.controller.pause();
        }
        if (ended.request != null && ended.request.requestCode >= 0 && ended.caller != null && !ended.caller.isDestroyed()) {
            shadowOf(ended.caller).receiveResult(ended.request.intent, shadowOf(ended.controller.get()).getResultCode(),
                    shadowOf(ended.controller.get()).getResultIntent());
        }
        if (wasTop && resumeBelow && !TASK.isEmpty()) {
            TASK.get(TASK.size() - 1).controller.restart().resume();
        }
        if (wasTop) {
            ended.controller.stop();
        }
        ended.controller.destroy();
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
     * Lets the app work for the given time: runs the main looper while the network answers arrive, draws
     * a frame each turn (scrolls such as the drawer's slide advance in draw), follows the activities it
     * starts and ends the ones that finish.
     */
    private static Activity settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            tellNetworkCallbacks();
            for (View window : windows()) {
                Picture frame = new Picture();
                window.draw(frame.beginRecording(Math.max(1, window.getWidth()), Math.max(1, window.getHeight())));
                frame.endRecording();
            }
            // each start in turn, before the finishing ones end: an activity may start another and finish (a restart)
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start, in the other list
                follow(next);
            }
            for (int i = TASK.size() - 1; i >= 0; i--) {
                if (TASK.get(i).controller.get().isFinishing()) {
                    System.out.println("finished: " + TASK.get(i).controller.get().getClass().getName());
                    finish(i, true);
                }
            }
            if (TASK.isEmpty()) {
                System.out.println("the app has no activity left: the device shows its home screen");
                return null;
            }
            Thread.sleep(50);
        }
        return top();
    }

    /**
     * Starts the activity of the app that an intent names or (an app link: action and URI) whose intent
     * filter takes it, as the device resolves it; an intent towards another app is printed.
     */
    private static void follow(ShadowActivity.IntentForResult request) {
        Intent next = request.intent;
        if (next.getComponent() == null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (target != null) {
                next = new Intent(next).setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
        }
        try {
            Class<? extends Activity> activityClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("started: " + activityClass.getName() + (next.getData() == null ? "" : " " + next.getData()));
            launch(activityClass, next, request);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("to another app: " + next.getAction() + " " + next.getData());
        }
    }

    /**
     * Sends the app a link as the system does: the VIEW intent (or the app's own VIEW action, named after
     * its package) for the URI, to the activity whose intent filter takes it.
     */
    private static void open(String uri) throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        for (String action : new String[] {Intent.ACTION_VIEW, application.getPackageName() + ".VIEW"}) {
            Intent link = new Intent(action, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ResolveInfo target = application.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
            if (target != null) {
                link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                System.out.println("started: " + target.activityInfo.name + " " + uri);
                launch(Class.forName(target.activityInfo.name).asSubclass(Activity.class), link, null);
                return;
            }
        }
        throw new IllegalArgumentException("No activity of the app opens " + uri);
    }

    private static Activity step(String step) throws Exception {
        if (step.equals("back")) {
            key("BACK");
        } else if (step.startsWith("key:")) {
            key(step.substring(4));
        } else if (step.startsWith("open:")) {
            open(step.substring(5));
        } else if (step.startsWith("wait:")) {
            return settle(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null) {
                throw new IllegalArgumentException("No visible view " + step.substring(4));
            }
            // A tap lands on the nearest clickable view holding the target (leanback rows, guided actions).
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view.isEnabled()) {
                view.performClick();
            }
        } else if (step.startsWith("type:")) {
            textField(step.substring(5, step.indexOf('='))).setText(step.substring(step.indexOf('=') + 1));
        } else if (step.equals("offline")) {
            offline();
        } else if (step.startsWith("done:")) {
            textField(step.substring(5)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            throw new IllegalArgumentException("Unknown step " + step);
        }
        return settle(1000);
    }

    private static TextView textField(String target) {
        View view = find(target);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException("No visible text field " + target);
        }
        return (TextView) view;
    }

    /**
     * A key of the remote or keyboard (a KeyEvent name such as DPAD_CENTER, BACK), down and up, to the focused
     * window, the top one; an arrow that no view takes moves the focus, as the device's input stage does.
     */
    private static void key(String name) throws ReflectiveOperationException {
        List<View> windows = windows();
        key(windows.get(windows.size() - 1), KeyEvent.class.getField("KEYCODE_" + name).getInt(null));
    }

    /**
     * The same to the given window, through the device's input stage first: a navigation or typing key leaves touch mode
     * (the windows to come open out of it too), and a navigation key that thereby gives a view the focus goes no
     * further. An arrow with nothing focused gives the default focus, as the device does.
     */
    public static void key(View window, int code) {
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0);
        boolean spent = ReflectionHelpers.callInstanceMethod(window.getViewRootImpl(), "checkForLeavingTouchModeAndConsume",
                ReflectionHelpers.ClassParameter.from(KeyEvent.class, down));
        if (!window.isInTouchMode()) {
            ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(false);
        }
        if (!spent && !window.dispatchKeyEvent(down)) {
            int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View focused = window.findFocus();
            View next = focused == null || direction == 0 ? null : focused.focusSearch(direction);
            if (focused == null && direction != 0) {
                window.restoreDefaultFocus();
            } else if (next != null) {
                next.requestFocus(direction);
            }
        }
        window.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
    }

    /** The windows on the screen: the top activity's, then those shown over it (dialogs, popups), bottom first. */
    private static List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        View decor = top().getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        shown.add(decor);
        for (int i = all.indexOf(decor) + 1; i > 0 && i < all.size(); i++) {
            if (all.get(i).getVisibility() == View.VISIBLE) {
                shown.add(all.get(i));
            }
        }
        return shown;
    }

    /** The first visible view whose id name, text or content description is the given one, in the top window that holds one. */
    private static View find(String idOrText) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // or its class's name, as the screen's print shows it (a tap on the video lands on the player's top layer)
        if (idOrText.equals(idName(view)) || idOrText.equals(view.getClass().getSimpleName())
                || (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText()))
                || (view.getContentDescription() != null && idOrText.contentEquals(view.getContentDescription()))) {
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
        List<View> windows = windows();
        View root = windows.get(0);
        System.out.println("activity: " + activity.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight()
                + " title=\"" + activity.getTitle() + "\"");
        print(root, "  ");
        for (View window : windows.subList(1, windows.size())) {
            System.out.println("window over it: " + window.getWidth() + "x" + window.getHeight()
                    + " title=\"" + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle() + "\"");
            print(window, "  ");
        }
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
        if (view instanceof WebView) {
            line.append(" loads ").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
            if (view instanceof EditText) {
                line.append(" (field)");
            }
        }
        if (view.getContentDescription() != null && !(view instanceof TextView && view.getContentDescription().toString()
                .contentEquals(((TextView) view).getText()))) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        if (!view.isEnabled()) {
            line.append(" (disabled)");
        }
        if (view.isFocused()) {
            line.append(" (focused)");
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
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            // A window over the activity's sits where its gravity puts it, over a dimmed screen when it asks.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect at = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            if (window != root && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(window == root ? 0 : at.left, window == root ? 0 : at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
