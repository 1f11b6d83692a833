/*
 * Shows the club's active players as an expandable list. Each Player is a parent row with its
 * active card count and summed buy price, and each PlayerCard is a child row with name, price, buy
 * date and optional bid and buy-now prices. The library flattens club.activePlayers into rows and
 * calls the create and bind methods; setParentList rebuilds those rows and expandAllParents
 * reopens them. Tapping a card's sold button opens a SoldPlayerPopover, while a selection reported
 * through CardSelectionListener opens a PlayerDetailPopover, and both popovers receive this
 * adapter.
 */
package app.statistics.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.models.Club
import app.models.Player
import app.models.PlayerCard
import app.trading.callback.CardSelectionListener
import app.ui.dialog.PlayerDetailPopover
import app.ui.dialog.SoldPlayerPopover
import app.cards.data.ViewUtils
import app.ui.holder.ExpandableCardHolder
import app.ui.holder.PlayerDetailViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import de.calbetor.js.fut_trading_tracker.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter for displaying all active player in card view
 * The Adapters creates two different views: a group view for each player and
 * the card views of the player's cards.
 * Each group view contains the count and sum price of cards .
 */
class ActivePlayerAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val club: Club,
) : ExpandableRecyclerAdapter<Player, PlayerCard, ExpandableCardHolder, PlayerDetailViewHolder>(
    club.activePlayers
), CardSelectionListener {

    /**
     * Created once from the constructor context and reused by both view holder factories.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Formats dates as two-digit day, two-digit month and four-digit year separated by dots, in
     * the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    init {
        // The super constructor already received this list; setting it again without preserving
        // expansion and then expanding every parent makes all players start open.
        setParentList(club.activePlayers, false); expandAllParents()
    }


    //inflate active card
    override fun onCreateChildViewHolder(
        childViewGroup: ViewGroup,
        viewType: Int
    ): PlayerDetailViewHolder {
        val view = inflater.inflate(R.layout.list_item_active, childViewGroup, false)
        // false marks the active variant of the holder, and passing this as its
        // CardSelectionListener routes a card selection back to onCardSelected.
        return PlayerDetailViewHolder(view, false, this)
    }

    //inflate group view
    override fun onCreateParentViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): ExpandableCardHolder {
        val view = inflater.inflate(R.layout.list_group_active, parentViewGroup, false)
        // false matches the active flag given to the child holder.
        return ExpandableCardHolder(view, false)
    }

    override fun onBindChildViewHolder(
        playercardViewHolder: PlayerDetailViewHolder,
        groupPosition: Int,
        childPosition: Int,
        playercard: PlayerCard
    ) {

        playercardViewHolder.playerNameView!!.text = playercard.playerName

        playercardViewHolder.ratingView!!.text =
            String.format(Locale.getDefault(), "%d", playercard.lowestPrice)
        playercardViewHolder.ratingView!!.text =
            String.format(Locale.getDefault(), "%d", playercard.lowestPrice)
        // Color.parseColor throws IllegalArgumentException when versionColor is not a parsable
        // colour string, so a malformed version colour fails the whole bind.
        val backgroundColor = Color.parseColor(playercard.version.versionColor)
        playercardViewHolder.ratingView!!.background.setTint(backgroundColor)

        //set text color of rating dependent on background color brightness
        val isDarkBackground = ViewUtils.isDarkColor(backgroundColor)
        // Dark tints get primaryTextColor and light tints secondaryTextColor, so the number stays
        // readable against the badge.
        val textColor = if (isDarkBackground) R.color.primaryTextColor else R.color.secondaryTextColor
        playercardViewHolder.ratingView!!.setTextColor(context.resources.getColor(textColor, null))

        // %,d adds locale digit grouping, e.g. a buy price of 15000 shows as 15,000 in an English
        // locale.
        playercardViewHolder.priceView!!.text = String.format(
            Locale.getDefault(),
            "%s: %,d",
            context.resources.getString(R.string.buyPrice_text),
            playercard.buyPrice
        )

        // boughtDate is force-unwrapped, so every card in this list must carry a buy date or
        // binding throws NullPointerException.
        playercardViewHolder.dateView!!.text = String.format(
            "%s: %s",
            context.resources.getString(R.string.buydate_txt),
            dateFormat.format(playercard.boughtDate!!)
        )


        // Zero means no value: the line is hidden with GONE so it takes no space, and it is set
        // VISIBLE again explicitly because a recycled holder may still be hidden.
        if (playercard.rating != 0) {
            playercardViewHolder.bidPriceView!!.text = String.format(
                Locale.getDefault(),
                "%s: %,d",
                context.resources.getString(R.string.bidPrice),
                playercard.rating
            )
            playercardViewHolder.bidPriceView!!.visibility = View.VISIBLE
        } else
            playercardViewHolder.bidPriceView!!.visibility = View.GONE

        if (playercard.chemistry != 0) {
            playercardViewHolder.binPriceView!!.text = String.format(
                Locale.getDefault(),
                "%s: %,d",
                context.resources.getString(R.string.binPrice),
                playercard.chemistry
            )
            playercardViewHolder.binPriceView!!.visibility = View.VISIBLE
        } else
            playercardViewHolder.binPriceView!!.visibility = View.GONE


        // The listener is replaced on each bind so a recycled holder acts on the card it now
        // shows, not the one it showed before.
        playercardViewHolder.soldButtonView!!.setOnClickListener { view ->
            onPlayerCardClick(this, playercard, view)
        }
    }


    private fun onPlayerCardClick(adapter: ActivePlayerAdapter, playercard: PlayerCard, view: View) {
        adapter.showPlayerActions(playercard)
    }

    private fun showPlayerActions(playercard: PlayerCard) {
        // The popover gets the club, the card and this adapter so it can work on them after the
        // tap.
        SoldPlayerPopover(club, playercard, getSelf()).show(
            fragmentManager, SoldPlayerPopover::class.simpleName
        )
    }


    /**
     * Sets the player group data to the view holders
     * @param groupPosition corresponds to the index of the item within the list of [Player]
     */
    override fun onBindParentViewHolder(
        playerViewHolder: ExpandableCardHolder,
        groupPosition: Int,
        player: Player
    ) {

        playerViewHolder.headerView!!.text = player.name
        playerViewHolder.countView!!.text = String.format(Locale.getDefault(), "%d", player.activeCards.size)

        // Summed as Long so large Int buy prices cannot overflow, e.g. three cards at
        // 1,000,000,000 total 3,000,000,000.
        val priceSum = player.activeCards.sumOf { it.buyPrice.toLong() }
        playerViewHolder.priceSumView!!.text = String.format(
            Locale.getDefault(),
            "%s: %,d",
            context.getString(R.string.sumLbl),
            priceSum
        )

        // Called on every bind because the holder may be recycled from another group.
        playerViewHolder.resetExpandIcon()

    }


    // expand all player groups
    fun expandAllPlayers() {
        // Rebuilds the rows from the full player list, which also drops any name filter, then
        // opens every group before redrawing.
        setParentList(club.activePlayers, false); expandAllParents()
        notifyDataSetChanged()
    }

    // collapse all player groups
    fun collapseAllPlayers() {
        // Rebuilds the rows from the full list without calling expandAllParents, which also drops
        // any name filter.
        setParentList(club.activePlayers, false)
        notifyDataSetChanged()
    }

    /**
     * filter players by name
     */
    fun filterPlayers(filter: CharSequence) {
        val adapterData = mutableListOf<Player>()
        for (player in club.activePlayers) {
            // Both sides are lowercased with Locale.ROOT, so matching ignores case and device
            // locale; an empty filter keeps every player, and "ab" matches "Abc".
            if (player.name.lowercase(Locale.ROOT).contains(filter.toString().lowercase(Locale.ROOT)))
                adapterData.add(player)
        }
        // Only the matching players become parents, and expansion is not carried over from the
        // previous list.
        setParentList(adapterData, false)
        notifyDataSetChanged()
    }

    override fun onCardSelected(playercard: PlayerCard) {
        // Reached from the child holder built in onCreateChildViewHolder, which received this
        // adapter as its listener.
        PlayerDetailPopover(context, playercard, getSelf()).show(
            fragmentManager, "ActivePlayerDetail"
        )
    }

    fun getSelf() : ActivePlayerAdapter{
        return this
    }
}
