/*
 * An unsigned JsonTaskBase task whose parameters come from createParams with "cashier" and "main".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台配置信息
 */

public class CashierConfig extends JsonTaskBase {
    @Override
    public boolean requiresSign() {
        return false;
    }

    @Override
    public JSONObject buildCashierParams() throws JSONException {
        return createParams("cashier", "main");
    }
}
