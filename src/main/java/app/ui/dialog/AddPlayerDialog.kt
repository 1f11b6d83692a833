/*
 * Collects a player's data in a dialog, with tag selection, tag creation, a date picker and an
 * option to add a new card version. The constructor starts two worker threads that build the
 * player-name and version adapters from the shared Club instance. A subclass must call initViews
 * to bind the views before bindAdapters, which waits for both threads and attaches the adapters.
 * Tags and versions created here are added to the shared Club object, so they are visible in later
 * dialogs. A new version is also written to the database on a separate thread.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import app.cards.data.InputValidator
import app.cards.data.ViewUtils
import app.models.CardVersion
import app.models.Club
import app.trading.callback.ResultCallback

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.database.Database

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Base class for dialogs that handle the input of player data.
 * Pass the corresponding layout resource id
 * through @LayoutRes layoutId of [initViews] and set all other views in the corresponding derived dialog class.
 * @param[context] the context of the dialog
 * @param[caller] the callback that receives the result of the dialog
 */
abstract class AddPlayerDialog(context: Context, private val caller: ResultCallback) :
    Dialog(context),
    View.OnClickListener {

    /**
     * Declared open lateinit so subclasses can rebind them; each stays unset until initViews runs,
     * and reading one earlier throws.
     */
    open lateinit var playerNameInput: AutoCompleteTextView
    open lateinit var tagsCountView: TextView
    open lateinit var versionSpinner:Spinner
    open lateinit var buyDateInput: AppCompatEditText
    open lateinit var binPriceInput: AppCompatEditText
    open lateinit var ratingInput: AutoCompleteTextView
    open lateinit var buyPriceInput: AppCompatEditText
    open lateinit var bidPriceInput: AppCompatEditText
    /**
     * Written by loadVersionAdapter, first on versionLoadThread and again on the UI thread after a
     * version is added.
     */
    private lateinit var versionAdapter: ArrayAdapter<String>
    private lateinit var playerNameAdapter:ArrayAdapter<String>

    /**
     * Requires Club.instance to be set before any dialog is constructed; otherwise the !! throws
     * during construction.
     */
    @JvmField
    val tracker: Club = Club.instance!!
    @JvmField
    var selectedTags = ArrayList<String>()

    /**
     * Both loaders run while the subclass is still setting up its views; bindAdapters joins them
     * before their adapters are used.
     */
    private val playerLoadThread =  Thread{ loadPlayerAdapter()}
    private val versionLoadThread = Thread { loadVersionAdapter() }

    init {
        playerLoadThread.start()
        versionLoadThread.start()
    }
    /**
     * Shows the create tag dialog. Includes validation of input and duplicate check of the tag name
     */
    private fun showCreateTagDialog(){
        // The EditText sits inside a FrameLayout so the 50 px side margins on its layout params
        // take effect inside the dialog.
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.PopoverDialogTheme)
        builder.setTitle(context.getString(R.string.createTag))
        builder.setMessage(context.getString(R.string.enterTagName))
        val input = EditText(context)
        input.setBackgroundColor(context.getColor(R.color.primaryColor))
        input.setTextColor(context.getColorStateList(R.color.primaryTextColor))
        input.hint = context.getString(R.string.labelName)
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setPadding(15, input.paddingTop, input.paddingEnd, input.paddingBottom)
        input.setSingleLine()
        val container = FrameLayout(context)
        val parameters = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        parameters.leftMargin = 50
        parameters.rightMargin = 50
        input.layoutParams = parameters
        container.addView(input)
        builder.setView(container)
        builder.setIcon(R.drawable.ic_add_white_36dp)
        // Both button handlers close this dialog; addTagFromInput then reopens the tag selection
        // dialog, so the user returns to the list in every case.
        builder.setPositiveButton(context.getString(R.string.add_txt)) { di, i ->
            addTagFromInput(
                input, this, di, i
            )
        }
        builder.setNegativeButton(context.getString(android.R.string.cancel)) { di, i ->
            cancelDialog(
                di,
                i
            )
        }
        val dialog = builder.create()
        dialog.show()
        // The dialog buttons can only be fetched after show(), so the text colors are set
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
    }

    /**
     * Trims the tag input and adds the tag to the list of tags in club object.
     */
    private fun addTagFromInput(input: EditText, dialog: AddPlayerDialog, di: DialogInterface, i: Int) {
        // The whole text must consist of one or more word characters; anything else, including an
        // empty field, dismisses the dialog, reopens tag selection and shows a toast.
        if(!input.text.toString().matches("\\w+".toRegex())){
            di.dismiss()
            dialog.showTagSelectionDialog()
            Toast.makeText(dialog.context.applicationContext, dialog.context.getString(R.string.emptyText),Toast.LENGTH_LONG).show()
            return
        }
        val toTrim = input.text.toString()
        var startIndex = 0
        var endIndex = toTrim.length -1
        var startFound = false
        // Moves startIndex past leading characters with code up to ' ' until a visible character
        // is found, then moves endIndex back over trailing ones; the substring from startIndex
        // through endIndex is kept.
        while(startIndex <= endIndex){
            val index = if(!startFound) startIndex else endIndex
            val charAtIndex = toTrim[index]
            val charMatch = charAtIndex <= ' '
            if(!startFound){
                if(!charMatch){
                    startFound= true
                }else{ startIndex++}
            }else{ if(!charMatch){break}else{ endIndex-- } }

        }
        val trimmedString = toTrim.subSequence(startIndex, endIndex + 1).toString()
        //abort with toast if tag already exists
        for(tag in dialog.tracker.tags){
            if(tag == trimmedString){
                di.dismiss()
                dialog.showTagSelectionDialog()
                Toast.makeText(dialog.context.applicationContext, String.format(Locale.getDefault(),"%s %s", trimmedString, dialog.context.getString(R.string.existsAlready)), Toast.LENGTH_LONG).show()
                return
            }
        }
        // Adds the tag to the shared Club list only; it is not selected until the user checks it
        // in the reopened selection dialog.
        dialog.tracker.tags.add(trimmedString)
       di.dismiss()
        dialog.showTagSelectionDialog()
    }

    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }

    private fun setDateText(view: TextView?, picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, hence month + 1; day 5, month index 2 and year Y
        // produce "05.03.Y".
        val buyDateString = String.format(Locale.getDefault(),"%02d.%02d.%d", day, month + 1, year)
        view!!.text = buyDateString
    }

    /**
     * This shows the tag selection dialog that allows to select or deselect tags or to create a new tag.
     *
     */
    private fun showTagSelectionDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.PopoverDialogTheme)
        // The copy fixes the labels shown; the indices of boolArray line up with tracker.tags as
        // it was when the dialog opened.
        val labelList = ArrayList<String>(tracker.tags)
        val boolArray = BooleanArray(labelList.size) //checked state of each tag in the dialog
        //if a Label name was selected before insert true at index. (will be selected in dialog)
        for (i in boolArray.indices) {
            boolArray[i] = selectedTags.contains(tracker.tags[i])
        }

        // The checked listener only updates boolArray; selectedTags is replaced only when OK is
        // pressed, so closing by other means keeps the old selection.
        builder.setMultiChoiceItems(labelList.toTypedArray(), boolArray)
        { _, i, b ->
            boolArray[i] = b
        }
        // With cancelable off, the dialog closes only through its two buttons.
        builder.setCancelable(false)
        builder.setTitle(context.getString(R.string.setTagsHeader))
        builder.setPositiveButton("OK")
        { di, _ ->
            selectedTags.clear()
            for (index in boolArray.indices) {
                if (boolArray[index]) selectedTags.add(tracker.tags[index])
            }
            // Shows only the number of selected tags, e.g. two checked tags give "<labelCount>:
            // 2".
            tagsCountView.text =
                String.format(Locale.getDefault(),"%s: %d", context.getString(R.string.labelCount), selectedTags.size)
        }
        // The negative button opens tag creation instead of cancelling; unsaved check changes in
        // this dialog are discarded.
        builder.setNegativeButton(context.getString(R.string.createTag))
        { di, _ ->
            di.dismiss()
            showCreateTagDialog()
        }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
    }

    /**
     * Offers the names of active players as auto-complete suggestions, in the order of
     * tracker.activePlayers.
     */
    private fun loadPlayerAdapter(){
        val activePlayerNames = ArrayList<String>()
        tracker.activePlayers.forEach {activePlayerNames.add(it.name)}
        playerNameAdapter = ArrayAdapter(context,R.layout.my_spinner_item, activePlayerNames)
    }

    /**
     * The adapter lists versions in tracker.versions order and ends with the "add version" entry,
     * so each real version's spinner position equals its index in tracker.versions.
     */
    private fun loadVersionAdapter() {
        versionAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item)
        tracker.versions.forEach { versionAdapter.add(it.versionName) }
        versionAdapter.add(
            context.resources.getString(R.string.add_version_spinnerItem)
        )
        versionAdapter.setDropDownViewResource(R.layout.my_spinner_item)

    }

    /**
     * Binds the views of the dialog to the xml layout resources.
     * @param[layoutId] The id of the layout resource that will be used as [ContentView]
     *
     */

    open fun initViews(@LayoutRes layoutId: Int) {

        // setContentView must come before the findViewById calls, or they find nothing.
        setContentView(layoutId)
        playerNameInput = findViewById(R.id.add_popover_playername_editText)
        tagsCountView = findViewById(R.id.tagsCountTv)
        versionSpinner = findViewById(R.id.version_spinner)
        buyDateInput = findViewById(R.id.buyDate_editText)
        bidPriceInput = findViewById(R.id.bidPrice_editText)
        binPriceInput = findViewById(R.id.binPrice_editText)
        ratingInput = findViewById(R.id.rating_editText)
        buyPriceInput = findViewById(R.id.buyPrice_editText)
        // The buy date field itself is the click target that opens the date picker; onClick routes
        // its id to showDatePicker.
        val buyDateButton = buyDateInput
        buyDateButton.setOnClickListener(this)
        findViewById<View>(R.id.addLabelButton).setOnClickListener(this)
        findViewById<View>(R.id.closeDialogButton).setOnClickListener(this)
        // confirm_Button is registered here but has no branch in this class's onClick, so its
        // handling comes from a subclass override.
        findViewById<View>(R.id.confirm_Button).setOnClickListener(this)
    }


    /**
     * This shows the native user interface date selection dialog.
     * It allows to pick a localized date from a calender.
     *
     */
    fun showDatePicker(view: TextView?) {

        // The picker opens on today's date; month from Calendar is zero-based, matching what
        // DatePickerDialog expects.
        val day =  Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH)

        val datePickerListener = DatePickerDialog.OnDateSetListener { picker, pickedYear, pickedMonth, pickedDay ->
            setDateText(view,picker,pickedYear,pickedMonth,pickedDay)
        }
        // The chosen date is written back to the given view through setDateText; the view must not
        // be null when a date is set.
        val dialog = DatePickerDialog(context, R.style.DateDialogStyle, datePickerListener, year, month, day)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.secondaryLightColor, null))
    }

    /**
     * Exposes the private callback to subclasses, which deliver the dialog's result through it.
     */
    fun getCaller(): ResultCallback = caller

    fun getVersionAdapter() = versionAdapter

    /**
     * The validation of the inserted player data.
     * Sets error messages on invalid inputs and shows the buy date error view if the buy date is invalid.
     * @return[Boolean] This base class method returns true if all input that is validated in base class is ok.
     */
    open fun validateInput(): Boolean {
        // Each check runs on its own without short-circuiting, so every invalid field shows its
        // error in one pass.
        var isOk = InputValidator.hasNonBlankText(playerNameInput)
        if(!isOk) playerNameInput.error = context.resources.getString(R.string.playername_insert_error)

        val ratingOk= InputValidator.isValidRating(ratingInput)
        if(!ratingOk) ratingInput.error = context.resources.getString(R.string.rating_insert_error)
        val buyPriceOk = InputValidator.isValidPrice(buyPriceInput)
        if(!buyPriceOk) buyPriceInput.error = context.resources.getString(R.string.buyprice_insert_error)
        // Requires the Club start date to be set; the buy date must be on or after it.
        val startDate = tracker.startDate!!
        val buyDateOk = InputValidator.isDateOnOrAfter(buyDateInput, startDate)
        // Looks up an error view in the layout that is shown or hidden instead of setting an error
        // on the field itself.
        val error = findViewById<View>(R.id.buydate_beforeStartdateError)
        if(!buyDateOk)
            error.visibility = View.VISIBLE
        else error.visibility = View.GONE

        isOk = isOk && ratingOk && buyPriceOk && buyDateOk
        return isOk
    }

    /**
     * Detects selection of the trailing "add version" entry and opens a dialog to create a version
     * with a name and a color.
     */
    inner class VersionSpinnerListener: AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            (parent.getChildAt(0) as TextView?)?.setTextColor(Color.WHITE)
            if (parent.getItemAtPosition(position) == context.resources.getString(R.string.add_version_spinnerItem)) {
                val alert = AlertDialog.Builder(context)
                val customView = View.inflate(context,R.layout.dialog_add_version,null)
                // A one-element array so the color lambdas below can replace the chosen color; it
                // starts as a random hex color.
                val hexarray = arrayOf(ViewUtils.randomHexColor())
                val okBtn = customView.findViewById<View>(R.id.addVersionOkBtn) as AppCompatButton
                val cancelBtn = customView.findViewById<View>(R.id.addVersionCancelBtn) as AppCompatButton
                val nameEdit = customView.findViewById<View>(R.id.addVersionNameEdittext) as AppCompatEditText
                val colorView = customView.findViewById<View>(R.id.color_picker_view)
                val backGround = colorView.background
                backGround.setTint(Color.parseColor(hexarray[0]))
               colorView.setOnClickListener {
                   // Opens a color wheel seeded with the current color; changes show a hex toast,
                   // and only OK stores the color and tints the preview.
                   ColorPickerDialogBuilder.with(context)
                       .setTitle(context.resources.getString(R.string.chooseColorText))
                       .initialColor(Color.parseColor(hexarray[0]))
                       .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                       .density(12)
                       .setOnColorChangedListener {
                           showSelectedColor(this@AddPlayerDialog, it)
                       }
                       .setPositiveButton("OK") { _, selectedColor, _ ->
                           hexarray[0] = "#" + Integer.toHexString(selectedColor!!)
                           backGround.setTint(selectedColor)
                       }
                       .setNegativeButton("cancel") { _, _ ->
                       }
                       .build().apply {
                           show()
                           getButton(DialogInterface.BUTTON_POSITIVE)
                               .setTextColor(Color.GREEN)
                           getButton(DialogInterface.BUTTON_NEGATIVE)
                               .setTextColor(Color.WHITE)
                       }
               }
                alert.setView(customView)
                val dialog = alert.create()
                okBtn.setOnClickListener {
                    val nameString = nameEdit.text
                    // An empty name does nothing and leaves the dialog open.
                    if((nameString) != null && nameString.toString() != ""){
                        // A name equal to an existing version closes the dialog with a toast and
                        // adds nothing.
                        for(version in tracker.versions){
                            if(version.versionName == nameString.toString()){
                                val toast = Toast.makeText(context, String.format("%s%s", version.versionName,context.resources.getString(
                                    R.string.existsAlready
                                )), Toast.LENGTH_LONG)
                                dialog.dismiss()
                                toast.show()
                                return@setOnClickListener
                            }
                        }
                        val newVersion = CardVersion(
                            nameString.toString(),
                            0,
                            hexarray[0]
                        )
                        // Updates the in-memory Club first; the database insert runs on its own
                        // thread so the UI thread does not wait.
                        tracker.addVersion(newVersion)
                        Thread{ addVersionToDatabase(this@AddPlayerDialog, newVersion) }.start()
                        val toast = Toast.makeText(context, newVersion.versionName + " " + context.resources.getString(R.string.versionSuccessfullIncluded), Toast.LENGTH_LONG)
                        dialog.dismiss()
                        toast.show()
                        // Rebuilds the adapter on the UI thread so the new version appears, then
                        // selects it; its index in tracker.versions equals its spinner position
                        // because the adapter follows that order.
                        loadVersionAdapter()
                        versionSpinner.adapter = getVersionAdapter()
                        versionSpinner.setSelection(tracker.versions.indexOf(newVersion))
                        }
                }
                cancelBtn.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }

        private fun showSelectedColor(dialog: AddPlayerDialog, i:Int) {
            // Shows the raw color int as hex, e.g. 0xFF00FF00 appears as "0xff00ff00".
            Toast.makeText(dialog.context, "0x"+ Integer.toHexString(i), Toast.LENGTH_SHORT).show()
        }

        /**
         * Saves the new version in the database.
         */
        private fun addVersionToDatabase(dialog: AddPlayerDialog, newVersion: CardVersion) {
            // The database handle is looked up by name on the worker thread. It throws if
            // getDatabase returns null.
            val database = Database.Companion.getDatabase(dialog.context, "my_database")
            // Runs on the thread started in onItemSelected; nothing waits for it to finish.
            database.playerDao.insertVersion(newVersion)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    companion object{
        /**
         * Used as the log tag when bindAdapters is interrupted.
         */
        private val logTag = AddPlayerDialog::class.java.name
    }
    /**
     * Handles clicks on the tag button, the close button and the buy date input.
     *
     */
    override fun onClick(view: View) {

        // Ids not listed here, such as confirm_Button, are ignored unless a subclass overrides
        // onClick.
        when (view.id) {
            R.id.addLabelButton -> {
                showTagSelectionDialog()
            }
            R.id.closeDialogButton -> dismiss()
            // The selected date is written into buyDateInput and validated later in validateInput.
            R.id.buyDate_editText -> showDatePicker(buyDateInput)
        }
    }

    /**
     * Waits for the adapters to be loaded, binds the player adapter to player name input.
     * And binds version adapter to player version input.
     */
    open fun bindAdapters(){
        try{
            playerLoadThread.join()
            versionLoadThread.join()
            versionSpinner.adapter = versionAdapter
            // Installed only after the adapter is set, so version selections from then on can
            // trigger the add-version dialog.
            versionSpinner.onItemSelectedListener= VersionSpinnerListener()
            playerNameInput.setAdapter(playerNameAdapter)
        }catch (e: InterruptedException) {
            // If interrupted while waiting, the error is logged and the adapters are not attached.
            Log.e(logTag, "Thread interruption")
            e.printStackTrace()
        }
    }

}
