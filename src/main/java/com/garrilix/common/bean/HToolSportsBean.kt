package com.garrilix.common.bean

/** One day's step record, kept by StepRecordStore. */
data class HToolSportsBean(var dayStep: Int = 0)
