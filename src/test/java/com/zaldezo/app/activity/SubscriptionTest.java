/*
 * Drives the app through the Device to reach SubscriptionActivity from the user centre and from
 * the camera once its free takes are spent, then checks the screen's behaviour when billing is
 * unavailable. Both entry points end in assertUnpaid, which ties the toast, the empty product list
 * and the VIP flags together. Another test walks the terms screen and both web links. The last
 * test calls the private showError once per billing response code and reads back the toast each
 * call produced.
 */
package com.zaldezo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.zaldezo.app.R;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Subscription jobs: the VIP screen from the user centre and from the camera, its terms and links; no Play Store runs here. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Each tap settles the device before returning, so the next id is looked up on the screen the
     * previous tap opened; the three taps accept the terms, enter the user centre and press its
     * open button.
     */
    private static Device fromUserCentre() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_user");
        device.tap("tv_open");
        assertEquals(SubscriptionActivity.class, device.current().getClass());
        return device;
    }

    /** Billing unavailable: the screen says so, lists nothing, "subscribe" buys nothing, and the user stays unpaid. */
    private static void assertUnpaid(Device device) {
        // Checked first, before any tap can raise a newer toast that would hide the billing
        // message.
        assertEquals("Billing is unavailable", ShadowToast.getTextOfLatestToast());
        // A null adapter means no product list was ever attached; VipListAdapterTest attaches one
        // by hand for the same reason.
        assertNull(((RecyclerView) device.find("rv_main")).getAdapter());
        // With no products to buy, "subscribe" must leave the subscription screen on top.
        device.tap("tv_start");
        assertEquals(SubscriptionActivity.class, device.current().getClass());
        // Both VIP flags are checked, since either one alone could mark the user as paid.
        assertFalse(SharePreUtils.getIsVip());
        assertFalse(SharePreUtils.getSubVip());
    }

    @Test
    public void userCentreOpensSubscriptionAndStaysUnpaid() throws Exception {
        Device device = fromUserCentre();
        assertUnpaid(device);
        // The back button finishes the screen; the Device then pops it and resumes the user
        // centre, which must still show the free label.
        device.tap("ib_back");
        assertEquals(UserCenterActivity.class, device.current().getClass());
        assertEquals("Free user", ((TextView) device.find("tv_vip_name")).getText().toString());
    }

    @Test
    public void cameraOutOfFreeUsesOpensSubscriptionAndStaysUnpaid() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_beauty");
        device.tap("btn_permission_positive");
        // Grants every permission the camera screen asked for and delivers the result to it.
        device.answerPermissions(true);
        // Each pass spends one free take: a tap and one delivered frame must bring up the detail
        // screen, and back returns to the camera.
        for (int photo = 0; photo < 2; photo++) { // the two free uses
            device.tap("iv_take");
            device.frame();
            assertEquals(ImageDetailActivity.class, device.current().getClass());
            device.back();
        }
        // The third take finds no free use left and offers the subscription prompt instead of a
        // picture.
        device.tap("iv_take");
        device.tap("tv_open");
        assertEquals(SubscriptionActivity.class, device.current().getClass());
        assertUnpaid(device);
        // With no dialog and no pending outside intent, back reaches the subscription screen's own
        // onBackPressed, which must return to the camera.
        device.back();
        assertEquals(CameraActivity.class, device.current().getClass());
    }

    @Test
    public void termsScreenAndLinks() throws Exception {
        Device device = fromUserCentre();
        device.tap("tv_sub");
        assertEquals(SubscribeIllustrateActivity.class, device.current().getClass());
        device.tap("ib_back");
        assertEquals(SubscriptionActivity.class, device.current().getClass());
        device.tap("tv_use");
        assertEquals(WebLoadActivity.class, device.current().getClass());
        assertEquals("Terms of Use", ((TextView) device.find("tv_title")).getText().toString());
        device.back();
        device.tap("tv_private");
        assertEquals(WebLoadActivity.class, device.current().getClass());
        assertEquals("Privacy Policy", ((TextView) device.find("tv_title")).getText().toString());
    }

    @Test
    public void showErrorMapsEachBillingCode() throws Exception {
        Device device = fromUserCentre();
        // showError is private, so it is looked up by name and int parameter; renaming it or
        // changing its signature makes this throw NoSuchMethodException.
        Method showError = SubscriptionActivity.class.getDeclaredMethod("showError", int.class);
        showError.setAccessible(true);
        // Each row pairs a billing response code with the string resource its toast must show;
        // NETWORK_ERROR has no message of its own and must fall back to unknown_error.
        int[][] cases = {
                {BillingResponseCode.SERVICE_TIMEOUT, R.string.label_purchase_error_f3},
                {BillingResponseCode.FEATURE_NOT_SUPPORTED, R.string.label_purchase_error_f2},
                {BillingResponseCode.SERVICE_DISCONNECTED, R.string.label_purchase_error_f1},
                {BillingResponseCode.USER_CANCELED, R.string.label_purchase_error_1},
                {BillingResponseCode.SERVICE_UNAVAILABLE, R.string.label_purchase_error_2},
                {BillingResponseCode.BILLING_UNAVAILABLE, R.string.label_purchase_error_3},
                {BillingResponseCode.ITEM_UNAVAILABLE, R.string.label_purchase_error_4},
                {BillingResponseCode.DEVELOPER_ERROR, R.string.label_purchase_error_5},
                {BillingResponseCode.ERROR, R.string.label_purchase_error_6},
                {BillingResponseCode.ITEM_ALREADY_OWNED, R.string.label_purchase_error_7},
                {BillingResponseCode.ITEM_NOT_OWNED, R.string.label_purchase_error_8},
                {BillingResponseCode.NETWORK_ERROR, R.string.unknown_error},
        };
        // The toast is read right after each invoke with no settle in between, so showError must
        // raise its toast within the call; the message names the code so a failure points at its
        // row.
        for (int[] c : cases) {
            showError.invoke(device.current(), c[0]);
            assertEquals("code " + c[0], device.current().getString(c[1]), ShadowToast.getTextOfLatestToast());
        }
    }
}
