/*
 * Immutable holders with empty defaults, so a missing key gives an empty list, blank text or zero
 * steps rather than null.
 */
package com.garrilix.common.model.walk

/** The sport ranking as the backend sends it: ranked users and the slogans shown with them. */
class ToolWalkSportRankModel {
    class Result(val rank: List<Rank> = listOf(), val text: List<Text> = listOf())

    /** One ranked user: avatar address, name and steps. */
    class Rank(val pic: String = "", val uname: String = "", val step: Int = 0)

    class Text(val text: String = "")
}
