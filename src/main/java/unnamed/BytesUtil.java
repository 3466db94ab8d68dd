/*
 * Static byte helpers: random byte arrays drawn from one lazily created SecureRandom, unpadded
 * single-line Base64, array concatenation, and little-endian encoding of primitives.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class BytesUtil {
    /**
     * volatile lets the double-checked locking in getSecureRandom publish a fully constructed
     * instance to other threads.
     */
    public static volatile SecureRandom secureRandom;

    static {
        "0123456789ABCDEF".toCharArray();
    }


    public static byte[] randomFourBytes() {
        byte[] randomness = new byte[4];
        getSecureRandom().nextBytes(randomness);
        return randomness;
    }

    public static String toBase64(byte[] data) {
        // Both flags drop the trailing '=' and line breaks, e.g. four random bytes encode to 6
        // characters instead of 8.
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static SecureRandom getSecureRandom() {
        // The fast path skips the lock; the second null test inside the lock stops two racing
        // threads from each creating an instance.
        if (secureRandom != null) return secureRandom;
        synchronized (BytesUtil.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }


    public static byte[] randomTwoBytes() {
        byte[] randomness = new byte[2];
        getSecureRandom().nextBytes(randomness);
        return randomness;
    }

    /**
     * Lengths are summed first so only one buffer is allocated, e.g. {1,2} and {3} give length 3,
     * copyOf yields {1,2,0}, then 3 lands at offset 2. No arguments returns null.
     */
    public static byte[] concat(byte[]... components) {
        int length = 0;
        for (byte[] component : components) {
            length += component.length;
        }
        byte[] result = null;
        int start = 0;
        for (byte[] component : components) {
            if (result == null) {
                // The first component seeds a buffer sized for all components.
                result = Arrays.copyOf(component, length);
                start = component.length;
            } else {
                System.arraycopy(component, 0, result, start, component.length);
                start += component.length;
            }
        }
        return result;
    }

    public static byte[] byteToBytes(byte data) {
        return new byte[]{data};
    }

    public static byte[] shortToBytes(short data) {
        // Low byte first: 0x1234 becomes {0x34, 0x12}.
        return new byte[]{(byte) data, (byte) (data >> 8)};
    }


    /**
     * The same low-byte-first order, spread over all eight bytes.
     */
    public static byte[] longToBytes(long data) {
        return new byte[]{
                (byte) data,
                (byte) (data >> 8),
                (byte) (data >> 16),
                (byte) (data >> 24),
                (byte) (data >> 32),
                (byte) (data >> 40),
                (byte) (data >> 48),
                (byte) (data >> 56),
        };
    }

    public static byte[] charsToBytes(char data1, char data2) {
        // Only the low 8 bits of each char survive, so 'A' (0x41) stays 0x41 but 0x0141 also
        // becomes 0x41.
        return new byte[]{(byte) (data1 & 0xFF), (byte) (data2 & 0xFF)};
    }
}
