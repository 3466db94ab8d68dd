/*
 * Plain holders for the home feed: Result nests an HbTxTask and a list of RedPaper groups, and
 * NewbieTask is read from its own answer. Every field starts as null, 0 or false, so a key the
 * answer lacks keeps that default and each reader has to handle it.
 */
package com.garrilix.common.bean

/** The home feed's data from the backend ("api/feed/main") and its newbie task ("api/feed/newbie_task"). */
class DDHLMainModel {

    class Result {
        var userName: String? = null
        var userMoney: Double? = null
        var userPic: String? = null

        /** The customer-service page; empty when there is none. */
        var kefuUrl: String? = null

        /** Withdraws: allowed today and taken. */
        var hbTxTask: HbTxTask? = null

        /** The red-packet groups. */
        var list: MutableList<RedPaper>? = null

        /** Every how many returns from a group the home interstitial (2505) shows; unset: 2. */
        var cpFrequencyFromGroup: Int? = null

        /** 1: the daily home interstitial (2506) shows on the first visible start of the day. */
        var cpadSwitchMrscjrsy: Int? = null
    }

    class HbTxTask {
        var totalNum: Int? = null
        var lqNum: Int? = null
    }

    /** One red-packet group: its type (1 newbie gift, 2 same city, 3 speed, 4 luck) and name; click: tapped. */
    class RedPaper {
        var type: Int = 0
        var name: String? = null
        /**
         * Starts false, and nothing in these holders sets it, so it changes only when other code
         * marks the group as tapped.
         */
        var click: Boolean = false
    }

    /** The newbie task offered to a user who has not done the newbie guide. */
    class NewbieTask {
        var title: String? = null
        var reward: String? = null
    }
}
