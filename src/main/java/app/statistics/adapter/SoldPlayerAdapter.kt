/*
 * Shows the club's sold players as an expandable list, laid out like the active list. Each Player
 * parent row carries its sold card count and total profit, and each PlayerCard child row carries
 * sale price, sale date and absolute and percentage profit. The library drives the create and bind
 * methods over club.soldPlayers, and the expand, collapse and filter methods swap that parent list
 * and redraw everything. A card selection comes back through CardSelectionListener and opens a
 * SoldPlayerDetailPopover that is given this adapter.
 */
package app.statistics.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.models.Club
import app.models.Player
import app.models.PlayerCard
import app.trading.callback.CardSelectionListener
import app.ui.dialog.SoldPlayerDetailPopover
import app.cards.data.ViewUtils
import app.ui.holder.ExpandableCardHolder
import app.ui.holder.PlayerDetailViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import de.calbetor.js.fut_trading_tracker.R
import java.text.SimpleDateFormat
import java.util.Locale

class SoldPlayerAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val club: Club,
) : ExpandableRecyclerAdapter<Player, PlayerCard, ExpandableCardHolder, PlayerDetailViewHolder>(
    club.soldPlayers
), CardSelectionListener {

    /**
     * Created once from the constructor context and shared by both holder factories.
     */
    private val inflater = LayoutInflater.from(context)
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    init {
        // initialize listItems with all sold players, expanded
        setParentList(club.soldPlayers, false); expandAllParents()
    }


    override fun onCreateChildViewHolder(
        childViewGroup: ViewGroup,
        viewType: Int
    ): PlayerDetailViewHolder {
        val view = inflater.inflate(R.layout.list_item_sold, childViewGroup, false)
        // true marks the sold variant of the holder, and this adapter becomes its selection
        // listener.
        return PlayerDetailViewHolder(view, true, this)
    }

    override fun onCreateParentViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): ExpandableCardHolder {
        val view = inflater.inflate(R.layout.list_group_sold, parentViewGroup, false)
        // true matches the sold flag given to the child holder.
        return ExpandableCardHolder(view, true)
    }

    override fun onBindChildViewHolder(
        playercardViewHolder: PlayerDetailViewHolder,
        groupPosition: Int,
        childPosition: Int,
        playercard: PlayerCard,
    ) {

        playercardViewHolder.playerNameView!!.text = playercard.playerName
        playercardViewHolder.ratingView!!.text = String.format(Locale.getDefault(), "%d", playercard.lowestPrice)
        // parseColor throws IllegalArgumentException on an unparsable versionColor, which aborts
        // the bind.
        val backgroundColor = Color.parseColor(playercard.version.versionColor)
        playercardViewHolder.ratingView!!.background.setTint(backgroundColor)

        //set text color of rating dependent on background color brightness
        val isDarkBackground = ViewUtils.isDarkColor(backgroundColor)
        // Dark tints get primaryTextColor and light tints secondaryTextColor for contrast.
        val textColor = if (isDarkBackground) R.color.primaryTextColor else R.color.secondaryTextColor
        playercardViewHolder.ratingView!!.setTextColor(context.resources.getColor(textColor, null))

        // The translated label is joined in front of a grouped number, e.g. a sale price of 250000
        // shows as 250,000 after the label in an English locale.
        playercardViewHolder.priceView!!.text =
            String.format(
                Locale.getDefault(),
                context.resources.getString(R.string.sellPrice_txt) + ": %,d",
                playercard.salePrice
            )

        // soldDate is force-unwrapped, so every card in this list needs a sale date or binding
        // throws NullPointerException.
        playercardViewHolder.dateView!!.text =
            String.format(
                "%s: %s",
                context.resources.getString(R.string.sellDate_Txt),
                dateFormat.format(playercard.soldDate!!)
            )


        // Two leading spaces pad the value, and a loss keeps its sign, e.g. -1200 shows as -1,200
        // after the spaces.
        playercardViewHolder.absoluteWinView!!.text =
            String.format(Locale.getDefault(), "  %,d", playercard.profit)

        val percentProfit = playercard.profitPercent
        // Infinite or NaN percentages are shown as empty text rather than as Infinity or NaN;
        // valid ones get two decimals, e.g. 12.5 becomes 12.50%.
        val isValidValue = !(percentProfit.isInfinite() || percentProfit.isNaN())
        playercardViewHolder.percentWinView!!.text =
            if (isValidValue) String.format(
                Locale.getDefault(),
                "%.2f%%",
                playercard.profitPercent
            ) else ""
    }


    override fun onBindParentViewHolder(
        playerViewHolder: ExpandableCardHolder,
        groupPosition: Int,
        player: Player
    ) {
        playerViewHolder.headerView!!.text =
            player.name

        playerViewHolder.countView!!.text =
            String.format(Locale.getDefault(), "%d", player.soldCards.size)

        // Summed as Long, so losses lower the total and large Int profits cannot overflow.
        val profit = player.soldCards.sumOf { it.profit.toLong() }

        playerViewHolder.priceSumView!!.text =
            String.format(
                Locale.getDefault(),
                "%s: %,d",
                context.getString(R.string.sumWinLbl),
                profit
            )

        playerViewHolder.resetExpandIcon()
    }

    // expand all player groups
    fun expandAllPlayers() {
        // Rebuilds from all sold players, dropping any filter, and opens every group.
        setParentList(club.soldPlayers, false); expandAllParents()
        notifyDataSetChanged()
    }

    // collapse all player groups
    fun collapseAllPlayers() {
        // Rebuilds from all sold players without expanding them, which also clears any filter.
        setParentList(club.soldPlayers, false)
        notifyDataSetChanged()
    }

    /**
     * filter players by name
     */
    fun filterPlayers(filter: CharSequence) {
        val adapterData = mutableListOf<Player>()
        for (player in club.soldPlayers) {
            // Case-insensitive substring match in Locale.ROOT; an empty filter keeps every player.
            if (player.name.lowercase(Locale.ROOT).contains(filter.toString().lowercase(Locale.ROOT)))
                adapterData.add(player)
        }
        setParentList(adapterData, false)
        notifyDataSetChanged()
    }

    override fun onCardSelected(playercard: PlayerCard) {
        // The qualified class name serves as the fragment tag for the popover.
        SoldPlayerDetailPopover(context, playercard, this).show(
            fragmentManager, SoldPlayerDetailPopover::class.qualifiedName
        )
    }

}
