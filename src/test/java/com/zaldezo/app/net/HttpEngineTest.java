/*
 * Sends real HttpEngine calls to the stub server and checks what reaches the observer, the toasts,
 * the foreground screen and the server's request log. Each test boots a fresh Device and accepts
 * the terms, then passes a Result observer to an HttpEngine call and waits on it with await.
 * Success cases check the model and the log lines, the error case checks the code, message and
 * toast, and code 1001 must log the user out to the home screen with the token cleared.
 */
package com.zaldezo.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldezo.app.activity.MainActivity;
import com.zaldezo.app.activity.UserCenterActivity;
import com.zaldezo.app.bean.BaseModel;
import com.zaldezo.app.bean.LoginModel;
import com.zaldezo.app.bean.ResetModel;
import com.zaldezo.app.bean.VipStatusModel;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;
import com.zaldezo.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The net layer through HttpEngine against the stub server: encData requests, success, server errors, logout on 1001. */
@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

    /**
     * Set anew for each test by boot.
     */
    private Device device;

    /** Records what reached the observer: the model, or the error message and code. */
    private static class Result<T extends BaseModel> extends BaseObserver<T> {
        T model;
        String error;
        int code;

        @Override
        public void onSuccess(T t) {
            model = t;
        }

        @Override
        public void onException(String errorMsg, int errCode) {
            // The base handling runs first, so its toast and the logout on a bad token still
            // happen as they would in the app.
            super.onException(errorMsg, errCode);
            error = errorMsg;
            code = errCode;
        }

        /**
         * Settles up to 200 times until a model or an error arrives; if neither comes both stay
         * null, and a caller that reads model then fails with a NullPointerException rather than a
         * timeout.
         */
        Result<T> await(Device device) {
            for (int i = 0; i < 200 && model == null && error == null; i++) device.settle();
            return this;
        }
    }

    @Before
    public void boot() throws Exception {
        device = Device.boot();
        device.tap("tv_agree");
    }

    @Test
    public void requestsArriveEncryptedAndAnswersReachOnSuccess() {
        Result<BaseModel> sms = new Result<>();
        HttpEngine.getCaptcha("13800000000", "86", "1", sms);
        assertEquals(200, sms.await(device).model.code);
        Result<LoginModel> login = new Result<>();
        // The login needs the code the server sent in the previous step, so the SMS request must
        // come first.
        HttpEngine.quickLogin("13800000000", "86", StubServer.lastSms("13800000000"), login);
        String token = login.await(device).model.data.token;
        Result<ResetModel> rename = new Result<>();
        // The space, "&" and "%" check that the name reaches the server whole rather than being
        // cut or decoded as a query separator.
        HttpEngine.resetName(token, "Ann & Bo 100%", rename);
        assertEquals(200, rename.await(device).model.code);
        List<String> log = StubServer.log();
        // Log lines read "METHOD path {fields}"; the fields are matched one by one because their
        // order inside the braces is not fixed.
        assertTrue(log.stream().anyMatch(line -> line.startsWith("GET /passport/sendSms {")
                && line.contains("mobile=13800000000") && line.contains("mobileCode=86") && line.contains("smsType=1")));
        assertTrue(log.contains("POST /user/profile {username=Ann & Bo 100%}"));
    }

    @Test
    public void serverErrorReachesOnExceptionWithItsMessage() {
        Result<LoginModel> login = new Result<>();
        // The number is not registered on the server, so the call must end in onException.
        HttpEngine.loginWithPsd("13900000000", "86", "e10adc3949ba59abbe56e057f20f883e", login);
        login.await(device);
        assertEquals(StubServer.UNKNOWN_PHONE, login.code);
        assertEquals("This phone number is not registered", login.error);
        // The base observer shows the server's message as a toast, and the app stays on the home
        // screen.
        assertEquals(login.error, ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void badTokenLogsOutToHome() {
        // A stale token with first set to false, so the user centre opens and the VIP request
        // carries a token the server rejects.
        SharePreUtils.setToken("stale");
        SharePreUtils.setFirst(false);
        device.tap("tv_user");
        assertTrue(device.current() instanceof UserCenterActivity);
        Result<VipStatusModel> vip = new Result<>();
        HttpEngine.getVipStatus(SharePreUtils.getToken(), vip);
        vip.await(device);
        // The extra settle lets the logout's screen changes finish after the error has been
        // delivered.
        device.settle();
        assertEquals(StubServer.BAD_TOKEN, vip.code);
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof MainActivity);
        // Logout clears the token to an empty string but leaves the first flag false.
        assertEquals("", SharePreUtils.getToken());
        assertEquals(false, SharePreUtils.getFirst());
    }
}
