/*
 * Covers the app's start: the agreement screen either leads home or closes the app, a stored
 * agreement skips that screen, and each home tile opens the camera with only its own panel
 * showing. A null current activity is how these tests detect that the app has closed.
 */
package com.zaldezo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belroro.ads.AdsUtils;
import com.zaldezo.app.R;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launch screen with the agreement and the open-screen ad, then home and its entries. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreeingShowsHomeAfterTheAdFailsForWantOfAConfig() throws Exception {
        Device device = Device.boot();
        assertTrue(device.current() instanceof LaunchActivity);
        device.tap("tv_agree");
        assertTrue(device.current() instanceof MainActivity);
        device.back();
        // Back from home closes the app, which leaves no current activity.
        assertNull(device.current());
    }

    @Test
    public void refusingTheAgreementCloses() throws Exception {
        Device device = Device.boot();
        device.tap("tv_no");
        assertNull(device.current());
    }

    @Test
    public void aStoredAgreementGoesThroughTheAdToHomeOnNoFill() throws Exception {
        SharePreUtils.setUserAgreement(true);
        // Both counters are zero and ads are switched on, so the open-screen ad is due on the very
        // first launch.
        AdsUtils.INSTANCE.loadRemoteConfig("{\"data\":{\"adsType\":\"TOPON_OVERSEAS_ADS\",\"showAds\":true,\"showOs\":true,"
                + "\"osOpenStartNum\":0,\"osOpenIntervalNum\":0}}");
        try {
            // Checks that the config took effect, so a pass below really went through the ad path.
            assertTrue(AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
            Device device = Device.boot();
            // With a stored agreement the terms screen is skipped; on no fill the app should still
            // reach home.
            assertTrue(device.current() instanceof MainActivity);
        } finally {
            // The ad singleton keeps its config beyond this test, so the finally block puts back
            // an empty config whatever the assertions do.
            AdsUtils.INSTANCE.loadRemoteConfig("{}");
        }
    }

    @Test
    public void homeEntriesOpenTheCameraOnTheirPanelAndTheUserCentre() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        String[] entries = {"tv_beauty", "tv_filter", "tv_style"};
        int[] panels = {R.id.ll_beauty, R.id.ll_filter, R.id.ll_style};
        // The loop index is both the position in the two arrays and the value expected in the
        // "flag" extra, so tile i should show panel i; for example flag 1 (tv_filter) shows
        // ll_filter only.
        for (int flag = 0; flag < 3; flag++) {
            device.tap(entries[flag]);
            assertTrue(device.current() instanceof CameraActivity);
            // The default of -1 makes a missing extra fail the check instead of passing as 0.
            assertEquals(flag, device.current().getIntent().getIntExtra("flag", -1));
            // Permission is only granted on the first visit, and later visits find it already
            // granted, so no dialog appears.
            if (flag == 0) {
                // The first camera visit asks for the photos permission.
                device.tap("btn_permission_positive");
                device.answerPermissions(true);
            }
            for (int i = 0; i < 3; i++) {
                View panel = device.current().findViewById(panels[i]);
                // The message names the tile and panel index, so a failure shows which panel was
                // wrong.
                assertEquals(entries[flag] + " panel " + i, i == flag, panel.getVisibility() == View.VISIBLE);
            }
            device.back();
            assertTrue(device.current() instanceof MainActivity);
        }
        device.tap("tv_user");
        assertTrue(device.current() instanceof UserCenterActivity);
    }
}
