/*
 * Turns string resource ids into display text. getString2 loads the resource text through
 * AppState's context and hands it, with its id, to resolveString. resolveString builds an
 * AesDecryptor on its first call, decrypts the text, applies the regex replacements in key order,
 * then unescapes HTML entities and Java escapes. Each id's result, or its fallback, goes into a
 * cache, and later calls for that id return the cached text without decrypting again.
 */
package app.ui3;

import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.text.StringEscapeUtils;
import strings.StringDecoder;

public abstract class StringResources {
    /**
     * Null until the first resolveString call creates and stores it.
     */
    public static AesDecryptor cipherHolder;
    /**
     * Maps an Integer id to its final text, including fallback text stored after a failed decrypt.
     */
    public static final ConcurrentHashMap cache;
    /**
     * Ordered by SortComparator(0), and that order decides which pattern runs first; each later
     * pattern sees the output of the earlier ones.
     */
    public static final TreeMap replacements;

    static {
        replacements = new TreeMap(new SortComparator(0));
        cache = new ConcurrentHashMap();
    }

    /**
     * @param id The string res id
     */
    public static String getString2(int id) {
        // Returned unchanged if loading or resolving the resource throws.
        String out = StringDecoder.decode(-1900430017105012L, StringDecoder.keys);
        try {
            // Context.getString throws for an id with no resource, which sends control to the
            // catch below.
            out = AppState.getContext().getString(id);
            return resolveString(id, out);
        } catch (Exception _unused) {
            return out;
        }
    }

    /** The string resource, as getString2 gives it. */
    public static String getString(int id) {
        return getString2(id);
    }

    public static String resolveString(int key, String input) {
        System.currentTimeMillis();
        // Lazy setup; the decryptor is built only on the first call and then reused for every id.
        if (cipherHolder == null) {
            AesDecryptor decryptor = new AesDecryptor();
            String[] strings = StringDecoder.keys;
            String iv = StringDecoder.decode(-1804931419278452L, strings);
            String secretKey = StringDecoder.decode(-1805004433722484L, strings);
            decryptor.iv = new IvParameterSpec(iv.getBytes());
            decryptor.key = new SecretKeySpec(secretKey.getBytes(), String.valueOf(new char[]{}));
            try {
                decryptor.cipher = Cipher.getInstance(String.valueOf(new char[]{}));
                Cipher.getInstance(String.valueOf(new char[]{}));
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
            }
            cipherHolder = decryptor;
        }

        final Integer id = key;
        ConcurrentHashMap map = cache;
        // A cache hit returns before any decrypting, so changes to replacements do not affect text
        // that is already cached.
        if (map.containsKey(id)) {
            return (String) map.get(key);
        }

        String result;
        try {
            // new String uses the platform default charset to turn the decrypted bytes back into
            // text.
            String decrypted = new String(cipherHolder.decrypt(input));

            // apply each regex replacement in key order
            for (Map.Entry entry : (Set<Map.Entry>) replacements.entrySet()) {
                decrypted = decrypted.replaceAll((String) entry.getKey(), (String) entry.getValue());
            }

            // HTML entities are unescaped before Java escapes; for example "a&amp;b\\tc" becomes
            // "a&b\tc" with a literal backslash, then "a&b" followed by a tab and "c".
            result = StringEscapeUtils.unescapeJava(StringEscapeUtils.unescapeHtml4(decrypted));
        } catch (Exception ex) {
            // Falls back to the raw resource text; if this call throws too, the exception reaches
            // getString2, which returns its default.
            result = AppState.getContext().getString(key);
            ex.printStackTrace();
        }

        // putIfAbsent keeps the first value stored for an id, so when two threads resolve the same
        // id at once the map keeps one result, but each thread returns its own.
        map.putIfAbsent(key, result);
        return result;
    }
}
