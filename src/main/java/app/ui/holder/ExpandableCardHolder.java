/*
 * Binds the header row of an expandable list whose parents are Player items and whose children are
 * PlayerCard items, and expands or collapses it on click. A constructor flag picks one of two
 * layouts, reading the header, count, price-sum and arrow views by different IDs for sold items,
 * and wires the matching click handler. The ParentViewHolder base class keeps the expansion state.
 * The handlers call its collapse or expand method and then set the arrow TextView's icon to match,
 * and resetExpandIcon derives the icon from that state again.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import de.calbetor.js.fut_trading_tracker.R;
import app.models.Player;
import app.models.PlayerCard;

public final class ExpandableCardHolder extends ParentViewHolder<Player, PlayerCard> {

    private TextView headerView;
    private TextView countView;
    private TextView priceSumView;
    private TextView expandView;

    /**
     * isSoldItem must match the inflated layout, because each branch reads IDs from one layout
     * variant. If the flag is wrong, the lookups can return null and the arrow icon call below
     * then throws.
     */
    public ExpandableCardHolder(View view, boolean isSoldItem) {
        super(view);
        if (!isSoldItem) {
            this.headerView = (TextView) view.findViewById(R.id.lblListHeader);
            this.countView = (TextView) view.findViewById(R.id.playerCardCountTV);
            this.expandView = (TextView) view.findViewById(R.id.expandablePlaceholder);
            this.priceSumView = (TextView) view.findViewById(R.id.playerCardBuyPriceSum);
            TextView textView = this.expandView;
            // Starts with the down arrow, the same icon toggleExpand sets after collapseView().
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_36dp, 0);
            // The lambda captures this holder so the static handler can reach its expansion state
            // and its arrow view.
            view.setOnClickListener(view1 -> toggleExpand(this, view1));
        } else {
            this.headerView = (TextView) view.findViewById(R.id.lblSoldListHeader);
            this.countView = (TextView) view.findViewById(R.id.soldPlayerCardCountTV);
            this.expandView = (TextView) view.findViewById(R.id.soldExpandablePlaceholder);
            this.priceSumView = (TextView) view.findViewById(R.id.playerCardBuyPriceSum);
            TextView textView = this.expandView;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_36dp, 0);
            view.setOnClickListener(view1 -> toggleSoldExpand(this, view1));
        }
    }

    // Collapses an expanded item and expands a collapsed one, flipping the arrow icon to match
    private static final void toggleExpand(ExpandableCardHolder holder, View v) {
        // Each branch sets the icon after its call: down after collapseView(), up after expandView().
        if (holder.isExpanded()) {
            holder.collapseView();
            TextView textView = holder.expandView;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_36dp, 0);
        }
        else {
            holder.expandView();
            TextView textView = holder.expandView;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_white_36dp, 0);
        }
    }

    /**
     * Runs the same steps as toggleExpand and is the handler wired up for sold-item headers.
     */
    private static final void toggleSoldExpand(ExpandableCardHolder holder, View v) {
        if (holder.isExpanded()) {
            holder.collapseView();
            TextView textView = holder.expandView;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_36dp, 0);
        }
        else {
            holder.expandView();
            TextView textView = holder.expandView;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_white_36dp, 0);
        }
    }

    /**
     * Returning false keeps the library from toggling expansion on item-view clicks by itself.
     * That leaves the toggling to the listener set in the constructor, which also updates the
     * arrow.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }

    public final TextView getCountView() {
        return this.countView;
    }

    public final TextView getHeaderView() {
        return this.headerView;
    }

    public final TextView getPriceSumView() {
        return this.priceSumView;
    }

    /**
     * Sets the arrow to the bound expansion state (up when expanded) without expanding or collapsing.
     */
    public final void resetExpandIcon() {
        // A recycled holder may still show the arrow from an earlier item. This reads isExpanded()
        // from the base class instead of flipping the icon the way the click handlers do.
        TextView textView = this.expandView;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded() ? R.drawable.ic_keyboard_arrow_up_white_36dp : R.drawable.ic_keyboard_arrow_down_white_36dp, 0);
    }
}
