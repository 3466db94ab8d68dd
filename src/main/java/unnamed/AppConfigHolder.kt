/*
 * Each getter reads AppConfigModel.mAppConfigBean again on every access, so a bean assigned there
 * after start is seen at once.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean

/** Other names for [AppConfigModel.mAppConfigBean] and the switches read from it. */
object AppConfigHolder {
    val config: AppConfigBean get() = AppConfigModel.mAppConfigBean
    val appConfig: AppConfigBean get() = AppConfigModel.mAppConfigBean
}

object CollectHelper {
    val mAppConfigBean: AppConfigBean get() = AppConfigModel.mAppConfigBean
}

object FeatureSwitch {
    fun isGoldDialogEnabled() = AppConfigModel.mAppConfigBean.isGold_dialog_switch
}
