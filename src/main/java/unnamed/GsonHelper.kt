/*
 * Turns any object into JSON through one shared Gson instance, and returns an empty string for
 * null input.
 */
package unnamed

import com.google.gson.Gson

object GsonHelper {
    private var gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String {
        return if (any != null) {
            gson.toJson(any)
        } else ""
    }
}
