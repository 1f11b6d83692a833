/*
 * Shows a settings list and runs the action tied to the tapped row: editing versions, changing the
 * club's start date, exporting or importing the club as a .fut file, or clearing all app data.
 * onViewCreated loads the shared Club instance, the database and a ClubXmlSync bound to both, and
 * the export and import result callbacks then use them. The start date flow is a dialog whose date
 * field opens a date picker. The picker checks the picked date, stores it in startDate and shows
 * or hides an error view, and the dialog's OK button commits only when that view is hidden.
 * Committing writes the date to the club, to MainActivity, to every card's week numbers in the
 * database and to the settings preferences.
 */
package app.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.cards.data.ClubXmlSync
import app.models.Club
import app.version.dialog.VersionListDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.activities.MainActivity
import de.calbetor.js.fut_trading_tracker.database.Database
import de.calbetor.js.fut_trading_tracker.databinding.FragmentSettingsBinding
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment is its own list click listener, and onItemClick picks the action by the title
 * resource id of the tapped row, not by the raw position.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings), AdapterView.OnItemClickListener {

    companion object {
        fun create() = SettingsFragment()
    }

    /**
     * Set from Club.instance in onViewCreated and replaced after a successful import; the start
     * date dialog and the export callback both need it to be set.
     */
    private var club: Club? = null
    private lateinit var database: Database
    /**
     * Bound to the club that was current when it was built, so it is built again whenever club is
     * replaced.
     */
    private lateinit var exportImportController: ClubXmlSync

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * Date field and error label of the start date dialog that is open now; they are reassigned
     * each time the dialog is built and read by the date picker listener.
     */
    private var startdateEditText: AppCompatEditText? = null
    private var startdateErrorView: TextView? = null
    /**
     * Seed values for the date picker; the month follows Calendar and is zero-based.
     */
    private var selectedDay = 0
    private var selectedMonth = 0
    private var selectedYear = 0
    /**
     * Loaded from playerDao on a background thread when the start date dialog opens; a picked date
     * later than this one is refused.
     */
    private var clubStartDate: Date? = null
    /**
     * Candidate start date: copied from the club when the dialog opens, replaced by each picked
     * date, and written to the club only on OK.
     */
    private var startDate: Date? = null

    /**
     * Runs parallel to subtitleIds: index i gives row i's title and subtitle. onItemClick maps a
     * tapped position back through this array, so reordering it reorders the list and its actions
     * together.
     */
    private val titleIds = intArrayOf(
        R.string.editVersionBtnTxt,
        R.string.editStartdateButtonTxt,
        R.string.exportData,
        R.string.importData,
        R.string.clearAppData,
    )
    private val subtitleIds = intArrayOf(
        R.string.editVersionsListItemSubText,
        R.string.editStartdateSettingsListItem,
        R.string.exportDataSettingsListItemSubtext,
        R.string.importDataSettingsListItemSubtext,
        R.string.clearAllDataSubtext,
    )

    /**
     * Receives the document chosen after an ACTION_CREATE_DOCUMENT request and writes the club's
     * XML export into it.
     */
    private val exportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val uri = activityResult.data?.data ?: return@registerForActivityResult
            // Nothing is written if the club was never loaded.
            val currentClub = club ?: return@registerForActivityResult

            requireContext()
                .contentResolver
                .openOutputStream(uri)
                ?.let { outputStream ->
                    val exportXml = exportImportController.exportXml()

                    // Closing the writer flushes the buffered text to the stream before releasing
                    // it; without close the document could stay empty.
                    PrintWriter(outputStream).also {
                        it.print(exportXml)
                    }.close()

                    Toast.makeText(
                        requireContext(),
                        "Successfully exported to selected directory",
                        Toast.LENGTH_LONG
                    ).show()
                }
        }
    }

    /**
     * Receives the document picked after ACTION_OPEN_DOCUMENT, checks that its name ends in .fut
     * and hands its text to importXml.
     */
    private val importLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val uri = activityResult.data?.data ?: return@registerForActivityResult

            var file = uri.toString()
            val myFile = File(file)

            // Stays empty for any scheme other than content or file, so such picks end in the "no
            // .fut file" alert.
            var displayName: String? = ""
            if (file.startsWith("content://")) {
                // For content URIs, the name the user sees comes from the DISPLAY_NAME column of
                // the first cursor row, because the URI string itself need not contain it.
                activity?.contentResolver?.query(uri, null, null, null, null).use {
                    if (it != null && it.moveToFirst()) {
                        val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        displayName = it.getString(columnIndex)
                    }
                }
            } else if (file.startsWith("file://")) {
                displayName = myFile.name
            }

            // The extension check is case-sensitive, so a name ending in .FUT is refused.
            if (displayName!!.endsWith(".fut", ignoreCase = false)) {
                val fileContent = readFileContent(uri)

                // The club is reloaded from Club.instance only when importXml reports success.
                // A failing import flags the database and loads the club anew from what it holds,
                // as a start does; the trading list then shows the import error.
                val imported = try {
                    exportImportController.importXml(fileContent)
                } catch (e: Exception) {
                    database.setReady(false)
                    Club.reset()
                    (requireActivity() as MainActivity).initialize(false)
                    false
                }
                if (imported) {
                    // The controller is built again so that later exports and imports work on the
                    // newly loaded club and not on the one it was first built with.
                    club = Club.instance; exportImportController = ClubXmlSync(club!!, database, requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE))
                }
            } else {
                // Shown when the picked file's name does not end in .fut.
                val alertDialogBuilder = AlertDialog.Builder(context)
                // Show alert-dialog.
                alertDialogBuilder.setTitle(requireContext().resources.getString(R.string.noFutFileSelected))
                alertDialogBuilder.setMessage(requireContext().resources.getString(R.string.futFileRequired))

                // Set listener on positive button.
                alertDialogBuilder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                    // When positive-button was pressed, dismiss dialog.
                    dialog.dismiss()
                }
                // Create and display alert dialog.
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()

                // The button is fetched after show, once the dialog has created its buttons, so
                // its colour can be set.
                val positiveButton: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(
                    requireContext().resources.getColor(
                        R.color.secondaryColor,
                        null
                    )
                )
            }
        }
    }

    /**
     * One pattern is used to show, parse and store the start date; for example, day 5 of the third
     * month reads 05.03 followed by the four-digit year.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * Opens a date picker seeded from selectedYear, selectedMonth and selectedDay. The chosen date
     * is written into the dialog's field, parsed back into startDate and then checked to decide
     * whether the error label shows.
     */
    private fun showDatePicker() {
        // Date Select Listener.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                startdateEditText!!.setText(
                    String.format(
                        Locale.getDefault(),
                        "%02d.%02d.%d",
                        day,
                        month + 1,
                        year
                    )
                )

                // Kept so that reopening the picker starts from the last chosen date. The field
                // shows month + 1 because DatePicker months run from 0.
                selectedDay = day
                selectedMonth = month
                selectedYear = year

                try {
                    if (startdateEditText!!.text != null) {
                        // If parsing fails, startDate keeps its previous value and the checks
                        // below run on that value.
                        startDate = dateFormat.parse(startdateEditText!!.text.toString())
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // Checks run in order: later than the club's start date, then no date, then later
                // than now. A pick after clubStartDate gets the first error even if it also lies
                // in the future, and a null clubStartDate skips that check.
                val errorMessage: Int = if (startDate != null && clubStartDate != null && startDate!!.time > clubStartDate!!.time) {
                    R.string.startdateError
                } else if (startDate == null) {
                    startdateErrorView!!.visibility = View.GONE
                    return@OnDateSetListener
                } else if (startDate!!.time > Calendar.getInstance().time.time) { // new startdate in future
                    R.string.startdateFutureError
                } else {
                    // A valid date hides the label, and only a hidden label lets the OK button
                    // commit.
                    startdateErrorView!!.visibility = View.GONE
                    return@OnDateSetListener
                }

                startdateErrorView!!.text = requireContext().getString(errorMessage)
                startdateErrorView!!.visibility = View.VISIBLE
            }

        // Create DatePickerDialog
        val datePickerDialog =
            DatePickerDialog(requireContext(), dateSetListener, selectedYear, selectedMonth, selectedDay)

        // Show
        datePickerDialog.show()

        // Button colours are set after show, once the dialog has created its buttons.
        val okButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
        okButton.setTextColor(Color.GREEN)
        val cancelButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
        cancelButton.setTextColor(Color.WHITE)
    }
    /**
     * Builds the edit-start-date dialog from the club's current date. On OK it commits the new
     * date and recomputes the stored week numbers.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showStartDateDialog() {
        val calendar = Calendar.getInstance()
        // The DAO read runs off the main thread and is not awaited, so clubStartDate may still
        // hold its earlier value, or null, when the first date is picked.
        Thread {
            clubStartDate = database.playerDao.clubStartDate
        }.start()
        val builder = AlertDialog.Builder(context)
        val v = View.inflate(context, R.layout.dialog_edit_startdate, null)
        val ok = v.findViewById<AppCompatButton>(R.id.editStartDateOkBtn)
        val cancel = v.findViewById<AppCompatButton>(R.id.editStartDateCancelBtn)

        startdateEditText = v.findViewById(R.id.editStartdateEdittext)
        startdateErrorView = v.findViewById(R.id.startdateError)

        // Needs club to be loaded and to have a start date; both are asserted with !!.
        startDate = club!!.startDate
        calendar.time = startDate!!
        // Calendar.DATE is the day of the month, and MONTH is zero-based, as DatePickerDialog
        // expects.
        selectedDay = calendar[Calendar.DATE]
        selectedMonth = calendar[Calendar.MONTH]
        selectedYear = calendar[Calendar.YEAR]
        if (startdateEditText != null) {
            startdateEditText!!.setText(dateFormat.format(startDate!!))
            startdateEditText!!.setOnClickListener { showDatePicker() }
        }

        builder.setView(v)
        val alertDialog = builder.create()
        cancel.setOnClickListener { alertDialog.dismiss() }
        ok.setOnClickListener {
            // OK commits only when the error label exists and is hidden; a visible label means the
            // last pick failed a check, and the refusal toast is shown instead.
            if (startdateErrorView == null || startdateErrorView!!.visibility != View.GONE) {
                val errorMessage = String.format(
                    Locale.getDefault(),
                    "%s", requireContext().getString(R.string.setStartdatenotPossible)
                )
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            } else {
                club!!.startDate = startDate

                // The shared start date is assigned before any weekOf call below, so the club's
                // current week and card weeks are computed after it changes.
                MainActivity.setStartDate(startDate)

                var cal = Calendar.getInstance()
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                cal.timeZone = TimeZone.getTimeZone("UTC")
                var currentDate = cal.time

                // The club's current week is recomputed from today at midnight, with the calendar then
                // switched to UTC.
                club!!.currentWeek = MainActivity.Companion.calculateWeek(currentDate)

                // The club row is saved first. Then each card's buy week is recomputed from its
                // bought date against the new start date and saved. Sold cards also get a sell
                // week from soldDate, which must be set on every sold card.
                database.playerDao.updateClub(club!!)
                for (player in club!!.allPlayers) {
                    for (activeCard in player.activeCards) {
                        activeCard.setBuyWeek(MainActivity.Companion.calculateWeek(activeCard.boughtDate))
                        database.playerDao.updatePlayerCard(activeCard)
                    }
                    for (archivedCard in player.soldCards) {
                        archivedCard.setBuyWeek(MainActivity.Companion.calculateWeek(archivedCard.boughtDate))
                        archivedCard.setSellWeek(MainActivity.Companion.calculateWeek(archivedCard.soldDate!!))
                        database.playerDao.updatePlayerCard(archivedCard)
                    }
                }

                // Stored in the same dd.MM.yyyy form under the key startdate in the settings
                // preferences, the same preferences ClubXmlSync receives.
                val settings = requireContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                val editor = settings.edit()
                if (startDate != null) {
                    editor.putString("startdate", dateFormat.format(startDate!!))
                }
                editor.apply()

                var message: String? = null
                if (startDate != null) {
                    message = String.format(
                        Locale.getDefault(),
                        "%s: %s", requireContext().getString(R.string.startdateSet), dateFormat.format(startDate!!)
                    )
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()

                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * Builds the list rows and sets club, database and exportImportController. The export, import
     * and start date actions all need these, and they are set only here or after an import.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        club = Club.instance
        database = Database.Companion.getDatabase(requireContext(), "my_database")
        exportImportController = ClubXmlSync(club!!, database, requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE))

        // fill data
        val listView = view.findViewById<ListView>(R.id.settingsList)
        val rows = ArrayList<MutableMap<String, String>?>()

        for (i in titleIds.indices) {
            // Stops at the shorter of the two arrays, so a title without a matching subtitle is
            // not shown.
            if (i >= titleIds.size || i >= subtitleIds.size) break
            rows.add(createRow(resolveString(titleIds[i]), resolveString(subtitleIds[i])))
        }

        // Keys used in Hashmap
        val from = arrayOf("first", "second")
        // Ids of views in the row layout
        val to = intArrayOf(android.R.id.text1, android.R.id.text2)
        // Each row map's first and second entries fill text1 and text2 of the two-line row layout.
        listView.adapter = ColoredTextAdapter(
            requireContext(),
            rows,
            android.R.layout.simple_list_item_2,
            from,
            to,
        )
        listView.onItemClickListener = this
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The position indexes titleIds directly; this matches the rows as long as subtitleIds is
        // at least as long as titleIds.
        when (titleIds[position]) {
            R.string.clearAppData -> {
                var builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder = builder.setTitle(requireContext().resources.getString(R.string.resetDatabase))
                builder = builder.setMessage(requireContext().resources.getString(R.string.deleteConfirmMessage))
                builder = builder.setNegativeButton(
                    requireContext().getString(android.R.string.cancel),
                    null
                )
                builder = builder.setPositiveButton(
                    requireContext().getString(android.R.string.ok)
                ) { _, _ ->
                    val am =
                        requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Asks the system to wipe all of the app's data, which also stops the app;
                    // this dialog is the only confirmation.
                    am.clearApplicationUserData()
                }
                val alertDialog = builder.create()
                alertDialog.show()
                val okTextButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                okTextButton.setTextColor(requireContext().resources.getColor(R.color.secondaryColor, null))
                val cancelTextButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                cancelTextButton.setTextColor(requireContext().resources.getColor(R.color.secondaryColor, null))
            }

            R.string.editStartdateButtonTxt -> showStartDateDialog()

            R.string.editVersionBtnTxt -> run {
                val versionListDialog = VersionListDialog(requireContext())
                versionListDialog.show()
                // The dialog is stretched to full screen after show; if it has no window, its size
                // is left as it is.
                val window = versionListDialog.window ?: return@run
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            R.string.exportData -> {
                var builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder = builder.setTitle(requireContext().resources.getString(R.string.exportDialogTitle))
                builder = builder.setMessage(requireContext().resources.getString(R.string.exportDialogMessage))
                builder = builder.setPositiveButton(
                    requireContext().getString(android.R.string.ok)
                ) { _, _ ->
                    // Open file explorer to save export.
                    // Filename will always be "date_time_futisticsExport.fut"
                    val date = Date()
                    @SuppressLint("SimpleDateFormat") val formatter =
                        SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault())
                    // Builds the file name from a timestamp: eight date digits, a dash, six time
                    // digits, then _futisticsExport.fut. The save picker offers this name as the
                    // default title.
                    val fileName = formatter.format(date) + "_futisticsExport.fut"

                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // The custom type text/fut is set here; the import side accepts any type and
                    // checks the .fut name instead.
                    intent.type = "text/fut"

                    intent.putExtra(Intent.EXTRA_TITLE, fileName)

                    exportLauncher.launch(intent)
                }
                val alertDialog = builder.create()
                alertDialog.show()
                val okTextButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                okTextButton.setTextColor(requireContext().resources.getColor(R.color.secondaryColor, null))
                val cancelTextButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                cancelTextButton.setTextColor(requireContext().resources.getColor(R.color.secondaryColor, null))
            }

            R.string.importData -> {
                var builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder = builder.setTitle(requireContext().resources.getString(R.string.importDialogTitle))
                builder = builder.setMessage(requireContext().resources.getString(R.string.importDialogMessage))
                builder = builder.setPositiveButton(
                    requireContext().getString(android.R.string.ok)
                ) { _, _ ->
                    // Open file explorer to import file.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // Any type is allowed here; the name check in importLauncher decides what is
                    // accepted.
                    intent.type = "*/*"
                    importLauncher.launch(intent)
                }
                val alertDialog = builder.create()
                alertDialog.show()
                val okTextButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                okTextButton.setTextColor(requireContext().resources.getColor(R.color.secondaryColor, null))
                val cancelTextButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                cancelTextButton.setTextColor(requireContext().resources.getColor(R.color.secondaryColor, null))
            }
        }
    }

    /**
     * Inflates the same layout that is passed to the Fragment constructor; the viewBinding
     * delegate binds to the view returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    // Create a new row
    private fun createRow(title: String, subtitle: String): MutableMap<String, String> {
        // The keys first and second must match the from array in onViewCreated.
        val item: MutableMap<String, String> = HashMap()
        item["first"] = title
        item["second"] = subtitle
        return item
    }

    // Read string from resources
    private fun resolveString(id: Int): String {
        return requireContext().resources.getString(id)
    }

    /**
     * Reads the document line by line and joins the lines with no separators, so the returned text
     * has no line breaks.
     */
    private fun readFileContent(uri: Uri): String {
        val inputStream = requireActivity().contentResolver.openInputStream(uri)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        bufferedReader.forEachLine {
            stringBuilder.append(it)
        }
        inputStream?.close()
        return stringBuilder.toString()
    }
}
