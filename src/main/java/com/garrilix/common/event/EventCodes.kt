/*
 * An immutable event value whose companion holds the reward-video position codes as compile-time
 * Ints, which can be used directly in when branches.
 */
package com.garrilix.common.event

/** An app event (success, kind, tag, message) and the positions reward videos are played for. */
class EventCodes(val success: Boolean, val kind: String, val tag: String, val msg: String) {
    companion object {
        const val AD_TAG = "ad_tag"
        const val WECHAT_LOGIN = 1076

        /**
         * 999 is also the code that RewardEvent documents as carrying on with the withdraw.
         */
        const val POSITION_WITHDRAW_PAGE = 999
        const val POSITION_FLIP_CARD = 1001
        const val POSITION_NEWER_GIFT_DOUBLE = 1002
        const val POSITION_WITHDRAW_PAGE_ALT = 1050
        const val POSITION_CRAZY_QUIZ = 1051
        const val POSITION_GUESS_IDIOM = 1052
        const val POSITION_ADVANCED_SIGN_IN = 1053
        const val POSITION_HOME_FLOAT_RED_PACKET = 1054
        const val POSITION_DAILY_HUNDRED_CASH = 1055
        const val POSITION_RANDOM_WITHDRAW_DIALOG = 1056
        const val POSITION_WITHDRAW_RANDOM_BANNER = 1062
        const val POSITION_WITHDRAW_RANDOM_SIGN_IN = 1063
        const val POSITION_HOME_ALIPAY_CASH = 1064
        const val POSITION_WITHDRAW_EARN_NOW = 1065
        const val POSITION_EXTRA_REWARD_VIDEO = 1068
        const val POSITION_EXTRA_REWARD_VIDEO_ALT = 1069
        const val POSITION_RED_GROUP_RESULT_INTERSTITIAL = 1070

        /** The reward type of the extra-reward withdraw's videos. */
        const val EXTRA_WITHDRAW_REWARD = POSITION_EXTRA_REWARD_VIDEO
    }
}
