package com.garrilix.common.bean.ccy

/** One page of the first-run guide: its text and its animation file. */
data class IdiomGuideBannerBean(val text: String, val jsonFile: String)
