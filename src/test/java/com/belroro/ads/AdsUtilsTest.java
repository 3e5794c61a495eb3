/*
 * Robolectric tests drive the ad facade AdsUtils with a real TopOnAdsUtil provider and judge the
 * outcome from listener calls that recording proxies capture. setUp resets the facade's static
 * provider, provider map, channel and remote config, then re-runs init before every test. Each
 * test then feeds a config through loadRemoteConfig or pullRemoteConfig. It checks gating through
 * isAdOpen, which provider is active, or which callbacks each ad kind reaches. Because no ad fills
 * in this environment, the recorded flows end in failure callbacks rather than shown ads.
 */
package com.belroro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralbenex.toponoverseasads.SplashAdsFragment;
import com.ralbenex.toponoverseasads.TopOnAdsUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** The ad library with its TopOn provider: remote-config gating, init, the open-screen ad and the other kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsUtilsTest {
    /**
     * Config template that switches every ad kind on with start counts and intervals of 0, except
     * the open-screen start launch that String.format fills in. Tests derive variants by replacing
     * the literal "\"showAds\":true" and "\"showOs\":true" text, so those fragments must keep this
     * exact spelling. The "closed" and "open" keys under interstitialAdsConfig are the ones
     * interstitialCloseLimitStopsBeforeProvider passes in.
     */
    private static final String ON = "{\"data\":{\"adsType\":\"TOPON_OVERSEAS_ADS\",\"showAds\":true,"
            + "\"showOs\":true,\"osOpenStartNum\":%d,\"osOpenIntervalNum\":0,\"showInterstitial\":true,\"interstitialOpenStartNum\":0,"
            + "\"showReward\":true,\"rewardOpenStartNum\":0,\"showBanner\":true,\"bannerOpenStartNum\":0,"
            + "\"interstitialAdsConfig\":{\"closed\":{\"notLoadAfterSeveralTimesClose\":0},\"open\":{\"loadProgram\":100}}}}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every listener method invoked on any recorder, in call order, logged as its name plus the
     * printed arguments; all recorders in one test share this list.
     */
    private final List<String> calls = new ArrayList<>();
    private TopOnAdsUtil topOn;

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Builds a dynamic proxy for a listener interface that logs each call. A method with no
        // arguments logs just its name, for example onAdLoaded. Otherwise deepToString adds the
        // outer brackets around whatever each argument prints as.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : Arrays.deepToString(a)));
            // Boolean methods get false because a null cannot be unboxed to a primitive;
            // everything else, including void methods, gets null.
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Before
    public void setUp() {
        MMKV.initialize(app);
        // AdsUtils keeps this state statically across tests in one JVM, so it is cleared before
        // init registers a fresh provider.
        AdsUtils.setAdsShowUtil((AdsUtils.BaseAds) null);
        AdsUtils.INSTANCE.getAdsShowUtilMap().clear();
        AdsUtils.INSTANCE.setCurrentChannel(null);
        AdsUtils.INSTANCE.setAdsRemoteConfig(null);
        topOn = new TopOnAdsUtil();
        // init registers the new topOn as the active provider and sets the channel to "google",
        // which the first test checks before any remote config arrives.
        AdsUtils.init(app, new ADSConfig.Builder().setAppInfo("Cam", android.R.string.ok, android.R.string.ok, android.R.drawable.sym_def_app_icon)
                .setAdsAppID("app").setAdsOSID("os").setAdsAppKey("key").build(), topOn, null);
    }

    @Test
    public void initRegistersTopOnAndRemoteAdsTypePicksProvider() {
        assertSame(topOn, AdsUtils.getAdsShowUtil());
        assertEquals("TOPON_OVERSEAS_ADS", topOn.getAdsType());
        assertEquals("google", AdsUtils.INSTANCE.getCurrentChannel());
        // Provider choice follows the remote adsType on every load. An empty type clears the
        // provider, TOPON_OVERSEAS_ADS restores topOn, and an unknown type such as OTHER_ADS
        // clears it again.
        AdsUtils.INSTANCE.loadRemoteConfig("{\"data\":{\"adsType\":\"\",\"showAds\":false}}");
        assertNull(AdsUtils.getAdsShowUtil());
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0));
        assertSame(topOn, AdsUtils.getAdsShowUtil());
        AdsUtils.INSTANCE.loadRemoteConfig("{\"data\":{\"adsType\":\"OTHER_ADS\",\"showAds\":true}}");
        assertNull(AdsUtils.getAdsShowUtil());
    }

    @Test
    public void remoteConfigGatesAds() {
        // With no remote config loaded yet, the open-screen key reports closed.
        assertFalse("no config", AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0));
        assertTrue(AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
        // A start launch of 0 or 1 with an interval of 0 opens the key, while 1000 keeps it shut
        // because that many launches are never reached here.
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 1));
        assertTrue("launch count reached, no interval", AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 1000));
        assertFalse("before the start launch", AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
        // showAds false closes the key even though showOs stays true. Text that is not JSON is
        // accepted without throwing, and the key still reports closed.
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0).replace("\"showAds\":true", "\"showAds\":false"));
        assertFalse(AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
        AdsUtils.INSTANCE.loadRemoteConfig("not json");
        assertFalse(AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
    }

    /** Shows the open-screen ad in a container filling the activity; returns its fragment. */
    private SplashAdsFragment showOpenScreenAd(FragmentActivity activity) {
        FrameLayout container = new FrameLayout(activity);
        // A fixed id lets the fragment be added to this container and then found again by the same
        // id.
        container.setId(0x7f7f0001);
        activity.setContentView(container);
        // showOSAd returns true once it hands the request on; the outcome reaches the recorder
        // listener.
        assertTrue(AdsUtils.showOSAd(activity, container.getId(), recorder(AdsUtils.SplashAdsListener.class)));
        // Idling the main looper runs the pending fragment transaction and posted callbacks, so
        // the lookup below finds the fragment and the calls are already recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return (SplashAdsFragment) activity.getSupportFragmentManager().findFragmentById(container.getId());
    }

    @Test
    public void openScreenAdThroughTopOnEndsInFailureOnNoFill() {
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0));
        SplashAdsFragment fragment = showOpenScreenAd(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // The fragment's mSplashContainer must be the splash_container view taken from its own
        // layout.
        assertSame(fragment.getView().findViewById(R.id.splash_container), fragment.mSplashContainer);
        // With no fill from TopOn, the only listener event is a single onAdFailedToLoad.
        assertEquals(List.of("onAdFailedToLoad[[]]"), calls);
    }

    @Test
    public void openScreenAdLoadedInTheBackgroundAndGoneOnReturnFails() {
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0));
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        SplashAdsFragment fragment = showOpenScreenAd(screen.get());
        // Clears calls so that only events after the fragment is shown are compared.
        calls.clear();
        screen.pause();
        // The load completes while the activity is paused. On resume the ad is reported loaded but
        // gone, so onAdLoaded is followed by onAdFailedToLoad.
        fragment.onAdLoaded(false);
        screen.resume();
        assertEquals(List.of("onAdLoaded", "onAdFailedToLoad[[]]"), calls);
    }

    @Test
    public void switchedOffOpenScreenAdFailsWithoutProvider() {
        // With showOs false, showOSAd returns false and fails the listener exactly once without
        // involving the provider, which is why an arbitrary container id of 1 works.
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0).replace("\"showOs\":true", "\"showOs\":false"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(AdsUtils.showOSAd(activity, 1, recorder(AdsUtils.SplashAdsListener.class)));
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).contains("onAdFailedToLoad"));
    }

    @Test
    public void otherKindsReportNoAd() {
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(AdsUtils.showInteraction(activity, null, recorder(AdsUtils.InteractionListener.class)));
        assertFalse(AdsUtils.showRewardedAds(activity, recorder(AdsUtils.RewardedAdsListener.class)));
        AdsUtils.showBanner(activity, new FrameLayout(activity), recorder(AdsUtils.BannerAdsListener.class));
        // TopOn offers no interstitial, rewarded or banner ad. Each call fails its own listener
        // method with the same message, in the order the calls were made.
        assertEquals(List.of("onAdFailed[[TopOn: no ad of this kind]]", "onRewardAdFailedToLoad[[TopOn: no ad of this kind]]",
                "onAdLoadError[[TopOn: no ad of this kind]]"), calls);
    }

    @Test
    public void interstitialCloseLimitStopsBeforeProvider() {
        AdsUtils.INSTANCE.loadRemoteConfig(String.format(ON, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The "closed" key has a close limit of 0, so AdsUtils stops before reaching the provider,
        // and the message carries the current count and the limit, both 0. The "open" key reaches
        // TopOn and fails with its no-ad message.
        AdsUtils.showInteractionWithProbabilityNumLimit("closed", 5, 100, activity, null, recorder(AdsUtils.InteractionListener.class));
        AdsUtils.showInteractionWithProbabilityNumLimit("open", 5, 100, activity, null, recorder(AdsUtils.InteractionListener.class));
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).contains("当前0  配置：0"));
        assertEquals("onAdFailed[[TopOn: no ad of this kind]]", calls.get(1));
    }

    @Test
    public void setChannelMapsTheGivenCode() {
        // The channel code "6" maps to the channel name "oppo".
        AdsUtils.setChannel("6");
        assertEquals("oppo", AdsUtils.INSTANCE.getCurrentChannel());
    }

    @Test
    public void unreachableConfigHostCallsFailedAndLeavesAdsOff() throws Exception {
        // The config fetch may answer on another thread, so the latch waits up to 30 seconds for
        // either callback.
        CountDownLatch done = new CountDownLatch(1);
        AdsUtils.pullRemoteConfig(app, "cam", () -> { calls.add("success"); done.countDown(); return Unit.INSTANCE; },
                () -> { calls.add("failed"); done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Only the failure callback fires when the config host cannot be reached, and the
        // open-screen key stays closed.
        assertEquals(List.of("failed"), calls);
        assertFalse(AdsUtils.INSTANCE.isAdOpen(AdsUtils.INSTANCE.getKEY_SHOW_OS()));
    }
}
