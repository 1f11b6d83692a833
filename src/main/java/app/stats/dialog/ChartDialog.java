/*
 * Full-screen statistics dialog that reads trade data from the database and shows one chart at a
 * time inside a frame container. Each public load method fetches rows through a DAO and turns a
 * null result into an empty list. It passes the rows to a private builder that configures a chart
 * object, then hands that chart to displayChart, which replaces whatever chart was showing. Every
 * load method except loadSalesByDateRange also gives filterView a base SQL start, a base SQL end
 * and a listener: applying a filter reruns the query through the filter DAO, and clearing reloads
 * the default rows. Nothing is charted until a load method runs after construction, and a second
 * load call replaces the filter query and listener.
 */
package app.stats.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.cards.data.PieChartMarkerView;
import app.cards.data.ViewUtils;
import app.models.CardVersion;
import app.models.PlayerCard;

import c.c.a.a.c.c_2;
import c.c.a.a.c.d_2;
import c.c.a.a.d.e_2;
import c.c.a.a.d.f_2;
import c.c.a.a.d.h;
import c.c.a.a.d.j;
import c.c.a.a.e.b_2;
import c.c.a.a.e.r;
import c.c.a.a.e.s;
import c.c.a.a.e.t;
import c.c.a.a.l.i;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.customViews.FilterView;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.GroupRecord;
import de.calbetor.js.fut_trading_tracker.database.IntIntDate;
import de.calbetor.js.fut_trading_tracker.database.IntIntString;
import de.calbetor.js.fut_trading_tracker.database.IntIntVersion;
import de.calbetor.js.fut_trading_tracker.database.IntString;
import de.calbetor.js.fut_trading_tracker.database.ListingRecord;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import app.base.core.lib.ui.filter.FilterHost.FilterChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Clicks from the back button and the filter button both arrive at onClick through
 * View.OnClickListener. The view fields are assigned once during construction and are only read
 * afterwards.
 */
public final class ChartDialog extends Dialog implements View.OnClickListener {
    /**
     * Companion has no members besides its constructors and is created once, with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    private static String TAG = "ChartDialog";
    /**
     * filterView, chartContainer and filterButton are assigned only by initViews, which the
     * constructor runs, so every later method reads views that already exist.
     */
    private FilterView filterView;
    private FrameLayout chartContainer;
    private ImageButton filterButton;
    /**
     * header becomes the dialog's heading text and the label of every single bar or pie data set
     * the builders create. Only the combined chart in loadSalesByDateRange takes its data set
     * labels from string resources instead.
     */
    private final String header;
    /**
     * The pattern gives a two-digit day, a two-digit month and a four-digit year, joined by dots.
     * Only loadSalesByDateRange uses it, turning each row's date into both an x-axis label and a
     * colour-map key.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * A single database handle, fetched by name at construction. Each load method copies it into a
     * local variable, and that method's filter listener captures the copy.
     */
    private final Database database;

    /**
     * Views are wired before the constructor returns, so a load method can be called right after
     * it.
     */
    public ChartDialog(Context context, String header) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.header = header;
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        database = Database.Companion.getDatabase(context, "my_database");
        // This call must stay after the header assignment, because initViews copies header into
        // the heading view.
        initViews();
    }

    private final void initViews() {
        // Every view looked up below comes from this layout, so setContentView has to come before
        // the lookups.
        setContentView(R.layout.top_list_layout);
        i.v(getContext());
        ImageButton backButton = (ImageButton) findViewById(R.id.dialogBackBtn);
        TextView headingView = (TextView) findViewById(R.id.topTenHeading);
        filterView = (FilterView) findViewById(R.id.filterView);
        this.filterButton = (ImageButton) findViewById(R.id.filterButton);
        chartContainer = (FrameLayout) findViewById(R.id.topTenFramelayout);
        headingView.setText(header);
        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        backButton.setOnClickListener(this);
        ImageButton filterBtn = this.filterButton;
        filterBtn.setOnClickListener(this);
    }

    /**
     * Every filter listener calls this first, and the back button calls it with false, so applying
     * a filter, clearing one or leaving the dialog also closes the filter panel. With tinted true
     * the filter button's icon turns colorGreenConfirm while a filter is applied; false restores
     * primaryTextColor.
     */
    private final void applyFilterTint(boolean tinted) {
        FilterView filterView = this.filterView;
        filterView.hide();
        Drawable drawable;
        Resources resources;
        int colorRes;
        if (!tinted) {
            ImageButton filterBtn = this.filterButton;
            drawable = filterBtn.getDrawable();
            resources = getContext().getResources();
            colorRes = R.color.primaryTextColor;
        } else {
            ImageButton filterBtn = this.filterButton;
            drawable = filterBtn.getDrawable();
            resources = getContext().getResources();
            colorRes = R.color.colorGreenConfirm;
        }
        // The theme argument is null, so the colour is read straight from the resource without
        // theme attributes.
        drawable.setTint(resources.getColor(colorRes, null));
    }

    /**
     * Builds one bar per GroupRecord. The bar height comes from getCount, the colour is parsed
     * from the record's version colour, and the x label is the version name, shown through
     * NameLabelFormatter. loadVersionChart calls it for its default rows, its filtered rows and
     * its cleared rows. Each call returns a new chart and keeps nothing between calls.
     */
    private final c.c.a.a.c.a createBarChart(List<GroupRecord> list) {
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Map labelColorMap = new ArrayMap<>();
        // For an empty list last is -1, so the loop is skipped and every list stays empty.
        // Otherwise i runs from 0 up to last inclusive, and the loop breaks once the next index
        // would pass last.
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                GroupRecord group = list.get(i);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // read, which ends the build. The parsed int goes into the bar colour list and, on
                // first sight of its name, into the legend map.
                int versionColor = Color.parseColor(group.getVersion().getVersionColor());
                colors.add(Integer.valueOf(versionColor));
                // Only the first colour seen for a version name reaches the legend. Later records
                // with the same name still colour their own bars, so two records that share a name
                // but differ in colour show only the first colour in the legend.
                if (!labelColorMap.containsKey(group.getVersion().getVersionName())) {
                    labelColorMap.put(group.getVersion().getVersionName(), versionColor);
                }
                // Bar i sits at x = i + 0.5, the middle of slot i. The axis formatter truncates
                // 2.5 to 2, so the third bar gets the third label.
                entries.add(new c.c.a.a.e.c_2(i + 0.5f, group.getCount()));
                labels.add(group.getVersion().getVersionName());
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        // The data set, axes, label formatter and marker are configured even for an empty list.
        // Only the block guarded by the isEmpty check depends on there being rows.
        b_2 dataSet = new b_2(entries, header);
        dataSet.I0(j.a.LEFT);
        dataSet.K0(colors);
        dataSet.O(false);
        c.c.a.a.c.a chart = new c.c.a.a.c.a(getContext());
        chart.getAxisRight().g(false);
        j yr = chart.getAxisLeft();
        yr.I(false);
        yr.G(0f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        xr.K(labels.size());
        xr.N(new NameLabelFormatter(labels));
        // The marker receives the same list the bars were built from, in the same order, together
        // with the BAR chart type.
        h marker = new PieChartMarkerView<>(getContext(), list, PieChartMarkerView.ChartType.BAR, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        // With no rows setData is never called, so the chart holds no data when displayChart sets
        // its no-data text and colour.
        if (!list.isEmpty()) {
            c.c.a.a.e.j<c.c.a.a.h.b.a> data = new c.c.a.a.e.a(dataSet);
            chart.setData(data);
            // The value set here is the data object's m() plus 0.5, the same half-slot offset that
            // the entries use.
            xr.F(data.m() + 0.5f);
            xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.R(-90f);
            xr.H(true);
            xr.i(12.0f);
            xr.S(c.c.a.a.d.i.a.BOTTOM);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            List<f_2> legendEntries = new ArrayList<>();
            // ArrayMap iterates in key hash order, so legend entries need not follow the order of
            // the bars. There is one entry per distinct version name; for example, five bars
            // across two versions give two legend entries.
            for (Map.Entry entry : (Set<Map.Entry>) labelColorMap.entrySet()) {
                String key = (String) entry.getKey();
                int intValue = ((Number) entry.getValue()).intValue();
                legendEntries.add(new f_2(key, e_2.c_2.DEFAULT, 12f, 2f, null, intValue));
            }
            legend.G(legendEntries);
        }
        return chart;
    }

    /**
     * Same steps as createBarChart, but each bar is a PlayerCard. The height is getProfit and the
     * x label is the player name, while the colour and the legend still come from the card's
     * version. The legend therefore explains colours by version while the axis names players.
     * loadCardsChart passes in cards whose tags are already attached.
     */
    private final c.c.a.a.c.a createCardBarChart(List<? extends PlayerCard> list) {
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Map labelColorMap = new ArrayMap<>();
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                PlayerCard card = list.get(i);
                int versionColor = Color.parseColor(card.getVersion().getVersionColor());
                colors.add(Integer.valueOf(versionColor));
                if (!labelColorMap.containsKey(card.getVersion().getVersionName())) {
                    labelColorMap.put(card.getVersion().getVersionName(), versionColor);
                }
                entries.add(new c.c.a.a.e.c_2(i + 0.5f, card.getProfit()));
                String label = card.getPlayerName();
                labels.add(label);
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        b_2 dataSet = new b_2(entries, header);
        dataSet.I0(j.a.LEFT);
        dataSet.K0(colors);
        dataSet.O(false);
        c.c.a.a.c.a chart = new c.c.a.a.c.a(getContext());
        chart.getAxisRight().g(false);
        j yr = chart.getAxisLeft();
        yr.I(false);
        yr.G(0f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        xr.K(labels.size());
        // VersionLabelFormatter receives the player-name list here, and it indexes that list the
        // same way the other label formatters do.
        xr.N(new VersionLabelFormatter(labels));
        h marker = new PieChartMarkerView<>(getContext(), list, PieChartMarkerView.ChartType.BAR, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        if (!list.isEmpty()) {
            c.c.a.a.e.j<c.c.a.a.h.b.a> data = new c.c.a.a.e.a(dataSet);
            chart.setData(data);
            xr.F(data.m() + 0.5f);
            xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.R(-90f);
            xr.H(true);
            xr.i(12.0f);
            xr.S(c.c.a.a.d.i.a.BOTTOM);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            List<f_2> legendEntries = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) labelColorMap.entrySet()) {
                String key = (String) entry.getKey();
                int intValue = ((Number) entry.getValue()).intValue();
                legendEntries.add(new f_2(key, e_2.c_2.DEFAULT, 12f, 2f, null, intValue));
            }
            legend.G(legendEntries);
        }
        return chart;
    }

    /**
     * Plots (label, value) pairs produced by computePlayerAverages in loadPlayerCountChart, with
     * no version colours. Bars alternate between two theme colours by index, and the legend is a
     * fixed pair of swatches. Each double is narrowed to float for its entry, so very large or
     * very precise values lose digits.
     */
    private final c.c.a.a.c.a createAlternatingBarChart(List<Pair<String, Double>> list) {
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // Indices 0, 2 and 4 get primaryLightColor, and indices 1, 3 and 5 get
                // secondaryLightColor. At index 0 the size check and the parity check give the
                // same answer.
                colors.add(Integer.valueOf(colors.size() == 0 || i % 2 == 0 ? getContext().getResources().getColor(R.color.primaryLightColor, null) : getContext().getResources().getColor(R.color.secondaryLightColor, null)));
                entries.add(new c.c.a.a.e.c_2(i + 0.5f, (float) list.get(i).getSecond().doubleValue()));
                labels.add(list.get(i).getFirst());
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        b_2 dataSet = new b_2(entries, header);
        dataSet.I0(j.a.LEFT);
        dataSet.K0(colors);
        dataSet.O(false);
        c.c.a.a.c.a chart = new c.c.a.a.c.a(getContext());
        chart.getAxisRight().g(false);
        j yr = chart.getAxisLeft();
        yr.I(false);
        yr.G(0f);
        yr.J(1f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        xr.K(list.size());
        xr.N(new CountLabelFormatter(labels));
        h marker = new PieChartMarkerView<>(getContext(), list, PieChartMarkerView.ChartType.BAR, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        if (!list.isEmpty()) {
            c.c.a.a.e.j<c.c.a.a.h.b.a> data = new c.c.a.a.e.a(dataSet);
            chart.setData(data);
            xr.F(data.m() + 0.5f);
            xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.R(-90f);
            xr.H(true);
            xr.i(12.0f);
            xr.S(c.c.a.a.d.i.a.BOTTOM);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            // The legend always lists two swatches, whatever the data. The first has no label and
            // uses primaryLightColor; the second carries the topPlayerProfits text and uses
            // secondaryLightColor, matching the two alternating bar colours.
            legend.H(new f_2[]{new f_2(null, e_2.c_2.DEFAULT, 12f, 2f, null, getContext().getResources().getColor(R.color.primaryLightColor, null)), new f_2(getContext().getResources().getString(R.string.topPlayerProfits), e_2.c_2.DEFAULT, 12f, 2f, null, getContext().getResources().getColor(R.color.secondaryLightColor, null))});
        }
        return chart;
    }

    /**
     * Bars from IntString rows, where getFirst is the bar height and getSecond is the x label.
     * loadPlayerChart's filter SQL names SUM(playerWinAbsolute) first and playerName second, the
     * same order this method reads. Colours and legend follow the alternating scheme of
     * createAlternatingBarChart.
     */
    private final c.c.a.a.c.a playerBarChartOf(List<IntString> list) {
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                colors.add(Integer.valueOf(colors.size() == 0 || i % 2 == 0 ? getContext().getResources().getColor(R.color.primaryLightColor, null) : getContext().getResources().getColor(R.color.secondaryLightColor, null)));
                // getFirst is an int here, so heights are whole values even though the entry
                // stores a float.
                entries.add(new c.c.a.a.e.c_2(i + 0.5f, list.get(i).getFirst()));
                labels.add(list.get(i).getSecond());
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        b_2 dataSet = new b_2(entries, header);
        dataSet.I0(j.a.LEFT);
        dataSet.K0(colors);
        dataSet.O(false);
        c.c.a.a.c.a chart = new c.c.a.a.c.a(getContext());
        chart.getAxisRight().g(false);
        j yr = chart.getAxisLeft();
        yr.I(false);
        yr.G(0f);
        yr.J(1f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        xr.K(list.size());
        xr.N(new PlayerLabelFormatter(labels));
        h marker = new PieChartMarkerView<>(getContext(), list, PieChartMarkerView.ChartType.BAR, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        if (!list.isEmpty()) {
            c.c.a.a.e.j<c.c.a.a.h.b.a> data = new c.c.a.a.e.a(dataSet);
            chart.setData(data);
            xr.F(data.m() + 0.5f);
            xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.R(-90f);
            xr.H(true);
            xr.i(12.0f);
            xr.S(c.c.a.a.d.i.a.BOTTOM);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            legend.H(new f_2[]{new f_2(null, e_2.c_2.DEFAULT, 12f, 2f, null, getContext().getResources().getColor(R.color.primaryLightColor, null)), new f_2(getContext().getResources().getString(R.string.topPlayerProfits), e_2.c_2.DEFAULT, 12f, 2f, null, getContext().getResources().getColor(R.color.secondaryLightColor, null))});
        }
        return chart;
    }

    /**
     * Pie of IntString rows, with the slice value from getFirst and the slice label from
     * getSecond; loadPlayerCountPie is its caller. Colours are drawn at random per slice, so every
     * rebuild, including one after a filter change, recolours the chart.
     */
    private final c.c.a.a.c.g createPieChart(List<IntString> list) {
        ArrayList<t> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (IntString tuple : list) {
            entries.add(new t(tuple.getFirst(), tuple.getSecond()));
            // pick a random colour that no other slice uses yet
            String colorHex;
            do {
                colorHex = ViewUtils.INSTANCE.randomHexColor();
            } while (colors.contains(Color.parseColor(colorHex)));
            colors.add(Integer.valueOf(Color.parseColor(colorHex)));
        }
        s pieData = new s(entries, header);
        pieData.X0(2f);
        pieData.K0(colors);
        pieData.Y0(s.a.OUTSIDE_SLICE);
        pieData.O(false);
        c.c.a.a.e.j<c.c.a.a.h.b.h> dataSet = null;
        // When pieData.R() is 0, no data object is created and setData later receives null. The
        // value formatter, text colour and value size calls are then skipped.
        if (pieData.R() != 0) {
            dataSet = new r(pieData);
            dataSet.u(new c.c.a.a.f.c_2(0));
            dataSet.v(getContext().getResources().getColor(R.color.primaryTextColor, null));
            pieData.P0(15.0f);
        }
        c.c.a.a.c.g chart = new c.c.a.a.c.g(getContext());
        chart.setBackgroundResource(R.color.primaryLightColor);
        chart.setNoDataText(getContext().getString(R.string.noDataText));
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(50f);
        chart.setTransparentCircleRadius(0f);
        // 0 is the int value of Color.TRANSPARENT, so the hole shows the primaryLightColor
        // background set above.
        chart.setHoleColor(0);
        chart.setRotationAngle(0f);
        chart.setRotationEnabled(true);
        chart.setEntryLabelColor(getContext().getResources().getColor(R.color.primaryTextColor, null));
        chart.getLegend().g(false);
        chart.setEntryLabelColor(getContext().getResources().getColor(R.color.primaryTextColor, null));
        chart.setEntryLabelTextSize(15f);
        // Unlike the bar builders, the pie marker receives no list, only the PIE type.
        h marker = new PieChartMarkerView<>(getContext(), PieChartMarkerView.ChartType.PIE, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.setData(dataSet);
        return chart;
    }

    /**
     * Bars for ListingRecord rows: the height is getCount, the label is getName, and the colour
     * and legend follow the version name. loadTopCardsChart passes BAR and loadTopCardsBarChart
     * passes BAR_NOCOINS. type is only handed to the marker, so the bars are built the same way
     * for both callers.
     */
    private final c.c.a.a.c.a typedBarChartOf(List<ListingRecord> list, PieChartMarkerView.ChartType type) {
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Map labelColorMap = new ArrayMap<>();
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                ListingRecord group = list.get(i);
                int versionColor = Color.parseColor(group.getVersion().getVersionColor());
                colors.add(Integer.valueOf(versionColor));
                if (!labelColorMap.containsKey(group.getVersion().getVersionName())) {
                    labelColorMap.put(group.getVersion().getVersionName(), versionColor);
                }
                entries.add(new c.c.a.a.e.c_2(i + 0.5f, group.getCount()));
                labels.add(group.getName());
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        b_2 dataSet = new b_2(entries, header);
        dataSet.I0(j.a.LEFT);
        dataSet.K0(colors);
        dataSet.O(false);
        c.c.a.a.c.a chart = new c.c.a.a.c.a(getContext());
        chart.getAxisRight().g(false);
        j yr = chart.getAxisLeft();
        yr.I(false);
        yr.G(0f);
        yr.J(1f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        xr.K(list.size());
        xr.N(new SearchLabelFormatter(labels));
        h marker = new PieChartMarkerView<>(getContext(), list, type, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        if (!list.isEmpty()) {
            c.c.a.a.e.j<c.c.a.a.h.b.a> data = new c.c.a.a.e.a(dataSet);
            chart.setData(data);
            xr.F(data.m() + 0.5f);
            xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.R(-90f);
            xr.H(true);
            xr.i(12.0f);
            xr.S(c.c.a.a.d.i.a.BOTTOM);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            List<f_2> legendEntries = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) labelColorMap.entrySet()) {
                String key = (String) entry.getKey();
                int intValue = ((Number) entry.getValue()).intValue();
                legendEntries.add(new f_2(key, e_2.c_2.DEFAULT, 12f, 2f, null, intValue));
            }
            legend.G(legendEntries);
        }
        return chart;
    }

    /**
     * Bars for (CardVersion, value) pairs produced by computeVersionAverages in loadTierChart. The
     * value is narrowed to float for the height, and the version name is both the x label and the
     * legend key. Each bar therefore gets its own legend entry unless two pairs share a name.
     */
    private final c.c.a.a.c.a tierBarChartOf(List<? extends Pair<? extends CardVersion, Double>> list) {
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Map labelColorMap = new ArrayMap<>();
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                Pair<? extends CardVersion, Double> version = list.get(i);
                int versionColor = Color.parseColor(version.getFirst().getVersionColor());
                colors.add(Integer.valueOf(versionColor));
                if (!labelColorMap.containsKey(version.getFirst().getVersionName())) {
                    labelColorMap.put(version.getFirst().getVersionName(), versionColor);
                }
                entries.add(new c.c.a.a.e.c_2(i + 0.5f, (float) version.getSecond().doubleValue()));
                labels.add(version.getFirst().getVersionName());
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        b_2 dataSet = new b_2(entries, header);
        dataSet.I0(j.a.LEFT);
        dataSet.K0(colors);
        dataSet.O(false);
        c.c.a.a.c.a chart = new c.c.a.a.c.a(getContext());
        chart.getAxisRight().g(false);
        j yr = chart.getAxisLeft();
        yr.I(false);
        yr.G(0f);
        yr.J(1f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        xr.K(list.size());
        xr.N(new TierLabelFormatter(labels));
        h marker = new PieChartMarkerView<>(getContext(), list, PieChartMarkerView.ChartType.BAR, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        if (!list.isEmpty()) {
            c.c.a.a.e.j<c.c.a.a.h.b.a> data = new c.c.a.a.e.a(dataSet);
            chart.setData(data);
            xr.F(data.m() + 0.5f);
            xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
            xr.R(-90f);
            xr.H(true);
            xr.i(12.0f);
            xr.S(c.c.a.a.d.i.a.BOTTOM);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            List<f_2> legendEntries = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) labelColorMap.entrySet()) {
                String key = (String) entry.getKey();
                int intValue = ((Number) entry.getValue()).intValue();
                legendEntries.add(new f_2(key, e_2.c_2.DEFAULT, 12f, 2f, null, intValue));
            }
            legend.G(legendEntries);
        }
        return chart;
    }

    /**
     * Pie with one slice per GroupRecord: the value is getCount, the label is the version name,
     * and the colour is parsed from the version colour. Unlike createPieChart, colours are fixed
     * by version, so rebuilds keep them, and two versions with the same colour string share a
     * colour. loadSoldVersionCountChart and loadUnsoldVersionChart both use it.
     */
    private final c.c.a.a.c.g createVersionPieChart(List<GroupRecord> list) {
        ArrayList<t> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (GroupRecord group : list) {
            entries.add(new t(group.getCount(), group.getVersion().getVersionName()));
            colors.add(Integer.valueOf(Color.parseColor(group.getVersion().getVersionColor())));
        }
        s pieData = new s(entries, header);
        pieData.X0(2f);
        pieData.K0(colors);
        pieData.Y0(s.a.OUTSIDE_SLICE);
        pieData.O(false);
        c.c.a.a.e.j<c.c.a.a.h.b.h> dataSet = null;
        // Same empty-data rule as createPieChart: when R() is 0, the chart is given null data.
        if (pieData.R() != 0) {
            dataSet = new r(pieData);
            dataSet.u(new c.c.a.a.f.c_2(0));
            dataSet.v(getContext().getResources().getColor(R.color.primaryTextColor, null));
            pieData.P0(15.0f);
        }
        c.c.a.a.c.g chart = new c.c.a.a.c.g(getContext());
        chart.setBackgroundResource(R.color.primaryLightColor);
        chart.setNoDataText(getContext().getString(R.string.noDataText));
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(50f);
        chart.setTransparentCircleRadius(0f);
        chart.setHoleColor(0);
        chart.setRotationAngle(0f);
        chart.setRotationEnabled(true);
        chart.setEntryLabelColor(getContext().getResources().getColor(R.color.primaryTextColor, null));
        // This builder keeps and configures its legend, while createPieChart calls g(false) on its
        // legend instead. The legend text and the slice labels are both drawn in primaryTextColor.
        e_2 legend = chart.getLegend();
        legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        legend.J(e_2.c_2.CIRCLE);
        legend.i(15f);
        legend.L(e_2.e_3.HORIZONTAL);
        legend.K(e_2.d_2.CENTER);
        legend.M(e_2.f_2.BOTTOM);
        legend.N(true);
        chart.setEntryLabelColor(getContext().getResources().getColor(R.color.primaryTextColor, null));
        chart.setEntryLabelTextSize(15f);
        h marker = new PieChartMarkerView<>(getContext(), PieChartMarkerView.ChartType.PIE, R.layout.custom_marker_view);
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.setData(dataSet);
        return chart;
    }

    /**
     * Shared last step for every chart. It accepts c_2, which covers the bar, combined and pie
     * chart objects built in this class, sets the no-data text in colorGold, and then swaps the
     * chart into the container.
     */
    private final void displayChart(c_2<?> chart) {
        chart.getDescription().g(false);
        chart.setNoDataText(getContext().getResources().getString(R.string.noDataText));
        chart.setNoDataTextColor(getContext().getResources().getColor(R.color.colorGold, null));
        FrameLayout container = this.chartContainer;
        // Without removeAllViews, each reload would stack one more chart into the frame. With it,
        // the container only ever holds the latest chart, and the previous chart is no longer
        // attached to the view tree.
        container.removeAllViews();
        FrameLayout container2 = this.chartContainer;
        container2.addView(chart);
    }

    /**
     * Top 50 player-name and version combinations, charted through typedBarChartOf with the BAR
     * marker type. listRef and chartRef are Kotlin Ref holders, so the anonymous listener can
     * reassign the current list and chart even though the locals themselves are effectively final.
     */
    public final void loadTopCardsChart() {
        Ref.ObjectRef<List<ListingRecord>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        listRef.element = database.getVersionDao().getNameVersionProfits(50);
        Ref.ObjectRef<c.c.a.a.c.a> chartRef = new Ref.ObjectRef<>();
        // A null DAO result becomes an empty list, here and in each reload, and typedBarChartOf
        // turns that into a chart with no data.
        displayChart(chartRef.element = typedBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element, PieChartMarkerView.ChartType.BAR));
        FilterView filterView = this.filterView;
        // The base query matches the default load: sold cards only, grouped per player name and
        // version, and ordered by summed absolute win, highest first. The start ends with the
        // WHERE condition, and the end begins with GROUP BY.
        filterView.setSqlBaseQueryStart("SELECT playerName as first, playerCardVersion as second, SUM(playerWinAbsolute) as third FROM " + "playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerName, playerCardVersion ORDER BY SUM(playerWinAbsolute) " + "DESC");
        FilterView filterView3 = this.filterView;
        // Applying a filter hides the panel and tints the button, then asks filterView for the
        // combined query. A null query hands over to onFilterCleared, which resets the tint, so
        // the button ends up untinted and the default 50 rows come back.
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    // A null result from the filter DAO is charted as an empty list; it does not
                    // fall back to the default rows.
                    listRef.element = database.getFilterDao().filterNameVersionProfits(filter);
                    chartRef.element = typedBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element, PieChartMarkerView.ChartType.BAR);
                    displayChart(chartRef.element);
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                // Clearing reloads with the same fixed 50 as the first load, so the cleared chart
                // matches the one the dialog opened with.
                listRef.element = database.getVersionDao().getNameVersionProfits(50);
                chartRef.element = typedBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element, PieChartMarkerView.ChartType.BAR);
                displayChart(chartRef.element);
            }
        });
    }

    /**
     * Combined chart of profit bars on the left axis and a dashed sales-count line on the right
     * axis, one pair per row from getSalesPerDate. No filter query or callback is installed, so
     * the filter button is removed (View.GONE).
     */
    public final void loadSalesByDateRange(Date fromDate, Date toDate) {
        // The filter button is hidden before anything else, so onClick never opens the filter
        // panel for this chart.
        ImageButton filterBtn = this.filterButton;
        filterBtn.setVisibility(View.GONE);
        Database database = this.database;
        // In each row, getFirst feeds the bar, whose data set is labelled absoluteWin_txt,
        // getSecond feeds the numberOfSales line, and getThird gives the day label.
        List<IntIntDate> salePerDate = database.getVersionDao().getSalesPerDate(fromDate, toDate);
        if (salePerDate == null) {
            salePerDate = new ArrayList<>();
        }
        ArrayList<c.c.a.a.e.m> lineEntries = new ArrayList<>();
        ArrayList<c.c.a.a.e.c_2> barEntries = new ArrayList<>();
        // Keys are the formatted days in row order and values are the alternating bar colours; the
        // keys later become the x labels and the values the bar colours. Two rows that format to
        // the same day share one key: put keeps the key's first position and stores the later
        // colour, so the labels and colours then number fewer than the entries.
        LinkedHashMap<String, Integer> colors = new LinkedHashMap<>();
        int last = salePerDate.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // Even indices get primaryLightColor and odd indices get secondaryLightColor; for
                // example, rows 0, 1 and 2 come out primary, secondary and primary.
                if (colors.size() == 0 || i % 2 == 0) {
                    colors.put(this.dateFormat.format(salePerDate.get(i).getThird()), getContext().getResources().getColor(R.color.primaryLightColor, null));
                } else {
                    colors.put(this.dateFormat.format(salePerDate.get(i).getThird()), getContext().getResources().getColor(R.color.secondaryLightColor, null));
                }
                barEntries.add(new c.c.a.a.e.c_2(i + 0.5f, salePerDate.get(i).getFirst()));
                // Bar points and line points share x = i + 0.5, so row i's profit bar and its
                // sales-count point sit in the same slot.
                lineEntries.add(new c.c.a.a.e.m(i + 0.5f, salePerDate.get(i).getSecond()));
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        c.c.a.a.e.o lineDataSet = new c.c.a.a.e.o(lineEntries, getContext().getResources().getString(R.string.numberOfSales));
        lineDataSet.I0(j.a.RIGHT);
        lineDataSet.L0(false);
        lineDataSet.a1();
        lineDataSet.J0(getContext().getResources().getColor(R.color.colorGold, null));
        lineDataSet.c1(Color.WHITE);
        lineDataSet.X0(false);
        lineDataSet.Z0(2f);
        lineDataSet.d1(0f);
        lineDataSet.e1(false);
        lineDataSet.f1(false);
        lineDataSet.N0(1f);
        // DashPathEffect with intervals 10 and 5 and phase 0 describes a pattern of 10 units
        // drawn, then 5 units skipped, starting at the beginning of a dash.
        lineDataSet.M0(new DashPathEffect(new float[]{10f, 5f}, 0f));
        lineDataSet.O0(15f);
        lineDataSet.P0(9f);
        lineDataSet.W0(10f, 5f, 0.0f);
        lineDataSet.O(false);
        // The bar colours come from the map's values in insertion order, so they follow the rows
        // as long as no day repeats.
        b_2 columnDataSet = new b_2(barEntries, getContext().getResources().getString(R.string.absoluteWin_txt));
        columnDataSet.P0(10.0f);
        columnDataSet.I0(j.a.LEFT);
        columnDataSet.K0(new ArrayList<>(colors.values()));
        columnDataSet.O(false);
        d_2 chart = new d_2(getContext());
        // The right axis formats its labels through IntegerAxisFormatter, so a value of 3.4 prints
        // as 3. The left axis has no formatter set here.
        j yr = chart.getAxisRight();
        yr.I(false);
        yr.G(0f);
        yr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        yr.J(1f);
        yr.N(new IntegerAxisFormatter());
        j yr2 = chart.getAxisLeft();
        yr2.I(false);
        yr2.G(0f);
        yr2.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        yr2.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
        c.c.a.a.d.i xr = chart.getXAxis();
        xr.G(0f);
        xr.J(1f);
        // The labels are the map keys in insertion order, the same formatted days that keyed the
        // colours.
        ArrayList<String> stringLabels = new ArrayList<>(colors.keySet());
        xr.N(new SalesDateLabelFormatter(stringLabels));
        c.c.a.a.e.a columnData = new c.c.a.a.e.a(columnDataSet);
        c.c.a.a.e.n lineData = new c.c.a.a.e.n(lineDataSet);
        // The data object always exists, but only non-empty input fills it and reaches setData,
        // the marker and the legend. The x-axis settings after the if run in both cases, so
        // data.m() is read even when nothing was added.
        c.c.a.a.e.k data = new c.c.a.a.e.k();
        if (!salePerDate.isEmpty()) {
            data.E(columnData);
            data.F(lineData);
            chart.setData(data);
            // This marker receives the raw IntIntDate rows together with the COMBINED type.
            h marker = new PieChartMarkerView<>(getContext(), salePerDate, PieChartMarkerView.ChartType.COMBINED, R.layout.custom_marker_view);
            marker.setChartView(chart);
            chart.setMarker(marker);
            e_2 legend = chart.getLegend();
            legend.i(13f);
            legend.h(getContext().getResources().getColor(R.color.primaryTextColor, null));
            // Three fixed legend entries: a gold line swatch labelled numberOfSales, then an
            // unlabelled primaryLightColor swatch and a secondaryLightColor swatch labelled
            // profit. The last two match the two alternating bar colours.
            legend.H(new f_2[]{new f_2(getContext().getResources().getString(R.string.numberOfSales), e_2.c_2.LINE, 12f, 2f, null, getContext().getResources().getColor(R.color.colorGold, null)), new f_2(null, e_2.c_2.DEFAULT, 12f, 2f, null, getContext().getResources().getColor(R.color.primaryLightColor, null)), new f_2(getContext().getResources().getString(R.string.profit), e_2.c_2.DEFAULT, 12f, 2f, null, getContext().getResources().getColor(R.color.secondaryLightColor, null))});
        }
        xr.F(data.m() + 0.5f);
        xr.E(getContext().getResources().getColor(R.color.backgroundColor, null));
        xr.h(getContext().getResources().getColor(R.color.backgroundColor, null));
        xr.R(-90f);
        xr.H(true);
        xr.i(12.0f);
        xr.S(c.c.a.a.d.i.a.BOTTOM);
        // invalidate runs on the chart before displayChart attaches it to the container.
        chart.invalidate();
        displayChart(chart);
    }

    /**
     * Profit of the top limit player names. The listener writes each reload back into listRef.e and
     * chartRef.e, which it captures.
     */
    public final void loadPlayerChart(int limit) {
        Ref.ObjectRef<List<IntString>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        listRef.element = database.getVersionDao().getPlayerNameProfits(limit);
        Ref.ObjectRef<c.c.a.a.c.a> chartRef = new Ref.ObjectRef<>();
        displayChart(chartRef.element = playerBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element));
        FilterView filterView = this.filterView;
        // The filter SQL sums absolute win per player name over sold cards, highest first. It
        // names the sum first and the name second, the order in which playerBarChartOf reads each
        // IntString.
        filterView.setSqlBaseQueryStart("SELECT playerName as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerName ORDER BY SUM(playerWinAbsolute) DESC");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                // buildQuery is called with null, and a null return counts as no filter at all.
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    List<IntString> list = database.getFilterDao().filterPlayerNameProfits(filter);
                    chartRef.element = playerBarChartOf(list == null ? new ArrayList<>() : list);
                    displayChart(chartRef.element);
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                // Clearing reloads with the limit captured from the method argument, so the
                // cleared chart has the same size cap as the first one.
                listRef.element = database.getVersionDao().getPlayerNameProfits(limit);
                chartRef.element = playerBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element);
                displayChart(chartRef.element);
            }
        });
    }

    /**
     * Top sold cards, up to limit, with each card's tags attached before charting. The initial,
     * filtered and cleared loads all repeat the attach step before the list reaches
     * createCardBarChart.
     */
    public final void loadCardsChart(int limit) {
        Ref.ObjectRef<List<PlayerCard>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        List<PlayerCard> cards = database.getVersionDao().getSoldCards(limit);
        if (cards == null) {
            cards = new ArrayList<>();
        }
        listRef.element = cards;
        for (PlayerCard card : cards) {
            // Each card gets its tags through a separate DAO query, and the tags are copied into a
            // new ArrayList before setTags. With n cards that means n extra queries per load.
            List tags = this.database.getPlayerDao().getTagsForCard(card.getCardId());
            card.setTags(new ArrayList(tags));
        }
        Ref.ObjectRef<c.c.a.a.c.a> chartRef = new Ref.ObjectRef<>();
        displayChart(chartRef.element = createCardBarChart(listRef.element));
        FilterView filterView = this.filterView;
        // The base query selects whole sold playercard rows, ordered by absolute win, highest
        // first, and groups nothing.
        filterView.setSqlBaseQueryStart("SELECT * FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" ORDER BY playerWinAbsolute DESC");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    List<PlayerCard> list = database.getFilterDao().filterSoldCards(filter);
                    listRef.element = list == null ? new ArrayList<>() : list;
                    // Filtered cards go through the same tag step as the first load before they
                    // are charted.
                    for (PlayerCard card : listRef.element) {
                        List tags = database.getPlayerDao().getTagsForCard(card.getCardId());
                        card.setTags(new ArrayList(tags));
                    }
                    chartRef.element = createCardBarChart(listRef.element);
                    displayChart(chartRef.element);
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                List<PlayerCard> list = database.getVersionDao().getSoldCards(limit);
                listRef.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard card : listRef.element) {
                    List tags = database.getPlayerDao().getTagsForCard(card.getCardId());
                    card.setTags(new ArrayList(tags));
                }
                chartRef.element = createCardBarChart(listRef.element);
                displayChart(chartRef.element);
            }
        });
    }

    /**
     * Profit per card version, one bar per version, up to limit versions.
     */
    public final void loadVersionChart(int limit) {
        Ref.ObjectRef<List<GroupRecord>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        listRef.element = database.getVersionDao().getVersionProfits(limit);
        // No chart reference is kept; each reload builds and displays a new chart through
        // createBarChart.
        displayChart(createBarChart(listRef.element != null ? listRef.element : new ArrayList<>()));
        FilterView filterView = this.filterView;
        // Sums absolute win per card version over sold cards, highest first, naming the sum first
        // and the version second.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerCardVersion ORDER BY SUM(playerWinAbsolute) DESC");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    listRef.element = database.getFilterDao().filterVersionProfits(filter);
                    displayChart(createBarChart(listRef.element != null ? listRef.element : new ArrayList<>()));
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                listRef.element = database.getVersionDao().getVersionProfits(limit);
                displayChart(createBarChart(listRef.element != null ? listRef.element : new ArrayList<>()));
            }
        });
    }

    /**
     * Pie of how many sold cards each version has, coloured by version through
     * createVersionPieChart. The DAO call takes no limit.
     */
    public final void loadSoldVersionCountChart() {
        Ref.ObjectRef<List<GroupRecord>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        listRef.element = database.getVersionDao().getSoldVersionCounts();
        displayChart(createVersionPieChart(listRef.element != null ? listRef.element : new ArrayList<>()));
        FilterView filterView = this.filterView;
        // Counts sold cards per version, most frequent first, naming the count first and the
        // version second.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM " + "playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerCardVersion ORDER BY COUNT(playerCardVersion) DESC");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    listRef.element = database.getFilterDao().filterSoldVersionCounts(filter);
                    displayChart(createVersionPieChart(listRef.element != null ? listRef.element : new ArrayList<>()));
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                listRef.element = database.getVersionDao().getSoldVersionCounts();
                displayChart(createVersionPieChart(listRef.element != null ? listRef.element : new ArrayList<>()));
            }
        });
    }

    /**
     * Back resets the button tint and closes the panel through applyFilterTint before dismissing.
     * The filter button toggles the panel.
     */
    @Override
    public void onClick(View v) {
        // Any view id other than the two buttons falls through without action.
        int id = v.getId();
        if (id != R.id.dialogBackBtn) {
            // The filter button only toggles the panel with show and hide, so the button's tint
            // stays as it was.
            if (id == R.id.filterButton) {
                ViewGroup filterView = this.filterView;
                if (filterView.getVisibility() == View.VISIBLE) {
                    FilterView filterView2 = this.filterView;
                    filterView2.hide();
                } else {
                    FilterView filterView2 = this.filterView;
                    filterView2.show();
                }
            }
        } else {
            applyFilterTint(false);
            dismiss();
        }
    }

    @Override
    public void show() {
        // super.show() runs first, so the dialog is already showing when setDialogFullWidth is
        // applied. This repeats on every show.
        super.show();
        ViewUtils.INSTANCE.setDialogFullWidth(this);
    }

    /**
     * Per-player stats are passed through computePlayerAverages before charting. Initial, filtered
     * and cleared loads all run the same step, so every version of this chart plots the same kind
     * of value.
     */
    public final void loadPlayerCountChart() {
        Ref.ObjectRef<List<Pair<String, Double>>> listRef = new Ref.ObjectRef<>();
        ViewUtils utils = ViewUtils.INSTANCE;
        Database database = this.database;
        List<IntIntString> list = database.getPlayercardDao().getNameProfitRows();
        // Null rows become an empty list before computePlayerAverages, so the helper always
        // receives a list.
        listRef.element = utils.computePlayerAverages(list == null ? new ArrayList<>() : list);
        Ref.ObjectRef<c.c.a.a.c.a> chartRef = new Ref.ObjectRef<>();
        displayChart(chartRef.element = createAlternatingBarChart(listRef.element));
        FilterView filterView = this.filterView;
        // Groups sold cards per player name, naming the count first, the summed absolute win
        // second and the name third. There is no ORDER BY, so SQL leaves the row order unspecified
        // before computePlayerAverages sees the rows.
        filterView.setSqlBaseQueryStart("SELECT playerName as third, COUNT(playerName) as first, SUM(playerWinAbsolute" + ") as second FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerName");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    List<IntIntString> list = database.getFilterDao().filterNameProfitRows(filter);
                    listRef.element = utils.computePlayerAverages(list == null ? new ArrayList<>() : list);
                    chartRef.element = createAlternatingBarChart(listRef.element);
                    displayChart(chartRef.element);
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                List<IntIntString> list = database.getPlayercardDao().getNameProfitRows();
                listRef.element = utils.computePlayerAverages(list == null ? new ArrayList<>() : list);
                chartRef.element = createAlternatingBarChart(listRef.element);
                displayChart(chartRef.element);
            }
        });
    }

    /**
     * Same flow as loadPlayerCountChart, one level up: rows per card version go through
     * computeVersionAverages and are charted by tierBarChartOf. No chart reference is kept between
     * reloads.
     */
    public final void loadTierChart() {
        Ref.ObjectRef<List<Pair<CardVersion, Double>>> listRef = new Ref.ObjectRef<>();
        ViewUtils utils = ViewUtils.INSTANCE;
        Database database = this.database;
        List<IntIntVersion> list = database.getPlayercardDao().getVersionProfitRows();
        List<IntIntVersion> entries = list != null ? list : new ArrayList<>();
        listRef.element = utils.computeVersionAverages(entries);
        displayChart(tierBarChartOf(listRef.element));
        FilterView filterView = this.filterView;
        // Per version, the count is named first, the summed absolute win second and the version
        // third. As in loadPlayerCountChart, no ordering is requested.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as third, COUNT(playerCardVersion) as first, SUM" + "(playerWinAbsolute) as second FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerCardVersion");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    List<IntIntVersion> list = database.getFilterDao().filterVersionProfitRows(filter);
                    listRef.element = utils.computeVersionAverages(list == null ? new ArrayList<>() : list);
                    displayChart(tierBarChartOf(listRef.element));
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                List<IntIntVersion> list = database.getPlayercardDao().getVersionProfitRows();
                listRef.element = utils.computeVersionAverages(list == null ? new ArrayList<>() : list);
                displayChart(tierBarChartOf(listRef.element));
            }
        });
    }

    /**
     * Top 50 player-name and version combinations by number of sales, charted through
     * typedBarChartOf with the BAR_NOCOINS marker type.
     */
    public final void loadTopCardsBarChart() {
        Ref.ObjectRef<List<ListingRecord>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        listRef.element = database.getVersionDao().getNameVersionCounts(50);
        Ref.ObjectRef<c.c.a.a.c.a> chartRef = new Ref.ObjectRef<>();
        displayChart(chartRef.element = typedBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element, PieChartMarkerView.ChartType.BAR_NOCOINS));
        FilterView filterView = this.filterView;
        // Counts sold rows per name and version combination, names the count third, and orders by
        // that count, highest first.
        filterView.setSqlBaseQueryStart("SELECT playerName as first, playerCardVersion as second, COUNT(*) as " + "third FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerName, playerCardVersion ORDER BY third DESC");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    listRef.element = database.getFilterDao().filterNameVersionCounts(filter);
                    chartRef.element = typedBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element, PieChartMarkerView.ChartType.BAR_NOCOINS);
                    displayChart(chartRef.element);
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                listRef.element = database.getVersionDao().getNameVersionCounts(50);
                chartRef.element = typedBarChartOf(listRef.element == null ? new ArrayList<>() : listRef.element, PieChartMarkerView.ChartType.BAR_NOCOINS);
                displayChart(chartRef.element);
            }
        });
    }

    /**
     * Trade counts per player as a pie, so each rebuild picks new random slice colours.
     */
    public final void loadPlayerCountPie(int limit) {
        Ref.ObjectRef<c.c.a.a.c.g> chartRef = new Ref.ObjectRef<>();
        Database database = this.database;
        List<IntString> counts = database.getVersionDao().getPlayerNameCounts(limit);
        displayChart(chartRef.element = createPieChart(counts == null ? new ArrayList<>() : counts));
        FilterView filterView = this.filterView;
        // Counts sold cards per player name, highest first, with the count as first and the name
        // as second, the order createPieChart reads from IntString.
        filterView.setSqlBaseQueryStart("SELECT playerName as second, COUNT(playerName) as first FROM playercard WHERE playerSold = 1");
        FilterView filterView2 = this.filterView;
        filterView2.setSqlBaseQueryEnd(" GROUP BY playerName ORDER BY first DESC");
        FilterView filterView3 = this.filterView;
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    List<IntString> list = database.getFilterDao().filterPlayerNameCounts(filter);
                    chartRef.element = createPieChart(list == null ? new ArrayList<>() : list);
                    displayChart(chartRef.element);
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                // Clearing uses the captured limit again, and createPieChart draws new random
                // colours for the reloaded slices.
                List<IntString> list = database.getVersionDao().getPlayerNameCounts(limit);
                chartRef.element = createPieChart(list == null ? new ArrayList<>() : list);
                displayChart(chartRef.element);
            }
        });
    }

    /**
     * Unsold cards per version, drawn as a version-coloured pie through createVersionPieChart.
     */
    public final void loadUnsoldVersionChart() {
        Ref.ObjectRef<List<GroupRecord>> listRef = new Ref.ObjectRef<>();
        Database database = this.database;
        listRef.element = database.getVersionDao().getUnsoldVersionCounts();
        displayChart(createVersionPieChart(listRef.element != null ? listRef.element : new ArrayList<>()));
        FilterView filterView = this.filterView;
        // Four sale-related filter sections are hidden, and the base query below counts only rows
        // with playerSold = 0, most frequent version first.
        filterView.hideSellDateContainer();
        FilterView filterView2 = this.filterView;
        filterView2.hideSellPriceContainer();
        FilterView filterView3 = this.filterView;
        filterView3.hideAbsolutWinContainer();
        FilterView filterView4 = this.filterView;
        filterView4.hidePercentageWinContainer();
        FilterView filterView5 = this.filterView;
        filterView5.setSqlBaseQueryStart("SELECT playerCardVersion as second, COUNT(playerCardVersion) as first " + "FROM playercard WHERE playerSold = 0");
        FilterView filterView6 = this.filterView;
        filterView6.setSqlBaseQueryEnd(" GROUP BY playerCardVersion ORDER BY first DESC");
        FilterView filterView7 = this.filterView;
        filterView7.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                applyFilterTint(true);
                FilterView filterView = ChartDialog.this.filterView;
                SimpleSQLiteQuery filter = filterView.buildQuery(null);
                if (filter == null) {
                    onFilterCleared();
                } else {
                    listRef.element = database.getFilterDao().filterUnsoldVersionCounts(filter);
                    displayChart(createVersionPieChart(listRef.element != null ? listRef.element : new ArrayList<>()));
                }
            }

            @Override
            public void onFilterCleared() {
                applyFilterTint(false);
                listRef.element = database.getVersionDao().getUnsoldVersionCounts();
                displayChart(createVersionPieChart(listRef.element != null ? listRef.element : new ArrayList<>()));
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor ignores its marker argument and delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
