/*
 * Collects a player card's name, rating, version, buy price, buy date, optional bid and BIN prices
 * and tags, then records it in the shared tracker and the database. A tap on confirm adds one card
 * once validateInput passes; a long press opens a number picker so 1 to 50 identical cards are
 * added in a loop. Each card goes to an existing player matched by exact name (reactivated if not
 * active) or to a new player, and is then stored on background threads. Leaving the name field
 * loads that player's known ratings into the rating dropdown. Entering or picking a rating
 * preselects the version last sold for that name and rating.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import app.cards.data.InputValidator;
import app.models.CardVersion;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import app.settings.TradingListFragment;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.database.Database;
import de.calbetor.js.fut_trading_tracker.database.PlayercardQueries;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DialogAddPlayer extends AddPlayerDialog implements
        View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
    public static final Companion Companion = new Companion();
    /**
     * Uses the day.month.year pattern both to prefill today's date and to parse the buy date back,
     * so typed dates must follow it or parsing throws inside addPlayers.
     */
    private final SimpleDateFormat dateFormat;

    public DialogAddPlayer(Context context, TradingListFragment caller) {
        super(context, caller);

        // Must be set before initViews, because the overridden initViews formats today's date with
        // this formatter.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        initViews(R.layout.dialog_add_player);
        bindAdapters();
    }

    /**
     * Does nothing while the rating is empty. Otherwise it queries the database on the calling
     * thread for the latest sold version matching the typed name and rating. A null result leaves
     * the current spinner selection unchanged.
     */
    private void updateVersionSelection() {
        if (!ratingInput.getText().toString().equals("")) {
            int rating = Integer.parseInt(ratingInput.getText().toString());
            PlayercardQueries playercardQueries = Database.Companion.getDatabase(getContext(), "my_database").getPlayercardQueries();
            CardVersion version = playercardQueries.getLatestSoldVersion(playerNameInput.getText().toString(), rating);
            if (version == null)
                return;
            // The spinner is searched by version name, so the adapter's items must be the same
            // strings that getVersionName returns.
            int pos = Objects.requireNonNull(getVersionAdapter()).getPosition(version.getVersionName());
            versionSpinner.setSelection(pos);
        }
    }

    private void showAddMultipleDialog() {

        NumberPicker numberPicker = new NumberPicker(getContext());
        // NumberPicker.setTextColor exists only from API 29, so older devices keep the default
        // text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setTextColor(getContext().getResources().getColor(R.color.primaryTextColor, null));
        }

        // These bounds limit how many copies one long press can add.
        numberPicker.setMaxValue(50);
        numberPicker.setMinValue(1);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DateDialogStyle);
        builder.setTitle(getContext().getResources().getString(R.string.addMultiple));
        builder.setMessage(getContext().getResources().getString(R.string.addMultipleDescription));
        builder.setView(numberPicker);

        // OK hands the picked count to addPlayers, which also dismisses the add dialog itself.
        builder.setPositiveButton(android.R.string.ok, (di, i) -> {
            addPlayers(numberPicker.getValue());
        });

        builder.setNegativeButton(android.R.string.cancel, (di, i) -> {
            di.dismiss();
        });

        AlertDialog dialogBox = builder.create();
        dialogBox.show();

        // The dialog's buttons only exist once it is shown, so their colours are set after show().
        dialogBox.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(R.color.secondaryLightColor, null));
        dialogBox.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(R.color.secondaryColor, null));
    }

    /**
     * Scans all players for an exact, case-sensitive name match and uses the first one. Every path
     * bumps the shared cardVersion's number in memory before persisting it, so adding three copies
     * raises it by three. The caller's onResult is called once per card.
     */
    private void addPlayerCard(String playerName, int rating, CardVersion cardVersion, int buyPrice, Date date, int bidPrice, int binPrice, HashSet<String> tags) {
        Database database = Database.Companion.getDatabase(getContext(), "my_database");
        //check if player already exists
        for (Player p : tracker.getAllPlayers()) {
            if (playerName.equals(p.getName())) {
                if (tracker.getActivePlayers().contains(p)) {
                    //only add card

                    PlayerCard playerCard = new PlayerCard(cardVersion, rating, buyPrice, date, p, bidPrice, binPrice, new ArrayList<>(tags));
                    // The buy week is derived from the card's bought date, not from today.
                    playerCard.setBuyWeek(MainActivity.Companion.calculateWeek(playerCard.getBoughtDate()));
                    cardVersion.setVersionNumber(cardVersion.getVersionNumber() + 1);
                    p.addActiveCard(playerCard);

                    //add all data to database if player exists
                    //create cursed thread
                    final Player finalP = p;
                    // The card is inserted first so that its returned id is stored on the card
                    // before one Label per tag is built from that id. This thread is not joined,
                    // so onResult below can run before the rows are written.
                    Thread dbThread2 = new Thread(() -> {
                        final Database database2 = database;
                        final PlayerCard pc = playerCard;
                        final CardVersion version = cardVersion;
                        final Player player = finalP;

                        //run database queries
                        pc.setCardId(database2.getPlayerDao().insertPlayerCard(pc));
                        ArrayList<Label> playerLabels = new ArrayList<>();
                        for (String s : pc.getTags()) {
                            playerLabels.add(new Label(pc.getCardId(), s));
                        }
                        database2.getPlayerDao().insertLabels(playerLabels);
                        database2.getPlayerDao().updatePlayer(player);
                        database2.getPlayerDao().updateCardVersion(version);
                    });
                    dbThread2.start();

                } else {
                    //player needs to be added to the active players, too
                    tracker.addPlayer(p);

                    PlayerCard playerCard = new PlayerCard(cardVersion, rating, buyPrice, date, p, bidPrice, binPrice, new ArrayList<>(tags));
                    playerCard.setBuyWeek(MainActivity.Companion.calculateWeek(playerCard.getBoughtDate()));
                    cardVersion.setVersionNumber(cardVersion.getVersionNumber() + 1);
                    p.addActiveCard(playerCard);

                    final Player finalP = p;
                    Thread dbThread3 = new Thread(() -> {
                        final Database database2 = database;
                        final PlayerCard pc = playerCard;
                        final Player player = finalP;
                        final CardVersion version = cardVersion;

                        //run database queries
                        pc.setCardId(database2.getPlayerDao().insertPlayerCard(pc));
                        ArrayList<Label> playerLabels = new ArrayList<>();
                        for (String s : pc.getTags()) {
                            playerLabels.add(new Label(pc.getCardId(), s));
                        }
                        database2.getPlayerDao().insertLabels(playerLabels);
                        database2.getPlayerDao().updateCardVersion(version);
                        database2.getPlayerDao().updatePlayer(player);
                    });
                    dbThread3.start();
                }

                // Returning here keeps the new-player path below from also running for a matched
                // name.
                getCaller().onResult();
                return;
            }
        }

        //create new player
        Player newPlayer = new Player(playerName);

        //add all data to database

        //create cursed thread
        Thread dbThread = new Thread(() -> {
            Database database1 = database;
            Player player = newPlayer;

            //run database queries
            database1.getPlayerDao().insertPlayer(player);
        });
        dbThread.start();

        //create new card
        PlayerCard playerCard = new PlayerCard(cardVersion, rating, buyPrice, date, newPlayer, bidPrice, binPrice, new ArrayList<>(tags));
        playerCard.setBuyWeek(MainActivity.Companion.calculateWeek(playerCard.getBoughtDate()));
        cardVersion.setVersionNumber(cardVersion.getVersionNumber() + 1);
        newPlayer.addActiveCard(playerCard);

        try {
            //wait until first query is done
            dbThread.join();

            Thread dbThread2 = new Thread(() -> {
                final Database database2 = database;
                final PlayerCard pc = playerCard;
                final CardVersion version = cardVersion;

                //run database queries
                pc.setCardId(database2.getPlayerDao().insertPlayerCard(pc));
                ArrayList<Label> playerLabels = new ArrayList<>();
                for (String s : pc.getTags()) {
                    playerLabels.add(new Label(pc.getCardId(), s));
                }

                database2.getPlayerDao().insertLabels(playerLabels);
                database2.getPlayerDao().updateCardVersion(version);
                database2.getPlayerDao().updatePlayer(pc.getPlayer());
            });
            dbThread2.start();
        } catch (InterruptedException e) {
            Log.e("DialogAddPlayer", "Thread interrupted");
        }

        tracker.addPlayer(newPlayer);
        getCaller().onResult();
    }

    /**
     * Bid and BIN prices default to 0 when left blank. The loop re-reads the same fields on each
     * pass, so numberPlayers 3 makes three calls with identical values and the same version
     * object. Any exception ends the loop and is logged. Cards added on earlier passes stay added.
     */
    private void addPlayers(int numberPlayers) {
        // get player, version and cardinfo out of popover
        // finalize adding
        CardVersion version = tracker.findVersion(versionSpinner.getSelectedItem().toString());
        int bidPrice = 0, binPrice = 0;
        try {
            InputValidator instance = InputValidator.INSTANCE;
            if (instance.hasNonBlankText(bidPriceInput) && bidPriceInput.getText() != null) {
                bidPrice = Integer.parseInt(String.valueOf(bidPriceInput.getText()));
            }

            if (instance.hasNonBlankText(binPriceInput) && binPriceInput.getText() != null) {
                binPrice = Integer.parseInt(String.valueOf(binPriceInput.getText()));
            }

            for (int i = 1; i <= numberPlayers; i++) {

                String playerName = playerNameInput.getText().toString().trim();
                int rating = Integer.parseInt(Objects.requireNonNull(ratingInput.getText()).toString());
                assert version != null;
                int buy = Integer.parseInt(String.valueOf(Objects.requireNonNull(buyPriceInput.getText())));
                Date buyDate = dateFormat.parse(String.valueOf(Objects.requireNonNull(buyDateInput.getText())));
                assert buyDate != null;
                // Each card gets its own copy of the selected tags, so later tag edits do not
                // change cards already created.
                addPlayerCard(playerName, rating, version, buy, buyDate, bidPrice, binPrice, new HashSet<>(selectedTags));
            }
        } catch (Exception e) {
            Log.e("DialogAddPlayer", "Error on getting result from DialogAddPlayer");
            Log.e("DialogAddPlayer", e.fillInStackTrace().toString());
        }
        // The dialog closes whether or not adding succeeded.
        dismiss();
    }

    @Override
    public void initViews(int layoutID) {
        super.initViews(layoutID);

        versionSpinner = findViewById(R.id.version_spinner);

        // Listeners are attached only after super.initViews(layoutID) has run, since they use the
        // inherited view fields.
        ratingInput.setOnFocusChangeListener(this);
        // Choosing a rating from the dropdown triggers the version preselection as well.
        ratingInput.setOnItemSelectedListener(this);
        // Typing a two-digit rating triggers the same preselection without using the dropdown.
        ratingInput.addTextChangedListener(new DialogAddPlayer.TwoDigitWatcher());

        tagsCountView.setText(String.format(Locale.getDefault(), "%s: %d", getContext().getResources().getString(R.string.labelCount), 0));
        // The buy date starts as today in the dialog's date pattern.
        String dateText = dateFormat.format(Calendar.getInstance().getTime());
        buyDateInput.setText(dateText);

        View button = findViewById(R.id.confirm_Button);
        // The long press leads to the multiple-copies picker. Normal taps on this button reach
        // onClick.
        button.setOnLongClickListener(this);
        playerNameInput.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_Button) {
            // A plain tap always adds exactly one card. Taps on other views go to the parent
            // dialog.
            if (validateInput()) {
                addPlayers(1);
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.rating_editText:
                if (hasFocus) {
                    // The rating suggestions loaded for the entered name are shown while the
                    // rating field has focus.
                    ratingInput.showDropDown();
                } else {
                    ratingInput.dismissDropDown();
                }
                break;
            case R.id.add_popover_playername_editText:
                List<Integer> ratings = new ArrayList<>();
                // Ratings load only when the name field loses focus with text in it. An unknown
                // name installs an empty adapter, clearing suggestions from a previous name. A
                // null query result is treated as no ratings.
                if (!hasFocus && !playerNameInput.getText().toString().equals("")) {
                    for (Player player : tracker.getAllPlayers()) {
                        if (playerNameInput.getText().toString().equals(player.getName())) {
                            de.calbetor.js.fut_trading_tracker.database.PlayercardQueries playercardQueries = Database.Companion.getDatabase(getContext(), "my_database").getPlayercardQueries();
                            ratings = playercardQueries.getRatingsByPlayerName(player.getName());
                            if (ratings == null) {
                                ratings = new ArrayList<>();
                            }
                            break;
                        }
                    }
                    ArrayAdapter<Integer> ratingAdapter = new ArrayAdapter<>(getContext(), R.layout.my_spinner_item, ratings);
                    ratingInput.setAdapter(ratingAdapter);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.confirm_Button) {
            // The picker only opens if the current input passes validation, so each copy then
            // starts from checked fields.
            if (validateInput()) {
                showAddMultipleDialog();
            }
        }
        // A handled long press keeps the release from also counting as a tap on confirm.
        return view.getId() == R.id.confirm_Button;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Any rating picked from the dropdown runs the version preselection.
        updateVersionSelection();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final class TwoDigitWatcher implements TextWatcher {
        public TwoDigitWatcher() {
            super();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            // Only exactly two digits count: for example, "87" closes the dropdown and preselects
            // a version, while "8" or "875" do nothing.
            if (input.matches("[0-9]{2}")) {
                ratingInput.dismissDropDown();
                updateVersionSelection();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int before, int after, int count) {
            //intentionally empty method
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int before, int after, int count) {
            //intentionally empty method
        }
    }
}
