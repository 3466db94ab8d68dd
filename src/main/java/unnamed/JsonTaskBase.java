/*
 * Subclasses build their parameters in buildCashierParams, starting from createParams, which fills
 * in the type and method keys that every request carries.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose parameters are a JSON object: each request names its type and method, and says whether
 * it has to be signed.
 */
public abstract class JsonTaskBase {
    public abstract boolean requiresSign();

    public abstract JSONObject buildCashierParams() throws JSONException;

    protected JSONObject createParams(String type, String method) throws JSONException {
        // A new object is made on each call, so each request adds its own keys without touching
        // any other request's params.
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("method", method);
        return params;
    }
}
