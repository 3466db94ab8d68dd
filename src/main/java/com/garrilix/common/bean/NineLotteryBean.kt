/*
 * Holders for the raffle screen's answers: NineLotteryBean with its nested Tixian, the red packet
 * a draw credits, and the passed captcha check. Fields default to null or zero, except luckyIndex.
 */
package com.garrilix.common.bean

/**
 * The raffle as the backend answers it: the prizes (cjData, eight cells around the start), reward
 * videos left (jlspNum), draws left (remainNum), the withdraw it leads to (tixian) and, after a
 * draw, the prize drawn (luckyIndex into cjData, money or gold). dataList is the 3x3 grid built from
 * cjData with the start cell in the middle.
 */
class NineLotteryBean {
    var lotteryId: Int = 0
    /**
     * A string, unlike the Int remainNum, so it has to be parsed before it can be counted.
     */
    var jlspNum: String? = null
    var remainNum: Int? = null
    var cjData: List<LotteryData>? = null
    var dataList: List<LotteryData>? = null
    var tixian: Tixian? = null
    /**
     * Stays -1 until a draw sets it; check it against cjData's size before indexing, because -1 or
     * an index past the end throws.
     */
    var luckyIndex: Int = -1
    var money: Double = 0.0
    var gold: Int = 0

    /** The withdraw a cash prize leads to, with the accounts bound and the checks it needs. */
    class Tixian {
        var money: Float? = null
        var withdrawId: String? = null
        var type: Int? = null
        var bindWx: Boolean? = null
        var bindZfb: Boolean? = null
        var isVerifyCaptcha: Boolean? = null
        var captchaId: String? = null
        var verifyMode: Int? = null
        var isVerifyPhone: Boolean? = null
    }
}

/** A red packet the raffle credited: the balance after it and the amount. */
class RedBean {
    var userMoney: Double? = null
    var hongbaoMoneyStr: String? = null
}

/** A passed captcha check: the withdraw may go on. */
class YiDunVerifyBean {
    var captchaId: String? = null
}
