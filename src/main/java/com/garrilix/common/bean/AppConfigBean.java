/*
 * Holds the start-up switches and values the backend sends. Fields are private and read through
 * getters. Only the two sign-in flags, rta_is_tx and sytxcs have setters. Unset fields keep Java
 * defaults (false, 0 or null), except xehb_ad_cp_rate, which starts as an empty string.
 */
package com.garrilix.common.bean;

/**
 * The app config the backend serves at start. AppConfigModel.mAppConfigBean holds the one
 * instance; AppConfigHolder.config / appConfig and CollectHelper.mAppConfigBean name the same.
 */
public class AppConfigBean {
    /** Ads off: the app is the ad-free tool. */
    private boolean is_close_all_ad;
    /**
     * Read by App.isHideAd on each call.
     */
    private boolean is_hide_ad;
    private boolean is_show_wechat_sign_in;
    private boolean is_show_zfb_sign_in;
    private boolean rta_is_tx;
    private boolean use_mix_ad;
    private boolean gold_dialog_switch;
    private int adQbspSwitch;
    private int rewardGoldAdSwitch;
    private int ksptxtc_qwcan_djs;
    private int ksptxtc_gban_djs;
    private int sytxcs;
    private int cpad_switch_gbdz;
    /**
     * Integer, not int, so a missing auto_jump_time stays null, and unboxing it unchecked throws
     * NullPointerException.
     */
    private Integer auto_jump_time;
    /**
     * May be null when not sent, unlike xehb_ad_cp_rate.
     */
    private String rta_money;
    private String xehb_ad_cp_rate = "";
    /**
     * Null until set, so getUserData() needs a null check before isIs_xryd().
     */
    private UserData userData;

    public static class UserData {
        /**
         * False unless set.
         */
        private boolean is_xryd;

        public boolean isIs_xryd() {
            return is_xryd;
        }
    }

    /**
     * App.isCloseAllAd returns this on every call, so it is read live, not copied.
     */
    public boolean isIs_close_all_ad() {
        return is_close_all_ad;
    }

    public boolean isIs_hide_ad() {
        return is_hide_ad;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    /**
     * One of the few setters, so code can hide or show the sign-in choices after the config
     * arrives.
     */
    public void setIs_show_wechat_sign_in(boolean value) {
        is_show_wechat_sign_in = value;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean value) {
        is_show_zfb_sign_in = value;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean value) {
        rta_is_tx = value;
    }

    public boolean isUse_mix_ad() {
        return use_mix_ad;
    }

    public boolean isGold_dialog_switch() {
        return gold_dialog_switch;
    }

    public int getAdQbspSwitch() {
        return adQbspSwitch;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public int getKsptxtc_qwcan_djs() {
        return ksptxtc_qwcan_djs;
    }

    public int getKsptxtc_gban_djs() {
        return ksptxtc_gban_djs;
    }

    public int getSytxcs() {
        return sytxcs;
    }

    /**
     * sytxcs can be changed in code after loading; every other int field is read-only here.
     */
    public void setSytxcs(int value) {
        sytxcs = value;
    }

    public int getCpad_switch_gbdz() {
        return cpad_switch_gbdz;
    }

    public Integer getAuto_jump_time() {
        return auto_jump_time;
    }

    public String getRta_money() {
        return rta_money;
    }

    public String getXehb_ad_cp_rate() {
        return xehb_ad_cp_rate;
    }

    public UserData getUserData() {
        return userData;
    }
}
