/*
 * Declares the contract for encrypting a request body and decrypting data with an IV.
 */
package com.melbevan.officeride.driverapp.utils.crypto

interface CryptoStrategy {
    @Throws(Exception::class)
    fun encrypt(body: String?) : String?
    @Throws(Exception::class)
    fun decrypt(data: String?, iv: String) : String?
}
