/*
 * Converts gold text to a number and gold to a two-decimal yuan string, rounding toward zero.
 */
package com.garrilix.walk.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Gold amounts: read from text, and in yuan ([GOLD_PER_YUAN] gold make one yuan). */
object GoldUtils {
    const val GOLD_PER_YUAN = 10000L

    /**
     * Null, blank, decimal or non-numeric text gives 0.
     */
    fun parseGold(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

    /**
     * 12345 gold gives 1.23, and -12345 gives -1.23.
     */
    fun goldToYuan(gold: Long): String = BigDecimal(gold).divide(BigDecimal(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString()
}
