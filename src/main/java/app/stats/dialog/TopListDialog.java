/*
 * Shows one of several statistics lists over the playercard table in a full-screen dialog, with a
 * FilterView that narrows the list through raw SQL. Each public load method does the same four
 * steps. It runs an unfiltered DAO query and shows the result in a new RecyclerView. It gives
 * FilterView the fixed start and end of its SQL. It then registers a callback whose apply path
 * runs the query built from that SQL and whose clear path repeats the unfiltered load. FilterView,
 * its base SQL and its callback are shared by all load methods, so the last load method called
 * decides what the dialog shows and filters.
 */
package app.stats.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.base.core.lib.ui.filter.FilterHost;
import app.cards.data.DataUtils;
import app.cards.data.ViewUtils;
import app.models.CardVersion;
import app.models.PlayerCard;
import app.statistics.adapter.TopListAdapter;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.customViews.FilterView;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.GroupRecord;
import de.calbetor.js.fut_trading_tracker.database.IntDate;
import de.calbetor.js.fut_trading_tracker.database.IntIntString;
import de.calbetor.js.fut_trading_tracker.database.IntIntVersion;
import de.calbetor.js.fut_trading_tracker.database.IntString;
import de.calbetor.js.fut_trading_tracker.database.ListingRecord;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A single dialog instance is meant to be configured by calling one load method after
 * construction. onClick serves both the back button and the filter button, which initViews
 * registers with this as the listener.
 */
public final class TopListDialog extends Dialog implements View.OnClickListener {

    /**
     * Companion declares no members. This field holds the one instance created when the class
     * loads.
     */
    public static final Companion Companion = new Companion(null);
    private static String TAG = "TopListDialog";
    /**
     * Resolved once in the constructor and never null afterwards. Every load method and every
     * callback reads from this same Database.
     */
    private final Database database;
    private final String header;
    /**
     * Not used by the dialog itself; it is only passed on to each TopListAdapter that
     * populateRecycler creates.
     */
    private final FragmentManager fragmentManager;
    /**
     * Null until initViews runs. Every use is guarded by Intrinsics.checkNotNull, which throws
     * rather than skipping the call.
     */
    private ImageButton filterButton;
    /**
     * The container that populateRecycler empties and refills. It holds at most one RecyclerView
     * at a time.
     */
    private FrameLayout listFrame;
    /**
     * Holds the base SQL and the filter callback for whichever load method ran last.
     */
    private FilterView filterView;

    /**
     * The filter callback of every load method below: FilterView calls onFilterApplied from its
     * apply button, which loads the filtered list and tints the button green, and onFilterCleared
     * from its reset button, which reloads the unfiltered list and resets the tint.
     */
    public interface FilterChangeListener extends FilterHost.FilterChangeListener {
        void onFilterApplied();

        void onFilterCleared();
    }

    /**
     * The private constructor and the marker constructor both create an empty object. The marker
     * constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The Intrinsics checks throw at once when context, fragmentManager or header is null. No
     * field is assigned and no view is inflated in that case.
     */
    public TopListDialog(Context context, FragmentManager fragmentManager, String header) {
        // The translucent theme without a title bar lets the layout draw the dialog's whole
        // surface, including its own heading.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(header, "header");
        this.fragmentManager = fragmentManager;
        this.header = header;
        // The Database is looked up by the name "my_database". A null result makes checkNotNull
        // throw, so a constructed dialog always has a database.
        Database instance = Database.Companion.getDatabase(context, "my_database");
        Intrinsics.checkNotNull(instance);
        this.database = instance;
        // This must run last. initViews reads header, so header has to be assigned before it.
        initViews();
    }

    /**
     * Binds the five views from top_list_layout and wires the two buttons. Only filterButton,
     * filterView and listFrame are kept in fields; the heading and the back button are only needed
     * here.
     */
    private final void initViews() {
        // setContentView must come before the findViewById calls, which return null while no
        // layout is set.
        setContentView(R.layout.top_list_layout);
        final ImageButton imageButton = (ImageButton) findViewById(R.id.dialogBackBtn);
        final TextView textView = (TextView) findViewById(R.id.topTenHeading);
        this.filterButton = (ImageButton) findViewById(R.id.filterButton);
        this.filterView = (FilterView) findViewById(R.id.filterView);
        this.listFrame = (FrameLayout) findViewById(R.id.topTenFramelayout);

        // The heading shows the header string passed to the constructor. No load method changes it
        // afterwards.
        textView.setText(this.header);
        imageButton.setOnClickListener(this);
        // filterButton is checked before use, while the back button is used without a check. A
        // layout without dialogBackBtn fails on setOnClickListener either way.
        ImageButton imageButton2 = this.filterButton;
        Intrinsics.checkNotNull(imageButton2);
        imageButton2.setOnClickListener(this);
    }

    /**
     * Always hides the filter view first, whatever tinted is. The filtered path passes true, which
     * tints the button green; the unfiltered path and the back button pass false, which restores
     * the primary text color.
     */
    private final void tintFilterButton(boolean tinted) {
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // Hiding here closes the panel after every apply or clear. This happens because both
        // callback paths call this method first.
        filterView.hide();
        if (tinted) {
            ImageButton imageButton = this.filterButton;
            Intrinsics.checkNotNull(imageButton);
            // Passing null as the theme to getColor resolves the color without theme attributes.
            // The tint is set on the drawable the button returns, not on the button view.
            imageButton.getDrawable().setTint(getContext().getResources().getColor(R.color.colorGreenConfirm, null));
            return;
        }
        ImageButton imageButton2 = this.filterButton;
        Intrinsics.checkNotNull(imageButton2);
        imageButton2.getDrawable().setTint(getContext().getResources().getColor(R.color.primaryTextColor, null));
    }

    /**
     * Passes false as hideImage, so the adapter receives true, with ViewMode.NONE. Most card and
     * profit lists in this class go through here.
     */
    private final <T> void showList(List<? extends T> list) {
        showListPlain(list, false);
    }

    /**
     * Passes hideImage on unchanged and always uses ViewMode.NONE. Every caller in this class
     * passes true, so the adapter receives false.
     */
    private final <T> void showListPlain(List<? extends T> list, boolean hideImage) {
        populateRecycler(list, hideImage, TopListAdapter.ViewMode.NONE);
    }

    /**
     * Builds a fresh adapter and RecyclerView per call and swaps it into listFrame. hideImage is
     * inverted before it reaches the adapter, so passing true here gives the adapter false.
     */
    private final <T> void populateRecycler(List<? extends T> list, boolean hideImage, TopListAdapter.ViewMode viewMode) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The list is handed to the adapter as is. The empty-list fallbacks in the callers mean it
        // is never null here.
        final TopListAdapter topListAdapter = new TopListAdapter(context, this.fragmentManager, list, !hideImage, viewMode);
        final RecyclerView recyclerView = new RecyclerView(getContext());
        // MATCH_PARENT for both width and height, so the list fills the frame.
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(topListAdapter);
        FrameLayout frameLayout = this.listFrame;
        Intrinsics.checkNotNull(frameLayout);
        // Removing the old views first keeps exactly one RecyclerView in the frame. Without this,
        // each reload or filter would stack a new list over the old one.
        frameLayout.removeAllViews();
        FrameLayout frameLayout2 = this.listFrame;
        Intrinsics.checkNotNull(frameLayout2);
        frameLayout2.addView(recyclerView);
    }

    /**
     * Sold cards counted per card version. The unfiltered list comes from getSoldVersionCounts,
     * and the filtered list from a query grouped and ordered by that count.
     */
    public final void loadCardVersionCounts() {
        List<GroupRecord> list = this.database.getVersionDao().getSoldVersionCounts();
        // A null DAO result becomes an empty list, so the adapter gets zero rows instead of a
        // null.
        showListPlain(list == null ? new ArrayList<>() : list, true);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The aliases name the version column second and the count first. These SQL strings are
        // the fixed parts of the query that buildQuery returns in onFilterApplied below.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The end string starts with a space, so it stays separate from whatever is placed before
        // it.
        filterView.setSqlBaseQueryEnd(" GROUP BY playerCardVersion ORDER BY COUNT(playerCardVersion) DESC");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // This replaces any callback an earlier load method registered, together with the base SQL
        // just set.
        filterView.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                // The tint resets and the panel hides before the reload, which repeats the query
                // the method ran first.
                tintFilterButton(false);
                List<GroupRecord> list = database.getVersionDao().getSoldVersionCounts();
                showListPlain(list == null ? new ArrayList<>() : list, true);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                // A null args list means no values are bound. The base SQL set above has no
                // placeholder.
                SimpleSQLiteQuery query = view.buildQuery(null);
                // When buildQuery returns null, the clear path runs instead. The button was just
                // tinted green and ends in the primary color, because onFilterCleared tints it
                // again with false.
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered rows come from FilterDao, not from VersionDao, but have the same
                // GroupRecord type. So showListPlain renders both paths the same way.
                List<GroupRecord> list = database.getFilterDao().filterSoldVersionCounts(query);
                showListPlain(list == null ? new ArrayList<>() : list, true);
            }
        });
    }

    /**
     * Only the button's visibility changes. The filter callback and base SQL set by a load method
     * stay in place, and the FilterView can still be hidden and shown by other calls.
     */
    public final void hideFilterButton() {
        ImageButton imageButton = this.filterButton;
        Intrinsics.checkNotNull(imageButton);
        // GONE, so the button also gives up its space in the layout.
        imageButton.setVisibility(View.GONE);
    }

    /**
     * Per player name, the sold count and the summed absolute win pass through computePlayerAverages
     * on both paths, so filtered and unfiltered lists hold the same element type.
     */
    public final void loadNameProfits() {
        // The holder is a final local that both anonymous callbacks capture, so each can replace
        // the list the method first stored. A plain local could not be reassigned from inside
        // them.
        final Ref.ObjectRef<List<Pair<String, Double>>> ref = new Ref.ObjectRef<>();
        List<IntIntString> list = this.database.getPlayercardDao().getNameProfitRows();
        // A null row list becomes empty before computePlayerAverages, which then receives zero
        // rows instead of null.
        ref.element = ViewUtils.INSTANCE.computePlayerAverages(list == null ? new ArrayList<>() : list);
        showList(ref.element);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // Each row carries the name as third, the count of sold cards as first and the summed
        // absolute win as second. These feed computePlayerAverages on the filtered path.
        filterView.setSqlBaseQueryStart("SELECT playerName as third, COUNT(playerName) as first, SUM(playerWinAbsolute) as second FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The end clause only groups; it sets no ORDER BY. Any ordering of the shown pairs comes
        // from computePlayerAverages, not from the SQL.
        filterView.setSqlBaseQueryEnd(" GROUP BY playerName");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                List<IntIntString> list = database.getPlayercardDao().getNameProfitRows();
                ref.element = ViewUtils.INSTANCE.computePlayerAverages(list == null ? new ArrayList<>() : list);
                showList(ref.element);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered rows go through the same averaging as the unfiltered ones, so both
                // paths give the adapter a list of name and value pairs.
                List<IntIntString> list = database.getFilterDao().filterNameProfitRows(query);
                ref.element = ViewUtils.INSTANCE.computePlayerAverages(list == null ? new ArrayList<>() : list);
                showList(ref.element);
            }
        });
    }

    /**
     * Per card version, the sold count and summed absolute win are turned into version and value
     * pairs by computeVersionAverages. This is the same shape of work loadNameProfits does per
     * name.
     */
    public final void loadVersionProfits() {
        final Ref.ObjectRef<List<Pair<CardVersion, Double>>> ref = new Ref.ObjectRef<>();
        List<IntIntVersion> list = this.database.getPlayercardDao().getVersionProfitRows();
        ref.element = ViewUtils.INSTANCE.computeVersionAverages(list == null ? new ArrayList<>() : list);
        showList(ref.element);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // Column roles match loadNameProfits: third is the grouping key, first the count and
        // second the summed win. Here the key is playerCardVersion instead of playerName.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as third, COUNT(playerCardVersion) as first, SUM(playerWinAbsolute) as second FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // As in loadNameProfits, the end clause groups without ordering, so any order comes from
        // computeVersionAverages.
        filterView.setSqlBaseQueryEnd(" GROUP BY playerCardVersion");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                List<IntIntVersion> list = database.getPlayercardDao().getVersionProfitRows();
                ref.element = ViewUtils.INSTANCE.computeVersionAverages(list == null ? new ArrayList<>() : list);
                showList(ref.element);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // A null filtered result becomes an empty list before averaging, so
                // computeVersionAverages never receives null.
                List<IntIntVersion> list = database.getFilterDao().filterVersionProfitRows(query);
                ref.element = ViewUtils.INSTANCE.computeVersionAverages(list == null ? new ArrayList<>() : list);
                showList(ref.element);
            }
        });
    }

    /**
     * Unsold cards shown with ViewMode.NONSELLER; the adapter gets false. limit reaches only the
     * unfiltered DAO call, and the filter SQL does not use it.
     */
    public final void loadNonSellerCards(int limit) {
        // The shared holder starts with the unfiltered list. Both callbacks overwrite it with
        // their own result.
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        List<PlayerCard> list = this.database.getVersionDao().getNonSellerCards(limit);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        for (PlayerCard playerCard : list) {
            // Each card gets its tags from a separate getTagsForCard call, copied into a new
            // ArrayList. The ArrayList copy constructor throws on a null collection, so
            // getTagsForCard must return a list.
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        // Passing true as hideImage means the adapter receives false. The NONSELLER mode is shared
        // with both callback paths, so filtering keeps the same row layout.
        populateRecycler(ref.element, true, TopListAdapter.ViewMode.NONSELLER);
        //Cleanup filterview
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The sell date, sell price, absolute win and percentage win inputs are hidden because
        // this list holds unsold cards. Nothing in this class shows these inputs again, so they
        // stay hidden on this FilterView.
        filterView.hideSellDateContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideSellPriceContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideAbsolutWinContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hidePercentageWinContainer();

        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // playerSold = 0 limits both filtered paths to unsold cards. The end clause orders them by
        // buy date, oldest first.
        filterView.setSqlBaseQueryStart("SELECT * FROM playercard WHERE playerSold = 0");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerBuyDate");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // The clear path repeats the unfiltered load with the same limit captured from the
                // method's argument. The tags are fetched again for every card.
                List<PlayerCard> list = database.getVersionDao().getNonSellerCards(limit);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                populateRecycler(ref.element, true, TopListAdapter.ViewMode.NONSELLER);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // Filtered cards get their tags the same way as unfiltered ones, so both paths
                // hand the adapter fully tagged cards.
                List<PlayerCard> list = database.getFilterDao().filterNonSellerCards(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                populateRecycler(ref.element, true, TopListAdapter.ViewMode.NONSELLER);
            }
        });
    }

    /**
     * Lists the cards sold on the day of the given date. The unfiltered path asks for the range
     * start..end. The filtered path compares playerSellDate with the day timestamp of start,
     * not with that range.
     */
    public final void loadCardsSoldOnDate(Date date) {
        // Calendar.getInstance starts at the current time in the default time zone. A null date
        // therefore uses today.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Only Calendar.HOUR_OF_DAY changes. Minute, second and
        // millisecond keep the values of the given date, or of the current time when date is null.
        // A date at 14:37:12 gives start = 00:37:12 and end = 23:37:12 of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // start and end are final, so the callbacks capture the same two dates. A clear after a
        // filter reloads exactly the range first shown.
        final Date start = calendar.getTime();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        final Date end = calendar.getTime();
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        // The unfiltered cards sold between start and end are tagged before display, like every
        // PlayerCard list in this class.
        List<PlayerCard> list = this.database.getVersionDao().getCardsSoldBetween(start, end);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        for (PlayerCard playerCard : list) {
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        showList(ref.element);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The single ? is bound from the args list built in onFilterApplied, which holds exactly
        // one value: the timestamp of date. Adding another placeholder here means adding its value
        // to that list in the same position.
        filterView.setSqlBaseQueryStart("SELECT * FROM playercard WHERE playerSellDate = ?");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerWinAbsolute DESC");
        FilterView filterView3 = this.filterView;
        Intrinsics.checkNotNull(filterView3);
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                // A fresh args list is built on each apply, so repeated filtering never piles up
                // values.
                ArrayList<Object> args = new ArrayList<>();
                // This uses start, the day of the unfiltered list, so a null date filters today as
                // that list shows it.
                Long timestamp = DataUtils.toUtcDayMillis(start);
                // checkNotNull throws when toUtcDayMillis yields null. In that case no query runs
                // and the tint stays green.
                Intrinsics.checkNotNull(timestamp);
                args.add(timestamp);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(args);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                List<PlayerCard> list = database.getFilterDao().filterCardsSoldOnDate(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }

            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // The clear path uses the same start and end as the first load, not the current
                // time.
                List<PlayerCard> list = database.getVersionDao().getCardsSoldBetween(start, end);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }
        });
    }

    /**
     * Unsold cards; the filter orders them by bid price, highest first. limit reaches only the
     * unfiltered DAO call.
     */
    public final void loadCardsByBidPrice(int limit) {
        // The unfiltered list comes from getCardsByBidPrice with the given limit. Its tags are
        // attached before it is shown with the default showList settings.
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        List<PlayerCard> list = this.database.getVersionDao().getCardsByBidPrice(limit);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        for (PlayerCard playerCard : list) {
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        showList(ref.element);
        //Make sure the view is cleaned up
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The same four sell-related inputs are hidden as in loadNonSellerCards, because these
        // cards are unsold.
        filterView.hideSellDateContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideSellPriceContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideAbsolutWinContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hidePercentageWinContainer();

        FilterView filterView2 = this.filterView;
        Intrinsics.checkNotNull(filterView2);
        // SQLite matches table names without regard to case, so Playercard names the same table as
        // playercard in the other queries.
        filterView2.setSqlBaseQueryStart("SELECT * FROM Playercard WHERE playerSold = 0");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerBidPrice DESC");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // limit is captured from the method's argument. Each clear reloads at most that
                // many rows, as far as the DAO honours it.
                List<PlayerCard> list = database.getVersionDao().getCardsByBidPrice(limit);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered result replaces the holder's list and is tagged again before
                // display.
                List<PlayerCard> list = database.getFilterDao().filterCardsByBidPrice(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }
        });
    }

    /**
     * Clicks from any other view fall through both branches and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Before dismissing, the tint is reset and the panel hidden, so a later show of the same
        // dialog starts with an unfiltered-looking button.
        if (v.getId() == R.id.dialogBackBtn) {
            tintFilterButton(false);
            dismiss();
        } else if (v.getId() == R.id.filterButton) {
            FilterView filterView = this.filterView;
            Intrinsics.checkNotNull(filterView);
            // Any other visibility than VISIBLE counts as hidden, and the panel is shown.
            if (filterView.getVisibility() == View.VISIBLE) {
                filterView.hide();
            } else {
                filterView.show();
            }
        }
    }

    /**
     * Unsold cards; the filter query orders them by buy-it-now price, highest first. limit reaches
     * only the unfiltered DAO call.
     */
    public final void loadCardsByBinPrice(int limit) {
        // The unfiltered list comes from getCardsByBinPrice with the given limit, tagged and shown
        // with default adapter settings.
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        List<PlayerCard> list = this.database.getVersionDao().getCardsByBinPrice(limit);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        for (PlayerCard playerCard : list) {
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        showList(ref.element);
        //Make sure the view is cleaned up
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The sell-related inputs are hidden, because the list holds unsold cards only.
        filterView.hideSellDateContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideSellPriceContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideAbsolutWinContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hidePercentageWinContainer();
        FilterView filterView2 = this.filterView;
        Intrinsics.checkNotNull(filterView2);
        // The table name again differs only in case from playercard, which SQLite treats as the
        // same table.
        filterView2.setSqlBaseQueryStart("SELECT * FROM Playercard WHERE playerSold = 0");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerBinPrice DESC");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // Clearing reloads the unfiltered list, replaces the holder's list and fetches the
                // tags again.
                List<PlayerCard> list = database.getVersionDao().getCardsByBinPrice(limit);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered rows come from filterCardsByBinPrice and are tagged in the same
                // loop as the other paths.
                List<PlayerCard> list = database.getFilterDao().filterCardsByBinPrice(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }
        });
    }

    /**
     * Unsold cards shown in ViewMode.HIGHESTBUYPRICE. The filter orders them by playerBuyPrice,
     * highest first, and limit reaches only the unfiltered DAO call.
     */
    public final void loadCardsByBuyPrice(int limit) {
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        List<PlayerCard> list = this.database.getVersionDao().getCardsByBuyPrice(limit);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        for (PlayerCard playerCard : list) {
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        // Passing false as hideImage means the adapter receives true. This and the NONSELLER list
        // are the only callers that choose a ViewMode other than NONE.
        populateRecycler(ref.element, false, TopListAdapter.ViewMode.HIGHESTBUYPRICE);
        //Make sure the view is cleaned up
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideSellDateContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideSellPriceContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideAbsolutWinContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hidePercentageWinContainer();

        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // playerSold = 0 keeps the filtered list to unsold cards, matching the unsold inputs left
        // visible after the hides above.
        filterView.setSqlBaseQueryStart("SELECT * FROM playercard WHERE playerSold = 0");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerBuyPrice DESC");
        FilterView filterView5 = this.filterView;
        Intrinsics.checkNotNull(filterView5);
        filterView5.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                List<PlayerCard> list = database.getVersionDao().getCardsByBuyPrice(limit);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                // The clear path keeps HIGHESTBUYPRICE and false, so the row layout does not
                // change when a filter is removed.
                populateRecycler(ref.element, false, TopListAdapter.ViewMode.HIGHESTBUYPRICE);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                List<PlayerCard> list = database.getFilterDao().filterCardsByBuyPrice(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                // The apply path uses the same populateRecycler arguments as the clear path, so
                // only the rows change.
                populateRecycler(ref.element, false, TopListAdapter.ViewMode.HIGHESTBUYPRICE);
            }
        });
    }

    /**
     * Sold cards counted per player name. limit reaches only the unfiltered DAO call.
     */
    public final void loadPlayerNameCounts(int limit) {
        // The unfiltered rows are IntString values, and a null result becomes an empty list before
        // display.
        List<IntString> list = this.database.getVersionDao().getPlayerNameCounts(limit);
        showListPlain(list == null ? new ArrayList<>() : list, true);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The name is aliased as second and the count as first. The ORDER BY in the end clause
        // refers to the alias first, which SQLite accepts in ORDER BY.
        filterView.setSqlBaseQueryStart("SELECT playerName as second, COUNT(playerName) as first FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" GROUP BY playerName ORDER BY first DESC");
        FilterView filterView5 = this.filterView;
        Intrinsics.checkNotNull(filterView5);
        filterView5.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // The clear path reuses the captured limit. The filtered path has no LIMIT, so a
                // filtered list may hold more rows than the unfiltered one.
                List<IntString> list = database.getVersionDao().getPlayerNameCounts(limit);
                showListPlain(list == null ? new ArrayList<>() : list, true);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                List<IntString> list = database.getFilterDao().filterPlayerNameCounts(query);
                showListPlain(list == null ? new ArrayList<>() : list, true);
            }
        });
    }

    /**
     * Sold cards counted per pair of player name and card version, highest count first. The holder
     * keeps whichever list was shown last.
     */
    public final void loadNameVersionCounts() {
        final Ref.ObjectRef<List<ListingRecord>> ref = new Ref.ObjectRef<>();
        // The unfiltered list is capped by the fixed argument 50. The filter SQL has no LIMIT, so
        // filtered results are not capped by this value.
        List<ListingRecord> list = this.database.getVersionDao().getNameVersionCounts(50);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        showListPlain(list, true);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // Here first is the name, second the version and third the count. This is a different
        // column order from the profit queries, which put the number in first.
        filterView.setSqlBaseQueryStart("SELECT playerName as first, playerCardVersion as second, COUNT(*) as third FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // Grouping by both columns gives one row per name and version pair. The ORDER BY uses the
        // alias third, the count.
        filterView.setSqlBaseQueryEnd(" GROUP BY playerName, playerCardVersion ORDER BY third DESC");
        FilterView filterView4 = this.filterView;
        Intrinsics.checkNotNull(filterView4);
        filterView4.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // Clearing repeats the capped query with 50 and shows it with hideImage true, as
                // on the first load.
                List<ListingRecord> list = database.getVersionDao().getNameVersionCounts(50);
                ref.element = list == null ? new ArrayList<>() : list;
                showListPlain(ref.element, true);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered ListingRecord rows are shown with the same adapter settings as the
                // unfiltered ones.
                List<ListingRecord> list = database.getFilterDao().filterNameVersionCounts(query);
                ref.element = list == null ? new ArrayList<>() : list;
                showListPlain(ref.element, true);
            }
        });
    }

    /**
     * super.show() comes first, and the width change follows it. The load methods only need the
     * views bound in the constructor, so they work whether called before or after show.
     */
    @Override
    public void show() {
        super.show();
        ViewUtils.INSTANCE.setDialogFullWidth(this);
    }

    /**
     * Unsold cards counted per card version, highest count first. It is the playerSold = 0
     * counterpart of loadCardVersionCounts.
     */
    public final void loadUnsoldVersionCounts() {
        List<GroupRecord> list = this.database.getVersionDao().getUnsoldVersionCounts();
        showListPlain(list == null ? new ArrayList<>() : list, true);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The four sell-related inputs are hidden because unsold cards have no sale data to filter
        // on.
        filterView.hideSellDateContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideSellPriceContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hideAbsolutWinContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.hidePercentageWinContainer();
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The version is aliased as second and the count as first. The end clause orders by the
        // alias first.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as second, COUNT(playerCardVersion) as first FROM playercard WHERE playerSold = 0");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" GROUP BY playerCardVersion ORDER BY first DESC");
        FilterView filterView5 = this.filterView;
        Intrinsics.checkNotNull(filterView5);
        filterView5.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                List<GroupRecord> list = database.getVersionDao().getUnsoldVersionCounts();
                showListPlain(list == null ? new ArrayList<>() : list, true);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered GroupRecord rows are shown with hideImage true, as on the
                // unfiltered path.
                List<GroupRecord> list = database.getFilterDao().filterUnsoldVersionCounts(query);
                showListPlain(list == null ? new ArrayList<>() : list, true);
            }
        });
    }

    /**
     * Sold cards of one player name, tagged, with the filtered query ordered by absolute win.
     * checkNotNullParameter throws on a null name before any query runs.
     */
    public final void loadCardsByPlayerName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        // The unfiltered query gets the name directly, while the filtered query gets it through
        // the bound argument list.
        List<PlayerCard> list = this.database.getVersionDao().getSoldCardsByPlayerName(name);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        for (PlayerCard playerCard : list) {
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        showList(ref.element);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The ? is bound to name through the args list in onFilterApplied. Placeholders here and
        // values in that list must match in count and order.
        filterView.setSqlBaseQueryStart("SELECT * FROM playercard WHERE playerSold = 1 AND playerName = ?");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerWinAbsolute DESC");
        FilterView filterView3 = this.filterView;
        Intrinsics.checkNotNull(filterView3);
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                ArrayList<Object> args = new ArrayList<>();
                // name is captured from the method's parameter, so every apply filters the same
                // player even after several clears.
                args.add(name);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                // Unlike the other apply paths, buildQuery receives a non-empty args list here. It
                // is rebuilt on every apply.
                SimpleSQLiteQuery query = view.buildQuery(args);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                List<PlayerCard> list = database.getFilterDao().filterSoldCardsByPlayerName(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }

            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // Clearing reloads the same player's sold cards and fetches their tags again.
                List<PlayerCard> list = database.getVersionDao().getSoldCardsByPlayerName(name);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }
        });
    }

    /**
     * Summed absolute win per pair of player name and card version, highest first. The unfiltered
     * list is capped by the fixed argument 50, and the filter SQL has no LIMIT.
     */
    public final void loadNameVersionProfits() {
        final Ref.ObjectRef<List<ListingRecord>> ref = new Ref.ObjectRef<>();
        // A null result becomes an empty list. The holder keeps the list that was shown last.
        List<ListingRecord> list = this.database.getVersionDao().getNameVersionProfits(50);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        showList(list);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // first is the name, second the version and third the summed win. The end clause orders by
        // the same SUM expression instead of by the alias.
        filterView.setSqlBaseQueryStart("SELECT playerName as first, playerCardVersion as second, SUM(playerWinAbsolute) as third FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" GROUP BY playerName, playerCardVersion ORDER BY SUM(playerWinAbsolute) DESC");
        FilterView filterView6 = this.filterView;
        Intrinsics.checkNotNull(filterView6);
        filterView6.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // The clear path repeats the capped query with 50, so a cleared list never exceeds
                // the first load's size limit.
                List<ListingRecord> list = database.getVersionDao().getNameVersionProfits(50);
                ref.element = list == null ? new ArrayList<>() : list;
                showList(ref.element);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // Filtered rows come from filterNameVersionProfits and are shown with default
                // showList settings, as on the unfiltered path.
                List<ListingRecord> list = database.getFilterDao().filterNameVersionProfits(query);
                ref.element = list == null ? new ArrayList<>() : list;
                showList(ref.element);
            }
        });
    }

    /**
     * One row per distinct stored playerSellDate value. first is the summed win and second the
     * sell date. limit reaches only the unfiltered DAO call.
     */
    public final void loadDailyProfits(int limit) {
        // A null result becomes an empty list before showList, so the adapter gets zero rows.
        List<IntDate> list = this.database.getVersionDao().getDailyProfits(limit);
        showList(list == null ? new ArrayList<>() : list);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryStart("SELECT SUM(playerWinAbsolute) as first, playerSellDate as second FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // Rows are ordered by their summed win, highest first, not by date. The first row is the
        // most profitable stored sell date.
        filterView.setSqlBaseQueryEnd(" GROUP BY playerSellDate ORDER BY SUM(playerWinAbsolute) DESC");
        FilterView filterView5 = this.filterView;
        Intrinsics.checkNotNull(filterView5);
        filterView5.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // The clear path reuses the captured limit. The filter SQL itself has no LIMIT.
                List<IntDate> list = database.getVersionDao().getDailyProfits(limit);
                showList(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered rows keep the IntDate shape of the unfiltered ones, so both paths
                // share showList.
                List<IntDate> list = database.getFilterDao().filterDailyProfits(query);
                showList(list == null ? new ArrayList<>() : list);
            }
        });
    }

    /**
     * Summed absolute win per player name, highest first. limit reaches only the unfiltered query.
     */
    public final void loadPlayerNameProfits(int limit) {
        // A null result becomes an empty list. Like loadPlayerNameCounts, the rows are IntString,
        // but here first holds a summed win instead of a count.
        List<IntString> list = this.database.getVersionDao().getPlayerNameProfits(limit);
        showList(list == null ? new ArrayList<>() : list);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The same aliases as loadPlayerNameCounts are used, with SUM(playerWinAbsolute) in place
        // of COUNT. So the same IntString row type carries a profit.
        filterView.setSqlBaseQueryStart("SELECT playerName as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" GROUP BY playerName ORDER BY SUM(playerWinAbsolute) DESC");
        FilterView filterView5 = this.filterView;
        Intrinsics.checkNotNull(filterView5);
        filterView5.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // Clearing reloads with the captured limit and shows the rows with default
                // showList settings.
                List<IntString> list = database.getVersionDao().getPlayerNameProfits(limit);
                showList(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered rows come from filterPlayerNameProfits and use the same showList
                // call as the unfiltered path.
                List<IntString> list = database.getFilterDao().filterPlayerNameProfits(query);
                showList(list == null ? new ArrayList<>() : list);
            }
        });
    }

    /**
     * All sold cards, sorted by absolute win, highest first. limit reaches only the unfiltered DAO
     * call.
     */
    public final void loadSoldCards(int limit) {
        // The holder starts with the unfiltered sold cards. Both callbacks replace that list with
        // their own result.
        final Ref.ObjectRef<List<PlayerCard>> ref = new Ref.ObjectRef<>();
        List<PlayerCard> list = this.database.getVersionDao().getSoldCards(limit);
        if (list == null) {
            list = new ArrayList<>();
        }
        ref.element = list;
        // Every card is tagged from its own getTagsForCard call before the list is shown.
        for (PlayerCard playerCard : list) {
            playerCard.setTags(new ArrayList<>(this.database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
        }
        showList(ref.element);

        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // playerSold = 1 is the only fixed condition. Any filter conditions from FilterView narrow
        // it further inside the query that buildQuery returns.
        filterView.setSqlBaseQueryStart("SELECT * FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" ORDER BY playerWinAbsolute DESC");
        FilterView filterView3 = this.filterView;
        Intrinsics.checkNotNull(filterView3);
        filterView3.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // Clearing reloads with the captured limit and fetches the tags again for every
                // card.
                List<PlayerCard> list = database.getVersionDao().getSoldCards(limit);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered cards are tagged the same way, so the adapter gets tagged cards on
                // every path.
                List<PlayerCard> list = database.getFilterDao().filterSoldCards(query);
                ref.element = list == null ? new ArrayList<>() : list;
                for (PlayerCard playerCard : ref.element) {
                    playerCard.setTags(new ArrayList<>(database.getPlayerDao().getTagsForCard(playerCard.getCardId())));
                }
                showList(ref.element);
            }
        });
    }

    /**
     * Summed absolute win per version, highest first. limit reaches only the unfiltered DAO call.
     */
    public final void loadVersionProfitTotals(int limit) {
        // Null becomes an empty list. The unfiltered rows come from getVersionProfits with the
        // given limit.
        List<GroupRecord> list = this.database.getVersionDao().getVersionProfits(limit);
        showList(list == null ? new ArrayList<>() : list);
        FilterView filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        // The version is aliased as second and the summed win as first. This matches
        // loadCardVersionCounts, with SUM in place of COUNT, so GroupRecord rows carry profits
        // here.
        filterView.setSqlBaseQueryStart("SELECT playerCardVersion as second, SUM(playerWinAbsolute) as first FROM playercard WHERE playerSold = 1");
        filterView = this.filterView;
        Intrinsics.checkNotNull(filterView);
        filterView.setSqlBaseQueryEnd(" GROUP BY playerCardVersion ORDER BY SUM(playerWinAbsolute) DESC");
        FilterView filterView5 = this.filterView;
        Intrinsics.checkNotNull(filterView5);
        filterView5.setOnchangeFilterCallBack(new FilterChangeListener() {
            @Override
            public void onFilterCleared() {
                tintFilterButton(false);
                // The clear path reloads with the captured limit and the same showList settings as
                // the first load.
                List<GroupRecord> list = database.getVersionDao().getVersionProfits(limit);
                showList(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onFilterApplied() {
                tintFilterButton(true);
                FilterView view = TopListDialog.this.filterView;
                Intrinsics.checkNotNull(view);
                SimpleSQLiteQuery query = view.buildQuery(null);
                if (query == null) {
                    onFilterCleared();
                    return;
                }
                // The filtered GroupRecord rows are shown like the unfiltered ones. The filter SQL
                // has no LIMIT, so the filtered list may be longer.
                List<GroupRecord> list = database.getFilterDao().filterVersionProfits(query);
                showList(list == null ? new ArrayList<>() : list);
            }
        });
    }
}
