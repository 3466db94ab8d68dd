/*
 * Encrypts a UTF-8 string with an RSA public key given as encoded X.509 text. getPublicKey decodes
 * the text and builds the key. encryptRsa then splits the plaintext into blocks that fit PKCS#1
 * v1.5 padding, encrypts each block with doFinal and joins the ciphertext blocks. Any failure is
 * printed and yields null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    /**
     * rsa加密
     *
     * @param plain     明文
     * @param publicKey 公钥
     * @return 密文
     */
    public static byte[] encryptRsa(String plain, String publicKey) {
        // Stays null if any step throws, so callers get null rather than an exception.
        byte[] enBytes = null;
        ByteArrayOutputStream out = null;
        try {
            PublicKey key = getPublicKey("RSA", publicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = plain.getBytes("UTF-8");
            // 分段加密：每段为密钥字节数减去 PKCS1 填充的 11 字节（JVM 上 RSA 的 getBlockSize() 为 0）
            int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11;
            out = new ByteArrayOutputStream();
            int i = 0;
            while (i < data.length) {
                // With a 2048-bit key the block is 256 - 11 = 245 bytes, so a 500-byte input is
                // encrypted as 245, 245 and 10 bytes, giving 3 × 256 = 768 output bytes.
                byte[] encryptedBlock = cipher.doFinal(data, i, (data.length - i) < blockSize ? (data.length - i) : blockSize);
                out.write(encryptedBlock);
                // Stepping a full block past a short final block is harmless because the loop
                // condition ends it.
                i += blockSize;
            }
            enBytes = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return enBytes;
    }

    /**
     * 得到公钥
     *
     * @param algorithm  密钥算法
     * @param encodedKey 编码后的公钥字符串
     * @throws Exception 抛出异常
     */
    public static PublicKey getPublicKey(String algorithm, String encodedKey)
            throws NoSuchAlgorithmException, Exception {
        byte[] decodedKey = Base64Utils.decode(encodedKey);
        // The decoded bytes must be a DER SubjectPublicKeyInfo; otherwise generatePublic throws
        // InvalidKeySpecException.
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }

}
