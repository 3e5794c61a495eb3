/*
 * End-to-end Robolectric tests of the account features. A Device harness drives screens by view id
 * name against a StubServer that logs requests and hands out SMS codes. Each test boots the app
 * and taps through to the user centre, and most register and log in through registerAndLogin
 * before using settings. Assertions read the current activity's class name, view text, the latest
 * toast, the stub's request log and values saved in SharePreUtils.
 */
package com.zaldezo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;
import com.zaldezo.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The account jobs, from the home screen's user centre, signed in through the app's own register and login screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Two distinct numbers, so the change and bind flows can tell the old phone from the new one.
     */
    private static final String PHONE = "13800000001", NEW_PHONE = "13900000002";
    private Device device;

    @Before
    public void boot() throws Exception {
        // Each test starts from a fresh boot and then taps tv_agree and tv_user, which leaves it
        // on the user centre.
        device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_user");
    }

    /** From the user centre: register through the login hub, then log in with the password; ends on the user centre. */
    private void registerAndLogin(String phone, String psd) {
        device.tap("ll_user");
        device.tap("tv_login_tip");
        device.tap("iv_phone");
        device.tap("tv_login_tip");
        device.tap("tv_register");
        device.type("et_phone", phone);
        device.tap("tv_get");
        // The code is read back from the stub, which keeps the last SMS sent to each phone.
        device.type("et_code", StubServer.lastSms(phone));
        device.type("et_psd", psd);
        device.tap("tv_login");
        // tv_sub leads from the screen reached after registering to password login, where psdLogin
        // finishes the job.
        device.tap("tv_sub");
        psdLogin(phone, psd);
    }

    /** On the password-login screen: the login tip box, the phone, then the password. */
    private void psdLogin(String phone, String psd) {
        device.tap("tv_login_tip");
        device.type("et_phone", phone);
        device.tap("tv_get");
        // On this screen the password is typed into et_code.
        device.type("et_code", psd);
        device.tap("tv_login");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private String screen() {
        return device.current().getClass().getSimpleName();
    }

    @Test
    public void settingsShowBoundPhoneAndChangePhoneWithSmsCode() {
        registerAndLogin(PHONE, "secret1");
        assertEquals("UserCenterActivity", screen());
        device.tap("ll_set");
        assertEquals(PHONE, text("tv_phone"));
        // Opening settings requests /passport/authInfo, and tv_phone shows the bound number.
        assertTrue(StubServer.log().stream().anyMatch(l -> l.startsWith("GET /passport/authInfo")));

        device.tap("ll_phone");
        assertEquals("ResetPhoneActivity", screen());
        device.type("et_phone", NEW_PHONE);
        device.tap("tv_get");
        device.type("et_code", "wrong");
        device.tap("tv_login");
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // A wrong code shows a toast and keeps the user on the confirm screen, so the correct code
        // can be entered there.
        assertEquals("ResetPhoneConfirmActivity", screen());

        device.type("et_code", StubServer.lastSms(NEW_PHONE));
        device.tap("tv_login");
        // A correct code returns to settings, which now shows the new number.
        assertEquals("SetActivity", screen());
        assertEquals(NEW_PHONE, text("tv_phone"));
    }

    @Test
    public void bindPhoneFromSettingsUsesTheSignedInSession() {
        registerAndLogin(PHONE, "secret1");
        device.tap("ll_set");
        String token = SharePreUtils.getToken();
        // The row opens BindPhoneActivity when the server reports no phone; the stub's accounts always have one.
        device.current().startActivity(new Intent(device.current(), BindPhoneActivity.class));
        device.settle();
        device.type("et_phone", NEW_PHONE);
        device.tap("tv_get");
        device.type("et_code", StubServer.lastSms(NEW_PHONE));
        device.tap("tv_login");
        // Binding while signed in posts bindMobile and never thirdLoginExt. It keeps the stored
        // token unchanged, so the current session is kept rather than replaced.
        assertTrue(StubServer.log().stream().anyMatch(l -> l.startsWith("POST /passport/bindMobile")));
        assertFalse(StubServer.log().stream().anyMatch(l -> l.startsWith("POST /passport/thirdLoginExt")));
        assertEquals(token, SharePreUtils.getToken());
        assertEquals("SetActivity", screen());
        assertEquals(NEW_PHONE, text("tv_phone"));
    }

    @Test
    public void logOutClearsTheSessionAndRestartsHome() {
        registerAndLogin(PHONE, "secret1");
        device.tap("ll_set");
        device.tap("tv_exit");
        assertEquals("MainActivity", screen());
        assertFalse(SharePreUtils.isLogined());
        device.back();
        // After log out the home screen is the only activity left, so back leaves no current
        // screen.
        assertEquals(null, device.current());
    }

    @Test
    public void changePasswordThenTheOldOneFailsAndTheNewOneLogsIn() {
        registerAndLogin(PHONE, "secret1");
        device.tap("ll_set");
        device.tap("ll_psd");
        device.type("et_old_psd", "wrong");
        device.type("et_new_psd", "secret2");
        device.type("et_new_psd2", "secret2");
        device.tap("tv_confirm");
        // A wrong old password is refused with a toast. The user stays on the form, and the
        // new-password fields keep their text for the retry.
        assertEquals("Wrong old password", ShadowToast.getTextOfLatestToast());
        device.type("et_old_psd", "secret1");
        device.tap("tv_confirm");
        assertEquals("SetActivity", screen());
        device.tap("tv_exit");
        device.tap("tv_user");
        device.tap("ll_user");
        device.tap("tv_login_tip");
        device.tap("iv_phone");
        device.tap("tv_sub");
        psdLogin(PHONE, "secret1");
        // The old password now fails and the user stays logged out.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(SharePreUtils.isLogined());
        // Typing the new password into the same field and retrying logs in and lands on the user
        // centre.
        device.type("et_code", "secret2");
        device.tap("tv_login");
        assertTrue(SharePreUtils.isLogined());
        assertEquals("UserCenterActivity", screen());
    }

    @Test
    public void closeAccountThroughItsDialogThenThePhoneIsANewAccount() {
        registerAndLogin(PHONE, "secret1");
        String oldUser = SharePreUtils.getMemberId();
        device.tap("ll_set");
        device.tap("ll_loginOut_account");
        // tv_no dismisses the close-account dialog and keeps the session.
        device.tap("tv_no");
        assertEquals("SetActivity", screen());
        assertTrue(SharePreUtils.isLogined());

        device.tap("ll_loginOut_account");
        // tv_agree confirms, which closes the account and returns home logged out.
        device.tap("tv_agree");
        assertEquals("MainActivity", screen());
        assertFalse(SharePreUtils.isLogined());

        device.tap("tv_user");
        device.tap("ll_user");
        device.tap("tv_login_tip");
        device.tap("iv_phone");
        device.tap("tv_login_tip");
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        device.type("et_code", StubServer.lastSms(PHONE));
        device.tap("tv_login");
        assertTrue(SharePreUtils.isLogined());
        // Logging in by SMS code with the same phone then signs in under a different member id.
        assertNotEquals(oldUser, SharePreUtils.getMemberId());
    }

    @Test
    public void renameAndAvatarReachTheServer() throws Exception {
        registerAndLogin(PHONE, "secret1");
        device.tap("ll_user");
        assertEquals("NameHeadActivity", screen());
        device.type("et_name", " ");
        device.tap("tv_save");
        // A blank name is not saved, and the screen stays open.
        assertEquals("NameHeadActivity", screen());

        File image = File.createTempFile("face", ".jpg");
        // Five bytes beginning with the JPEG start marker FF D8; the length check below relies on
        // this exact size.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        device.tap("tv_click");
        device.tap("photograph_pup");
        // Taking a photo first needs the camera permission: the rationale dialog's positive
        // button, then a granted system answer.
        device.tap("btn_permission_positive");
        device.answerPermissions(true);
        device.pick(image);
        String fromCamera = SharePreUtils.getAvatar();
        // The avatar path stored after the camera pick points to a 5-byte file.
        assertEquals(5, new File(fromCamera).length());
        device.tap("iv_main");
        device.tap("gallery_pup");
        device.pick(image);
        // Each of the two picks, one from the camera and one from the gallery, posts a profile
        // update logged with empty form fields.
        assertEquals(2, StubServer.log().stream().filter(l -> l.startsWith("POST /user/profile {}")).count());
        // The gallery pick stores a different path from the camera pick, and that file exists.
        assertNotEquals(fromCamera, SharePreUtils.getAvatar());
        assertTrue(new File(SharePreUtils.getAvatar()).exists());

        device.type("et_name", "Ann");
        device.tap("tv_save");
        // Saving a real name posts it as username, stores it locally and returns to the user
        // centre.
        assertTrue(StubServer.log().stream().anyMatch(l -> l.startsWith("POST /user/profile {username=Ann")));
        assertEquals("Ann", SharePreUtils.getMemberName());
        assertEquals("UserCenterActivity", screen());
    }

    @Test
    public void userCentreRowsOpenTheirPages() {
        // Logged out, the membership row reads Join now, and opening settings is refused with a
        // toast.
        assertEquals("Join now", text("tv_open"));
        device.tap("ll_set");
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        device.tap("ll_about");
        assertEquals("AboutActivity", screen());
        device.back();
        device.tap("ll_version");
        assertTrue(text("tv_version").endsWith("1.5.7"));
        device.back();
        device.tap("ll_connect");
        device.tap("tv_email");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the email copies the shown address to the clipboard.
        assertEquals(text("tv_email"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        device.back();
        device.tap("ll_private");
        assertEquals("WebLoadActivity", screen());
        device.back();
        device.tap("ll_share");
        // Share launches an external ACTION_VIEW intent, which the harness records in
        // device.external().
        assertEquals(Intent.ACTION_VIEW, device.external().pop().intent.getAction());

        device.tap("ll_grade");
        // With nothing to handle market links, the grade row shows a toast instead.
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new android.content.pm.ActivityInfo();
        market.activityInfo.packageName = "store.app";
        market.activityInfo.name = "store.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent().setData(android.net.Uri.parse("market://details?id=android.browser")), market);
        device.tap("ll_grade");
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                device.external().pop().intent.getDataString());

        SharePreUtils.setIsVip(true);
        device.tap("ll_about");
        device.back();
        // After setting the flag, a round trip through the about screen brings the user centre
        // back showing VIP.
        assertEquals("VIP", text("tv_vip_name"));
    }
}
