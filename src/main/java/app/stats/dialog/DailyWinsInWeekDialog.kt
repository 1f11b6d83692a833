/*
 * Shows a full-screen breakdown of profit per day for one week of the club's season. A spinner
 * lists weeks 1 through the club's current week. Each selection starts a background thread that
 * computes the week's dates from the season start and queries the database for each of the seven
 * days and for the week total. All view changes are posted back to the UI thread. Tapping a day
 * line opens a TopListDialog of the cards sold on that date.
 */
package app.stats.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.models.Club
import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.database.Database
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Created through build(), and re-created by the fragment manager through the no-argument
 * constructor. initialWeek is 1-based, and -1 means "select the last week"; it is kept in the
 * arguments.
 */
class DailyWinsInWeekDialog() : DialogFragment(), View.OnClickListener {
    /**
     * Storing the week in the arguments lets it survive when the fragment manager re-creates the
     * dialog through the no-argument constructor.
     */
    private constructor(initialWeek : Int) : this() { arguments = Bundle().apply { putInt("initialWeek", initialWeek) } }
    private val initialWeek get() = requireArguments().getInt("initialWeek")
    /**
     * Formats the dates shown on the lines and parses them back when a line is tapped, so both
     * steps use this one pattern.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    private val club: Club? = Club.instance
    private lateinit var weekSpinner : Spinner
    private lateinit var dateRangeText : TextView
    /**
     * Holds seven rows in day order from the week's first day. fillWeekLines fills them one after
     * another.
     */
    private lateinit var weekLines : MutableList<ConstraintLayout>
    private lateinit var totalProfitText : TextView
    private lateinit var database: Database
    companion object {
        @JvmField
        var tag = "FullScreenDialog"

        fun build() : DailyWinsInWeekDialog {
            return DailyWinsInWeekDialog(-1)
        }

        fun build(week : Int) : DailyWinsInWeekDialog {
            return DailyWinsInWeekDialog(week)
        }
    }

    private fun bindViews(view: View) {
        // assign views
        dateRangeText = view.findViewById(R.id.fromDateToDateTV)
        weekLines = mutableListOf()
        weekLines.add(view.findViewById(R.id.weekListLine1))
        weekLines.add(view.findViewById(R.id.weekListLine2))
        weekLines.add(view.findViewById(R.id.weekListLine3))
        weekLines.add(view.findViewById(R.id.weekListLine4))
        weekLines.add(view.findViewById(R.id.weekListLine5))
        weekLines.add(view.findViewById(R.id.weekListLine6))
        weekLines.add(view.findViewById(R.id.weekListLine7))
        // The week's total profit goes into the view with id r8c2.
        totalProfitText = view.findViewById(R.id.r8c2)
    }
    private fun updateWeek() {
        // The spinner items are Integers, so the text of the selected item, such as "3", parses
        // back to the week number.
        val selectedWeek = weekSpinner.selectedItem.toString().toInt()
        val seasonStartDate = club!!.startDate!!

        val startCal = Calendar.getInstance()
        startCal.time = seasonStartDate
        // Go to the week's start date
        startCal.add(Calendar.DAY_OF_MONTH, (selectedWeek - 1) * 7)
        val endCal = Calendar.getInstance()
        // endCal is a copy, so startCal stays on the week's first day for fillWeekLines.
        endCal.time = startCal.time
        endCal.add(Calendar.DAY_OF_MONTH, 6)
        val startDate = startCal.time
        val endDate = endCal.time

        // updateWeek runs on a background Thread, so every view update is posted to the UI thread.
        // The date range needs the dialog's resources, so it is skipped once the dialog is gone.
        activity?.runOnUiThread { if (isAdded) showDateRange(startDate, endDate) }

        // fillWeekLines moves startCal forward seven days. startDate and endDate were taken before
        // this call, so it does not change them.
        fillWeekLines(startCal)

        // The total comes from a separate per-week query that uses the 1-based week number, not
        // from the sum of the seven lines.
        showTotal(selectedWeek)

    }
    private fun showDateRange(startDate: Date, endDate: Date){
        dateRangeText.text = String.format(
            Locale.getDefault(),
            "%s %s %s %s",
            getString(R.string.fromTxt),
            dateFormat.format(startDate.time),
            getString(R.string.toTxt),
            dateFormat.format(endDate.time)
        )
    }
    /**
     * Fills the 7 lines with consecutive days, starting at the calendar's current time. Each day's
     * query window ends at hour 23 of that day, and minutes and seconds are left unchanged.
     * It runs on updateWeek's thread and posts the views of each line to the UI thread.
     */
    private fun fillWeekLines(calendar: Calendar) {
        for(line in weekLines) {
            val dateText: TextView = line.findViewById(R.id.dateTextView)
            val dayText: TextView = line.findViewById(R.id.dayTextView)
            val profitText: TextView = line.findViewById(R.id.profitTextView)
            // The first day keeps the time of day of the season start. For example, a start at
            // 14:20 gives a first window of 14:20 to 23:20, and every later day runs from 00:20 to
            // 23:20.
            val startOfDay = calendar.time
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            val endOfDay = calendar.time
            // The query runs on the background thread. Only the formatting of its result is
            // posted.
            val totalProfit = database.getPlayercardDao().getProfitBetween(startOfDay, endOfDay)
            activity?.runOnUiThread {
                dateText.text = dateFormat.format(endOfDay)
                dayText.text = dayFormat.format(endOfDay)
                // "%,d" adds locale grouping, so for example 12500 shows as "12,500" in an English
                // locale.
                profitText.text = String.format(Locale.getDefault(), "%,d", totalProfit)
            }
            // Sets the hour back to 0 before adding a day, so the next window starts at the
            // beginning of that day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            activity?.runOnUiThread { line.setOnClickListener { _ ->
                val topListDialog = TopListDialog(
                    requireContext(),
                    childFragmentManager,
                    String.format(
                        Locale.getDefault(),
                        "%s %s (%s)",
                        requireActivity().resources.getString(R.string.salesOn),
                        dateText.text.toString(),
                        dayText.text.toString()
                    )
                )
                try {
                    // Parses the displayed date back to that day at midnight. If parsing fails,
                    // the error is logged and no dialog is shown.
                    val date = dateFormat.parse(dateText.text.toString())
                    topListDialog.loadCardsSoldOnDate(date!!)
                    topListDialog.show()
                } catch (_: ParseException) {
                    Log.e(Companion.tag, "Error while showing TopListDialog for selected date")
                }
            } }
        }
    }
    private fun showTotal(week:Int) {
        val totalProfit = database.getPlayerDao().getProfitOfWeek(week)
        activity?.runOnUiThread { totalProfitText.text = String.format(Locale.getDefault(), "%,d", totalProfit) }
    }
    override fun onClick(v: View) {
    }
    override fun onStart() {
        super.onStart()

        // Returns early when there is no dialog, for example if the fragment is shown as an
        // embedded view. Otherwise the window is made full screen.
        val dialog = dialog ?: return
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflatedView = inflater.inflate(R.layout.daily_wins_in_week_dialog, container, false)

        weekSpinner = inflatedView.findViewById(R.id.chooseWeekSpinner)
        weekSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The view may be null. The selected week's text is shown in white.
                val weekText = (view as TextView?)
                weekText?.setTextColor(Color.WHITE)
                // Each selection starts its own Thread, so the database queries in updateWeek stay
                // off the UI thread.
                Thread{updateWeek()}.start()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val backButton: ImageButton = inflatedView.findViewById(R.id.dialogBackBtn)
        backButton.setOnClickListener{ dismiss() }
        bindViews(inflatedView)

        // Must be assigned before any selection starts updateWeek, which reads it on the
        // background thread.
        database = Database.Companion.getDatabase(requireContext(), "my_database")

        val tmpDataSource = ArrayAdapter<Int>(requireContext(), android.R.layout.simple_spinner_item)
        // Offers weeks 1..currentWeek. If currentWeek is below 1 the adapter stays empty.
        for(week in 1..club!!.currentWeek) {
            tmpDataSource.add(week)
        }
        tmpDataSource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        weekSpinner.adapter = tmpDataSource
        // For example, initialWeek 3 selects position 2. With -1 and a current week of 5, the last
        // position, 4, is selected, which is week 5.
        if(initialWeek != -1) {
            weekSpinner.setSelection(initialWeek - 1)
        } else {
            weekSpinner.setSelection(tmpDataSource.count - 1)
        }
        return inflatedView
    }
}
