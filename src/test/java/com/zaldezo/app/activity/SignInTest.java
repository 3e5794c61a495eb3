/*
 * Walks the sign-in flows from the user centre against a stub server and checks screen changes,
 * toasts, stored login state and the requests sent. Helpers build the route step by step:
 * openLoginHub ticks the agreement on the hub, openPhoneLogin ticks it again on the phone screen,
 * and toPasswordLogin does the same on the password screen. Verification codes come from
 * StubServer.lastSms, and smsSent searches the server log for the request. Screen checks compare
 * exact classes, so a subclass screen would not pass.
 */
package com.zaldezo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;
import com.zaldezo.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in jobs from the home screen: phone + SMS code, phone + password, register, forgot password, country picker. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * One number serves every flow, so register, password login and reset all act on the same
     * account on the stub server.
     */
    private static final String PHONE = "13800000001";

    /** Home → user centre → login hub (agreement ticked). */
    private static Device openLoginHub() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_user");
        device.tap("ll_user");
        assertEquals(LoginActivity.class, device.current().getClass());
        // This tap ticks the agreement box; without it the hub refuses to go on, as
        // invalidPhoneOrUntickedAgreementSendsNothing shows.
        device.tap("tv_login_tip");
        return device;
    }

    /** From the hub to the phone-login screen, agreement ticked there too. */
    private static Device openPhoneLogin() throws Exception {
        Device device = openLoginHub();
        device.tap("tv_login");
        assertEquals(PhoneLoginActivity.class, device.current().getClass());
        device.tap("tv_login_tip");
        return device;
    }

    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Whether an SMS of this type went to PHONE with this country code. */
    private static boolean smsSent(String mobileCode, String smsType) {
        // The comma after the country code stops a partial match: "mobileCode=1," matches code 1
        // but not 13 or 1xx. These tests use smsType 1 for login, 5 for register and 3 for reset.
        return StubServer.log().stream().anyMatch(l -> l.startsWith("GET /passport/sendSms") && l.contains("mobile=" + PHONE)
                && l.contains("mobileCode=" + mobileCode + ",") && l.contains("smsType=" + smsType));
    }

    /** Register PHONE from a login screen; comes back to it. */
    private static void register(Device device, String password) {
        // Records the starting screen, because register is called from both the phone-login and
        // password-login screens and should return to whichever it started on.
        Class<?> from = device.current().getClass();
        device.tap("tv_register");
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        assertEquals(RegisterConfirmActivity.class, device.current().getClass());
        // The code is the one the stub server last sent to PHONE, so this step depends on tv_get
        // having sent one just before.
        device.type("et_code", StubServer.lastSms(PHONE));
        device.type("et_psd", password);
        device.tap("tv_login");
        assertEquals(from, device.current().getClass());
    }

    /** From the phone-login screen to the password-login screen, agreement ticked. */
    private static void toPasswordLogin(Device device) {
        device.tap("tv_sub");
        assertEquals(PsdLoginActivity.class, device.current().getClass());
        device.tap("tv_login_tip");
    }

    /** On the password-login screen: PHONE, then the password on the confirm screen. */
    private static void passwordLogin(Device device, String password) {
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        assertEquals(PsdLoginConfirmActivity.class, device.current().getClass());
        // On this confirm screen et_code holds the password, not an SMS code.
        device.type("et_code", password);
        device.tap("tv_login");
    }

    @Test
    public void phoneLoginWithSmsCodeClosesWithResult103AndFetchesVip() throws Exception {
        Device device = openPhoneLogin();
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        assertEquals(PhoneLoginConfirmActivity.class, device.current().getClass());
        // The resend button is disabled right after a code is sent.
        assertFalse(device.find("tv_code").isEnabled());
        assertTrue(smsSent("1", "1"));

        // Picks whichever of two fixed codes differs from the real one, so the attempt is always
        // wrong: if the sent code is "000000" it types "111111".
        device.type("et_code", "000000".equals(StubServer.lastSms(PHONE)) ? "111111" : "000000");
        device.tap("tv_login");
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the user on the confirm screen and allows a retry.
        assertEquals(PhoneLoginConfirmActivity.class, device.current().getClass());

        device.type("et_code", StubServer.lastSms(PHONE));
        device.tap("tv_login");
        assertEquals(UserCenterActivity.class, device.current().getClass());
        assertTrue(SharePreUtils.isLogined());
        assertFalse(SharePreUtils.getToken().isEmpty());
        // A successful login should also fetch VIP status, and the log shows it as this exact
        // line.
        assertTrue(StubServer.log().contains("GET /user/vipStatus {}"));
    }

    @Test
    public void invalidPhoneOrUntickedAgreementSendsNothing() throws Exception {
        Device device = openLoginHub();
        // openLoginHub already ticked the box, so this tap unticks it and login should be refused.
        device.tap("tv_login_tip");
        device.tap("tv_login");
        assertEquals("Please accept the Terms of Use and the Privacy Policy first", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());

        // Ticks the box again so the next refusal is due only to the invalid number.
        device.tap("tv_login_tip");
        device.tap("tv_login");
        device.type("et_phone", "12ab");
        device.tap("tv_get");
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(PhoneLoginActivity.class, device.current().getClass());
        // The test expects an empty server log: neither refusal sent any request.
        assertTrue(StubServer.log().isEmpty());
    }

    @Test
    public void registerThenPasswordLogin() throws Exception {
        Device device = openPhoneLogin();
        register(device, "secret1");
        // The registration code was requested with smsType 5.
        assertTrue(smsSent("1", "5"));
        toPasswordLogin(device);
        passwordLogin(device, "secret1");
        assertEquals(UserCenterActivity.class, device.current().getClass());
        assertTrue(SharePreUtils.isLogined());
        // Also records that the login used a password rather than an SMS code.
        assertTrue(SharePreUtils.getPsdLogin());
    }

    @Test
    public void passwordAndRegisterShowServerErrors() throws Exception {
        Device device = openPhoneLogin();
        toPasswordLogin(device);
        passwordLogin(device, "whatever");
        // The stub server refuses an unregistered number and its message is shown as the toast.
        assertEquals("This phone number is not registered", ShadowToast.getTextOfLatestToast());
        // The field is set to text-password input, so the typed password is hidden.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((TextView) device.find("et_code")).getInputType());
        device.back();

        // Back on the password-login screen, register returns here, and the duplicate attempt
        // below starts from the same place.
        register(device, "secret1");
        device.tap("tv_register");
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        device.type("et_code", StubServer.lastSms(PHONE));
        device.type("et_psd", "other");
        device.tap("tv_login");
        // A second registration of the same number gets the server's duplicate error.
        assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
        device.back();

        passwordLogin(device, "wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(PsdLoginConfirmActivity.class, device.current().getClass());
        // No login state is stored after the failures.
        assertFalse(SharePreUtils.isLogined());
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() throws Exception {
        Device device = openPhoneLogin();
        register(device, "oldpass");
        toPasswordLogin(device);
        passwordLogin(device, "newpass");
        // The old password is still active, so the new one is refused until the reset is done.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());

        device.tap("tv_code");
        assertEquals(ForgetPsdActivity.class, device.current().getClass());
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        assertEquals(ForgetPsdConfirmActivity.class, device.current().getClass());
        // The reset code was requested with smsType 3.
        assertTrue(smsSent("1", "3"));
        device.type("et_code", StubServer.lastSms(PHONE));
        device.type("et_psd", "newpass");
        device.tap("tv_login");
        // After the reset the app returns to the password confirm screen, ready for the new
        // password.
        assertEquals(PsdLoginConfirmActivity.class, device.current().getClass());

        device.type("et_code", "newpass");
        device.tap("tv_login");
        assertEquals(UserCenterActivity.class, device.current().getClass());
        assertTrue(SharePreUtils.isLogined());
    }

    @Test
    public void agreementLinksOpenTermsAndPrivacy() throws Exception {
        Device device = openPhoneLogin();
        TextView tip = (TextView) device.find("tv_login_tip");
        // The tip holds two clickable spans; the first opens the terms and the second opens the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        links[0].onClick(tip);
        // onClick only starts the web screen, so the test settles before reading its title and
        // URL.
        device.settle();
        assertEquals("Terms of Use", text(device, "tv_title"));
        assertTrue(shadowOf((WebView) device.find("web_main")).getLastLoadedUrl().contains("/userAgreement"));
        // Back returns to the phone-login screen so the second link can be clicked on the same
        // tip.
        device.back();
        links[1].onClick(tip);
        device.settle();
        assertEquals("Privacy Policy", text(device, "tv_title"));
        assertTrue(shadowOf((WebView) device.find("web_main")).getLastLoadedUrl().contains("/privacy"));
    }

    @Test
    public void countryPickerReturnsTheChosenCode() throws Exception {
        Device device = openPhoneLogin();
        device.tap("tv_country_code");
        assertEquals(SelectAddressActivity.class, device.current().getClass());
        // Row 1 of the country list is expected to be +355, and choosing it returns to the
        // phone-login screen.
        device.tap("rv_main:1");
        assertEquals(PhoneLoginActivity.class, device.current().getClass());
        assertEquals("+355", text(device, "tv_country_code"));
        device.type("et_phone", PHONE);
        device.tap("tv_get");
        // The code reaches the server without the plus sign, as 355.
        assertTrue(smsSent("355", "1"));
    }
}
