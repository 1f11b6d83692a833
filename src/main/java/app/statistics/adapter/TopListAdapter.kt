/*
 * Binds a mixed list of top-list rows into a RecyclerView, where each row's content and click
 * action depend on the runtime type of its item. onCreateViewHolder inflates one shared row
 * layout, and onBindViewHolder fills the rank, name, coloured circle and number fields for
 * PlayerCard, IntDate, GroupRecord, IntString, Pair and ListingRecord items. Clicking a row opens
 * a player popover or a TopListDialog, which is given a subtitle and told to load its cards before
 * it is shown.
 */
package app.statistics.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.data.ViewUtils
import app.models.CardVersion
import app.models.PlayerCard
import app.stats.dialog.TopListDialog
import app.ui.dialog.PlayerDetailPopover
import app.ui.dialog.SoldPlayerDetailPopover
import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.database.GroupRecord
import de.calbetor.js.fut_trading_tracker.database.IntDate
import de.calbetor.js.fut_trading_tracker.database.IntString
import de.calbetor.js.fut_trading_tracker.database.ListingRecord
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter for displaying top lists.
 */
class TopListAdapter<T>(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val items: List<T>,
    private val showImage: Boolean,
    private val type: ViewMode
) :
    RecyclerView.Adapter<TopListAdapter.TopListViewHolder>() {
    /**
     * Affects only the number column of PlayerCard rows: NONSELLER shows the purchase date,
     * HIGHESTBUYPRICE shows the buy price, and NONE falls through to profit.
     */
    enum class ViewMode {
        NONE, NONSELLER, HIGHESTBUYPRICE
    }

    /**
     * Formats as two-digit day and month and four-digit year, separated by dots. It is used both
     * for row names and for dialog subtitles.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * Produces the full weekday name in the device locale. It appears only in the parentheses of
     * the sales-per-date dialog subtitle.
     */
    private val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    /**
     * Uses the locale's grouping separator, so in an English locale 1234567 becomes "1,234,567".
     */
    private fun formatNumber(number: Int): String {
        return String.format(Locale.getDefault(), "%,d", number)
    }

    /**
     * Always shows two decimals with grouping, so 1234.5 becomes "1,234.50" in an English locale.
     */
    private fun formatPrice(number: Double): String {
        return String.format(Locale.getDefault(), "%,.2f", number)
    }

    /**
     * The item must be a PlayerCard or the cast throws. Sold cards open SoldPlayerDetailPopover
     * and others open PlayerDetailPopover, and the popover's class name is used as the fragment
     * tag.
     */
    private fun showPlayerDetails(it: Any?, view: View) {
        val playerCard = it as PlayerCard
        val detailPopover: DialogFragment
        if (playerCard.isSold) {
            detailPopover = SoldPlayerDetailPopover(context, playerCard, null)
        } else {
            detailPopover = PlayerDetailPopover(context, playerCard, null)

        }
        detailPopover.show(fragmentManager, detailPopover::class.simpleName)
    }

    /**
     * The subtitle reads as the salesOn text, then the formatted date, then the weekday in
     * parentheses. The dialog loads the cards sold on that same date before show is called.
     */
    private fun showSaleInfo(it: Any?, view: View) {
        val subtitle = String.format(
            Locale.getDefault(),
            "%s %s (%s)",
            context.resources.getString(R.string.salesOn),
            dateFormat.format((it as IntDate).second),
            weekdayFormat.format(it.second)
        )
        val dialog = TopListDialog(context, fragmentManager, subtitle)
        dialog.loadCardsSoldOnDate(it.second)
        dialog.show()
    }

    /**
     * IntString.second is treated as the player name, both for the subtitle and for the lookup.
     */
    private fun showSellerInfo(it: Any?, view: View) {
        val subtitle = String.format(
            Locale.getDefault(),
            "%s %s",
            context.resources.getString(R.string.getSoldByName),
            (it as IntString).second
        )
        val dialog = TopListDialog(context, fragmentManager, subtitle)
        dialog.loadCardsByPlayerName(it.second)
        dialog.show()
    }

    /**
     * Does the same as showSellerInfo, but takes the bare name taken from a Pair row.
     */
    private fun showNameInfo(it: String, view: View) {
        val subtitle = String.format(
            Locale.getDefault(),
            "%s %s",
            context.resources.getString(R.string.getSoldByName),
            it
        )

        val dialog = TopListDialog(context, fragmentManager, subtitle)
        dialog.loadCardsByPlayerName(it)
        dialog.show()
    }

    /**
     * Filters the dialog by the listing's name, not by its version.
     */
    private fun showListingInfo(it: Any?, view: View) {
        val subtitle = String.format(
            Locale.getDefault(),
            "%s %s",
            context.resources.getString(R.string.getSoldByName),
            (it as ListingRecord).name
        )
        val dialog = TopListDialog(context, fragmentManager, subtitle)
        dialog.loadCardsByPlayerName((it).name)
        dialog.show()
    }

    /**
     * The rank comes from position + 1, so the first row shows "1.". Each type check below is a
     * separate if, so an item fills only the fields that its own branch sets.
     */
    override fun onBindViewHolder(holder: TopListViewHolder, position: Int) {
        // Update rank
        holder.rankView.text = String.format(Locale.getDefault(), "%d.", position + 1)

        // Set visibility of image
        if (!showImage) {
            holder.imageView.visibility = View.GONE
        }

        // Declare variable
        val item = items[position]

        // First case:
        // player object
        if (item is PlayerCard) {
            holder.nameView.text = item.playerName
            // parseColor requires versionColor to be a color string such as "#RRGGBB" or a
            // named color. Any other value throws IllegalArgumentException, and binding fails.
            val color = android.graphics.Color.parseColor(item.version.versionColor)
            // Tints the circle's existing background drawable rather than replacing it, so the
            // shape from the layout is kept.
            holder.ratingCircleView.background.setTint(color)
            // Picks the text colour by the circle's darkness so that the price inside stays
            // readable.
            if (ViewUtils.isDarkColor(color)) {
                holder.ratingCircleView.setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
            } else {
                holder.ratingCircleView.setTextColor(context.resources.getColor(R.color.secondaryTextColor, null))
            }
            // The circle shows the card's lowest price, and the number column shows the value
            // chosen by the view mode.
            holder.ratingCircleView.text = formatNumber(item.lowestPrice)
            holder.numberView.text = when (type) {
                // NONSELLER mode requires boughtDate to be non-null, because the !! throws for a
                // card without one.
                ViewMode.NONSELLER -> String.format(
                    Locale.getDefault(),
                    "%s %s",
                    context.resources.getString(R.string.purchasedAt),
                    dateFormat.format(item.boughtDate!!)
                )

                ViewMode.HIGHESTBUYPRICE -> formatNumber(item.buyPrice)
                else -> formatNumber(item.profit)
            }
            holder.itemView.setOnClickListener { showPlayerDetails(item, it) }
        }

        // We compare the types
        // IntDate is used for the sales per date top list
        if (item is IntDate) {
            // For IntDate, second holds the date and first holds the number of sales on that date.
            holder.nameView.text = dateFormat.format(item.second)
            holder.ratingCircleView.visibility = View.GONE
            holder.numberView.text = formatNumber(item.first)
            holder.itemView.setOnClickListener { showSaleInfo(item, it) }
        }

        // Groupings use GroupRecord as model object
        if (item is GroupRecord) {
            holder.nameView.text = item.version.versionName
            // The circle is cleared of text and only tinted in the version colour.
            holder.ratingCircleView.text = ""
            val color = android.graphics.Color.parseColor(item.version.versionColor)
            holder.ratingCircleView.background.setTint(color)
            holder.numberView.text = formatNumber(item.count)
        }

        // top lists for most sales uses IntString
        if (item is IntString) {
            // For IntString, second is the seller name and first is its sales count.
            holder.nameView.text = item.second
            holder.ratingCircleView.visibility = View.GONE
            holder.numberView.text = formatNumber(item.first)
            holder.itemView.setOnClickListener { showSellerInfo(item, it) }
        }

        // Pairs of a player name or a card version with a price
        if (item is Pair<*, *>) {
            // The second value must be a Double or the cast throws. For example, ("Name", 1500.0)
            // shows "1,500.00".
            holder.numberView.text = formatPrice(item.second as Double)
            if (item.first is String) {
                holder.nameView.text = item.first as String
                holder.ratingCircleView.visibility = View.GONE
                holder.itemView.setOnClickListener { showNameInfo(item.first as String, it) }
            }
            // CardVersion pairs show the version name and a tinted circle, and this branch sets no
            // click action.
            if (item.first is CardVersion) {
                holder.nameView.text = (item.first as CardVersion).versionName
                holder.ratingCircleView.background.setTint(android.graphics.Color.parseColor((item.first as CardVersion).versionColor))
            }
        }
        // This is for listingRecord
        if (item is ListingRecord) {
            holder.nameView.text = item.name
            // The circle is tinted and given contrasting text in the same way as for PlayerCard,
            // but it shows the version name instead of a price.
            val color = android.graphics.Color.parseColor(item.version.versionColor)
            holder.ratingCircleView.background.setTint(color)
            if (ViewUtils.isDarkColor(color)) {
                holder.ratingCircleView.setTextColor(context.resources.getColor(R.color.primaryTextColor, null))
            } else {
                holder.ratingCircleView.setTextColor(context.resources.getColor(R.color.secondaryTextColor, null))
            }
            holder.ratingCircleView.text = item.version.versionName
            holder.numberView.text = formatNumber(item.count)
            holder.itemView.setOnClickListener { showListingInfo(item, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopListViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToRoot leaves adding the row view to RecyclerView, while the
        // parent still supplies the layout params.
        val view = inflater.inflate(R.layout.top_list_item, parent, false)
        return TopListViewHolder(view)
    }

    /**
     * The size comes from the list given at construction. The adapter has no method to change that
     * list.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Looks up the row's views once per inflated row, and binding reuses them for every item.
     */
    class TopListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankView: TextView = itemView.findViewById(R.id.textViewRank)
        val nameView: TextView = itemView.findViewById(R.id.textViewName)
        val ratingCircleView: TextView = itemView.findViewById(R.id.ratingCircleTextView)
        val numberView: TextView = itemView.findViewById(R.id.textViewNumber)
        val imageView: ImageView = itemView.findViewById(R.id.imageView13)
    }
}
