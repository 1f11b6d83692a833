/*
 * Finds the views of one child row in an expandable list and reports clicks on the row to the
 * supplied listener. The isSold flag passed at construction picks which ids are looked up. Sold
 * rows get rating, name, price, date and the two win views. Other rows get rating, name, price,
 * date, the sold button and the bid and BIN price views. Fields that were not looked up stay null,
 * and read-only properties expose all nine fields.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.bignerdranch.expandablerecyclerview.ChildViewHolder

import app.models.PlayerCard
import app.trading.callback.CardSelectionListener

import de.calbetor.js.fut_trading_tracker.R

class PlayerDetailViewHolder(itemView: View, isSold: Boolean, adapter: CardSelectionListener) : ChildViewHolder<Any>(itemView) {

    /**
     * All nine fields start null and are set only in init, with the set filled depending on
     * isSold.
     */
    private var ratingTv: TextView? = null
    private var playerNameTv: TextView? = null
    private var priceTv: TextView? = null
    private var dateTv: TextView? = null

    private var absoluteWinTv: TextView? = null
    private var percentWinTv: TextView? = null
    private var soldButton: AppCompatButton? = null

    /**
     * Filled only when isSold is false.
     */
    private var bidPriceTv: TextView? = null
    private var binPriceTv: TextView? = null

    val binPriceView: TextView?
        get() = binPriceTv

    val bidPriceView: TextView?
        get() = bidPriceTv

    /**
     * Null for sold rows, since only the unsold branch looks up soldBtn.
     */
    val soldButtonView: AppCompatButton?
        get() = soldButton

    /**
     * Null unless isSold was true.
     */
    val percentWinView: TextView?
        get() = percentWinTv

    val absoluteWinView: TextView?
        get() = absoluteWinTv

    val dateView: TextView?
        get() = dateTv

    val priceView: TextView?
        get() = priceTv

    val playerNameView: TextView?
        get() = playerNameTv

    val ratingView: TextView?
        get() = ratingTv

    init {
        // The cast runs on each click, not at construction, and throws unless child then holds a
        // PlayerCard.
        itemView.setOnClickListener {
            val card = child as PlayerCard
            // The adapter parameter is captured only by this listener and is not stored in a
            // field.
            adapter.onCardSelected(card)
        }

        if (isSold) {
            // In sold rows, the price and date views are the sell-price and sell-date ids.
            ratingTv = itemView.findViewById(R.id.sold_detail_rating_tv)
            playerNameTv = itemView.findViewById(R.id.sold_detail_playername_tv)
            priceTv = itemView.findViewById(R.id.sold_detail_sellprice_tv)
            dateTv = itemView.findViewById(R.id.sold_detail_selldate_tv)

            absoluteWinTv = itemView.findViewById(R.id.sold_detail_absoluteWin)
            percentWinTv = itemView.findViewById(R.id.sold_detail_percentWin)
        } else {
            // In unsold rows, the price and date views are the buy-price and buy-date ids.
            ratingTv = itemView.findViewById(R.id.detail_rating_tv)
            playerNameTv = itemView.findViewById(R.id.detail_playername_tv)
            priceTv = itemView.findViewById(R.id.detail_buyprice_tv)
            dateTv = itemView.findViewById(R.id.detail_buydate_tv)

            // No listener is attached to this button here; callers reach it through
            // soldButtonView.
            soldButton = itemView.findViewById(R.id.soldBtn)

            bidPriceTv = itemView.findViewById(R.id.detail_bidPrice_tv)
            binPriceTv = itemView.findViewById(R.id.detail_binPrice_tv)
        }
    }

}
