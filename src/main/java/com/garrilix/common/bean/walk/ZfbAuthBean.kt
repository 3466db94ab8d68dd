/*
 * auth_str stays null when the answer omits it.
 */
package com.garrilix.common.bean.walk

/** What the backend gives to start an Alipay authorisation. */
class ZfbAuthBean {
    var auth_str: String? = null
}
