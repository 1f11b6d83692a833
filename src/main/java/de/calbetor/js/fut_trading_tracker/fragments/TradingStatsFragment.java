/*
 * Builds the statistics screen, a vertical list of five cards filled from TradingStatsDao and the
 * shared Club. onViewCreated runs every card's summary query once, in order, and passes the
 * finished StatisticCard objects to StatisticsCardAdapter. Each card shows up to six Line values.
 * Its click listener builds the rows of a StatisticDetailDialog, and each row's listener opens a
 * ChartDialog or TopListDialog that a DAO loader fills. The queries behind the detail rows run
 * only when a row is tapped, so they see the data as it is at that moment.
 */
package de.calbetor.js.fut_trading_tracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.data.ViewUtils;
import app.models.CardVersion;
import app.models.Club;
import app.models.PlayerCard;
import app.models.StatisticCard;
import app.statistics.adapter.StatisticsCardAdapter;
import app.stats.dialog.ChartDialog;
import app.stats.dialog.ChartStatisticDialog;
import app.stats.dialog.StatisticDetailDialog;
import app.stats.dialog.TopListDialog;
import app.stats.dialog.WeekDetailDialog;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.IntDate;
import de.calbetor.js.fut_trading_tracker.database.IntInt;
import de.calbetor.js.fut_trading_tracker.database.IntString;
import de.calbetor.js.fut_trading_tracker.database.TradingStatsDao;

import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The statistics screen: one card per topic with the figures of TradingStatsDao. A tap on a card
 * opens a StatisticDetailDialog whose rows open the charts and lists of that topic.
 */
public final class TradingStatsFragment extends Fragment {

    /** Rows asked for by the charts and lists that take a row count. */
    private static final int TOP_COUNT = 10;
    /**
     * Built-in platform drawables serve as row icons: CHART_ICON marks rows that open a chart and
     * LIST_ICON rows that open a list.
     */
    private static final int CHART_ICON = android.R.drawable.ic_menu_gallery;
    private static final int LIST_ICON = android.R.drawable.ic_menu_sort_by_size;
    /**
     * WEEK_ICON marks the two rows that open dedicated dialogs instead of a generic chart or list.
     */
    private static final int WEEK_ICON = android.R.drawable.ic_menu_my_calendar;

    /**
     * Formats dates as two-digit day, two-digit month and four-digit year. Each fragment has its
     * own formatter, which is used only from the callbacks of this fragment.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Lets callers get a fragment with TradingStatsFragment.Companion.create(). Because the
     * constructor below is private, this field holds the only Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final TradingStatsFragment create() {
            return new TradingStatsFragment();
        }

        private Companion() {}
    }

    /** One content line of a card: text, detail, value and whether the coin image shows. */
    private static final class Line {
        final String content;
        final String detail;
        final String value;
        final boolean coins;

        Line(String content, String detail, String value, boolean coins) {
            this.content = content;
            this.detail = detail;
            this.value = value;
            this.coins = coins;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_trading_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every figure on the screen comes from this one DAO. The summary queries below run
        // synchronously while the view is being created.
        TradingStatsDao stats = Database.Companion.getDatabase(requireContext(), "my_database").getPlayercardDao();
        Club club = Club.Companion.getInstance();
        // The current week is read once. weekCard uses it both for its title and as the upper
        // bound of its loop, so the card describes a single week throughout.
        int week = club.getCurrentWeek();

        // The order of these calls is the order of the cards on screen, since the adapter receives
        // the list unchanged.
        List<StatisticCard> cards = new ArrayList<>();
        cards.add(salesCard(stats, club));
        cards.add(weekCard(stats, week));
        cards.add(unsoldCard(stats));
        cards.add(playerCard(stats));
        cards.add(versionCard(stats));

        RecyclerView recyclerView = view.findViewById(R.id.statsRecyclerView);
        // A LinearLayoutManager stacks the cards in a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets a fixed list. The figures stay as they are until the view is created
        // again.
        recyclerView.setAdapter(new StatisticsCardAdapter(cards));
    }

    /**
     * Four of the lines are always shown. The best-day line appears only when getMostProfitableDay
     * returns a row: with no sales it is null, and card leaves that slot empty. IntDate carries
     * the profit in first and the day in second.
     */
    private StatisticCard salesCard(TradingStatsDao stats, Club club) {
        IntDate bestDay = stats.getMostProfitableDay();
        // The sales-per-day chart spans the club's start date to new Date(). That end date is
        // taken when the row is tapped, not when the card is built.
        return card(getString(R.string.numberSales), null, v -> showDetails(getString(R.string.numberSales), Arrays.asList(
                        row(R.string.dailySalesCount, WEEK_ICON, r -> ChartStatisticDialog.factory.newInstance(0).show(getParentFragmentManager(), ChartStatisticDialog.factory.getTag())),
                        row(R.string.salesPerDay, CHART_ICON, r -> chart(R.string.salesPerDay, d -> d.loadSalesByDateRange(club.getStartDate(), new Date()))),
                        row(R.string.profitPerDay, LIST_ICON, r -> list(R.string.profitPerDay, d -> d.loadDailyProfits(TOP_COUNT))))),
                new Line(getString(R.string.soldCards), null, number(stats.getSoldCardCount()), false),
                new Line(getString(R.string.unsoldCards), null, number(stats.getUnsoldCardCount()), false),
                new Line(getString(R.string.averageWin), null, number(stats.getAverageProfit()), true),
                new Line(getString(R.string.dailySalesCount), null, number(stats.getAverageDailySales()), false),
                bestDay == null ? null : new Line(getString(R.string.bestDay), dateFormat.format(bestDay.getSecond()), number(bestDay.getFirst()), true));
    }

    /**
     * Shows the current week's profit and sales count, then the best and worst weeks. Each of
     * those two lines is dropped when its value is missing.
     */
    private StatisticCard weekCard(TradingStatsDao stats, int week) {
        // The worst week is the lowest of the weekly profits from week 1 to the current week.
        int worstWeek = 0;
        int worstProfit = 0;
        for (int i = 1; i <= week; i++) {
            int profit = stats.getWeekProfit(i);
            // The check on worstWeek == 0 seeds the minimum with week 1, so a first week with a
            // positive profit still counts. For profits 500, -200 and 300 in weeks 1 to 3: week 1
            // is taken, then week 2 replaces it because -200 < 500, and 300 changes nothing, so
            // the result is week 2 at -200. The comparison is strict, so a tie keeps the earlier
            // week. When week is 0 or less the loop never runs, worstWeek stays 0 and the line is
            // hidden.
            if (worstWeek == 0 || profit < worstProfit) {
                worstWeek = i;
                worstProfit = profit;
            }
        }
        // IntInt carries the profit in first and the week number in second, as the line built from
        // it shows.
        IntInt bestWeek = stats.getMostProfitableWeek();
        // Uses the same format as weekText, "<week label> N", here with the current week.
        String title = String.format(Locale.getDefault(), "%s %d", getString(R.string.week_txt), week);
        return card(title, null, v -> showDetails(title, Arrays.asList(
                        row(R.string.profitPerWeek, WEEK_ICON, r -> WeekDetailDialog.factory.newInstance().show(getParentFragmentManager(), WeekDetailDialog.factory.getTag())))),
                new Line(getString(R.string.profit), null, number(stats.getWeekProfit(week)), true),
                new Line(getString(R.string.numberSales), null, number(stats.getWeekSalesCount(week)), false),
                bestWeek == null ? null : new Line(getString(R.string.bestWeek), weekText(bestWeek.getSecond()), number(bestWeek.getFirst()), true),
                worstWeek == 0 ? null : new Line(getString(R.string.worstWeek), weekText(worstWeek), number(worstProfit), true));
    }

    /**
     * The three totals always show. The dearest, oldest and most-common-version lines each depend
     * on a query that returns null when there is nothing unsold, and card then leaves that slot
     * empty.
     */
    private StatisticCard unsoldCard(TradingStatsDao stats) {
        PlayerCard dearest = stats.getDearestUnsoldCard();
        PlayerCard oldest = stats.getOldestUnsoldCard();
        // IntString carries the count in first and the version name in second.
        IntString commonVersion = stats.getMostCommonUnsoldVersion();
        return card(getString(R.string.unsoldCards), null, v -> showDetails(getString(R.string.unsoldCards), Arrays.asList(
                        row(R.string.buyPrice_text, LIST_ICON, r -> list(R.string.buyPrice_text, d -> d.loadCardsByBuyPrice(TOP_COUNT))),
                        row(R.string.bidPrice, LIST_ICON, r -> list(R.string.bidPrice, d -> d.loadCardsByBidPrice(TOP_COUNT))),
                        row(R.string.binPrice, LIST_ICON, r -> list(R.string.binPrice, d -> d.loadCardsByBinPrice(TOP_COUNT))),
                        row(R.string.oldestCards, LIST_ICON, r -> list(R.string.oldestCards, d -> d.loadNonSellerCards(TOP_COUNT))),
                        row(R.string.unsoldPerVersion, CHART_ICON, r -> chart(R.string.unsoldPerVersion, d -> d.loadUnsoldVersionChart())),
                        row(R.string.unsoldPerVersion, LIST_ICON, r -> list(R.string.unsoldPerVersion, d -> d.loadUnsoldVersionCounts())))),
                new Line(getString(R.string.sumLbl), null, number(stats.getUnsoldBuyTotal()), true),
                new Line(getString(R.string.sumBidLbl), null, number(stats.getUnsoldBidTotal()), true),
                new Line(getString(R.string.sumBinLbl), null, number(stats.getUnsoldBinTotal()), true),
                dearest == null ? null : new Line(getString(R.string.dearestCard), dearest.getPlayerName(), number(dearest.getBuyPrice()), true),
                oldest == null ? null : new Line(getString(R.string.oldestCard), oldest.getPlayerName(), dateFormat.format(oldest.getBoughtDate()), false),
                commonVersion == null ? null : new Line(getString(R.string.mostCommonVersion), commonVersion.getSecond(), number(commonVersion.getFirst()), false));
    }

    /**
     * Each topic gets a chart row followed by a list row with the same title string. Both call
     * TOP_COUNT-limited loaders where the loader takes a count.
     */
    private StatisticCard playerCard(TradingStatsDao stats) {
        IntString mostSales = stats.getMostSoldPlayer();
        IntString mostProfit = stats.getMostProfitablePlayer();
        // topPlayerAverage reduces the name/profit rows to one name and its average profit, or
        // null. The average is rounded half up: 1234.5 becomes 1235, shown as "1,235" in an
        // English locale. The cast to int is needed because Math.round(double) returns a long.
        Pair<String, Double> bestAverage = ViewUtils.INSTANCE.topPlayerAverage(stats.getNameProfitRows());
        PlayerCard bestSale = stats.getBestSale();
        return card(getString(R.string.players), null, v -> showDetails(getString(R.string.players), Arrays.asList(
                        row(R.string.topPlayerProfits, CHART_ICON, r -> chart(R.string.topPlayerProfits, d -> d.loadPlayerChart(TOP_COUNT))),
                        row(R.string.topPlayerProfits, LIST_ICON, r -> list(R.string.topPlayerProfits, d -> d.loadPlayerNameProfits(TOP_COUNT))),
                        row(R.string.salesPerPlayer, CHART_ICON, r -> chart(R.string.salesPerPlayer, d -> d.loadPlayerCountPie(TOP_COUNT))),
                        row(R.string.salesPerPlayer, LIST_ICON, r -> list(R.string.salesPerPlayer, d -> d.loadPlayerNameCounts(TOP_COUNT))),
                        row(R.string.averagePerPlayer, CHART_ICON, r -> chart(R.string.averagePerPlayer, d -> d.loadPlayerCountChart())),
                        row(R.string.averagePerPlayer, LIST_ICON, r -> list(R.string.averagePerPlayer, d -> d.loadNameProfits())),
                        row(R.string.bestSoldCards, CHART_ICON, r -> chart(R.string.bestSoldCards, d -> d.loadCardsChart(TOP_COUNT))),
                        row(R.string.bestSoldCards, LIST_ICON, r -> list(R.string.bestSoldCards, d -> d.loadSoldCards(TOP_COUNT))),
                        row(R.string.profitPerCard, CHART_ICON, r -> chart(R.string.profitPerCard, d -> d.loadTopCardsChart())),
                        row(R.string.profitPerCard, LIST_ICON, r -> list(R.string.profitPerCard, d -> d.loadNameVersionProfits())),
                        row(R.string.mostTradedCards, CHART_ICON, r -> chart(R.string.mostTradedCards, d -> d.loadTopCardsBarChart())),
                        row(R.string.mostTradedCards, LIST_ICON, r -> list(R.string.mostTradedCards, d -> d.loadNameVersionCounts())))),
                mostSales == null ? null : new Line(getString(R.string.mostSales), mostSales.getSecond(), number(mostSales.getFirst()), false),
                mostProfit == null ? null : new Line(getString(R.string.mostProfit), mostProfit.getSecond(), number(mostProfit.getFirst()), true),
                bestAverage == null ? null : new Line(getString(R.string.bestAverage), bestAverage.getFirst(), number((int) Math.round(bestAverage.getSecond())), true),
                bestSale == null ? null : new Line(getString(R.string.bestSale), bestSale.getPlayerName(), number(bestSale.getProfit()), true));
    }

    private StatisticCard versionCard(TradingStatsDao stats) {
        IntString mostProfit = stats.getMostProfitableVersion();
        IntString mostSales = stats.getWorstWeek();
        // The best average is worked out from the rows by ViewUtils rather than by a query, and
        // the card shows the version's name rather than the CardVersion object.
        Pair<CardVersion, Double> bestAverage = ViewUtils.INSTANCE.topVersionAverage(stats.getVersionProfitRows());
        return card(getString(R.string.versions), null, v -> showDetails(getString(R.string.versions), Arrays.asList(
                        row(R.string.profitPerVersion, CHART_ICON, r -> chart(R.string.profitPerVersion, d -> d.loadVersionChart(TOP_COUNT))),
                        row(R.string.profitPerVersion, LIST_ICON, r -> list(R.string.profitPerVersion, d -> d.loadVersionProfitTotals(TOP_COUNT))),
                        row(R.string.averagePerVersion, CHART_ICON, r -> chart(R.string.averagePerVersion, d -> d.loadTierChart())),
                        row(R.string.averagePerVersion, LIST_ICON, r -> list(R.string.averagePerVersion, d -> d.loadVersionProfits())),
                        row(R.string.soldPerVersion, CHART_ICON, r -> chart(R.string.soldPerVersion, d -> d.loadSoldVersionCountChart())),
                        row(R.string.soldPerVersion, LIST_ICON, r -> list(R.string.soldPerVersion, d -> d.loadCardVersionCounts())))),
                mostProfit == null ? null : new Line(getString(R.string.mostProfit), mostProfit.getSecond(), number(mostProfit.getFirst()), true),
                mostSales == null ? null : new Line(getString(R.string.mostSales), mostSales.getSecond(), number(mostSales.getFirst()), false),
                bestAverage == null ? null : new Line(getString(R.string.bestAverage), bestAverage.getFirst().getVersionName(), number((int) Math.round(bestAverage.getSecond())), true));
    }

    /** Builds a card from up to six lines; missing lines stay empty and are hidden. */
    private static StatisticCard card(String title, String subtitle, View.OnClickListener listener, Line... given) {
        // A fixed array of six slots lets every StatisticCard argument be read by index. Slots
        // past given.length stay null. More than six lines would make System.arraycopy throw
        // IndexOutOfBoundsException.
        Line[] l = new Line[6];
        System.arraycopy(given, 0, l, 0, given.length);
        // The arguments are grouped by field rather than by line: six contents, six details, six
        // values, then a fixed false, six coin flags and the listener. A null in the middle of
        // given, such as a missing best week, leaves a gap in that slot instead of shifting later
        // lines up.
        return new StatisticCard(title, subtitle,
                content(l[0]), content(l[1]), content(l[2]), content(l[3]), content(l[4]), content(l[5]),
                detail(l[0]), detail(l[1]), detail(l[2]), detail(l[3]), detail(l[4]), detail(l[5]),
                value(l[0]), value(l[1]), value(l[2]), value(l[3]), value(l[4]), value(l[5]),
                false, coins(l[0]), coins(l[1]), coins(l[2]), coins(l[3]), coins(l[4]), coins(l[5]),
                listener);
    }

    private static String content(Line line) {
        // These accessors let an empty slot pass null through without a check at every call site.
        return line == null ? null : line.content;
    }

    private static String detail(Line line) {
        return line == null ? null : line.detail;
    }

    private static String value(Line line) {
        return line == null ? null : line.value;
    }

    private static boolean coins(Line line) {
        // An empty slot never shows the coin image.
        return line != null && line.coins;
    }

    private static String number(int value) {
        // The "%,d" pattern groups digits with the separator of the default locale, read at each
        // call: 1234567 gives "1,234,567" in English and "1.234.567" in German.
        return String.format(Locale.getDefault(), "%,d", value);
    }

    private String weekText(int week) {
        return String.format(Locale.getDefault(), "%s %d", getString(R.string.week_txt), week);
    }

    /** A row of StatisticDetailDialog: title, icon and what a tap on it opens. */
    private List<Object> row(int title, int icon, View.OnClickListener listener) {
        // Arrays.asList gives a fixed-size list in the order title string, icon (boxed to
        // Integer), listener. The title resource is resolved here, when the card is tapped.
        return Arrays.asList(getString(title), icon, listener);
    }

    private void showDetails(String title, List<List<Object>> rows) {
        // The title also serves as the fragment tag of the dialog.
        new StatisticDetailDialog(title, rows).show(getParentFragmentManager(), title);
    }

    private void chart(int title, Consumer<ChartDialog> load) {
        ChartDialog dialog = new ChartDialog(requireContext(), getString(title));
        // The loader fills the dialog before show is called, so the data is already in place when
        // the dialog appears. requireContext throws if the fragment is no longer attached when a
        // row is tapped.
        load.accept(dialog);
        dialog.show();
    }

    private void list(int title, Consumer<TopListDialog> load) {
        // Unlike ChartDialog, the list dialog also receives the parent fragment manager.
        TopListDialog dialog = new TopListDialog(requireContext(), getParentFragmentManager(), getString(title));
        load.accept(dialog);
        dialog.show();
    }
}
