package app.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.dialog.StatsDialog;

import de.calbetor.js.fut_trading_tracker.R;

import e.b0.d.g;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class WeekProfitAdapter extends RecyclerView.Adapter<WeekProfitAdapter.WeekViewHolder> {
    private final Context context;
    // Pairs of week number and profit of that week
    private final ArrayList<e.l<Integer, Integer>> weekProfits;
    private final StatsDialog listener;

    public WeekProfitAdapter(Context context, ArrayList<e.l<Integer, Integer>> weekProfits, StatsDialog caller) {
        g.e(context, "context");
        g.e(weekProfits, "weekProfits");
        g.e(caller, "caller");
        this.context = context;
        // The caller's list is held, not copied.
        this.weekProfits = weekProfits;
        this.listener = caller;
    }

    /**
     * Reads the week from the list at click time, using the position captured when the row was
     * bound.
     */
    private static final void onItemClick(WeekProfitAdapter adapter, int position, View v) {
        g.e(adapter, "this$0");
        adapter.listener.onWeekSelected(((Number) adapter.weekProfits.get(position).c()).intValue());
    }

    /**
     * Compares profits: 300 against 500 gives -200, so the 300 week sorts first.
     */
    private static final int compareByProfitAscending(e.l first, e.l second) {
        return ((Number) first.d()).intValue() - ((Number) second.d()).intValue();
    }

    /**
     * The negation reverses the order: 300 against 500 gives 200, so the 500 week sorts first.
     */
    private static final int compareByProfitDescending(e.l first, e.l second) {
        return -(((Number) first.d()).intValue() - ((Number) second.d()).intValue());
    }

    /**
     * Same scheme as the profit comparators, applied to the week number.
     */
    private static final int compareByWeekAscending(e.l first, e.l second) {
        return ((Number) first.c()).intValue() - ((Number) second.c()).intValue();
    }

    private static final int compareByWeekDescending(e.l first, e.l second) {
        return -(((Number) first.c()).intValue() - ((Number) second.c()).intValue());
    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, final int position) {
        g.e(holder, "holder");
        TextView weekView = holder.getWeekView();
        e.b0.d.p stringCompanion = e.b0.d.p.a;
        // The label and the week number are joined by one space, so a label "Week" and week 7 give
        // "Week 7".
        String format = String.format(Locale.getDefault(), "%s %d", Arrays.copyOf(new Object[]{this.context.getResources().getString(R.string.week_txt), this.weekProfits.get(position).c()}, 2));
        g.d(format, "java.lang.String.format(locale, format, *args)");
        weekView.setText(format);
        TextView profitView = holder.getProfitView();
        // Groups digits by the default locale and adds a trailing space, so 1234567 shows as
        // "1,234,567 " in an English locale.
        String format2 = String.format(Locale.getDefault(), "%,d ", Arrays.copyOf(new Object[]{this.weekProfits.get(position).d()}, 1));
        g.d(format2, "java.lang.String.format(locale, format, *args)");
        profitView.setText(format2);
        final WeekProfitAdapter weekProfitAdapter = this;
        holder.itemView.setOnClickListener(view -> onItemClick(weekProfitAdapter, position, view));
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        // Inflates with the adapter's context, so that context's theme applies rather than the
        // parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.week_profit_list_item, parent, false);
        g.d(view, "view");
        return new WeekViewHolder(view);
    }

    public static final class WeekViewHolder extends RecyclerView.ViewHolder {
        private TextView profitView;
        private TextView weekView;

        public WeekViewHolder(View itemView) {
            super(itemView);
            g.e(itemView, "itemView");
            View weekTextView = itemView.findViewById(R.id.listItemWeek);
            g.d(weekTextView, "itemView.findViewById(R.id.listItemWeek)");
            this.weekView = (TextView) weekTextView;
            View profitTextView = itemView.findViewById(R.id.listItemProfit);
            g.d(profitTextView, "itemView.findViewById(R.id.listItemProfit)");
            this.profitView = (TextView) profitTextView;
        }

        public final TextView getProfitView() {
            return this.profitView;
        }

        public final TextView getWeekView() {
            return this.weekView;
        }
    }

    public final void sortByProfitAscending() {
        e.w.g.h(this.weekProfits, (first, second) -> compareByProfitAscending(first, second));
        // Rebinds every row, which also refreshes the positions captured by the click listeners.
        notifyDataSetChanged();
    }

    public final void sortByProfitDescending() {
        e.w.g.h(this.weekProfits, (first, second) -> compareByProfitDescending(first, second));
        notifyDataSetChanged();
    }

    public final void sortByWeekAscending() {
        e.w.g.h(this.weekProfits, (first, second) -> compareByWeekAscending(first, second));
        notifyDataSetChanged();
    }

    public final void sortByWeekDescending() {
        e.w.g.h(this.weekProfits, (first, second) -> compareByWeekDescending(first, second));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.weekProfits.size();
    }
}
