/*
 * Holders with empty defaults, so a missing key gives an empty list or a blank banner rather than
 * null. News implements MultiItemEntity so that a multi-type list adapter can pick its layout from
 * itemType.
 */
package com.garrilix.common.model.walk

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The health tab's data from the backend: the news list (zsqb) and the banner (yq). */
class ToolWalkHealthModel {

    data class Result(
        val zsqb: MutableList<News> = mutableListOf(),
        val yq: Banner = Banner()
    )

    /** One news item: its title and page. The list marks its first item (itemType 0) and its last (end). */
    data class News(
        val text1: String = "",
        val url: String = "",
        override var itemType: Int = TYPE_ITEM,
        var end: Boolean = false
    ) : MultiItemEntity

    /** The banner: its image, title and page. */
    data class Banner(val im: String = "", val title: String = "", val url: String = "")

    /**
     * News starts as TYPE_ITEM, so only the first item needs its type changed.
     */
    companion object {
        const val TYPE_FIRST = 0
        const val TYPE_ITEM = 1
    }
}
