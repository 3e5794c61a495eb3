/*
 * Reads and writes the app's persisted settings and account data in one private SharedPreferences
 * file named app_config, obtained from the application instance. Each getter supplies its own
 * default for a missing key. Each setter opens a new editor and calls apply, which updates the
 * in-memory values at once and writes to disk in the background. Keys cover first launch,
 * agreement consent, a free-use counter, login token and member profile, VIP flags, an order
 * number pair and several other boolean flags.
 */
package com.zaldezo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zaldezo.app.App;

public class SharePreUtils {

    public static void setFirst(boolean isFirst) {
        getEditor().putBoolean("isFirst", isFirst).apply();
    }


    public static SharedPreferences getShare() {
        return App.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * This method and isMiVersion both return false unconditionally.
     */
    public static boolean isHwVersion() {
        return false;
    }

    public static boolean isMiVersion() {
        return false;
    }

    /**
     * A fresh install with no stored value reports 2.
     */
    public static int getFreeCount() {
        return getShare().getInt("FreeCount", 2);
    }

    public static void useFreeCount() {

        // The count never goes below zero, so at zero this call does nothing. The value is read
        // twice, once for the check and once to compute the new value.
        if (getFreeCount() > 0) {
            getEditor().putInt("FreeCount", getFreeCount() - 1).apply();
        }
    }

    /**
     * No upper bound is enforced.
     */
    public static void addFreeCount() {
        getEditor().putInt("FreeCount", getFreeCount() + 1).apply();
    }

    public static void setUserAgreement(boolean isAgree) {
        getEditor().putBoolean("userAgree", isAgree).apply();
    }

    public static boolean getUserAgreement() {
        return getShare().getBoolean("userAgree", false);
    }

    /**
     * Returns a new editor per call, so changes made on one are saved only when that editor's
     * apply or commit runs.
     */
    public static SharedPreferences.Editor getEditor() {
        return getShare().edit();
    }

    /**
     * Defaults to true, so a device with no stored flag counts as a first launch.
     */
    public static boolean getFirst() {
        return getShare().getBoolean("isFirst", true);
    }

    public static boolean getGradeShowed() {
        return getShare().getBoolean("gradeShowed", false);
    }

    public static void setGradeShowed(boolean isShowed) {
        getEditor().putBoolean("gradeShowed", isShowed).apply();
    }


    public static String getToken() {
        return getShare().getString("token", "");
    }

    /**
     * Any non-empty stored token counts as logged in. Storing null through setToken removes the
     * key, after which getToken returns the empty string.
     */
    public static boolean isLogined() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void setToken(String token) {
        getEditor().putString("token", token).apply();
    }

    public static void setPsdLogin(boolean isLogin) {
        getEditor().putBoolean("psdlogin", isLogin).apply();
    }

    public static boolean getPsdLogin() {
        return getShare().getBoolean("psdlogin", false);
    }

    public static void setMemberId(String memberId) {
        getEditor().putString("member_id", memberId).apply();
    }

    public static void setAvatar(String avatar) {
        getEditor().putString("avatar", avatar).apply();
    }

    public static String getMemberName() {
        return getShare().getString("member_name", "");
    }

    public static String getMemberId() {
        return getShare().getString("member_id", "");
    }

    public static String getAvatar() {
        return getShare().getString("avatar", "23");
    }

    public static void setMemberName(String memberName) {
        getEditor().putString("member_name", memberName).apply();
    }

    public static void setPhone(String phone) {
        getEditor().putString("mobile", phone).apply();
    }

    public static String getPhone() {
        return getShare().getString("mobile", "");
    }

    public static void setIsVip(boolean isVip) {
        getEditor().putBoolean("isVip", isVip).apply();
    }

    public static boolean getIsVip() {
        return getShare().getBoolean("isVip", false);
    }

    public static void setSubVip(boolean isSubVip) {
        getEditor().putBoolean("subVip", isSubVip).apply();
    }

    public static boolean getSubVip() {
        return getShare().getBoolean("subVip", false);
    }

    public static boolean hasUsed() {
        return getShare().getBoolean("used", false);
    }

    public static void setUsed(boolean used) {
        getEditor().putBoolean("used", used).apply();
    }

    public static String getTokenType() {
        return getShare().getString("token_type", "");
    }

    public static void setTokenType(String type) {
        getEditor().putString("token_type", type).apply();
    }

    /**
     * The two values are written by two separate editors and applies, not as one atomic edit.
     */
    public static void setorderNo_outTradeNo(String orderNo, String outTradeNo) {
        getEditor().putString("orderNo", orderNo).apply();
        getEditor().putString("outTradeNo", outTradeNo).apply();
    }

    /**
     * Element 0 is the order number and element 1 the trade number; each is null if it was never
     * stored.
     */
    public static String[] getorderNo_outTradeNo() {
        String[] str = new String[2];
        str[0] = getShare().getString("orderNo", null);
        str[1] = getShare().getString("outTradeNo", null);
        return str;
    }

    public static void setPositive(boolean isPositive) {
        getEditor().putBoolean("Positive", isPositive).apply();
    }

    public static boolean getPositive() {
        return getShare().getBoolean("Positive", false);
    }

    public static void setPositive_Unlock(boolean isPositive) {
        getEditor().putBoolean("Positive_Unlock", isPositive).apply();
    }

    public static boolean getPositive_Unlock() {
        return getShare().getBoolean("Positive_Unlock", false);
    }

    public static void setComment(boolean isComment) {
        getEditor().putBoolean("isComment", isComment).apply();
    }

    public static boolean getComment() {
        return getShare().getBoolean("isComment", false);
    }

}
