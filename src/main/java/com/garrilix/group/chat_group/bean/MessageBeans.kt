/*
 * Holds plain mutable beans, one per list item type. Their fields default to null, so keys missing
 * from the JSON stay null.
 */
package com.garrilix.group.chat_group.bean

/*
 * The chat list's items, one class per message type, read from the message's JSON.
 */

/** A red envelope (type 1). */
class MessageLeftRedEnvelopeBean {
    var name: String? = null
    var touxiang: String? = null
    var msg: String? = null
    var hongbao_id: String? = null
    /**
     * hb_type, hb_status and ad_status are kept as raw Ints, and nothing here checks their values.
     */
    var hb_type: Int? = null
    var hb_status: Int? = null
    var ad_status: Int? = null
    var expire: Int? = null
    var group_type: Int? = null
}

/** Another member's text (type 2). */
class MessageLeftTextBean {
    var name: String? = null
    var touxiang: String? = null
    var msg: String? = null
}

/** The user's own text (type 3). */
class MessageRightTextBean {
    var msg: String? = null
    var name: String? = null
    var touxiang: String? = null
    /**
     * Defaults to 3, matching the type this class stands for.
     */
    var type: Int = 3
}

/** An ad item in the list (type 4). */
class MessageLeftADBean {
    var name: String? = null
    var msg: String? = null
}
