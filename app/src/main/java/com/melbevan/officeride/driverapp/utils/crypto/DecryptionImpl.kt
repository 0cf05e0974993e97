/*
 * Decrypt-only strategy: decrypt hands the data and IV to CryptoUtil, while encrypt always returns
 * null.
 */
package com.melbevan.officeride.driverapp.utils.crypto

class DecryptionImpl : CryptoStrategy {
    override fun encrypt(body: String?): String? {
        return null
    }
    @Throws(Exception::class)
    override fun decrypt(data: String?, iv: String): String? {
        return CryptoUtil.decrypt(data, iv)
    }
}
