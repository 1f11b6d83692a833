/*
 * Shows a panel of card filters, lets the user set each one through a dialog, and turns the chosen
 * filters into a parameterised SQL query. Each row button opens a dialog: multi-choice lists for
 * versions and tags, min/max fields for ratings, prices and wins, or two date fields backed by a
 * date picker. Confirming a dialog writes the value into one of the private range fields and calls
 * refreshFilterLabels, which redraws every summary label. A range field holds null while its
 * filter is off, except the rating, whose off value is 0-99. buildQuery later reads all these
 * fields, appends one AND clause per active filter between the caller's query start and end, and
 * returns null when no filter is active.
 */
package de.calbetor.js.fut_trading_tracker.customViews

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.sqlite.db.SimpleSQLiteQuery
import app.models.CardVersion
import app.models.Club
import app.base.core.lib.ui.filter.FilterHost
import app.cards.data.DataUtils
import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.database.Database
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

/**
 * The view is its own click listener for every button in the inflated layout, so onClick
 * dispatches by view id. All filter state lives in the private fields below and changes only in
 * the init block, resetFilters and the dialog callbacks.
 */
class FilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Read once from Club.instance at construction. The version and tag dialogs, the date confirm
     * handlers and onFromDateClicked all dereference it with !!, so a null club makes those paths
     * throw.
     */
    private val club: Club?
    private val selectedVersions: ArrayList<CardVersion>
    /**
     * Never null after init; 0-99 is the off value, which buildQuery skips and which onRatingClear
     * and resetFilters restore.
     */
    private var ratingRange  : Pair<Int, Int>?
    private val selectedTags : ArrayList<String>
    /**
     * Each nullable range here is null while its filter is off. A confirm handler stores a pair
     * only after checking that first is not greater than second, or for dates that the end is not
     * before the start.
     */
    private var purchaseDateRange   : Pair<Date, Date>?
    private var purchasePriceRange  : Pair<Int, Int>?
    private var sellPriceRange      : Pair<Int, Int>?
    private var sellDateRange       : Pair<Date, Date>?
    private var absoluteWinRange    : Pair<Int, Int>?
    private var percentageWinRange  : Pair<Double, Double>?
    private var matchAllTags        : Boolean
    /**
     * Set through setOnchangeFilterCallBack. onClick dereferences it with !! for the reset and
     * apply buttons, so it must be set before either can be pressed.
     */
    private var filterChangeCallBack: FilterHost.FilterChangeListener? = null

    /**
     * The date fields, the labels and onDatePicked all use this day.month.year pattern. Parsing
     * with it turns typed text back into a Date in the default time zone.
     */
    private val dateFormat  = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val logTag      = FilterView::class.java.simpleName
    /**
     * Prefix and suffix of the SQL text. buildQuery appends every filter as " AND ..." directly
     * after baseQueryStart, so the start must already end inside a WHERE clause that AND can
     * extend.
     */
    private var baseQueryStart = ""
    private var baseQueryEnd   = ""

    //FILTER CARDS
    private val filteredVersions    : TextView
    /**
     * Summary labels, one per filter. Only the init block and refreshFilterLabels write them, and
     * refreshFilterLabels rewrites all of them together.
     */
    private val filteredRatings     : TextView
    private val filteredPurchaseDate: TextView
    private val filteredPurchasePrice: TextView
    private val filteredSellDate    : TextView
    private val filteredSellPrice   : TextView
    private val filteredAbsolutWin  : TextView
    private val filteredPercentageWin: TextView
    private val filteredTags        : TextView

    /**
     * Rows that a host can hide with the hide...Container methods when those filters do not apply
     * to its list.
     */
    private val sellDateContainer   : ConstraintLayout
    private val sellPriceContainer  : ConstraintLayout
    private val absolutWinContainer : ConstraintLayout
    private val percentageWinContainer : ConstraintLayout

    /**
     * Sets every filter to its off state, then inflates the layout, wires the buttons and writes
     * the starting labels. The order matters because the buttons and labels exist only after the
     * layout is inflated.
     */
    init {
        club             = Club.instance
        selectedVersions = ArrayList()
        // 0-99 is the rating's off value, so a freshly built view adds no rating clause.
        ratingRange      = Pair(0,99)
        selectedTags     = ArrayList()
        matchAllTags     = false

        purchaseDateRange  =null
        purchasePriceRange =null
        sellPriceRange     =null
        sellDateRange      =null
        absoluteWinRange   =null
        percentageWinRange =null

        // The layout is inflated into this view itself, and every findViewById below looks up
        // children of that layout.
        inflate(context, R.layout.filterview_layout, this)

        //Onclick Listener
        findViewById<View>(R.id.selectVersionsButton)       .setOnClickListener(this)
        findViewById<View>(R.id.selectRatingButton)         .setOnClickListener(this)
        findViewById<View>(R.id.selectPurchaseDateButton)   .setOnClickListener(this)
        findViewById<View>(R.id.selectPurchasePriceButton)  .setOnClickListener(this)
        findViewById<View>(R.id.selectSellDateButton)       .setOnClickListener(this)
        findViewById<View>(R.id.selectSellPriceButton)      .setOnClickListener(this)
        findViewById<View>(R.id.selectAbsolutWinButton)     .setOnClickListener(this)
        findViewById<View>(R.id.selectPercentageWinButton)  .setOnClickListener(this)
        findViewById<View>(R.id.selectTagsButton)           .setOnClickListener(this)
        findViewById<View>(R.id.resetFiltersButton)         .setOnClickListener(this)
        findViewById<View>(R.id.applyFiltersButton)         .setOnClickListener(this)

        filteredVersions    = findViewById(R.id.filteredVersions)
        filteredRatings     = findViewById(R.id.filteredRatings)
        filteredPurchaseDate= findViewById(R.id.filteredPurchaseDate)
        filteredPurchasePrice= findViewById(R.id.filteredPurchasePrice)
        filteredSellDate    = findViewById(R.id.filteredSellDate)
        filteredSellPrice   = findViewById(R.id.filteredSellPrice)
        filteredAbsolutWin  = findViewById(R.id.filteredAbsolutWin)
        filteredPercentageWin=findViewById(R.id.filteredPercentageWin)
        filteredTags        = findViewById(R.id.filteredTags)
        sellDateContainer   = findViewById(R.id.sellDateContainer)
        sellPriceContainer  = findViewById(R.id.sellPriceContainer)
        absolutWinContainer = findViewById(R.id.absolutWinContainer)
        percentageWinContainer=findViewById(R.id.percentageWinContainer)

        filteredVersions    .text=getString(R.string.all)
        // Starts as "0-99", the same "%d-%d" format that refreshFilterLabels writes later.
        filteredRatings     .text=String.format(Locale.getDefault(),"%d-%d",ratingRange!!.first,ratingRange!!.second)
        filteredPurchaseDate.text=getString(R.string.notFiltered)
        filteredPurchasePrice.text=getString(R.string.notFiltered)
        filteredSellDate    .text=getString(R.string.notFiltered)
        filteredSellPrice   .text=getString(R.string.notFiltered)
        filteredAbsolutWin  .text=getString(R.string.notFiltered)
        filteredPercentageWin.text=getString(R.string.notFiltered)
        filteredTags        .text=getString(R.string.notFiltered)

    }

    /**
     * The four Int range buttons share one dialog keyed by the button id. Percentage win has its
     * own dialog because its values are Doubles.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // State and labels are reset first, then the host is told. The host hears only about
            // reset and apply, never about single dialog confirms.
            R.id.resetFiltersButton         -> {resetFilters(); filterChangeCallBack!!.onFilterCleared()}
            R.id.selectVersionsButton       -> showVersionsDialog()
            R.id.selectRatingButton,
            R.id.selectPurchasePriceButton,
            R.id.selectSellPriceButton,
            R.id.selectAbsolutWinButton     -> showRangeFilterDialog(view.id)
            R.id.selectPurchaseDateButton,
            R.id.selectSellDateButton       -> showDateFilterDialog(view.id)
            R.id.selectTagsButton           -> showTagsDialog()
            // Apply changes no state here. The host is expected to call buildQuery, which reads
            // the current fields.
            R.id.applyFiltersButton         -> filterChangeCallBack!!.onFilterApplied()
            R.id.selectPercentageWinButton  -> showPercentageFilterDialog()
        }
    }

    /**
     * Hiding changes only visibility. A range already stored for this row is still read by
     * buildQuery.
     */
    fun hideSellDateContainer(){
        sellDateContainer.visibility = GONE
    }

    fun hideSellPriceContainer(){
        sellPriceContainer.visibility = GONE
    }

    fun hideAbsolutWinContainer(){
        absolutWinContainer.visibility = GONE
    }

    fun hidePercentageWinContainer(){
        percentageWinContainer.visibility = GONE
    }

    /**
     * Passing null stores null, after which the reset and apply buttons throw at the !! in
     * onClick.
     */
    fun setOnchangeFilterCallBack(callback: FilterHost.FilterChangeListener?) {
        filterChangeCallBack = callback
    }

    /**
     * Must be set before buildQuery runs. Until then the query starts from the empty default.
     */
    fun setSqlBaseQueryStart(sqlBaseQueryStart: String) {
        baseQueryStart = sqlBaseQueryStart
    }

    fun setSqlBaseQueryEnd(sqlBaseQueryEnd: String) {
        baseQueryEnd = sqlBaseQueryEnd
    }

    /**
     * Builds the SQL text as baseQueryStart + one clause per active filter + baseQueryEnd,
     * collecting bind arguments in the same order as the placeholders. Example: versions [A, B]
     * and rating 50-99 give " AND playerCardVersion IN (?, ?) AND playerRating BETWEEN ? AND ?"
     * with the args A's name, B's name, 50, 99 appended after the caller's args. Returns null when
     * no clause was added, even if queryArgs was given.
     */
    fun buildQuery(queryArgs: ArrayList<Any>?) : SimpleSQLiteQuery?{
        val sqlString = StringBuilder()
        // Stays false unless at least one filter clause is appended. That decides between
        // returning a query and returning null.
        var newQuery  = false
        sqlString.append(baseQueryStart)

        val queryArgList = ArrayList<Any>()
        // Arguments for placeholders already in baseQueryStart must come first, because SQLite
        // binds ? marks in text order and every clause below adds its args right after its own
        // marks.
        if (queryArgs != null) queryArgList.addAll(queryArgs)

        //FILTER VERSIONS
        if(selectedVersions.isNotEmpty()) {
            newQuery = true
            sqlString.append(" AND playerCardVersion IN (")
            // One ? per version, with ", " between marks and ")" after the last. Three versions
            // give "(?, ?, ?)", and the version names are bound rather than pasted into the text.
            for (index in selectedVersions.indices) {
                if (index == selectedVersions.size - 1) sqlString.append("?)")
                else sqlString.append("?, ")

                queryArgList.add(selectedVersions[index].versionName)
            }
        }

        //FILTER RATINGS
        if(ratingRange!!.first != 0 || ratingRange!!.second != 99) {
            sqlString.append(" AND playerRating BETWEEN ? AND ?")
            queryArgList.add(ratingRange!!.first)
            queryArgList.add(ratingRange!!.second)
            newQuery = true
        }

        //FILTER PURCHASE DATES
        if(null != purchaseDateRange) {
            sqlString.append(" AND playerBuyDate BETWEEN ? AND ?")
            // Dates are bound as whatever DataUtils.toUtcDayMillis returns for each end. The !!
            // throws if it returns null.
            queryArgList.add(DataUtils.toUtcDayMillis(purchaseDateRange!!.first)!!)
            queryArgList.add(DataUtils.toUtcDayMillis(purchaseDateRange!!.second)!!)
            newQuery = true
        }

        //FILTER PURCHASE PRICES
        if(null != purchasePriceRange){
            sqlString.append(" AND playerBuyPrice BETWEEN ? AND ?")
            queryArgList.add(purchasePriceRange!!.first)
            queryArgList.add(purchasePriceRange!!.second)
            newQuery = true
        }

        //FILTER SELL DATES
        if(null != sellDateRange) {
            sqlString.append(" AND playerSellDate BETWEEN ? AND ?")
            queryArgList.add(DataUtils.toUtcDayMillis(sellDateRange!!.first)!!)
            queryArgList.add(DataUtils.toUtcDayMillis(sellDateRange!!.second)!!)
            newQuery = true
        }

        //FILTER SELL PRICES
        if(null != sellPriceRange) {
            sqlString.append(" AND playerSellPrice BETWEEN ? AND ?")
            queryArgList.add(sellPriceRange!!.first)
            queryArgList.add(sellPriceRange!!.second)
            newQuery = true
        }

        //FILTER ABSOLUT WIN
        if(null != absoluteWinRange) {
            sqlString.append(" AND playerWinAbsolute BETWEEN ? AND ?")
            queryArgList.add(absoluteWinRange!!.first)
            queryArgList.add(absoluteWinRange!!.second)
            newQuery = true
        }

        //FILTER PERCENTAGE WIN
        if(null != percentageWinRange) {
            sqlString.append(" AND playerWinPercentage BETWEEN ? AND ?")
            queryArgList.add(percentageWinRange!!.first)
            queryArgList.add(percentageWinRange!!.second)
            newQuery = true
        }

        //FILTER TAGS
        if(selectedTags.isNotEmpty()) {
            newQuery = true

            // The tag filter is resolved to card ids in memory first, with one DAO lookup per
            // selected tag, and only those ids go into the SQL.
            val db = Database.Companion.getDatabase(context, "my_database")
            val cardIds = HashSet<Long>()
            // Any-match takes the union and all-match the intersection. With tag X on {1,2,3} and
            // Y on {2,3,4}, any gives {1,2,3,4} and all gives {2,3}. A null DAO result counts as
            // no ids.
            if (!matchAllTags) {
                for (tag in selectedTags) {
                    cardIds.addAll(db!!.getFilterDao().findCardIdsByLabel(tag) ?: ArrayList())
                }
            } else {
                for (index in selectedTags.indices) {
                    val cardIdsForTag = db!!.getFilterDao().findCardIdsByLabel(selectedTags[index])
                    if (index == 0) {
                        cardIds.addAll(cardIdsForTag ?: ArrayList())
                    } else {
                        // Intersection starts from the first tag's ids. A later tag with no ids,
                        // or a null result, empties the set.
                        cardIds.retainAll(cardIdsForTag ?: ArrayList())
                    }
                }
            }

            // The set has no fixed order, so ids are bound in iteration order. Order inside IN
            // does not change which rows match.
            val cardIdsArrayList = cardIds.toTypedArray()
            sqlString.append(" AND id IN (")
            for (i in cardIdsArrayList.indices) {
                if (i == cardIdsArrayList.size - 1) sqlString.append("?)")
                else sqlString.append("?, ")
                queryArgList.add(cardIdsArrayList[i])
            }
            // no card carries the selected tags: close the empty list
            if (cardIdsArrayList.isEmpty()) sqlString.append(")")
        }
        // The suffix goes after every filter clause, so any ordering or grouping text in it
        // applies to the filtered rows.
        sqlString.append(baseQueryEnd)
        val queryArgs = queryArgList.toTypedArray()

        // null tells the caller that no filter is active and the plain base query applies.
        return if(newQuery)
            SimpleSQLiteQuery(sqlString.toString(), queryArgs)
        else
            null
    }

    fun show(){
        visibility = VISIBLE
    }

    fun hide(){
        visibility = GONE
    }

    /**
     * Puts every field back to its init value and refreshes the labels. Hidden containers stay
     * hidden.
     */
    private fun resetFilters() {
        selectedVersions.clear()
        ratingRange = Pair(0, 99)
        purchasePriceRange = null
        purchaseDateRange = null
        sellPriceRange = null
        sellDateRange = null
        absoluteWinRange = null
        percentageWinRange = null
        selectedTags.clear()
        matchAllTags = false
        refreshFilterLabels()
    }

    /**
     * Opens a multi-choice list of all club versions, with boxes ticked for versions already
     * selected. Ticks edit selectedVersions at once through onVersionChecked.
     */
    private fun showVersionsDialog() {
        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle)
        dialogBuilder.setTitle(getString(R.string.select_versions))

        // check checked items
        val versionsChecked = BooleanArray(club!!.versions.size)
        for (i in 0 until versionsChecked.size) {
            versionsChecked[i] = selectedVersions.contains(club!!.versions[i])
        }
        dialogBuilder.setMultiChoiceItems(DataUtils.INSTANCE.toVersionNameArray(club!!.versions), versionsChecked) { _, which, isChecked -> onVersionChecked(which, isChecked) }

        // Not cancelable, so the dialog closes only through its buttons and back or outside taps
        // cannot close it.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.add_confirmBtn_text) { _, _ -> onVersionsConfirmed() }
        // Clear empties the whole selection, including boxes just ticked, since the ticks have
        // already changed selectedVersions.
        dialogBuilder.setNegativeButton(R.string.clearSelection) { _, _ -> onVersionsClear() }

        val dialog = dialogBuilder.create()
        dialog.show()
        // AlertDialog creates its buttons on show, so getButton and the colouring must come after
        // dialog.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
    }

    private fun onVersionsClear() {
        selectedVersions.clear()
        refreshFilterLabels()
    }

    /**
     * Labels only. The selection was already updated tick by tick.
     */
    private fun onVersionsConfirmed() {
        refreshFilterLabels()
    }

    /**
     * The selection changes as each box is ticked, not on confirm; the confirm button only
     * refreshes the labels. selectedVersionIndex is an index into club.versions, matching the
     * order of the names passed to setMultiChoiceItems.
     */
    private fun onVersionChecked(selectedVersionIndex: Int, isChecked: Boolean) {
        if (isChecked) {
            selectedVersions.add(club!!.versions[selectedVersionIndex])
        } else {
            selectedVersions.remove(club!!.versions[selectedVersionIndex])
        }
    }

    /**
     * Same pattern as the versions dialog, with three buttons. Confirm-and and confirm-or both
     * keep the ticks and differ only in the matchAllTags flag that buildQuery reads.
     */
    private fun showTagsDialog() {
        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle)
        dialogBuilder.setTitle(getString(R.string.selectTags))

        // check checked items
        val tagsChecked = BooleanArray(club!!.tags.size)
        // Pre-ticks tags already chosen, matched by string equality against club.tags.
        for (i in tagsChecked.indices) {
            tagsChecked[i] = selectedTags.contains(club!!.tags[i])
        }
        dialogBuilder.setMultiChoiceItems(club!!.tags.toTypedArray(), tagsChecked) { dialog, which, isChecked ->
            onTagChecked(
                which,
                isChecked
            )
        }
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.confirmAnd) { dialog, _ -> onTagsMatchAll(dialog) }
        dialogBuilder.setNegativeButton(R.string.confirmOr) { dialog, _ -> onTagsMatchAny(dialog) }
        // Neutral clears every selected tag but leaves matchAllTags as it was.
        dialogBuilder.setNeutralButton(R.string.clearSelection) { dialog, _ -> onTagsClear(dialog) }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
    }

    private fun onTagsClear(dialog: DialogInterface) {
        selectedTags.clear()
        refreshFilterLabels()
    }

    private fun onTagsMatchAny(dialog: DialogInterface) {
        matchAllTags = false
        refreshFilterLabels()
    }

    private fun onTagsMatchAll(dialog: DialogInterface) {
        matchAllTags = true
        refreshFilterLabels()
    }

    /**
     * Edits selectedTags on each tick, so the ticks stand when either confirm button closes the
     * dialog.
     */
    private fun onTagChecked(selectedTagIndex: Int, isChecked: Boolean) {
        if (isChecked) {
            selectedTags.add(club!!.tags[selectedTagIndex])
        } else {
            selectedTags.remove(club!!.tags[selectedTagIndex])
        }
    }

    /**
     * Rewrites all nine labels from the current fields, so any handler that changes one field can
     * call it. Lists are joined with ", ", null ranges show notFiltered, and an empty version list
     * shows All.
     */
    private fun refreshFilterLabels() {
        // Filter Versions
        if (selectedVersions.isNotEmpty()) {
            val out = StringBuilder()
            for (index in selectedVersions.indices) {
                val versionName = selectedVersions[index].versionName
                out.append(versionName)
                if (index != selectedVersions.size - 1) {
                    out.append(", ")
                }
            }
            if (out.toString() != "") {
                filteredVersions!!.text = out.toString()
            } else {
                filteredVersions!!.setText(R.string.all)
            }
        } else {
            filteredVersions!!.setText(R.string.all)
        }

        // Filter Rating
        filteredRatings!!.text = String.format(Locale.getDefault(), "%d-%d", ratingRange!!.first, ratingRange!!.second)

        // Filter PurchaseDate
        if (null == purchaseDateRange) {
            filteredPurchaseDate!!.text = getString(R.string.notFiltered)
        } else {
            filteredPurchaseDate!!.text = String.format(Locale.getDefault(), "%s - %s", dateFormat.format(purchaseDateRange!!.first), dateFormat.format(purchaseDateRange!!.second))
        }

        // Filter SellDate
        if (null == sellDateRange) {
            filteredSellDate!!.text = getString(R.string.notFiltered)
        } else {
            filteredSellDate!!.text = String.format(Locale.getDefault(), "%s-%s", dateFormat.format(sellDateRange!!.first), dateFormat.format(sellDateRange!!.second))
        }

        // Filter PurchasePrice
        if (null == purchasePriceRange) {
            filteredPurchasePrice!!.text = getString(R.string.notFiltered)
        } else {
            // %,d groups thousands per the default locale, so 1500000 shows as "1,500,000" in an
            // English locale.
            filteredPurchasePrice!!.text = String.format(Locale.getDefault(), "%,d-%,d", purchasePriceRange!!.first, purchasePriceRange!!.second)
        }

        // Filter SellPrice
        if (null == sellPriceRange) {
            filteredSellPrice!!.text = getString(R.string.notFiltered)
        } else {
            filteredSellPrice!!.text = String.format(Locale.getDefault(), "%,d-%,d", sellPriceRange!!.first, sellPriceRange!!.second)
        }

        // Filter AbsolutWin
        if (null == absoluteWinRange) {
            filteredAbsolutWin!!.text = getString(R.string.notFiltered)
        } else {
            filteredAbsolutWin!!.text = String.format(Locale.getDefault(), "%,d-%,d", absoluteWinRange!!.first, absoluteWinRange!!.second)
        }

        // Filter Tags
        if (selectedTags.isNotEmpty()) {
            val out = StringBuilder()
            for (index in selectedTags.indices) {
                out.append(selectedTags[index])
                if (index != selectedTags.size - 1) {
                    out.append(", ")
                }
            }
            if (out.toString() != "") {
                filteredTags!!.text = out.toString()
            } else {
                filteredTags!!.setText(R.string.notFiltered)
            }
        } else {
            filteredTags!!.setText(R.string.notFiltered)
        }

        // Filter PercentageWin
        if (null == percentageWinRange) {
            filteredPercentageWin!!.text = getString(R.string.notFiltered)
        } else {
            // Two decimals plus a literal percent sign per end, so 12.5 and 40 show as
            // "12.50%-40.00%".
            filteredPercentageWin!!.text = String.format(Locale.getDefault(), "%,.2f%%-%,.2f%%",
                percentageWinRange!!.first, percentageWinRange!!.second)
        }
    }

    /**
     * One min/max dialog serves rating, purchase price, sell price and absolute win. The button id
     * chooses the title, the prefill, the clear handler, the bounds message and, in
     * onRangeDialogShow, the confirm handler.
     */
    private fun showRangeFilterDialog(id: Int) {
        val dialogTitle: String?
        val notAllowedText: String
        var minValue = 0
        var maxValue = 0
        // The positive button gets no listener here. onRangeDialogShow attaches the real one after
        // show, so the dialog can stay open when validation fails.
        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle).setPositiveButton(R.string.add_confirmBtn_text, null)
        val dialogView = inflate(context, R.layout.min_max_int_filter, null)
        val minValueTextField = dialogView.findViewById<AppCompatEditText>(R.id.minEditText)
        val maxValueTextField = dialogView.findViewById<AppCompatEditText>(R.id.maxEditText)
        //Configure Filter
        when (id) {
            R.id.selectRatingButton -> {
                dialogTitle = getString(R.string.setRatingRange)
                if (null != ratingRange) {
                    minValue = ratingRange!!.first
                    maxValue = ratingRange!!.second
                }
                dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onRatingClear(dialog) }
                notAllowedText = getString(R.string.ratingOutOfBound)
            }
            R.id.selectPurchasePriceButton -> {
                dialogTitle = getString(R.string.setPurchasePriceRange)
                if (null != purchasePriceRange) {
                    minValue = purchasePriceRange!!.first
                    maxValue = purchasePriceRange!!.second
                }
                dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onPurchasePriceClear(dialog) }
                // The bounds shown in this message match the 0 to 30000000 check in
                // onPurchasePriceConfirmed.
                notAllowedText = String.format(Locale.getDefault(), "%s %d-%,d", getString(R.string.priceFilterOutOfBound), 0, 30000000)
            }
            R.id.selectSellPriceButton -> {
                dialogTitle = getString(R.string.setSellPriceRange)
                if (null != sellPriceRange) {
                    minValue = sellPriceRange!!.first
                    maxValue = sellPriceRange!!.second
                }
                dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onSellPriceClear(dialog) }
                notAllowedText = String.format(Locale.getDefault(), "%s %d-%,d", getString(R.string.priceFilterOutOfBound), 0, 30000000)
            }
            R.id.selectAbsolutWinButton -> {
                dialogTitle = getString(R.string.setAbsolutWinRange)
                // Only absolute win accepts negative input, matching its -30000000 to 30000000
                // bounds.
                minValueTextField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                maxValueTextField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                if (null != absoluteWinRange) {
                    minValue = absoluteWinRange!!.first
                    maxValue = absoluteWinRange!!.second
                }
                dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onAbsoluteWinClear(dialog) }
                notAllowedText = String.format(Locale.getDefault(), "%s %,d-%,d", getString(R.string.priceFilterOutOfBound), -30000000, 30000000)
            }
            else -> {
                notAllowedText = ""
                dialogTitle = notAllowedText
            }
        }
        dialogBuilder.setTitle(dialogTitle)
        // Prefill happens only when both ends are non-zero. A stored rating of 0-80 opens with
        // empty fields.
        if (0 != minValue && 0 != maxValue) {
            minValueTextField.setText(String.format(Locale.getDefault(), "%d", minValue))
            maxValueTextField.setText(String.format(Locale.getDefault(), "%d", maxValue))
        }
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        // A copy for the show listener, captured once the when block has assigned the message.
        val finalNotAllowedText = notAllowedText
        // The listener runs on show, when the positive button exists and its listener can be
        // replaced.
        dialog.setOnShowListener { onRangeDialogShow(id, minValueTextField, maxValueTextField, finalNotAllowedText, it) }
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
    }

    private fun onPurchasePriceClear(dialog: DialogInterface) {
        purchasePriceRange = null
        refreshFilterLabels()
    }

    private fun onSellPriceClear(dialog: DialogInterface) {
        sellPriceRange = null
        refreshFilterLabels()
    }

    private fun onAbsoluteWinClear(dialog: DialogInterface) {
        absoluteWinRange = null
        refreshFilterLabels()
    }

    /**
     * Opens a two-field date dialog for purchase or sell dates, prefilled from the stored range.
     * Tapping a field opens a date picker instead of the keyboard path, and confirming is checked
     * in onPurchaseDateConfirmed or onSellDateConfirmed.
     */
    private fun showDateFilterDialog(id: Int) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle).setPositiveButton(R.string.add_confirmBtn_text, null)
        val dialogView = inflate(context, R.layout.date_filter_dialog, null)
        val dateRangeStart = dialogView.findViewById<AppCompatEditText>(R.id.dateRangeStartEditText)
        val dateRangeEnd = dialogView.findViewById<AppCompatEditText>(R.id.dateRangeEndEditText)
        val dialogTitle: String?
        var rangeStart: Date? = null
        var rangeEnd: Date? = null
        when (id) {
            R.id.selectPurchaseDateButton -> {
                dialogTitle = getString(R.string.select_PurchaseDateRange)
                if (null != purchaseDateRange) {
                    rangeStart = purchaseDateRange!!.first
                    rangeEnd = purchaseDateRange!!.second
                }
                dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onPurchaseDateClear(dialog) }
            }
            R.id.selectSellDateButton -> {
                dialogTitle = getString(R.string.setSellDateFilter)
                if (null != sellDateRange) {
                    rangeStart = sellDateRange!!.first
                    rangeEnd = sellDateRange!!.second
                }
                dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onSellDateClear(dialog) }
            }
            else -> dialogTitle = ""
        }
        dialogBuilder.setTitle(dialogTitle)
        // Shows the stored range in dd.MM.yyyy; with no stored range the fields start empty.
        if (null != rangeStart) dateRangeStart.setText(dateFormat.format(rangeStart))
        if (null != rangeEnd) dateRangeEnd.setText(dateFormat.format(rangeEnd))
        val finalRangeStart = rangeStart
        // The picker opens on the range start stored when this dialog opened, not on text chosen
        // since.
        dateRangeStart.setOnClickListener { onFromDateClicked(finalRangeStart, dateRangeStart) }
        val finalRangeEnd = rangeEnd
        dateRangeEnd.setOnClickListener { onToDateClicked(finalRangeEnd, dateRangeEnd) }
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        when (id) {
            // Each id wires its own confirm handler once the dialog is shown.
            R.id.selectPurchaseDateButton -> dialog.setOnShowListener { onPurchaseDateDialogShow(dateRangeStart, dateRangeEnd, it) }
            R.id.selectSellDateButton -> dialog.setOnShowListener { onSellDateDialogShow(dateRangeStart, dateRangeEnd, it) }
        }
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
    }

    private fun onSellDateClear(dialog: DialogInterface) {
        sellDateRange = null
        refreshFilterLabels()
    }

    private fun onPurchaseDateClear(dialog: DialogInterface) {
        purchaseDateRange = null
        refreshFilterLabels()
    }

    /**
     * Min/max dialog for percentage win, using Doubles and bounds of plus or minus 1E8. Confirm is
     * wired in onPercentageDialogShow.
     */
    private fun showPercentageFilterDialog() {
        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle).setPositiveButton(R.string.add_confirmBtn_text, null)
        val dialogView = inflate(context, R.layout.percentage_profit_filter_layout, null)
        val minValueTextField = dialogView.findViewById<AppCompatEditText>(R.id.minEditText)
        val maxValueTextField = dialogView.findViewById<AppCompatEditText>(R.id.maxEditText)
        val dialogTitle = getString(R.string.setPercentageProfitFilter)
        dialogBuilder.setTitle(dialogTitle)
        if (null != percentageWinRange) {
            minValueTextField.setText(String.format(Locale.ROOT, "%.2f", percentageWinRange!!.first))
            maxValueTextField.setText(String.format(Locale.ROOT, "%.2f", percentageWinRange!!.second))
        }
        dialogBuilder.setView(dialogView)
        dialogBuilder.setNegativeButton(R.string.clearFilter) { dialog, _ -> onPercentageClearClicked(dialog) }
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.setOnShowListener { onPercentageDialogShow(minValueTextField, maxValueTextField, it) }
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
    }

    /**
     * Restores the off value 0-99 instead of null, because buildQuery and refreshFilterLabels
     * dereference ratingRange with !!.
     */
    private fun onRatingClear(dialog: DialogInterface) {
        ratingRange = Pair(0, 99)
        refreshFilterLabels()
    }

    /**
     * Unparsable or empty start text keeps club.startDate, and unparsable end text keeps today at
     * midnight. The range is stored only when the end is not before the start. The dialog is
     * dismissed on every press of confirm that stores a range or leaves it as it was.
     */
    private fun onPurchaseDateConfirmed(fromDate: AppCompatEditText, toDate: AppCompatEditText, dialog: DialogInterface, view: View) {
        if (null != fromDate.text && null != toDate.text) {
            var startDate: Date? = club!!.startDate
            var cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            // The time fields are cleared before the zone is switched to UTC and before cal.time
            // is read.
            cal.timeZone = TimeZone.getTimeZone("UTC")
            var endDate = cal.time
            try {
                startDate = dateFormat.parse(fromDate.text.toString())
            } catch (addEx: ParseException) {
                Log.e(logTag, "No startdate entered, default = club.getStartdate()")
            }
            try {
                endDate = dateFormat.parse(toDate.text.toString())
            } catch (editEx: ParseException) {
                Log.e(logTag, "No enddate entered, default = today's date")
            }
            // before() is false for equal dates, so the same day typed twice is accepted as a
            // one-day range.
            if (null != startDate && null != endDate && endDate.before(startDate)) {
                // Returning before dismiss keeps the dialog open with the error on the start
                // field.
                fromDate.error = getString(R.string.startdateAfterEnddate)
                return
            } else if (null != startDate && null != endDate) {
                purchaseDateRange = Pair(startDate, endDate)
                refreshFilterLabels()
            }
        }
        dialog.dismiss()
    }

    /**
     * Same steps as onPurchaseDateConfirmed, writing sellDateRange instead. Empty start text falls
     * back to club.startDate and empty end text to today's date.
     */
    private fun onSellDateConfirmed(fromDate: AppCompatEditText, toDate: AppCompatEditText, dialog: DialogInterface, view: View) {
        if (null != fromDate.text && null != toDate.text) {
            var startDate: Date? = club!!.startDate
            var cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            cal.timeZone = TimeZone.getTimeZone("UTC")
            var endDate = cal.time
            try {
                startDate = dateFormat.parse(fromDate.text.toString())
            } catch (addEx: ParseException) {
                Log.e(logTag, "No startdate entered, default = club.getStartdate()")
            }
            try {
                endDate = dateFormat.parse(toDate.text.toString())
            } catch (editEx: ParseException) {
                Log.e(logTag, "No enddate entered, default = today's date")
            }
            if (null != startDate && null != endDate && endDate.before(startDate)) {
                fromDate.error = getString(R.string.startdateAfterEnddate)
                return
            } else if (null != startDate && null != endDate) {
                sellDateRange = Pair(startDate, endDate)
                refreshFilterLabels()
            }
        }
        dialog.dismiss()
    }

    /**
     * With no stored start, the picker opens on club.startDate.
     */
    private fun onFromDateClicked(startDate: Date?, dateRangeStart: AppCompatEditText) {
        val date = startDate ?: club!!.startDate
        showDatePicker(dateRangeStart, date)
    }

    /**
     * With no stored end, the picker opens on today.
     */
    private fun onToDateClicked(endDate: Date?, dateRangeEnd: AppCompatEditText) {
        val date = endDate ?: Calendar.getInstance().time
        showDatePicker(dateRangeEnd, date)
    }

    private fun onPurchaseDateDialogShow(fromDate: AppCompatEditText, toDate: AppCompatEditText, dialog: DialogInterface) {
        // The cast holds because the dialog was built with AlertDialog.Builder. Replacing the
        // click listener overrides the builder's auto-dismiss.
        val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener { view -> onPurchaseDateConfirmed(fromDate, toDate, dialog, view) }
    }

    private fun onSellDateDialogShow(fromDate: AppCompatEditText, toDate: AppCompatEditText, dialog: DialogInterface) {
        val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener { view -> onSellDateConfirmed(fromDate, toDate, dialog, view) }
    }

    /**
     * Parses both fields as Doubles, falling back to -1E8 and 1E8 when a field is empty or
     * unreadable, so an empty side is left open. It stores the range and closes the dialog only
     * when both ends are in bounds and min is not above max.
     */
    private fun onPercentageConfirmClicked(minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, outOfBoundMessage: String, dialog: DialogInterface, view: View) {
        if (null != minValueTextField.text && null != maxValueTextField.text) {
            var minPercentage = -1E8
            try {
                minPercentage = minValueTextField.text.toString().toDouble()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No minimum value entered, default = -100.000.000")
            }
            var maxPercentage = 1E8
            try {
                maxPercentage = maxValueTextField.text.toString().toDouble()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No maximum value entered, default = 100.000.000")
            }
            var minOk: Boolean
            var maxOk: Boolean
            if (minPercentage < -1E8 || minPercentage > 1E8) {
                minValueTextField.error = outOfBoundMessage
                minOk = false
            } else {
                minValueTextField.error = null
                minOk = true
            }
            if (maxPercentage < -1E8 || maxPercentage > 1E8) {
                maxValueTextField.error = outOfBoundMessage
                maxOk = false
            } else {
                maxValueTextField.error = null
                maxOk = true
            }
            // The order check runs even when a side is out of bounds. Min 50 with max 20 puts an
            // error on min and returns with the dialog open.
            if (minPercentage > maxPercentage) {
                minValueTextField.error = getString(R.string.minValueLargerThanMaxValue)
                return
            } else if (minOk) {
                minValueTextField.error = null
            }
            // Only a valid pair closes the dialog. An out-of-bounds end leaves it open with that
            // field's error shown.
            if (minOk && maxOk) {
                percentageWinRange = Pair(minPercentage, maxPercentage)
                refreshFilterLabels()
                dialog.dismiss()
            }
        }
    }

    private fun onPercentageDialogShow(minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, dialog: DialogInterface) {
        val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        // The bounds in this message match the plus or minus 1E8 checks in
        // onPercentageConfirmClicked.
        val outOfBoundMessage = String.format(Locale.getDefault(),
            "%s %,d-%,d",
            getString(R.string.priceFilterOutOfBound), -100000000, 100000000)
        button.setOnClickListener { view -> onPercentageConfirmClicked(minValueTextField, maxValueTextField, outOfBoundMessage, dialog, view) }
    }

    /**
     * Empty fields fall back to 0 and 99, so confirming two empty fields stores 0-99, which
     * buildQuery treats as no rating filter. Each end must lie in 0-99 and min must not exceed
     * max.
     */
    private fun onRatingConfirmed(minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, outOfBoundMessage: String, dialog: DialogInterface, view: View) {
        if (null != minValueTextField.text && null != maxValueTextField.text) {
            var minValue = 0
            try {
                // toInt also throws for text beyond the Int range, which then falls back to the
                // default like empty text does.
                minValue = minValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No minimum value entered, default = 0")
            }
            var maxValue = 99
            try {
                maxValue = maxValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No maximum value entered, default = 99")
            }
            var minOk: Boolean
            var maxOk: Boolean
            // Bounds are checked per field, so both fields can show errors at once. A rating of
            // 105 marks max as out of bounds.
            if (minValue < 0 || minValue > 99) {
                minValueTextField.error = outOfBoundMessage
                minOk = false
            } else {
                minValueTextField.error = null
                minOk = true
            }
            if (maxValue < 0 || maxValue > 99) {
                maxValueTextField.error = outOfBoundMessage
                maxOk = false
            } else {
                maxValueTextField.error = null
                maxOk = true
            }
            if (minValue > maxValue) {
                minValueTextField.error = getString(R.string.minValueLargerThanMaxValue)
                return
            } else if (minOk) {
                minValueTextField.error = null
            }
            if (minOk && maxOk) {
                ratingRange = Pair(minValue, maxValue)
                refreshFilterLabels()
                dialog.dismiss()
            }
        }
    }

    /**
     * Same checks as onRatingConfirmed with bounds 0 to 30000000. Min 1000 with an empty max
     * stores 1000-30000000.
     */
    private fun onPurchasePriceConfirmed(minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, outOfBoundMessage: String, dialog: DialogInterface, view: View) {
        if (null != minValueTextField.text && null != maxValueTextField.text) {
            var minValue = 0
            try {
                minValue = minValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No minimum value entered, default = 0")
            }
            var maxValue = 30000000
            try {
                maxValue = maxValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No maximum value entered, default = 99")
            }
            var minOk: Boolean
            var maxOk: Boolean
            if (minValue < 0 || minValue > 30000000) {
                minValueTextField.error = outOfBoundMessage
                minOk = false
            } else {
                minValueTextField.error = null
                minOk = true
            }
            if (maxValue < 0 || maxValue > 30000000) {
                maxValueTextField.error = outOfBoundMessage
                maxOk = false
            } else {
                maxValueTextField.error = null
                maxOk = true
            }
            if (minValue > maxValue) {
                minValueTextField.error = getString(R.string.minValueLargerThanMaxValue)
                return
            } else if (minOk) {
                minValueTextField.error = null
            }
            if (minOk && maxOk) {
                purchasePriceRange = Pair(minValue, maxValue)
                refreshFilterLabels()
                dialog.dismiss()
            }
        }
    }

    /**
     * Same steps as onPurchasePriceConfirmed, writing sellPriceRange instead.
     */
    private fun onSellPriceConfirmed(minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, outOfBoundMessage: String, dialog: DialogInterface, view: View) {
        if (null != minValueTextField.text && null != maxValueTextField.text) {
            var minValue = 0
            try {
                minValue = minValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No minimum value entered, default = 0")
            }
            var maxValue = 30000000
            try {
                maxValue = maxValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No maximum value entered, default = 99")
            }
            var minOk: Boolean
            var maxOk: Boolean
            if (minValue < 0 || minValue > 30000000) {
                minValueTextField.error = outOfBoundMessage
                minOk = false
            } else {
                minValueTextField.error = null
                minOk = true
            }
            if (maxValue < 0 || maxValue > 30000000) {
                maxValueTextField.error = outOfBoundMessage
                maxOk = false
            } else {
                maxValueTextField.error = null
                maxOk = true
            }
            if (minValue > maxValue) {
                minValueTextField.error = getString(R.string.minValueLargerThanMaxValue)
                return
            } else if (minOk) {
                minValueTextField.error = null
            }
            if (minOk && maxOk) {
                sellPriceRange = Pair(minValue, maxValue)
                refreshFilterLabels()
                dialog.dismiss()
            }
        }
    }

    /**
     * Defaults are -30000000 and 30000000, so an empty side stays open. Min -5000 with an empty
     * max stores -5000 to 30000000.
     */
    private fun onAbsoluteWinConfirmed(minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, outOfBoundMessage: String, dialog: DialogInterface, view: View) {
        if (null != minValueTextField.text && null != maxValueTextField.text) {
            var minValue = -30000000
            try {
                minValue = minValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No minimum value entered, default = 0")
            }
            var maxValue = 30000000
            try {
                maxValue = maxValueTextField.text.toString().toInt()
            } catch (ex: NumberFormatException) {
                Log.e(logTag, "No maximum value entered, default = 99")
            }
            var minOk: Boolean
            var maxOk: Boolean
            if (minValue < -30000000 || minValue > 30000000) {
                minValueTextField.error = outOfBoundMessage
                minOk = false
            } else {
                minValueTextField.error = null
                minOk = true
            }
            if (maxValue < -30000000 || maxValue > 30000000) {
                maxValueTextField.error = outOfBoundMessage
                maxOk = false
            } else {
                maxValueTextField.error = null
                maxOk = true
            }
            // Checked after both bounds, so min 200 with max -100 shows the order error on min and
            // keeps the dialog open.
            if (minValue > maxValue) {
                minValueTextField.error = getString(R.string.minValueLargerThanMaxValue)
                return
            } else if (minOk) {
                minValueTextField.error = null
            }
            if (minOk && maxOk) {
                absoluteWinRange = Pair(minValue, maxValue)
                refreshFilterLabels()
                dialog.dismiss()
            }
        }
    }

    /**
     * Null turns the filter off, so buildQuery skips the percentage clause.
     */
    private fun onPercentageClearClicked(dialog: DialogInterface) {
        percentageWinRange = null
        refreshFilterLabels()
    }

    /**
     * Runs once the dialog is shown, when getButton returns the positive button. Replacing its
     * listener stops the automatic dismiss, so each confirm handler decides whether the dialog
     * closes.
     */
    private fun onRangeDialogShow(id: Int, minValueTextField: AppCompatEditText, maxValueTextField: AppCompatEditText, outOfBoundMessage: String, dialog: DialogInterface) {
        val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        when (id) {
            R.id.selectRatingButton -> button.setOnClickListener { view -> onRatingConfirmed(minValueTextField, maxValueTextField, outOfBoundMessage, dialog, view) }
            R.id.selectPurchasePriceButton -> button.setOnClickListener { view -> onPurchasePriceConfirmed(minValueTextField, maxValueTextField, outOfBoundMessage, dialog, view) }
            R.id.selectSellPriceButton -> button.setOnClickListener { view -> onSellPriceConfirmed(minValueTextField, maxValueTextField, outOfBoundMessage, dialog, view) }
            R.id.selectAbsolutWinButton -> button.setOnClickListener { view -> onAbsoluteWinConfirmed(minValueTextField, maxValueTextField, outOfBoundMessage, dialog, view) }
        }
    }

    /**
     * Resolves a string resource through the view's context. Every label, title and error text
     * here goes through it.
     */
    private fun getString(id: Int) : String {
        return context.resources.getString(id)
    }

    /**
     * Opens a DatePickerDialog on the day of startDate, or on today when startDate is null. The
     * picked day is written back into editText as text.
     */
    private fun showDatePicker(editText: EditText, startDate: Date?) {
        val cal = Calendar.getInstance()
        if (null != startDate) cal.time = startDate
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        // The time fields are zeroed before the zone is switched to UTC and before year, month and
        // day are read for the picker.
        cal.timeZone = TimeZone.getTimeZone("UTC")
        val listener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day -> onDatePicked(editText, datePicker, year, month, day) }
        val datePickerDialog = DatePickerDialog(context, R.style.DateDialogStyle,
            listener,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH])
        datePickerDialog.show()
        // DatePickerDialog buttons exist only after show, so restyling them must follow show().
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(context.resources.getColor(android.R.color.transparent, null))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.colorGreenConfirm, null))
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(context.resources.getColor(android.R.color.transparent, null))
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE)
    }

    /**
     * DatePicker months start at 0, hence month + 1. The zero-padded day.month.year text matches
     * dateFormat, so the confirm handlers can parse it back.
     */
    private fun onDatePicked(dateEditText: EditText, datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        val startDate = String.format(Locale.getDefault(), "%02d.%02d.%d", day, month + 1, year)
        dateEditText.setText(startDate)
    }
}
