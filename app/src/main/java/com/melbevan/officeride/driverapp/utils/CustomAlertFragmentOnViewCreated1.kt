/*
 * Wraps one CustomAlertFragment's mCustomAlertData as a mutable property reference, so callers can
 * get or set that builder reflectively and query its name, owner and JVM signature.
 */
package com.melbevan.officeride.driverapp.utils

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CustomAlertFragmentOnViewCreated1(receiver: CustomAlertFragment) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        // Reading before the lateinit field is assigned throws, as does a receiver of another
        // type.
        return (receiver as CustomAlertFragment).mCustomAlertData
    }

    /**
     * Writes through to the bound fragment; a value that is not a CustomAlertBuilder fails the
     * cast.
     */
    override fun set(value: Any?) {
        (receiver as CustomAlertFragment).mCustomAlertData = value as CustomAlertFragment.CustomAlertBuilder
    }

    override val name: String
        get() = "mCustomAlertData"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CustomAlertFragment::class.java)
    }

    override fun getSignature(): String {
        return "getMCustomAlertData()Lcom/melbevan/officeride/driverapp/utils/CustomAlertFragment\$CustomAlertBuilder;"
    }
}
