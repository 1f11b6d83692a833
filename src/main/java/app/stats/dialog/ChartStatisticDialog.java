/*
 * Shows how many sales fell on each day, from the club settings' start date through today, inside
 * a full-screen dialog. onCreateView assigns settings, database and chartContainer and then starts
 * a background thread running loadDataTask. That thread calls loadChartData, which counts sales
 * per UTC day, builds one entry per day with x set to the day's index, and fills dateLabels. It
 * then posts renderChart to the container. renderChart joins the loader, so the loader's writes to
 * chartData and dateLabels are visible on the UI thread, and then builds the chart view and swaps
 * it into the container.
 */
package app.stats.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import c.c.a.a.c.f_2;
import c.c.a.a.h.b.e_2;

import app.models.Club;

import app.cards.data.DataUtils;
import app.cards.data.PieChartMarkerView;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Pair;

/**
 * Full screen dialog showing the number of sales per day as a line chart.
 */
public final class ChartStatisticDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Stays null when the date range yields no days, and renderChart then skips setData for it.
     */
    private c.c.a.a.e.n chartData;
    private LinearLayout chartContainer;
    /**
     * Holds one "dd.MM.yyyy" label per entry, in entry order, so label i is the date of the entry
     * at x = i.
     */
    private ArrayList<String> dateLabels;
    private Club settings;
    private Database database;
    private static String TAG = "ChartStatisticDialog";

    public static final ChartStatisticDialogFactory factory = new ChartStatisticDialogFactory();

    public ChartStatisticDialog()
    {
    }

    public static final class ChartStatisticDialogFactory
    {
        private ChartStatisticDialogFactory(){}

        public final String getTag()
        {
            return TAG;
        }

        /**
         * Keeps dialogType in the arguments bundle rather than a field, so the value is restored
         * when the fragment manager re-creates the dialog.
         */
        public final ChartStatisticDialog newInstance(int dialogType)
        {
            Bundle bundle = new Bundle();
            ChartStatisticDialog self = new ChartStatisticDialog();
            bundle.putInt("dialogType", dialogType);
            self.setArguments(bundle);
            return self;
        }
    }

    /**
     * loadChartData switches this to UTC, so each label names the same UTC day whose sales were
     * counted.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());


    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        // Stretches the window to fill the screen each time the dialog starts; when there is no
        // dialog or no window yet, nothing is changed.
        if (dialog != null && dialog.getWindow() != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.FullScreenDialogStyle;
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(style, theme);
    }



    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.dialogBackBtn)
        {
            dismiss();
        }
    }

    /**
     * Reads settings, database and chartContainer, so it must start only after onCreateView has
     * assigned them. Once loaded, it hands renderChart to the UI thread, so the screen never waits
     * for the queries.
     */
    private final Runnable loadDataTask = () -> {
        loadChartData(this);
        // The loader captures its own thread so renderChart can join it. The isAdded check skips
        // rendering when the dialog was dismissed while the loading ran.
        Thread loader = Thread.currentThread();
        chartContainer.post(() -> { if (isAdded()) renderChart(loader); });
    };

    /**
     * Runs on the loader thread. It writes dateLabels and chartData on the dialog, and renderChart
     * reads both after its join.
     */
    private static final void loadChartData(ChartStatisticDialog dialog)
    {
        Date start = dialog.settings.getStartDate();

        // Set end date
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields makes end the start of a day, so the loop below still takes a
        // pass for today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND,0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date end = calendar.getTime();


        // Days run in UTC from the start's day, as toUtcDayMillis stores the sale dates.
        calendar.setTime(DataUtils.toDate(DataUtils.toUtcDayMillis(start)));
        // Must match the calendar's UTC zone, or a label could show the neighbouring day for
        // startDay.
        dialog.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        ArrayList<Pair<Integer, Long>> salesCountPerDay = new ArrayList<>();
        // Each pass counts the sales from the day's 00:00 up to 23:00 of that day and stores the
        // count with the day's start. When start lies two days before end, the loop makes three
        // passes. When start is after end, it makes none.
        while (calendar.getTime().after(end) == false)
        {
            long startDay = calendar.getTime().getTime();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            long endDay = calendar.getTimeInMillis();

            Integer count = dialog.database.getPlayerDao().countSalesBetween(startDay, endDay);
            Pair<Integer, Long> pair = new Pair<>(count, startDay);
            salesCountPerDay.add(pair);
            // Moves to the next day and resets the hour that was set to 23 above, so the next
            // startDay is again that day's 00:00.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
        }

        ArrayList<c.c.a.a.e.m> entries = new ArrayList<c.c.a.a.e.m>();
        dialog.dateLabels = new ArrayList<>();
        // x is the day's index, not a timestamp, so the points are evenly spaced. The third day
        // gets x = 2, and its count becomes y.
        for (int i = 0; i < salesCountPerDay.size(); i++)
        {
            float x = (float)i;
            float y = (float)salesCountPerDay.get(i).getFirst();
            entries.add(new c.c.a.a.e.m(x, y));
            dialog.dateLabels.add(dialog.dateFormat.format(DataUtils.toDate(salesCountPerDay.get(i).getSecond())));
        }


        String label = dialog.chartContainer.getResources().getString(R.string.dailySalesCount);
        c.c.a.a.e.o dataSet = new c.c.a.a.e.o(entries, label);
        dataSet.L0(false);
        dataSet.a1();
        dataSet.J0(dialog.chartContainer.getResources().getColor(R.color.secondaryColor,null));
        dataSet.c1(Color.WHITE);
        dataSet.Z0(2.f);
        dataSet.d1(0);
        dataSet.e1(false);
        dataSet.f1(false);
        dataSet.N0(1f);
        // The dash pattern draws 10 units and skips 5, starting at phase 0.
        dataSet.M0(new DashPathEffect(new float[]{10f, 5f}, 0f));
        dataSet.O0(15f);
        dataSet.P0(9f);
        dataSet.W0(10f, 5f, 0f);
        dataSet.X0(true);
        dataSet.Y0(dialog.chartContainer.getResources().getColor(R.color.secondaryColor, null));

        ArrayList<e_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // An empty date range leaves entries empty, so chartData becomes null instead of holding a
        // data set with no points.
        if (entries.size() > 0)
        {
            dialog.chartData = new c.c.a.a.e.n(dataSets);
        }
        else
        {
            dialog.chartData = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.chart_dialog_layout, container, false);

        c.c.a.a.l.i.v(requireContext());
         // settings, database and chartContainer must all be assigned before the thread below
         // starts, because loadDataTask reads all three.
         settings = Club.Companion.getInstance();
        Database.Companion companion = Database.Companion;
        Context context = requireContext();
        database = companion.getDatabase(context, "my_database");
        chartContainer = v.findViewById(R.id.chartLinearLayout);

        ImageButton dialogBackBtn = v.findViewById(R.id.dialogBackBtn);
        TextView headingTextView = v.findViewById(R.id.chartHeadingTv);
        Button headingDays = v.findViewById(R.id.chartHeadingButton);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0,8,0);
        headingTextView.setLayoutParams(lp);
        headingTextView.setTextColor(getResources().getColor(R.color.primaryTextColor, null));
        headingTextView.setTextSize(15f);
        Thread task = new Thread(loadDataTask);
        task.start();
        headingTextView.setText(getString(R.string.dailySalesCount));
        headingDays.setVisibility(View.GONE);
        // The loader thread runs renderChart once chartData and dateLabels are complete, so
        // onCreateView returns without waiting for the loading.

        dialogBackBtn.setOnClickListener(this);
        return v;
    }



    /**
     * Runs on the UI thread from the loader's post. join waits only for the loader's last step
     * after posting, and it orders the loader's writes before the reads below.
     */
    private final void renderChart(Thread task)
    {
        try
        {
            task.join();



            f_2 bh = new f_2(getContext());
            bh.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bh.getDescription().g(false);


            // The axis value is cast to an index into dateLabels, so 2.0 shows the third day's
            // date. The value must therefore stay within 0 to size - 1.
            c.c.a.a.f.e_2 formatter = new c.c.a.a.f.e_2()
            {
                @Override
                public String d(float value)
                {
                    return dateLabels.get((int)value); // "value" represents the position of the label on the axis (x or y)
                }
            };

            ChartIntegerFormatter leftAxisFormatter = new ChartIntegerFormatter();

            // Same null rule as in loadChartData: with no data, nothing is set and the no-data
            // text from below applies.
            if (chartData != null)
            {

                bh.setData(chartData);
                Objects.requireNonNull(chartData).t(false);
            }

            c.c.a.a.d.i xAxis = bh.getXAxis();
            // The value passed is the day count, capped at 7. Four days pass 4, and thirty days
            // pass 7.
            if (dateLabels.size() < 7)
            {
                xAxis.K(dateLabels.size());
            }
            else
            {
                xAxis.K(7);
            }

            xAxis.J(1f);
            xAxis.N(formatter);
            xAxis.S(c.c.a.a.d.i.a.BOTTOM);
            xAxis.R(-90f);
            xAxis.E(getResources().getColor(R.color.backgroundColor, null));
            xAxis.h(getResources().getColor(R.color.backgroundColor, null));
            xAxis.i(15f);


            // The marker gets the same dateLabels list, so its labels line up with the x
            // positions.
            c.c.a.a.d.h mv = new PieChartMarkerView<>(getContext(), dateLabels, PieChartMarkerView.ChartType.LINE, R.layout.custom_marker_view);
            mv.setChartView(bh);
            bh.setMarker(mv);
            bh.getAxisLeft().E(getResources().getColor(R.color.backgroundColor, null));
            bh.getAxisLeft().h(getResources().getColor(R.color.backgroundColor, null));
            bh.getAxisLeft().i(15f);
            bh.getAxisLeft().J(1f);
            bh.getAxisLeft().N(leftAxisFormatter);

            // When n exceeds 7, l is replaced by 8 evenly spaced values from 0 to its last value.
            // If that last value is 140, the new values are 0, 20, 40 and so on up to 140.
            if (bh.getAxisLeft().n > 7)
            {
                float maxVal = bh.getAxisLeft().l[bh.getAxisLeft().l.length-1];
                float[] newEntries = new float[8];
                for (int i = 0; i < 8; i++)
                {
                    newEntries[i]  = (maxVal/7) * i;
                }

                bh.getAxisLeft().l = newEntries;
            }


            // If the fragment is detached at this point, the no-data text is set to null.
            bh.setNoDataText(getContext() != null ? getContext().getString(R.string.noDataText) : null);
            bh.setBackgroundResource(R.color.primaryLightColor);
            bh.getAxisLeft().G(0.f);
            bh.setVisibleXRangeMinimum(3);
            bh.getAxisRight().g(false);
            bh.setScaleYEnabled(false);
            bh.getLegend().g(false);
            xAxis.G(-0.5f);
            bh.setMinimumWidth(5);
            bh.invalidate();

            // Removing the old children first leaves exactly one chart in the container, even if
            // this ran before.
            Objects.requireNonNull(chartContainer).removeAllViews();
            Objects.requireNonNull(chartContainer).addView(bh);
        }
        catch (InterruptedException e)
        {
            // If interrupted during the join, only the trace is printed, and the container keeps
            // its old contents.
            e.printStackTrace();
        }
    }

}
