/*
 * Shows a RecyclerView list of rows that each have a title, an icon and a click action, built from
 * small untyped lists the caller supplies. onCreateViewHolder inflates
 * statistic_detail_overview_item, and the nested holder looks up its image and title views once.
 * onBindViewHolder then takes the title, drawable id and listener from the item at the bound
 * position and puts them into that holder. The context is kept only to resolve drawables.
 */
package app.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import de.calbetor.js.fut_trading_tracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OverviewAdapter extends RecyclerView.Adapter<OverviewAdapter.OverviewViewHolder> {
    private final List<List<Object>> items;
    private final Context context;

    /**
     * The wildcard list is cast, not copied, so the adapter reads the caller's own list, and
     * element types are checked only when a row is bound.
     */
    public OverviewAdapter(List<? extends List<? extends Object>> elements, Context context) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = (List<List<Object>>) elements;
        this.context = context;
    }

    @Override
    public OverviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistic_detail_overview_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                        R.layout.statistic_detail_overview_item,\n                        parent,\n                        false\n                )");
        return new OverviewViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(OverviewViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each item holds the title, the drawable resource id and the click listener
        List<Object> item = this.items.get(position);
        // Each item needs at least three entries, in the order String, Integer,
        // View.OnClickListener; a shorter list throws IndexOutOfBoundsException and a wrong type
        // throws ClassCastException here or on the next two lines.
        holder.getTitle().setText((String) item.get(0));
        holder.getIcon().setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), (Integer) item.get(1), null));
        // The listener is set on every bind, even when it is null, so a recycled row never keeps
        // the action of its earlier item.
        holder.setItemClickListener((View.OnClickListener) item.get(2));
    }

    public static final class OverviewViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        public OverviewViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View imageView = itemView.findViewById(R.id.listItemImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.listItemImage)");
            this.icon = (ImageView) imageView;
            View titleView = itemView.findViewById(R.id.cardTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.cardTitle)");
            this.title = (TextView) titleView;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final void setItemClickListener(View.OnClickListener clickListener) {
            this.itemView.setOnClickListener(clickListener);
        }
    }
}
