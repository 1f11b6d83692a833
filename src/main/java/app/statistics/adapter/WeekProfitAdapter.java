/*
 * Lists weekly profits as rows with a week label and a formatted amount, and lets the user pick a
 * week or reorder the list. Each row is bound from the (week, profit) pair at its position. A row
 * click passes that week number to the StatsDialog given as caller. The four sort methods reorder,
 * in place, the same list the caller handed in, then call notifyDataSetChanged so every visible
 * row is bound again.
 */
package app.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.dialog.StatsDialog;

import de.calbetor.js.fut_trading_tracker.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class WeekProfitAdapter extends RecyclerView.Adapter<WeekProfitAdapter.WeekViewHolder> {
    private final Context context;
    // Pairs of week number and profit of that week
    private final ArrayList<Pair<Integer, Integer>> weekProfits;
    private final StatsDialog listener;

    public WeekProfitAdapter(Context context, ArrayList<Pair<Integer, Integer>> weekProfits, StatsDialog caller) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(weekProfits, "weekProfits");
        Intrinsics.checkNotNullParameter(caller, "caller");
        this.context = context;
        this.weekProfits = weekProfits;
        this.listener = caller;
    }

    /**
     * Reads the pair at position only when the click happens, so it reports whatever week sits at
     * that index when the row is tapped.
     */
    private static final void onItemClick(WeekProfitAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onWeekSelected(((Number) adapter.weekProfits.get(position).getFirst()).intValue());
    }

    /**
     * Subtracts the profits, so the result is negative when first is smaller; for profits 500 and
     * -200 it returns 700, and the 500 week sorts after the -200 week.
     */
    private static final int compareByProfitAscending(Pair first, Pair second) {
        return ((Number) first.getSecond()).intValue() - ((Number) second.getSecond()).intValue();
    }

    /**
     * Negates the ascending comparison, so the larger profit comes first.
     */
    private static final int compareByProfitDescending(Pair first, Pair second) {
        return -(((Number) first.getSecond()).intValue() - ((Number) second.getSecond()).intValue());
    }

    /**
     * Orders by week number with the lowest first; compareByWeekDescending negates this result.
     */
    private static final int compareByWeekAscending(Pair first, Pair second) {
        return ((Number) first.getFirst()).intValue() - ((Number) second.getFirst()).intValue();
    }

    private static final int compareByWeekDescending(Pair first, Pair second) {
        return -(((Number) first.getFirst()).intValue() - ((Number) second.getFirst()).intValue());
    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView weekView = holder.getWeekView();
        // Joins the week_txt string, a space and the week number, formatted with the default
        // locale.
        String format = String.format(Locale.getDefault(), "%s %d", Arrays.copyOf(new Object[]{this.context.getResources().getString(R.string.week_txt), this.weekProfits.get(position).getFirst()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        weekView.setText(format);
        TextView profitView = holder.getProfitView();
        // %,d inserts the locale's grouping separator and the pattern keeps a trailing space; in
        // an English locale 15000 becomes "15,000 ".
        String format2 = String.format(Locale.getDefault(), "%,d ", Arrays.copyOf(new Object[]{this.weekProfits.get(position).getSecond()}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(locale, format, *args)");
        profitView.setText(format2);
        final WeekProfitAdapter weekProfitAdapter = this;
        // The lambda captures the bind position, and the full rebind after each sort installs
        // fresh listeners, so the captured index matches the reordered list.
        holder.itemView.setOnClickListener(view -> onItemClick(weekProfitAdapter, position, view));
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.week_profit_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new WeekViewHolder(view);
    }

    public static final class WeekViewHolder extends RecyclerView.ViewHolder {
        private TextView profitView;
        private TextView weekView;

        public WeekViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View weekTextView = itemView.findViewById(R.id.listItemWeek);
            Intrinsics.checkNotNullExpressionValue(weekTextView, "itemView.findViewById(R.id.listItemWeek)");
            this.weekView = (TextView) weekTextView;
            View profitTextView = itemView.findViewById(R.id.listItemProfit);
            Intrinsics.checkNotNullExpressionValue(profitTextView, "itemView.findViewById(R.id.listItemProfit)");
            this.profitView = (TextView) profitTextView;
        }

        public final TextView getProfitView() {
            return this.profitView;
        }

        public final TextView getWeekView() {
            return this.weekView;
        }
    }

    /**
     * notifyDataSetChanged is needed because the list is reordered in place and no per-item change
     * events are sent.
     */
    public final void sortByProfitAscending() {
        CollectionsKt.sortWith(this.weekProfits, (first, second) -> compareByProfitAscending(first, second));
        notifyDataSetChanged();
    }

    public final void sortByProfitDescending() {
        CollectionsKt.sortWith(this.weekProfits, (first, second) -> compareByProfitDescending(first, second));
        notifyDataSetChanged();
    }

    public final void sortByWeekAscending() {
        CollectionsKt.sortWith(this.weekProfits, (first, second) -> compareByWeekAscending(first, second));
        notifyDataSetChanged();
    }

    public final void sortByWeekDescending() {
        CollectionsKt.sortWith(this.weekProfits, (first, second) -> compareByWeekDescending(first, second));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.weekProfits.size();
    }
}
