package com.melbevan.officeride.driverapp.widget.datetimeline

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A horizontal strip of days between a first and a last visible date, one cell per day showing a
 * label, the weekday and the day of the month. One day is selected at a time, by a tap or by
 * [setSelectedDate]; either way the [OnDateSelectedListener] is told. Months are zero-based, as in
 * [Calendar].
 */
class DatePickerTimeline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Supplies the small label shown above the weekday of each cell.
     */
    fun interface DateLabelAdapter {
        /**
         * calendar is a fresh copy of the cell's date at midnight UTC, and index is its position
         * counted from the first visible date.
         */
        fun getLabel(calendar: Calendar, index: Int): CharSequence
    }

    interface OnDateSelectedListener {
        /**
         * month is zero-based, and index counts days from the first visible date.
         */
        fun onDateSelected(year: Int, month: Int, day: Int, index: Int)
    }

    // Day arithmetic runs in UTC so that no daylight-saving shift moves a date to another day.
    private val firstVisibleDate: Calendar = startOfDay(Calendar.getInstance())
    /**
     * Starts as today, like the first date, so the strip shows a single day until both ends are
     * set.
     */
    private val lastVisibleDate: Calendar = startOfDay(Calendar.getInstance())
    private val today: Calendar = startOfDay(Calendar.getInstance())

    private var dateLabelAdapter: DateLabelAdapter = DateLabelAdapter { calendar, _ ->
        SimpleDateFormat("MMM", Locale.getDefault()).apply { timeZone = UTC }.format(calendar.time)
    }
    private var onDateSelectedListener: OnDateSelectedListener? = null

    /**
     * Defaults to today even when today lies outside the visible range; nothing moves it in when
     * the range changes.
     */
    var selectedYear: Int = today[Calendar.YEAR]
        private set
    var selectedMonth: Int = today[Calendar.MONTH]
        private set
    var selectedDay: Int = today[Calendar.DAY_OF_MONTH]
        private set

    private val timelineLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val dayAdapter = DayAdapter()

    init {
        layoutManager = timelineLayoutManager
        adapter = dayAdapter
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setDateLabelAdapter(dateLabelAdapter: DateLabelAdapter) {
        this.dateLabelAdapter = dateLabelAdapter
        dayAdapter.notifyDataSetChanged()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    fun setFirstVisibleDate(year: Int, month: Int, day: Int) {
        // Only the date fields change; the time fields stay cleared from startOfDay, so day
        // differences remain whole multiples of DAY_IN_MILLIS.
        firstVisibleDate.set(year, month, day)
        dayAdapter.notifyDataSetChanged()
        scrollToSelected()
    }

    fun setLastVisibleDate(year: Int, month: Int, day: Int) {
        lastVisibleDate.set(year, month, day)
        dayAdapter.notifyDataSetChanged()
        scrollToSelected()
    }

    /**
     * Selects a day and reports it. A month outside 0..11 rolls into the neighbouring year, a day
     * past the end of its month is cut back to the month's last day, and a date outside the
     * visible range is moved to the nearest visible one.
     */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        // Starts on day 1 so getActualMaximum reads the requested month; setting the day first
        // would roll 31 February into March. (2024, 1, 31) becomes 29 February.
        val date = calendarOf(year, month, 1)
        date.set(Calendar.DAY_OF_MONTH, minOf(maxOf(day, 1), date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (date.before(firstVisibleDate)) date.timeInMillis = firstVisibleDate.timeInMillis
        // When the range is empty (last before first), a late date is left alone and an early one
        // sits on the first date.
        if (date.after(lastVisibleDate) && !lastVisibleDate.before(firstVisibleDate)) {
            date.timeInMillis = lastVisibleDate.timeInMillis
        }
        select(date)
    }

    private fun select(date: Calendar) {
        selectedYear = date[Calendar.YEAR]
        selectedMonth = date[Calendar.MONTH]
        selectedDay = date[Calendar.DAY_OF_MONTH]
        dayAdapter.notifyDataSetChanged()
        scrollToSelected()
        // Listeners run after the cells are rebound and scrolled, so they can read the selection
        // from the view.
        onDateSelectedListener?.onDateSelected(selectedYear, selectedMonth, selectedDay, indexOf(date))
    }

    private fun scrollToSelected() {
        val index = indexOf(calendarOf(selectedYear, selectedMonth, selectedDay))
        // A selection outside the visible range leaves the scroll position unchanged.
        if (index < 0 || index >= dayAdapter.itemCount) return
        // Centres the selected cell once the strip has a width; before the first layout it is
        // only brought to the start.
        val offset = if (width > 0) (width - dp(CELL_WIDTH_DP)) / 2 else 0
        // With width 1080 px at density 3, the cell is 168 px and the offset is (1080 - 168) / 2 =
        // 456.
        timelineLayoutManager.scrollToPositionWithOffset(index, offset)
    }

    private fun dayCount(): Int {
        val days = daysBetween(firstVisibleDate, lastVisibleDate)
        // Both ends inclusive: the same first and last day gives 1, and last before first gives 0.
        return if (days < 0) 0 else days + 1
    }

    /**
     * Negative for dates before the first visible date.
     */
    private fun indexOf(date: Calendar): Int = daysBetween(firstVisibleDate, date)

    private fun dateAt(index: Int): Calendar =
        (firstVisibleDate.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, index) }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private inner class DayAdapter : Adapter<DayViewHolder>() {

        override fun getItemCount(): Int = dayCount()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val cell = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(dp(CELL_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = dp(2)
                    marginEnd = dp(2)
                }
                setPadding(0, dp(6), 0, dp(6))
            }
            val label = cellText(cell, 11f)
            val weekday = cellText(cell, 12f)
            val dayOfMonth = cellText(cell, 18f).apply { setTypeface(typeface, Typeface.BOLD) }
            return DayViewHolder(cell, label, weekday, dayOfMonth)
        }

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val date = dateAt(position)
            val isSelected = date[Calendar.YEAR] == selectedYear &&
                    date[Calendar.MONTH] == selectedMonth &&
                    date[Calendar.DAY_OF_MONTH] == selectedDay
            val isToday = daysBetween(today, date) == 0
            holder.label.text = dateLabelAdapter.getLabel(date, position)
            // Formatted in UTC because dates are midnight UTC; in a zone behind UTC the local
            // weekday would be the day before.
            holder.weekday.text = SimpleDateFormat("EEE", Locale.getDefault()).apply { timeZone = UTC }.format(date.time)
            holder.dayOfMonth.text = date[Calendar.DAY_OF_MONTH].toString()
            val textColor = if (isSelected) Color.WHITE else Color.parseColor(TEXT_COLOR)
            holder.label.setTextColor(textColor)
            holder.weekday.setTextColor(textColor)
            holder.dayOfMonth.setTextColor(textColor)
            holder.itemView.background = GradientDrawable().apply {
                cornerRadius = dp(8).toFloat()
                setColor(if (isSelected) Color.parseColor(SELECTED_COLOR) else Color.TRANSPARENT)
                // Today gets only an outline, and only when it isn't the filled, selected cell.
                if (isToday && !isSelected) setStroke(dp(1), Color.parseColor(SELECTED_COLOR))
            }
            holder.itemView.setOnClickListener {
                // The position is read at tap time, not the bound one, because cells can shift
                // after a data change; it is NO_POSITION while a change is pending.
                val index = holder.adapterPosition
                if (index != NO_POSITION) select(dateAt(index))
            }
        }

        private fun cellText(parent: LinearLayout, sizeSp: Float): TextView {
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
                maxLines = 1
            }
            parent.addView(textView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return textView
        }
    }

    private class DayViewHolder(
        cell: LinearLayout,
        val label: TextView,
        val weekday: TextView,
        val dayOfMonth: TextView
    ) : ViewHolder(cell)

    private companion object {
        const val CELL_WIDTH_DP = 56
        const val DAY_IN_MILLIS = 24L * 60 * 60 * 1000
        const val TEXT_COLOR = "#212121"
        const val SELECTED_COLOR = "#1E88E5"
        val UTC: TimeZone = TimeZone.getTimeZone("UTC")

        /**
         * The same calendar day as the given local date, at midnight UTC.
         */
        fun startOfDay(local: Calendar): Calendar =
            calendarOf(local[Calendar.YEAR], local[Calendar.MONTH], local[Calendar.DAY_OF_MONTH])

        fun calendarOf(year: Int, month: Int, day: Int): Calendar =
            Calendar.getInstance(UTC).apply {
                // clear() zeroes the time fields, so timeInMillis lands exactly on midnight UTC.
                clear()
                set(year, month, day)
                // Reading a field makes the calendar normalise a month or day out of range now.
                get(Calendar.DAY_OF_MONTH)
            }

        fun daysBetween(from: Calendar, to: Calendar): Int =
            ((to.timeInMillis - from.timeInMillis) / DAY_IN_MILLIS).toInt()
    }
}
