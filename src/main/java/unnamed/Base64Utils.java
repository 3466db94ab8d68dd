/*
 * DEFAULT also skips whitespace; input that is not valid Base64 throws IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

/** Base64 text (line breaks allowed) to bytes. */
public class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
