/*
 * Shows the rides for a day chosen on a horizontal date timeline. Picking a date makes the view
 * model load that day's rides, and the fragment reacts to three observed streams. The view model's
 * state drives the progress bar and error toasts. Its ride list attaches or refreshes the view
 * model's adapter. Connection changes drive a one-time "no internet" alert.
 */
package com.melbevan.officeride.driverapp.feature.userride

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.databinding.FragmentUserRidesBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.melbevan.officeride.driverapp.utils.getFormattedDate
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import com.melbevan.officeride.driverapp.widget.datetimeline.DatePickerTimeline
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class UserRideFragment : BaseFragment<FragmentUserRidesBinding>() {

    override fun getViewModelModule(): Kodein.Module =
        userRideViewModel

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_user_rides

    /**
     * Set when the offline alert is shown and cleared on reconnect, so repeated offline events
     * show only one alert per disconnection.
     */
    private var isNetworkDialogShowing = false

    /**
     * Built on first use through the Kodein-supplied factory, so the instance is scoped to this
     * fragment; the first access happens in onViewCreated.
     */
    private val viewModel: UserRideViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(UserRideViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The calendar is set up before observers are attached; its initial setSelectedDate may
        // fire the listener, which triggers the first ride load.
        initializeCalendar()

        observeEvent(viewModel.viewLiveData, ::updateView)
        observe(viewModel.activeScheduleListLiveData, ::setRideAdapter)
        // ConnectionLiveData needs the fragment's context, which is non-null here because the view
        // has just been created.
        observeEvent(ConnectionLiveData(context!!), ::initNetworkStateListener)
    }

    private fun initializeCalendar() {
        val tvMonth = viewDataBinding?.inCalendar?.tvMonth
        val dateTimeline = viewDataBinding?.inCalendar?.dateTimeline

        val startDate = Calendar.getInstance()

        tvMonth?.text = startDate.time.getFormattedDate("MMMM yyyy")

        val endDate = Calendar.getInstance()
        endDate.add(MONTH, 20)

        // Labels each date cell as month/two-digit year; for example, March 2024 has
        // calendar[MONTH] 2, so it shows "3/24".
        dateTimeline?.setDateLabelAdapter { calendar, _ ->
            "${calendar[MONTH] + 1}" + "/" + calendar[YEAR] % 2000
        }

        dateTimeline?.setOnDateSelectedListener(object :
            DatePickerTimeline.OnDateSelectedListener {
            // The month arrives zero-based, so it is shifted by one before formatting; for
            // example, 2024, 2, 5 becomes "2024/3/5", which is sent as "2024-03-05" and shown as
            // "March 2024".
            override fun onDateSelected(year: Int, month: Int, day: Int, index: Int) {
                viewModel.getRideList(convertTimeFormat("$year/${month + 1}/$day", "yyyy/MM/dd", "yyyy-MM-dd")!!)
                viewDataBinding?.inCalendar?.tvMonth?.text = convertTimeFormat("$year/${month + 1}/$day", "yyyy/MM/dd", "MMMM yyyy")
            }
        })
        // The timeline spans from one year before today to one year after, with today selected.
        dateTimeline?.setFirstVisibleDate(
            startDate[YEAR] - 1,
            startDate[MONTH],
            startDate[DAY_OF_MONTH]
        )
        dateTimeline?.setLastVisibleDate(
            startDate[YEAR] + 1,
            startDate[MONTH],
            startDate[DAY_OF_MONTH]
        )
        dateTimeline?.setSelectedDate(startDate[YEAR], startDate[MONTH], startDate[DAY_OF_MONTH])

        viewDataBinding?.inCalendar?.ivPrevMonth?.setOnClickListener { previousMonth() }
        viewDataBinding?.inCalendar?.ivNextMonth?.setOnClickListener { nextMonth() }
    }

    /**
     * Moves the selection forward one month and keeps the same year and day; the timeline's
     * listener then reloads rides for the new date.
     */
    private fun nextMonth() {
        val dateTimeline = viewDataBinding?.inCalendar?.dateTimeline ?: return
        dateTimeline.setSelectedDate(dateTimeline.selectedYear, dateTimeline.selectedMonth + 1, dateTimeline.selectedDay)
    }

    private fun previousMonth() {
        val dateTimeline = viewDataBinding?.inCalendar?.dateTimeline ?: return
        dateTimeline.setSelectedDate(dateTimeline.selectedYear, dateTimeline.selectedMonth - 1, dateTimeline.selectedDay)
    }

    /**
     * Ignored once the fragment is detached, because getString and the child fragment manager need
     * a context.
     */
    private fun initNetworkStateListener(connection: ConnectionModel) {
        if (context != null) {
            if (connection.isConnected!!) {
                isNetworkDialogShowing = false
            } else if (!isNetworkDialogShowing) {
                val title = getString(R.string.internet_not_connected)
                val message = getString(R.string.no_internet_desc)
                showErrorAlert(title, message, childFragmentManager)
                isNetworkDialogShowing = true
            }
        }
    }

    private fun updateView(view: BaseView) {
        // The progress bar is visible only while the view state reports loading; errors also raise
        // a short toast with the state's message.
        viewDataBinding?.inProgressBar?.visibility = if (view.isLoading) View.VISIBLE else View.GONE
        if (view.isError) {
            Toast.makeText(activity, view.message, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The list is not passed to the adapter, which holds its own data. The first emission attaches
     * the view model's adapter, and later emissions only ask it to redraw.
     */
    private fun setRideAdapter(rideList: List<RideData>) {
        if (viewDataBinding?.rvTripStops?.adapter == null) {
            viewDataBinding?.rvTripStops?.adapter = viewModel.scheduleListAdapter
        }
        else {
            viewModel.scheduleListAdapter?.notifyDataSetChanged()
        }
        // The "no data" label is shown whenever the emitted list is empty.
        viewDataBinding?.tvNoData?.visibility = if (rideList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
