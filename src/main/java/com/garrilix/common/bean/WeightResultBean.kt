package com.garrilix.common.bean

/** The weights recorded, in the order saved. */
class WeightResultBean(val list: List<WeightBean> = listOf()) {
    /** One record: weight in kg and its time "yyyy-MM-dd HH:mm:ss". */
    class WeightBean(val weight: String = "", val add_time: String? = null)
}
