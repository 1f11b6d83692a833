/*
 * Shows a title and a list of statistic rows in a dialog that fills the screen, with a close
 * button. The rows and title arrive through the constructor and are kept in fields, not in the
 * arguments bundle. onViewCreated hands the rows to OverviewAdapter and sets a vertical
 * LinearLayoutManager on the RecyclerView.
 */
package app.stats.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.statistics.adapter.OverviewAdapter;

import de.calbetor.js.fut_trading_tracker.R;

import java.util.ArrayList;
import java.util.List;

public final class StatisticDetailDialog extends DialogFragment
{
    // region || Properties

    private final String title;
    private final List<List<Object>> listElements;

    // endregion

    // region || Lifecycle

    /**
     * Used by the fragment manager to re-create the dialog. The rows and their click listeners
     * cannot be kept, so a re-created dialog shows no rows.
     */
    public StatisticDetailDialog()
    {
        this(null, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public StatisticDetailDialog(String title, List<? extends List<? extends Object>> listElements)
    {
        super();
        this.title = title;
        // The unchecked cast changes only the reference type. The caller's list object is stored
        // as it is, with no copy.
        this.listElements = (List<List<Object>>) (List) listElements;
    }

    private static final void handleCloseClick(StatisticDetailDialog dialog, View view)
    {
        dialog.dismiss();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        // The window can be null before the dialog is attached, and then the full-screen layout is
        // skipped.
        if (window != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_statistics_detail_overview, container, false);
    }

    // endregion

    // region || Overrides

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        RecyclerView recyclerView = view.findViewById(R.id.statisticDetailOverviewContent);
        TextView tvTitle = view.findViewById(R.id.statisticDetailOverviewTitle);
        View btnClose = view.findViewById(R.id.closeDialogButton);

        btnClose.setOnClickListener(v -> handleCloseClick(this, v));
        // A re-created dialog has a null title, and TextView shows null as empty text.
        tvTitle.setText(title);

        RecyclerView.Adapter adapter =
                new OverviewAdapter(listElements, requireContext());
        recyclerView.setAdapter(adapter);

        Context contxt = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(contxt));
    }

}
