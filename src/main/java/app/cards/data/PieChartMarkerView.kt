/*
 * Fills a marker's three text lines and coin icon from the chart entry passed to a(), with the
 * ChartType fixed at construction deciding what goes where. For COMBINED, BAR, BAR_NOCOINS and
 * LINE, e.h() is truncated to an index into the entries list, and the element found there supplies
 * the labels. PIE reads its label and value from the entry itself. After the views are updated,
 * the call is passed on to super.a.
 */
package app.cards.data

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import c.c.a.a.d.h
import c.c.a.a.e.m
import c.c.a.a.e.t
import c.c.a.a.g.d_2
import c.c.a.a.l.e_2

import app.models.CardVersion
import app.models.PlayerCard

import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.database.IntIntDate
import de.calbetor.js.fut_trading_tracker.database.IntString
import de.calbetor.js.fut_trading_tracker.database.ListingRecord

import java.text.SimpleDateFormat
import java.util.Locale

class PieChartMarkerView<T> : h {

    /**
     * Day.month.year pattern in the device's default locale, used only by the COMBINED branch for
     * the record date.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Stays null after the first constructor; every branch except PIE dereferences it with !!, so
     * those chart types need the second constructor.
     */
    private var entries: List<T>? = null

    /**
     * These initializers run after the superclass constructor returns, so findViewById runs only
     * after super(context, layoutResource) has run.
     */
    private val line1View: TextView = findViewById(R.id.tvLine1)
    private val line2View: TextView = findViewById(R.id.tvLine2)
    private val line3View: TextView = findViewById(R.id.tvLine3)

    private val coinsIcon: ImageView = findViewById(R.id.markerCoins)

    private val chartType: ChartType

    enum class ChartType {
        COMBINED,
        BAR,
        BAR_NOCOINS,
        LINE,
        PIE
    }

    constructor(context: Context?, chartType: ChartType, layoutResource: Int) : super(context, layoutResource) {
        this.chartType = chartType
    }

    constructor(context: Context?, entries: List<T>?, chartType: ChartType, layoutResource: Int) : super(context, layoutResource) {
        this.entries = entries
        this.chartType = chartType
    }

    /**
     * Built from minus half the width and minus the full height; a 200×80 view gives e_2(-100f,
     * -80f).
     */
    override fun getOffset(): e_2 {
        return e_2(-(width / 2f), (-height).toFloat())
    }

    /**
     * Only the views for the current chartType are written, and the same e and highlight are then
     * handed to super.a.
     */
    override fun a(e: m, highlight: d_2) {

        when (chartType) {
            PieChartMarkerView.ChartType.COMBINED -> {
                coinsIcon.visibility = View.VISIBLE
                // A null element passes the nullable cast, so record is null and the three lines
                // keep their previous text.
                val record = entries!![e.h().toInt()] as IntIntDate?

                if (record != null) {
                    line1View.text = dateFormat.format(record.third)
                    // %,d inserts the locale's grouping separator, so a profit of 1234567 shows as
                    // 1,234,567 in an English locale and 1.234.567 in a German one.
                    line2View.text = String.format(Locale.getDefault(), "%s: %,d", resources.getString(R.string.profit), record.first)
                    line3View.text = String.format(Locale.getDefault(), "%s: %d", resources.getString(R.string.numberSales), record.second)
                }
            }
            PieChartMarkerView.ChartType.BAR -> {
                coinsIcon.visibility = View.VISIBLE
                // bar x values are offset by 0.5 from the list index
                val data = entries!![(e.h() - 0.5f).toInt()]

                // The element's runtime type picks line1 and line3; an element of none of these
                // types leaves them unchanged, while line2 is still set below.
                if (data is String) {
                    line1View.text = data
                    line3View.visibility = View.GONE
                } else if (data is PlayerCard) {
                    line1View.text = data.playerName
                    // The price here is printed with %d, so it has no grouping separator, unlike
                    // line2.
                    line3View.text = String.format(Locale.getDefault(), "%d %s", data.lowestPrice, data.version.versionName)
                } else if (data is IntString) {
                    line1View.text = data.second
                } else if (data is Pair<*, *>) {
                    val p = data

                    // Only a String or CardVersion first component sets line1; any other type
                    // leaves its previous text.
                    if (p.first is String) {
                        line1View.text = p.first as String
                    } else if (p.first is CardVersion) {
                        line1View.text = (p.first as CardVersion).versionName
                    }

                    line3View.visibility = View.GONE
                } else if (data is ListingRecord) {
                    line1View.text = String.format(Locale.getDefault(), "%s - %s",data.name, data.version.versionName)
                    line3View.visibility = View.GONE
                }

                // e.c() is truncated before formatting, so 2499.9f becomes 2499 and shows as 2,499
                // in an English locale.
                line2View.text = String.format(Locale.getDefault(), "%,d", e.c().toInt())
            }
            PieChartMarkerView.ChartType.BAR_NOCOINS -> {
                coinsIcon.visibility = View.GONE
                // Uses the same minus-0.5 index as BAR; here the formatted value goes on line3 and
                // line2 is hidden.
                val data = entries!![(e.h() - 0.5f).toInt()] as ListingRecord?
                if (data != null) {
                    line1View.text = String.format(Locale.getDefault(), "%s - %s", data.name, data.version.versionName)
                    line2View.visibility = View.GONE
                    line3View.text = String.format(Locale.getDefault(), "%,d", e.c().toInt())
                }
            }
            PieChartMarkerView.ChartType.LINE -> {
                coinsIcon.visibility = View.GONE

                // Only the first element's type is checked; if it is a String, the element at the
                // truncated e.h() is cast to String for line1.
                if (entries!![0] is String) {
                    line1View.text = entries!![e.h().toInt()] as String
                }

                line2View.text = String.format(Locale.getDefault(), "%s: %d", resources.getString(R.string.numberSales), e.c().toInt())
                line3View.visibility = View.GONE
            }
            PieChartMarkerView.ChartType.PIE -> {
                // e must be a t for PIE; otherwise this cast throws ClassCastException before any
                // view changes.
                val entry = e as t

                coinsIcon.visibility = View.GONE
                line1View.text = entry.i()
                // l() is truncated, so 12.7f shows as 12.
                line2View.text = String.format(Locale.getDefault(), "%d", entry.l().toInt())
                line3View.visibility = View.GONE
            }
        }

        super.a(e, highlight)
    }

}
