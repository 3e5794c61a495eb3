/*
 * Exercises the app's reusable dialogs through their buttons and records each callback in calls,
 * in order. The first test drives the confirm dialog, the permission dialog and the grade dialog
 * on the home screen, checking callbacks, toasts and stored flags. The second rebuilds a screen
 * holding a confirm dialog, as rotation would; the restored dialog has no listener, so confirm
 * must only close it.
 */
package com.zaldezo.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zaldezo.app.R;
import com.zaldezo.app.activity.BaseActivity;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The reusable dialogs: each button closes its dialog and calls back (or not) as its code says. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Both tests read this list, which holds one entry per callback in the order they fired.
     */
    private final List<String> calls = new ArrayList<>();
    private final MyDialog.MyDialogOnClick answer = new MyDialog.MyDialogOnClick() {
        @Override
        public void onConfirm() {
            calls.add("confirm");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    };

    @Test
    public void eachDialogsButtonsCallBack() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        AppCompatActivity home = (AppCompatActivity) device.current();
        // The settle lets the dialog show before the tap; find searches the top dialog belonging
        // to the foreground screen.
        MyDialog.show(home, answer);
        device.settle();
        device.tap("tv_confirm");
        MyDialog.show(home, answer);
        device.settle();
        device.tap("tv_cancel");
        assertEquals(List.of("confirm", "cancel"), calls);

        GetPermissionDialog.show(home, "Camera access is needed", () -> calls.add("settings"));
        assertEquals("Camera access is needed", ((TextView) device.find("content_permission")).getText().toString());
        // Cancel closes the dialog without calling back, so only the confirm below adds
        // "settings".
        device.tap("cancel_permission");
        GetPermissionDialog.show(home, " ", () -> calls.add("settings"));
        device.tap("confirm_permission");
        assertEquals(List.of("confirm", "cancel", "settings"), calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((BaseActivity) home).showGradeDialog();
        // Closing leaves the shown flag false, so the grade dialog can be offered again.
        device.tap("iv_close");
        assertFalse(SharePreUtils.getGradeShowed());
        ((BaseActivity) home).showGradeDialog();
        // This button marks the dialog as shown and commented, even though the toast reports that
        // no app store is installed.
        device.tap("tv_bad");
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePreUtils.getGradeShowed() && SharePreUtils.getComment());
    }

    @Test
    public void aConfirmDialogRecreatedWithItsScreenOnlyCloses() {
        // Built directly rather than through the Device, so recreate can rebuild the activity and
        // its fragments.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MyDialog.show(screen.get(), answer);
        // Runs the main looper so the dialog's fragment transaction commits before the screen is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // Rotation: the system rebuilds the screen and the dialog, without the listener.
        screen.recreate();
        // The dialog comes back under its tag "select" as a new instance, without the listener.
        DialogFragment restored = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("select");
        restored.requireView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is gone and nothing was recorded: confirm without a listener closes the
        // dialog and calls nothing.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("select"));
        assertTrue(calls.isEmpty());
    }
}
