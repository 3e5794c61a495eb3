package com.ralbenex.toponoverseasads;

/**
 * 广告常量
 *
 */
public class AdConst {

    /**
     * 广告场景
     */
    public static class SCENARIO_ID {

        /**
         * 插屏广告的场景 ID
         */
        public static final String INTERSTITIAL_AD_SCENARIO = "interstitial_ad_show_1";

        /**
         * banner 广告的场景 ID
         */
        public static final String BANNER_AD_SCENARIO = "banner_ad_show_1";

        /**
         * 激励视频广告的场景 ID
         */
        public static final String REWARD_VIDEO_AD_SCENARIO = "reward_video_ad_show_1";

        /**
         * 开屏广告的场景 ID
         */
        public static final String SPLASH_AD_SCENARIO = "splash_ad_show_1";

        /**
         * 原生广告的场景 ID
         */
        public static final String NATIVE_AD_SCENARIO = "native_ad_show_1";
    }
}
