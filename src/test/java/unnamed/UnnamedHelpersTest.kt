/*
 * Exercises helpers of package unnamed directly: RSA encryption in blocks checked against a JDK
 * decryption, little-endian byte tokens, JSON output, shape styleable indexes, the package's own
 * IntRange and two small function interfaces.
 */
package unnamed

import android.graphics.Color
import com.hjq.shape.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyPairGenerator
import javax.crypto.Cipher

/** The helpers of package unnamed that no screen calls, used as a caller would. */
@RunWith(RobolectricTestRunner::class)
class UnnamedHelpersTest {

    @Test
    fun rsaEncryptsInBlocksThatThePrivateKeyDecrypts() {
        // A 1024-bit key makes each ciphertext block 128 bytes, and PKCS#1 v1.5 padding leaves at
        // most 117 bytes of plaintext per block.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val plain = "您有金额未提现，将在24时失效！".repeat(6) // 270 bytes: three blocks of at most 117
        val encrypted = RsaEncryptor.encryptRsa(plain, java.util.Base64.getEncoder().encodeToString(keys.public.encoded))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // The 270 bytes split as 117, 117 and 36 give three blocks of 128 bytes, 384 in all.
        assertEquals(3 * 128, encrypted.size)
        // Blocks are decrypted one by one and their bytes joined before decoding, so a UTF-8
        // character cut between two blocks still comes back whole.
        val decrypted = encrypted.toList().chunked(128).flatMap { cipher.doFinal(it.toByteArray()).toList() }
        assertEquals(plain, String(decrypted.toByteArray(), Charsets.UTF_8))
    }

    @Test
    fun bytesUtilBuildsLittleEndianTokens() {
        val token = BytesUtil.concat(BytesUtil.shortToBytes(0x0102), BytesUtil.longToBytes(3L), BytesUtil.randomTwoBytes())
        // 0x0102 is written low byte first as 2, 1, and 3L as 3 and seven zeros. The last two
        // bytes are random, so only the first ten are compared.
        assertArrayEquals(byteArrayOf(2, 1, 3, 0, 0, 0, 0, 0, 0, 0), token.copyOf(10))
        assertEquals(12, token.size)
        // Four bytes are 32 bits, which need six Base64 characters; the padded form would be
        // eight.
        assertEquals(6, BytesUtil.toBase64(BytesUtil.randomFourBytes()).length) // no padding
    }

    @Test
    fun jsonHelpers() {
        assertEquals("{\"steps\":6000}", GsonHelper.toJson(mapOf("steps" to 6000)))
        // A null value gives an empty string, not the JSON literal null.
        assertEquals("", GsonHelper.toJson(null))
        assertEquals("{\"type\":\"cashier\",\"method\":\"main\"}", CashierConfig().buildCashierParams().toString())
    }

    @Test
    fun shapeIndexesReadTheShapeStyleable() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shape_solidColor, "#FF0000").addAttribute(R.attr.shape_radius, "8px").build()
        val indexes: StyleableIndexes = ShapeStyleableIndexes()
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout)
        assertEquals(Color.RED, a.getColor(indexes.solidColor, 0))
        // A px dimension is not scaled by density, so 8px reads back as 8f.
        assertEquals(8f, a.getDimension(indexes.radius, 0f), 0f)
        a.recycle()
    }

    @Test
    fun intRangeIteratesAndEmptyRangesAreEqual() {
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        assertEquals("1..3", IntRange(1, 3).toString())
        // A range whose start is above its end, such as 5 to 2, must equal empty and share its
        // hash.
        assertEquals(IntRange.empty, IntRange(5, 2))
        assertEquals(IntRange.empty.hashCode(), IntRange(5, 2).hashCode())
    }

    @Test
    fun functionInterfaces() {
        val length = object : UnaryFunction<String, Int> {
            override fun invoke(value: String) = value.length
        }
        val provider = object : ValueProvider {
            override fun provide() = ProvidedValue(length.invoke("星雨漫步"))
        }
        assertEquals(4, provider.provide().value)
    }
}
