/*
 * Encrypt-only strategy: encrypt passes the body to CryptoUtil, while decrypt always returns null.
 */
package com.melbevan.officeride.driverapp.utils.crypto

class EncryptionImpl : CryptoStrategy {
    @Throws(Exception::class)
    override fun encrypt(body: String?): String? {
        // A null body throws NullPointerException here, before CryptoUtil is reached.
        return CryptoUtil.encrypt(body!!)
    }
    override fun decrypt(data: String?, iv: String): String? {
        return null
    }
}
