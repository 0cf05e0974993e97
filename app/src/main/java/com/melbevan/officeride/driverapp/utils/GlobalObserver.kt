/*
 * Shared singleton LiveData channels of one-shot events; RefreshTokenWorker posts Event(true) to
 * tokenRefreshWorker whenever a run ends.
 */
package com.melbevan.officeride.driverapp.utils

import androidx.lifecycle.MutableLiveData
import com.elrilor.base.presentation.utils.Event

object GlobalObserver {

    var offlineSyncLiveData = MutableLiveData<Event<Boolean>>()

    var offlineSyncInProcess = MutableLiveData<Event<Boolean>>()

    var tokenRefreshWorker = MutableLiveData<Event<Boolean>>()

}
