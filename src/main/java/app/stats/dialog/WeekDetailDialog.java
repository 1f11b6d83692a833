/*
 * Shows each week's profit, from week 1 up to the club's current week, in a full-screen table
 * whose week and profit headers sort the rows. onCreateView reads the database and current week,
 * then starts loadTask. That thread queries every week's profit and builds the WeekProfitAdapter.
 * onCreateView then blocks on join until the adapter exists and attaches it to the RecyclerView.
 * Header clicks flip the sort order and move the arrow icon. Each header's compound drawable
 * padding doubles as its state: 1 means it was last sorted descending.
 */
package app.stats.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.statistics.adapter.WeekProfitAdapter;
import app.models.Club;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

public final class WeekDetailDialog extends DialogFragment implements View.OnClickListener, StatsDialog
{
    private static String TAG = "FullScreenDialog";
    public static final WeekDetailDialogFactory factory = new WeekDetailDialogFactory();

    public static final class WeekDetailDialogFactory
    {
        private WeekDetailDialogFactory(){}

        public final String getTag()
        {
            return TAG;
        }

        public final WeekDetailDialog newInstance()
        {
            return new WeekDetailDialog();
        }
    }

    public WeekDetailDialog()
    {
        // Required empty public constructor
    }

    private Database database;
    private int weekNumber;

    /**
     * Created with the instance and started once from onCreateView.
     */
    private final Thread loadTask = new Thread(() -> loadWeeks(this));

    /**
     * Runs on loadTask's thread and reads weekNumber and database, so both must be set before the
     * start. Weeks run 1 to weekNumber inclusive: a current week of 3 gives rows (1, p1), (2, p2),
     * (3, p3), and 0 or less gives an empty list. The adapter it writes is read only after
     * onCreateView's join.
     */
    private static final void loadWeeks(WeekDetailDialog dialog)
    {
        ArrayList<Pair<Integer, Integer>> data = new ArrayList<>();
        for (int i = 1; i <= dialog.weekNumber; i++)
        {
            int profit = dialog.database.getPlayerDao().getProfitOfWeek(i);
            data.add(new Pair<>(i, profit));
        }

        Context context = dialog.requireContext();
        dialog.adapter = new WeekProfitAdapter(context, data, dialog.getSelf());
    }

    private final WeekDetailDialog getSelf()
    {
        return this;
    }

    private static final void handleBackClick(WeekDetailDialog dialog, View view)
    {
        dialog.dismiss();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Builds DailyWinsInWeekDialog for the given week and shows it through the parent fragment
     * manager under DailyWinsInWeekDialog's tag.
     */
    public final void onWeekSelected(int week)
    {
        DialogFragment fragment = DailyWinsInWeekDialog.Companion.build(week);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        fragment.show(transaction, DailyWinsInWeekDialog.tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // apply.
        int theme = R.style.FullScreenDialogStyle;
        setStyle(style, theme);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.profitHeader:
                // Padding 1 marks a header sorted descending. A click on such a header sorts
                // ascending and clears the mark, and any other click sorts descending and sets it.
                // Both branches remove the week header's arrow and reset its padding, so only one
                // header ever shows an arrow.
                if (profitHeader.getCompoundDrawables().length != 0 && profitHeader.getCompoundDrawablePadding() == 1)
                {
                    profitHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_white_24dp, 0);
                    profitHeader.setCompoundDrawablePadding(0);
                    weekHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    weekHeader.setCompoundDrawablePadding(0);
                    adapter.sortByProfitAscending();
                }
                else
                {
                    profitHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_white_24dp, 0);
                    profitHeader.setCompoundDrawablePadding(1);
                    weekHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    weekHeader.setCompoundDrawablePadding(0);
                    adapter.sortByProfitDescending();
                }
                break;
            case R.id.weekHeader:
                // The same toggle as for profit, but here the empty-drawables case leads to
                // ascending. At start the week header has padding 0, so the first click sorts
                // weeks descending.
                if (weekHeader.getCompoundDrawables().length == 0 || weekHeader.getCompoundDrawablePadding() == 1)
                {
                    weekHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_white_24dp, 0);
                    weekHeader.setCompoundDrawablePadding(0);
                    profitHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    profitHeader.setCompoundDrawablePadding(0);
                    adapter.sortByWeekAscending();
                }
                else
                {
                    weekHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_white_24dp, 0);
                    weekHeader.setCompoundDrawablePadding(1);
                    profitHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    profitHeader.setCompoundDrawablePadding(0);
                    adapter.sortByWeekDescending();
                }
                break;
        }
    }

    private WeekProfitAdapter adapter;
    private TextView weekHeader;
    private TextView profitHeader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.detail_week_dialog, container, false);
        ImageButton backBtn = view.findViewById(R.id.dialogBackBtn);
        TextView currentWeekTextView = view.findViewById(R.id.currentWeekTextView);
        // Both values must be set before loadTask starts, because loadWeeks reads them.
        // requireNonNull throws if no club instance exists.
        database = Database.Companion.getDatabase(requireContext(), "my_database");
        weekNumber = Objects.requireNonNull(Club.Companion.getInstance()).getCurrentWeek();

        loadTask.start();

        // Shows the current-week label text, then a space, then the week number, for example
        // "<label> 12".
        currentWeekTextView.setText(String.format("%s %s", getResources().getString(R.string.current_week_txt), weekNumber));
        backBtn.setOnClickListener(v -> handleBackClick(this, v));

        RecyclerView recyclerView = view.findViewById(R.id.tableRecyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        weekHeader = view.findViewById(R.id.weekHeader);
        profitHeader = view.findViewById(R.id.profitHeader);

        // The rows are built in week order 1 to n, so the starting up arrow with padding 0 marks
        // the week column as already sorted ascending.
        weekHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_white_24dp, 0);
        weekHeader.setCompoundDrawablePadding(0);

        profitHeader.setOnClickListener(this);
        weekHeader.setOnClickListener(this);

        try
        {
            // Blocks the UI thread until every weekly query has returned, so adapter is set before
            // it is attached. If interrupted, the adapter and layout manager are never set and the
            // table stays empty.
            loadTask.join();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        return view;
    }
}
