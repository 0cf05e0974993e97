// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests. This is its side of the app's payload encryption (the app's
// com.melbevan.officeride.driverapp.utils.crypto.CryptoUtil); both must stay the same scheme.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC/PKCS5Padding with a fresh random 16-byte IV per message; ciphertext and IV travel as
 * standard Base64 (no line breaks) in the envelope {"data":"&lt;ciphertext&gt;","iv":"&lt;iv&gt;"}.
 * The key is the system property {@value #KEY_PROPERTY}: exactly 32 characters, used as their UTF-8
 * bytes; when unset, {@link #DEFAULT_KEY}. Read on every call, so a test may change it at any time.
 */
public final class BackendCrypto {
    public static final String KEY_PROPERTY = "driverapp.crypto.key";
    public static final String DEFAULT_KEY = "OfficeRide-DriverApp-StandInKey!";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    private BackendCrypto() {
    }

    static SecretKeySpec key() {
        byte[] bytes = System.getProperty(KEY_PROPERTY, DEFAULT_KEY).getBytes(StandardCharsets.UTF_8);
        if (bytes.length != 32) {
            throw new IllegalStateException(KEY_PROPERTY + " must be 32 characters (AES-256)");
        }
        return new SecretKeySpec(bytes, "AES");
    }

    /** Encrypts plain text into the envelope JSON text {"data":..., "iv":...}. */
    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // Base64 text holds only [A-Za-z0-9+/=], so it needs no JSON escaping.
        return "{\"data\":\"" + Base64.getEncoder().encodeToString(data)
                + "\",\"iv\":\"" + Base64.getEncoder().encodeToString(iv) + "\"}";
    }

    /** Decrypts one Base64 ciphertext with its Base64 IV. */
    public static String decrypt(String data, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(Base64.getDecoder().decode(iv)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    /**
     * Decrypts envelope JSON text; returns null when the text is not an envelope (a JSON object with
     * string "data" and "iv"), and throws when it is one that does not decrypt with the key.
     */
    public static String decryptEnvelope(String text) throws Exception {
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException notJson) {
            return null;
        }
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject envelope = json.getAsJsonObject();
        if (!isString(envelope, "data") || !isString(envelope, "iv")) {
            return null;
        }
        return decrypt(envelope.get("data").getAsString(), envelope.get("iv").getAsString());
    }

    private static boolean isString(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString();
    }
}
