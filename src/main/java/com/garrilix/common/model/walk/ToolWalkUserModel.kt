/*
 * Mutable holders that default to empty strings and empty mutable lists, so readers can iterate
 * and compare without null checks when keys are missing.
 */
package com.garrilix.common.model.walk

/** The user center's page data from the backend ("api/user/center"). */
class ToolWalkUserModel {

    /**
     * Both lists are mutable, so a reader may add or remove entries in place.
     */
    class Result {
        /** Avatar image address. */
        var userImg: String = ""

        /** The entry grid: 基本信息, 运动排行, 健康评估, ... (web entries carry a url). */
        var heList: MutableList<About> = mutableListOf()

        /** The page list: 在线客服, 版本更新, 关于我们, ... (web entries carry a url). */
        var aboutList: MutableList<About> = mutableListOf()

        /** One entry: its text, which the screen matches on, and its web address or "". */
        class About {
            var text: String = ""
            var url: String = ""
        }
    }
}
