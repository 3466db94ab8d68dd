/*
 * Only gold defaults to 0, so a missing amount reads as zero gold, while the texts, remain and
 * jindu_num read as null.
 */
package com.garrilix.common.bean

/** A gold reward as the backend answers it (Gson fields are the JSON keys). */
class GoldBean {
    var gold: Int = 0
    /** Doubles still open for this reward. */
    var remain: Int? = null
    var btn_text: String? = null
    var jiaobiao_text: String? = null
    /** Progress towards the next cash step, in percent. */
    var jindu_num: Int? = null
    var reward_text: String? = null
    var msg: String? = null
}
