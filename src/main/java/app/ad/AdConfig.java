/*
 * Keeps the ad settings in mutable static fields: unit IDs for splash, banner, interstitial,
 * reward and feed ads, the app key, on/off flags and the ad mode. The getters return whatever the
 * setters last stored, so callers see the latest value on their next call. The channel ID is
 * worked out on each call from the built-in channel resource, an optional override and a default.
 */
package app.ad;

import android.text.TextUtils;

import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.App;

/**
 * 广告配置集中管理
 */
public class AdConfig {

    // 开屏广告ID
    private static String splashId = "YOUR_SPLASH_ID";
    // banner广告ID
    private static String bannerId = "YOUR_BANNER_ID";
    // 插屏广告ID
    private static String interstitialId = "YOUR_INTERSTITIAL_ID";
    // 激励广告ID
    private static String rewardId = "YOUR_REWARD_ID";
    // 渠道ID
    private static String defaultChannelId = "YOUR_CHANNEL_ID";
    /**
     * An empty string means "no override", and getChannelId then falls back to defaultChannelId.
     */
    private static String overrideChannelId = "";
    // 信息流广告ID
    private static String feedId = "YOUR_FEED_ID";
    // 应用key
    public static String appKey = "YOUR_APP_KEY";
    // 广告总开关
    public static boolean adsEnabled = true;
    // 禁用状态开关
    public static boolean adsDisabled = false;
    // 开屏广告开关
    public static boolean splashEnabled = true;
    // 广告模式，0为不展示
    public static int adMode = 1;

    public static String getSplashId() {
        return splashId;
    }

    public static String getBannerId() {
        return bannerId;
    }

    public static String getInterstitialId() {
        return interstitialId;
    }

    public static String getRewardId() {
        return rewardId;
    }

    public static String getChannelId() {
        // The isHuaweiChannel() check comes first, so on that build the override is ignored even
        // when it is set. For example, with override "abc" the result is defaultChannelId on that
        // build and "abc" on any other.
        if (isHuaweiChannel()) return defaultChannelId;
        if (!TextUtils.isEmpty(overrideChannelId)) return overrideChannelId;
        return defaultChannelId;
    }

    public static String getFeedId() {
        return feedId;
    }

    public static boolean isHuaweiChannel() {
        // Reads R.string.channel through App.getInstance() on every call, so the answer depends on
        // the built resources, not on any setter in this class.
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setSplashId(String id) { splashId = id; }

    public static void setBannerId(String id) { bannerId = id; }

    public static void setInterstitialId(String id) { interstitialId = id; }

    public static void setRewardId(String id) { rewardId = id; }

    public static void setDefaultChannelId(String id) { defaultChannelId = id; }

    public static void setFeedId(String id) { feedId = id; }
}
