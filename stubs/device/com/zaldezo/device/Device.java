package com.zaldezo.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.app.beauty.renderer.OnRendererStatusListener;
import com.zaldezo.app.net.Net;
import com.zaldezo.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Device stand-in: plays the phone for the app on Robolectric. It boots the app as Android does (the
 * Application, then the manifest's launcher), keeps the activity stack (starts what the app starts,
 * delivers results when a screen finishes), starts the stub server and points Net.baseUrl at it, and
 * performs a user's steps: tap, type, back, permission answers, gallery/camera picks and camera frames.
 * It has two cameras, "0" facing back and "1" facing front (Robolectric's camera: it opens, and the
 * frames come from the frame step).
 */
public class Device {

    /** An activity on the stack, with the request that started it (-1 when no result was asked for). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Rx tasks running now (the app's network calls are made from Rx tasks on the io threads). */
    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();
    /** Rx tasks scheduled and not yet started, with when each was scheduled (a call hops from one scheduler to the next). */
    private static final java.util.Map<Object, Long> PENDING = new java.util.concurrent.ConcurrentHashMap<>();
    /** A task not started this long after it was scheduled is delayed or cancelled, and holds no step. */
    private static final long PENDING_NANOS = 1_000_000_000L;

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** Intents for other apps (gallery, camera, store, share, settings) the app is waiting on. */
    private final Deque<ShadowActivity.IntentForResult> external = new ArrayDeque<>();
    private final List<String> printed = new ArrayList<>();
    private int toastsSeen;
    private int logSeen;

    /** Starts the server, points the app at it and launches the manifest's launcher activity. */
    public static Device boot() throws java.io.IOException {
        Net.baseUrl = StubServer.start();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setScheduleHandler(task -> {
            Object ticket = new Object();
            PENDING.put(ticket, System.nanoTime());
            return () -> {
                BUSY.incrementAndGet();
                PENDING.remove(ticket);
                try {
                    task.run();
                } finally {
                    BUSY.decrementAndGet();
                }
            };
        });
        Device device = new Device();
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        addCamera(app, "0", CameraCharacteristics.LENS_FACING_BACK, 90);
        addCamera(app, "1", CameraCharacteristics.LENS_FACING_FRONT, 270);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setComponent(new ComponentName(app, launcher.activityInfo.name));
        device.open(main, -1);
        device.settle();
        return device;
    }

    /** Creates the manifest's content providers, as Android does when it starts the app's process. */
    private static void installProviders(Application app) throws java.io.IOException {
        try {
            android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new java.io.IOException(e);
        }
    }

    /** Gives the device a camera facing the given way, its sensor turned by the given degrees. */
    private static void addCamera(Application app, String id, int lensFacing, int sensorOrientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, characteristics);
    }

    /** The foreground activity. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The intents the app sent to other apps and still waits on, newest first. */
    public Deque<ShadowActivity.IntentForResult> external() {
        return external;
    }

    public void tap(String id) {
        View view = find(id);
        if (view.getParent() instanceof RecyclerView) {
            view.performClick();
        } else if (!view.performClick() && view instanceof RecyclerView) {
            throw new IllegalStateException("tap a RecyclerView row as " + id + ":N");
        }
        settle();
    }

    /** Types into an edit field, or moves a seek bar to the given progress. */
    public void type(String id, String text) {
        View view = find(id);
        if (view instanceof ProgressBar) {
            ((ProgressBar) view).setProgress(Integer.parseInt(text));
        } else {
            ((EditText) view).setText(text);
        }
        settle();
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (!external.isEmpty()) {
            ShadowActivity.IntentForResult pending = external.pop();
            if (pending.requestCode >= 0) {
                shadowOf(current()).receiveResult(pending.intent, Activity.RESULT_CANCELED, null);
            }
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** Answers the pending runtime-permission request. */
    public void answerPermissions(boolean grant) {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no permission request is pending");
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
            for (String permission : request.requestedPermissions) {
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        external.removeIf(pending -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(pending.intent.getAction()));
        // Android clears the screen's pending request as it hands the answer back; else the screen's next request is answered at once, empty.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Answers the pending gallery pick or camera capture with the given image file. */
    public void pick(File image) throws Exception {
        ShadowActivity.IntentForResult pending = external.pop();
        Intent data = new Intent();
        Uri output = pending.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (InputStream in = Files.newInputStream(image.toPath());
                 OutputStream out = current().getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
        } else {
            File copy = new File(current().getCacheDir(), image.getName());
            Files.copy(image.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            data.setData(Uri.fromFile(copy));
        }
        shadowOf(current()).receiveResult(pending.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** Gives the foreground screen one camera frame, as its renderer does on the GL thread; a screen with no renderer gets none (0). */
    public int frame() {
        if (!(current() instanceof OnRendererStatusListener)) {
            settle();
            return 0;
        }
        OnRendererStatusListener listener = (OnRendererStatusListener) current();
        int width = 1280, height = 720;
        float[] identity = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        int texture = listener.onDrawFrame(new byte[width * height * 3 / 2], 1, width, height, identity, identity, System.nanoTime());
        settle();
        return texture;
    }

    /** Saves a picture of the foreground window (needs Robolectric's native graphics). */
    public void shot(File png) throws Exception {
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Finds a view by id name on the top dialog or the foreground screen; "name:N" takes the N-th match (a RecyclerView's N-th row). */
    public View find(String idName) {
        String[] parts = idName.split(":");
        int id = current().getResources().getIdentifier(parts[0], "id", current().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + parts[0]);
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        Dialog dialog = topDialog();
        List<View> found = new ArrayList<>();
        collect(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView(), id, found);
        if (found.isEmpty()) throw new IllegalArgumentException("no view " + parts[0] + " on screen");
        View view = found.get(0);
        if (view instanceof RecyclerView && parts.length > 1) {
            return ((RecyclerView) view).getChildAt(index);
        }
        return found.get(index);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, found);
        }
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && ownerOf(dialogs.get(i)) == current()) return dialogs.get(i);
        }
        return null;
    }

    /** The activity a dialog was made on (a dialog of a screen that is gone is not on screen). */
    private static Activity ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Runs the main looper and the background ones (the camera's), follows activity starts and finishes,
     * and waits while the app's Rx tasks and HTTP calls run.
     */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 500 && quiet < 15; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // Background loopers (the camera's thread) run on their own threads: wait for what they have been given.
                if (looper == Looper.getMainLooper() || !looper.getThread().isAlive()) continue;
                try {
                    shadowOf(looper).idle();
                } catch (IllegalStateException quitting) {
                    // Its screen paused and it quits: it takes no more work.
                }
            }
            if (followStarts() | followFinishes()) {
                quiet = 0;
            } else {
                quiet = busy() ? 0 : quiet + 1;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Whether an Rx task runs or was scheduled lately and has yet to start, or an HTTP call runs: the app's
     * calls are enqueued on OkHttp's threads, which OkHttp names after the call's URL while it runs.
     */
    private static boolean busy() {
        long now = System.nanoTime();
        PENDING.values().removeIf(scheduled -> now - scheduled > PENDING_NANOS);
        return BUSY.get() > 0 || !PENDING.isEmpty()
                || Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"));
    }

    private boolean followStarts() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        while (true) {
            // Robolectric logs each start twice (with and without its request code): take it once.
            ShadowActivity.IntentForResult next = current() != null ? shadowOf(current()).getNextStartedActivityForResult() : null;
            Intent started = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                if (started == null) return changed;
                next = new ShadowActivity.IntentForResult(started, -1, null);
            }
            changed = true;
            ComponentName component = next.intent.getComponent();
            ResolveInfo info = app.getPackageManager().resolveActivity(next.intent, 0);
            String target = component != null ? component.getPackageName()
                    : info != null && info.activityInfo != null ? info.activityInfo.packageName : null;
            if (app.getPackageName().equals(target)) {
                open(next.intent, next.requestCode);
            } else {
                external.push(next);
                printed.add("other app: " + next.intent);
            }
        }
    }

    private void open(Intent intent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
        }
        if (!stack.isEmpty()) stack.peek().controller.pause();
        try {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Screen previous = stack.peek();
            stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
            if (previous != null) previous.controller.stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean followFinishes() {
        boolean changed = false;
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            changed = true;
            Screen done = stack.pop();
            done.controller.pause().stop().destroy();
            if (stack.isEmpty()) break;
            Screen top = stack.peek();
            if (done.requestCode >= 0) {
                ShadowActivity finished = shadowOf(done.controller.get());
                shadowOf(top.controller.get()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
            }
            top.controller.restart().start().resume();
        }
        return changed;
    }

    /** What a person would see now: the screen, new toasts, open dialogs, the server's new log lines and the texts on screen. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        for (String line : printed) out.append(line).append('\n');
        printed.clear();
        out.append("screen: ").append(current() == null ? "(none)" : current().getClass().getSimpleName()).append('\n');
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        List<String> log = StubServer.log();
        for (int i = logSeen; i < log.size(); i++) out.append("server: ").append(log.get(i)).append('\n');
        logSeen = log.size();
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("dialog:");
            texts(dialog.getWindow().getDecorView(), out);
            out.append('\n');
        }
        if (current() != null) {
            out.append("texts:");
            texts(current().getWindow().getDecorView(), out);
            out.append('\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append(" [").append(name).append("] ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
