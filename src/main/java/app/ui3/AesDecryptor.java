/*
 * Decrypts hex-encoded ciphertext with the cipher, key and IV held in its public fields, which
 * must be assigned before decrypt is called.
 */
package app.ui3;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public final class AesDecryptor {

    public IvParameterSpec iv;

    public SecretKeySpec key;

    public Cipher cipher;

    static {
        StringDecoder.prepare(-1805090333068404L);
    }

    public final byte[] decrypt(String input) throws Exception {
        Cipher cipher = this.cipher;
        // Null or empty input is refused before the cipher is touched.
        if (input == null || input.length() == 0) {
            throw new Exception();
        }

        try {
            cipher.init(2, key, iv);  // Cipher.DECRYPT_MODE

            // Input is hex-encoded ciphertext
            byte[] bytes;
            if (input.length() < 2) {
                bytes = null;
            } else {
                // Each pair of hex digits becomes one byte: "0aff" gives size 2 and bytes 0x0a and
                // (byte) 0xff = -1. An odd final digit is left out.
                int size = input.length() / 2;
                bytes = new byte[size];
                for (int i = 0; i < size; i++) {
                    String sub = input.substring(i * 2, i * 2 + 2);
                    bytes[i] = (byte) Integer.parseInt(sub, 16);
                }
            }

            return cipher.doFinal(bytes);
        } catch (Exception e) {
            // Any failure, such as bad hex or wrong padding, comes out as a plain Exception that
            // carries only the original message.
            throw new Exception(e.getMessage());
        }
    }
}
