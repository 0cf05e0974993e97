package com.melbevan.officeride.driverapp.feature.login

import com.elrilor.base.presentation.viewmodel.BaseViewState

/**
 * The common screen state. Some view models report errors as error/errorMessage, others as
 * isError/message: the first pair fills the second, so screens read isError and message.
 */
class BaseView(
    override var isLoading: Boolean = false,
    @set:JvmName("setErrorFlag") var error: Boolean = false,
    var errorMessage: String? = null,
    override var isError: Boolean = error,
    message: String? = null,
    override var unAuthorized: Boolean = false,
    var isSessionExpired: Boolean = false,
    var isNoDataFound: Boolean = false,
    var isRevalidateToken: Boolean = false
) : BaseViewState {
    /**
     * message wins over errorMessage, then "". For example, message = null with errorMessage =
     * "Timeout" gives "Timeout", and both null gives "".
     */
    override var message: String = message ?: errorMessage ?: ""
}
