/*
 * version and the two strings default to 0 and empty; only apkMd5 can stay null.
 */
package com.garrilix.common.bean

/** The latest release the backend offers: version code and name, download address and the file's MD5. */
class UpdateInfoBean {
    var version: Int = 0
    var versionname: String = ""
    var link: String = ""
    var apkMd5: String? = null
}
