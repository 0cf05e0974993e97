package com.melbevan.officeride.driverapp.utils.crypto

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Payload encryption spoken with the backend: AES-256/CBC/PKCS5Padding, a fresh random 16-byte IV
 * per message, standard Base64 without line breaks. A request travels as the envelope
 * {"data":"<base64 ciphertext>","iv":"<base64 iv>"}, and so does every answer.
 *
 * The key is the system property [KEY_PROPERTY]: exactly 32 characters, used as their UTF-8 bytes;
 * when unset, [DEFAULT_KEY]. The backend (and its stand-in, stubs.backend.BackendCrypto) must use the
 * same key.
 */
object CryptoUtil {
    const val KEY_PROPERTY = "driverapp.crypto.key"
    const val DEFAULT_KEY = "OfficeRide-DriverApp-StandInKey!"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val random = SecureRandom()

    private fun key(): SecretKeySpec {
        val bytes = (System.getProperty(KEY_PROPERTY) ?: DEFAULT_KEY).toByteArray(Charsets.UTF_8)
        // Checked on every call, so a wrong-length property makes each encrypt and decrypt throw
        // IllegalStateException. The count is in UTF-8 bytes, so multi-byte characters shorten the
        // allowed text.
        check(bytes.size == 32) { "$KEY_PROPERTY must be 32 characters (AES-256)" }
        return SecretKeySpec(bytes, "AES")
    }

    /** Encrypts body and returns the envelope JSON text. */
    @Throws(Exception::class)
    fun encrypt(body: String): String? {
        // A fresh IV means the same body encrypts to different text on each call. The IV is not
        // secret and travels in the envelope.
        val iv = ByteArray(16).also { random.nextBytes(it) }
        // Cipher objects hold per-operation state, so one is made per call instead of shared.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        val data = cipher.doFinal(body.toByteArray(Charsets.UTF_8))
        // Base64 text holds only [A-Za-z0-9+/=], so it needs no JSON escaping.
        return "{\"data\":\"${Base64.encodeToString(data, Base64.NO_WRAP)}\"," +
            "\"iv\":\"${Base64.encodeToString(iv, Base64.NO_WRAP)}\"}"
    }

    /** Decrypts the Base64 ciphertext [data] with its Base64 [iv]; null when data is null. */
    @Throws(Exception::class)
    fun decrypt(data: String?, iv: String): String? {
        if (data == null) return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV must decode to exactly 16 bytes, or init throws
        // InvalidAlgorithmParameterException.
        cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
        // A wrong key or damaged data usually fails padding with BadPaddingException, but it can
        // also decrypt to garbage text.
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
