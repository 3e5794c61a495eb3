/*
 * Robolectric tests of PermissionsDispatcher.checkAndObtainPermission against a plain
 * ComponentActivity, recording the reported Boolean in answer. The helpers read and click views on
 * the latest dialog. systemAnswers plays the system's reply by granting permissions in the shadow
 * app and calling onRequestPermissionsResult with matching codes. The tests cover the rationale
 * dialog's text and buttons, full grants, refusals, cancelled and partly granted requests, and the
 * settings-page route after a permanent denial.
 */
package com.ralbenex.permissions;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

/** The permission flow on a plain ComponentActivity: system answers come through the activity's result registry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsDispatcherTest {

    private Application app;
    private ComponentActivity activity;
    /**
     * Boxed so that null can mean the callback has not run yet, which is distinct from a false
     * answer.
     */
    private Boolean answer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private void ask(String... permissions) {
        PermissionsDispatcher.checkAndObtainPermission(activity, true, permissions, granted -> {
            answer = granted;
            return Unit.INSTANCE;
        });
    }

    private String text(int id) {
        // Always reads the most recent dialog, so it follows whichever dialog the dispatcher
        // showed last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The system answers the last permission request: grants the given ones, denies the rest. */
    private void systemAnswers(String... granted) {
        // Answers the request the activity issued last, so the request code matches the one the
        // dispatcher is waiting on.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        java.util.List<String> yes = java.util.Arrays.asList(granted);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Example: a request for CAMERA and RECORD_AUDIO with only CAMERA granted gives
            // {PERMISSION_GRANTED, PERMISSION_DENIED}.
            results[i] = yes.contains(request.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The grants are also applied to the shadow app, so later permission checks agree with the
        // result codes.
        shadowOf(app).grantPermissions(granted);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void allGrantedAnswersTrueAtOnce() {
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        ask(CAMERA, RECORD_AUDIO);
        // When everything is already granted, true arrives synchronously and no dialog is ever
        // created.
        assertEquals(Boolean.TRUE, answer);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rationaleListsTheMissingPermissionsAndPositiveThenGrantAnswersTrue() {
        shadowOf(app).denyPermissions(CAMERA, RECORD_AUDIO);
        ask(CAMERA, RECORD_AUDIO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.label_permission_title), text(R.id.tv_permission_title));
        // The content lists only the missing permissions, numbered from 1, with each line ending
        // in a newline; CAMERA shows message_2 and RECORD_AUDIO shows message_4.
        assertEquals("1." + app.getString(R.string.label_permission_message_2) + "\n2."
                + app.getString(R.string.label_permission_message_4) + "\n", text(R.id.tv_permission_content));
        assertEquals(app.getString(R.string.label_permission_positive), text(R.id.btn_permission_positive));
        assertEquals(app.getString(R.string.label_permission_negative), text(R.id.btn_permission_negative));

        click(R.id.btn_permission_positive);
        // Positive only starts the system request; answer stays null until the system replies.
        assertNull(answer);
        systemAnswers(CAMERA, RECORD_AUDIO);
        assertEquals(Boolean.TRUE, answer);
        // After a full grant the answer is true and the rationale dialog is dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCancelledRequestIsNoGrant() {
        shadowOf(app).denyPermissions(CAMERA);
        ask(CAMERA);
        click(R.id.btn_permission_positive);
        // Android answers an interrupted request with empty arrays.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        // An empty reply gives no answer, and the latest dialog's positive button now carries the
        // settings label.
        assertNull(answer);
        assertEquals(app.getString(R.string.label_permission_positive_setting), text(R.id.btn_permission_positive));
    }

    @Test
    public void negativeAnswersFalse() {
        shadowOf(app).denyPermissions(CAMERA);
        ask(CAMERA);
        click(R.id.btn_permission_negative);
        // Negative answers false at once and dismisses the dialog.
        assertEquals(Boolean.FALSE, answer);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstDenialInAMixedRequestShowsTheDialogAgain() {
        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(app).denyPermissions(RECORD_AUDIO);
        ask(CAMERA, RECORD_AUDIO);
        // Only RECORD_AUDIO is listed, because CAMERA was already granted.
        assertEquals("1." + app.getString(R.string.label_permission_message_4) + "\n", text(R.id.tv_permission_content));
        click(R.id.btn_permission_positive);
        // Marking RECORD_AUDIO as needing a rationale makes its denial a first, retryable one. The
        // dialog therefore returns with the normal positive label instead of the settings one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        systemAnswers(CAMERA);
        assertNull(answer);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.label_permission_positive), text(R.id.btn_permission_positive));
    }

    @Test
    public void neverAskAgainOpensTheSettingsPageAndAnswersOnReturn() {
        shadowOf(app).denyPermissions(CAMERA);
        ask(CAMERA);
        click(R.id.btn_permission_positive);
        // A denial with no rationale flag reads as never-ask-again, so the dialog stays open with
        // its positive button switched to the settings label.
        systemAnswers();
        assertNull(answer);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.label_permission_positive_setting), text(R.id.btn_permission_positive));

        click(R.id.btn_permission_positive);
        // The settings intent is started for a result and targets this app's details page through
        // a package: Uri.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        // The answer follows the permission state when the result comes back, so it is true
        // despite the RESULT_CANCELED code.
        assertEquals(Boolean.TRUE, answer);
    }
}
