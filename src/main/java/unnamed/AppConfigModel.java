package unnamed;

import com.garrilix.common.bean.AppConfigBean;

/** Holds the config the backend served at this start (defaults until it arrives). */
public class AppConfigModel {
    /**
     * The field is public and non-final, so the config is replaced by assigning it here.
     */
    public static AppConfigBean mAppConfigBean = new AppConfigBean();
}
