/*
 * Shows a full-screen dialog that records the sale of one player card and can also log a
 * repurchase of the same card. populateViews fills the card's details, prefills today's date and a
 * suggested sell price, and wires every clickable view to onClick, which dispatches on the view
 * id. A confirm marks the card sold in memory, adds it to the club, writes the card, player and
 * club rows on a background thread, refreshes the adapter and closes the dialog. Both date fields
 * use one dd.MM.yyyy format, which the picker output, the prefill and the parsing in onClick all
 * rely on.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

import app.cards.data.InputValidator;
import app.cards.data.ViewUtils;
import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;
import app.statistics.adapter.ActivePlayerAdapter;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.database.Database;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * This Popover is used to confirm a players Sale
 */
public final class SoldPlayerPopover extends DialogFragment implements View.OnClickListener {
    /**
     * Shared by display, picker prefill and parsing so that text written into the date fields can
     * be parsed back. SimpleDateFormat is not thread-safe, and here it is only used from
     * populateViews and onClick on the UI thread.
     */
    private final SimpleDateFormat simpleDateFormat;
    /**
     * These are today's date parts, captured in populateViews and used as the initial selection of
     * every date picker. currentMonth is zero-based, as Calendar returns it.
     */
    private int currentYear;
    private int dayOfMonth;
    private int currentMonth;
    /**
     * Not final because a re-created dialog has no card until onViewCreated looks it up from the
     * arguments.
     */
    private PlayerCard playerCard;
    private final Club club;
    private final ActivePlayerAdapter adapter;
    private TextInputEditText sellDateEditText;
    private EditText sellPriceEditText;
    private TextView sellDateErrorTv;
    private TextView rePurchaseSymbol;
    private ConstraintLayout rePurchaseContainer;
    private EditText rePurchasePriceEditText;
    private TextInputEditText rePurchaseDateEditText;

    /**
     * Used by the framework to re-create the popover after a restart. The card is then found again
     * by the id in its arguments, for the moment until the start replaces the trading list below.
     */
    public SoldPlayerPopover() {
        // Passes nulls, so no arguments are set here. The framework restores the arguments saved
        // from the real constructor instead.
        this(null, null, null);
    }

    public SoldPlayerPopover(Club club, PlayerCard playercard, ActivePlayerAdapter adapter) {
        this.club = club;
        this.playerCard = playercard;
        this.adapter = adapter;
        // The arguments carry what PlayerDetailPopover.findCard needs to find the card again after
        // re-creation. They are skipped when no card is given.
        if (playercard != null) this.setArguments(PlayerDetailPopover.cardArguments(playercard));
        simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    }

    /**
     * Builds the repurchase as a fresh active card. It gets the same version and player, the sold
     * card's getLowestPrice value in the rating slot, the given price and date as buy price and
     * bought date, zeroes in the next two slots and an empty tag list. The in-memory changes
     * happen at once, while the database writes run on a separate thread.
     */
    private void createRepurchaseCard(int price, Date date, Database myDatabase) {
        /*
        Creates a new PlayerCard based on the sold Card, adds it to the Player and to the database
         */
        CardVersion version = this.playerCard.getVersion();
        Player player = this.playerCard.getPlayer();
        int rating = this.playerCard.getLowestPrice();
        final PlayerCard pc = new PlayerCard(version, rating, price, date, player, 0, 0, new ArrayList<>());
        // The buy week is derived from the bought date just passed to the constructor.
        pc.setBuyWeek(MainActivity.Companion.calculateWeek(pc.getBoughtDate()));
        // Raising the version number before the thread starts means the later updateCardVersion
        // stores the new count.
        version.setVersionNumber(version.getVersionNumber() + 1);
        player.addActiveCard(pc);

        Runnable createNewCard = () -> { //Because of DB Access New Thread is needed
            //Insert the new PlayerCard Entry
            pc.setCardId(myDatabase.getPlayerDao().insertPlayerCard(pc));
            List<Label> labels = new ArrayList<>();
            for (String s : pc.getTags()) {
                Label label = new Label(pc.getCardId(), s);
                labels.add(label);
            }
            myDatabase.getPlayerDao().insertLabels(labels);
            // The player and version rows are rewritten so the in-memory changes made above are
            // stored.
            myDatabase.getPlayerDao().updatePlayer(player);
            myDatabase.getPlayerDao().updateCardVersion(version);
        };
        // Started without waiting, so the dialog carries on and may close before these writes
        // finish.
        new Thread(createNewCard).start();

    }

    /**
     * Opens a date picker preset to today and writes the chosen date into dateTarget in the same
     * dd.MM.yyyy shape that simpleDateFormat parses.
     */
    private void showDatePicker(TextInputEditText dateTarget) {
        final DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, so one is added. Month index 0 becomes 01, and a day of 7
            // becomes 07.
            String formatDate = String.format(Locale.getDefault(), "%02d.%02d.%d", dayOfMonth, monthOfYear + 1, year);
            dateTarget.setText(formatDate);
        };
        DatePickerDialog dpd = new DatePickerDialog(requireContext(), R.style.DateDialogStyle, onDateSetListener, currentYear, currentMonth, dayOfMonth);
        dpd.show();

        // The buttons are fetched after show() because the dialog creates them only then; before
        // that, getButton would return null.
        dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(requireContext().getResources().getColor(R.color.secondaryLightColor, null)); // change text color
        dpd.getButton(DatePickerDialog.BUTTON_NEUTRAL).setTextColor(requireContext().getResources().getColor(R.color.secondaryLightColor, null));
        dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(requireContext().getResources().getColor(R.color.secondaryLightColor, null));

    }

    @Override
    public void onStart() {
        // Stretches the dialog window to fill the screen in both directions. This is done in
        // onStart because the dialog and its window exist by then.
        super.onStart();
        // get the Dialog created in the super class
        Dialog dlg = requireDialog();
        Window window = dlg.getWindow();
        // if the Dialog has a Window
        if (window != null) {
            // change the layout params
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On re-creation the no-argument constructor left playerCard null, so the card is looked
        // up from the saved arguments before any view reads it.
        if (playerCard == null) playerCard = PlayerDetailPopover.findCard(requireArguments()); // re-created
        populateViews(view);
    }

    /**
     * Fills every view from playerCard and stores the input views in fields that onClick reads
     * later, so it must run before any click arrives. playerCard must be non-null here.
     */
    public void populateViews(View view) {
        TextView nameTv = view.findViewById(R.id.playerSellPopover_name_tv);
        TextView ratingTv = view.findViewById(R.id.playerSellPopover_Rating);
        Drawable bgDrawable = ratingTv.getBackground();
        // Color.parseColor throws IllegalArgumentException if the stored version colour string is
        // not a colour it can parse.
        int versionColor = Color.parseColor(playerCard.getVersion().getVersionColor());
        bgDrawable.setTint(versionColor);
        if (ViewUtils.INSTANCE.isDarkColor(versionColor)) {// which text color ?, depending on the PCB color
            ratingTv.setTextColor(requireContext().getResources().getColor(R.color.primaryTextColor, null));
        } else {
            ratingTv.setTextColor(requireContext().getResources().getColor(R.color.secondaryTextColor, null));
        }
        TextView versionTv = view.findViewById(R.id.playerSellPopover_Version);
        TextView buyPriceTv = view.findViewById(R.id.playerSellPopover_BuyPrice);
        TextView buyDateTv = view.findViewById(R.id.playerSellPopover_BuyDate);
        TextView binPriceTv = view.findViewById(R.id.binPriceTvDesc);
        TextView tags = view.findViewById(R.id.playerSoldPopover_Tags);

        sellDateErrorTv = view.findViewById(R.id.sellDateBeforeBuydateErrorTV);
        sellDateEditText = view.findViewById(R.id.sellDatePicker);
        sellPriceEditText = view.findViewById(R.id.sellPriceEditText);

        rePurchaseSymbol = view.findViewById(R.id.repurchaseSymbol);
        rePurchaseContainer = view.findViewById(R.id.expandableRepurchaseContainer);
        rePurchasePriceEditText = view.findViewById(R.id.rebuyPriceEditText);
        rePurchaseDateEditText = view.findViewById(R.id.rebuyDateEditText);

        ConstraintLayout rePurchaseHeader = view.findViewById(R.id.repurchaseHeader);
        AppCompatButton confirmSoldBtn = view.findViewById(R.id.confirmSoldBtn);
        AppCompatButton confirmBinSaleBtn = view.findViewById(R.id.confirmBinSoldBtn);

        ImageButton dismissBtn = view.findViewById(R.id.sell_popover_dismissBtn);

        nameTv.setText(playerCard.getPlayerName());

        // The rating badge shows the card's getLowestPrice value as a plain integer.
        String formatRawRating = String.format(Locale.getDefault(), "%d", playerCard.getLowestPrice());
        ratingTv.setText(formatRawRating);

        versionTv.setText(playerCard.getVersion().getVersionName());
        // %,d adds locale grouping, so 15000 shows as 15,000 in an English locale.
        String formatbuyPrice = String.format(Locale.getDefault(), "%s: %,d ", requireContext().getResources().getString(R.string.buyPrice_text), playerCard.getBuyPrice());
        buyPriceTv.setText(formatbuyPrice);

        String formatDate = String.format(Locale.getDefault(), "%s: %s", requireContext().getResources().getString(R.string.buydate_txt), simpleDateFormat.format(playerCard.getBoughtDate()));
        buyDateTv.setText(formatDate);

        //SellPraramsView
        //Date Formatting and Date Picker prep
        final Calendar calendar = Calendar.getInstance();
        // Stored for showDatePicker so that each picker opens on today.
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        String date = simpleDateFormat.format(Calendar.getInstance().getTime());

        // Both date fields start at today, so a confirm without opening a picker records the sale,
        // and any rebuy, as today.
        sellDateEditText.setText(date);
        rePurchaseDateEditText.setText(date);

        //Sell Params
        //SellPrice
        if (playerCard.getRating() != 0) {
            String bidPrice = String.format(Locale.getDefault(), "%d", playerCard.getRating());
            sellPriceEditText.setText(bidPrice);
        }
        // The BIN label and the BIN confirm button are shown only when getChemistry is non-zero,
        // so the BIN case in onClick can only be reached then.
        if (playerCard.getChemistry() != 0) {
            String formatBin = String.format(Locale.getDefault(), "%s (%,d)", requireContext().getResources().getString(R.string.soldBinPriceTxt), playerCard.getChemistry());
            binPriceTv.setText(formatBin);
            binPriceTv.setVisibility(View.VISIBLE);
            confirmBinSaleBtn.setVisibility(View.VISIBLE);
        } else {
            binPriceTv.setVisibility(View.GONE);
            confirmBinSaleBtn.setVisibility(View.GONE);
        }

        //Label Display
        if (playerCard.getTags().size() != 0) {
            String format = "Tags: ";
            for (int i = 0; i < playerCard.getTags().size(); i++) {
                format = String.format("%s%s", format, playerCard.getTags().get(i));
                if (i != playerCard.getTags().size() - 1) {
                    format = String.format("%s, ", format);
                }
            }
            format = String.format(Locale.getDefault(), "%s", format);
            tags.setText(format);
            tags.setVisibility(View.VISIBLE);
        } else {
            tags.setVisibility(View.GONE);
        }

        // Every listener points to this instance, and onClick tells the views apart by id.
        sellDateEditText.setOnClickListener(this);
        rePurchaseDateEditText.setOnClickListener(this);

        confirmSoldBtn.setOnClickListener(this);
        confirmBinSaleBtn.setOnClickListener(this);
        dismissBtn.setOnClickListener(this);
        rePurchaseHeader.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view, so each case label must match a view
        // registered in populateViews.
        int resId = v.getId();
        switch (resId) {

            case R.id.repurchaseHeader:
                //check if header is click
                if (rePurchaseContainer.getVisibility() == View.GONE) {
                    rePurchaseSymbol.setText(requireContext().getResources().getString(R.string.minusSymbol));
                    ViewUtils.INSTANCE.expandView(rePurchaseContainer);
                } else {
                    rePurchaseSymbol.setText(requireContext().getResources().getString(R.string.plus_symbol));
                    ViewUtils.INSTANCE.collapseView(rePurchaseContainer);
                }
                break;

            case R.id.sell_popover_dismissBtn:
                dismiss();
                break;
            case R.id.rebuyDateEditText:
                showDatePicker(rePurchaseDateEditText);
                break;
            case R.id.sellDatePicker:
                //Open UP DatePicker to choose the sellDate
                showDatePicker(sellDateEditText);
                break;
            case R.id.confirmSoldBtn:
                //Set user selected Values and close Popover
                try {
                    // The sell date is checked against the bought date first. A date that fails
                    // this check goes to the wrong-date branch at the end.
                    if (InputValidator.instance.isDateOnOrAfter(sellDateEditText, playerCard.getBoughtDate())) { //Date valid
                        if (!Objects.requireNonNull(sellPriceEditText.getText()).toString().equals("")) { //Sold Price isn't empty so we sold
                            Database myDatabase = Database.Companion.getDatabase(requireContext(), "my_database");
                            // Integer.parseInt expects digits within int range. Only the
                            // ParseException from date parsing is caught below.
                            int sellPrice = Integer.parseInt(sellPriceEditText.getText().toString());
                            // A repurchase needs both a non-empty price and the section expanded.
                            // A price that was typed and then collapsed away is ignored.
                            if (rePurchasePriceEditText.getText() != null && !rePurchasePriceEditText.getText().toString().equals("")) { //If the user wants to rebuy
                                if (rePurchaseContainer.getVisibility() == View.VISIBLE) { //Only create a new Card if the field was visible
                                    //Create a new PlayerCard with buy Price = rebuy price and buyDate = rebuy date
                                    //Add it to the Player, INSERT in DB
                                    int rePurchasePrice = Integer.parseInt(Objects.requireNonNull(rePurchasePriceEditText.getText()).toString());
                                    // The rebuy date field is filled with today or by the picker,
                                    // so it normally has the dd.MM.yyyy shape that parse expects.
                                    final Date rePurchaseDate = simpleDateFormat.parse(Objects.requireNonNull(rePurchaseDateEditText.getText()).toString());
                                    createRepurchaseCard(rePurchasePrice, rePurchaseDate, myDatabase);
                                }
                            }


                            //Save Changes to DB
                            playerCard.markSold(sellPrice, simpleDateFormat.parse(Objects.requireNonNull(sellDateEditText.getText()).toString()));
                            // The card is marked sold in memory and added to the club before the
                            // write thread starts, so the rows it saves already carry the sale.
                            club.addSoldCard(playerCard);
                            Runnable updateDBRunnable = () -> { //Update Entity in Database
                                myDatabase.getPlayerDao().updatePlayerCard(playerCard);
                                myDatabase.getPlayerDao().updatePlayer(playerCard.getPlayer());
                                myDatabase.getPlayerDao().updateClub(club);
                            };
                            // The DB write must stay off the UI thread. The card row is saved as
                            // sold, and the player and club rows are rewritten.
                            new Thread(updateDBRunnable).start();
                            // Refreshes the list on the UI thread at once, without waiting for the
                            // background writes.
                            adapter.expandAllPlayers();
                            //Dismiss the Popover
                            dismiss();



                        } else { //Price/Date are Invalid
                            if (!InputValidator.instance.isDateOnOrAfter(sellDateEditText, playerCard.getBoughtDate())) sellDateEditText.setError(requireContext().getResources().getString(R.string.sell_date_before_buy_date_error));
                            if (sellPriceEditText.getText().toString().equals("")) {
                                sellDateErrorTv.setVisibility(View.VISIBLE);
                                sellPriceEditText.setError(requireContext().getResources().getString(R.string.sellPrice_error));
                            }
                        }
                        //clear the sell date error
                        sellDateErrorTv.setVisibility(View.GONE);
                        sellDateEditText.setError(null);
                    } else { //Wrong Date
                        sellDateEditText.setError(requireContext().getResources().getString(R.string.sell_date_before_buy_date_error));
                        sellDateErrorTv.setVisibility(View.VISIBLE);
                    }

                } catch (ParseException e) {
                    // A parse failure is only logged, and the dialog stays open.
                    Log.e("FullscreenDialogFrag.", "Failed Parsing sell params");
                }

                break;
            case R.id.confirmBinSoldBtn: //Same Logic as Confirm sell button
                try {
                    if (InputValidator.instance.isDateOnOrAfter(sellDateEditText, playerCard.getBoughtDate())) { //Validate the Entered Date against the Buy date
                        // The BIN sale takes the stored getChemistry value as the sell price. It
                        // needs no typed price and ignores the repurchase section.
                        int sellBinPrice = playerCard.getChemistry();
                        playerCard.markSold(sellBinPrice, simpleDateFormat.parse(Objects.requireNonNull(sellDateEditText.getText()).toString()));
                        club.addSoldCard(playerCard);


                        //Get the Database to save the sale
                        Database myDatabase = Database.Companion.getDatabase(requireContext(), "my_database");
                        // Same write sequence as the normal sale: save the card, then update the
                        // player and the club.
                        Runnable updateDBRunnable = () -> {
                            //Update Entity in Database
                            myDatabase.getPlayerDao().updatePlayerCard(playerCard);
                            myDatabase.getPlayerDao().updatePlayer(playerCard.getPlayer());
                            myDatabase.getPlayerDao().updateClub(club);
                        };
                        // The write runs off the UI thread, and nothing waits for it before the
                        // dialog is dismissed.
                        new Thread(updateDBRunnable).start();

                        adapter.expandAllPlayers();
                        dismiss();
                        //clear the sell date error
                        sellDateErrorTv.setVisibility(View.GONE);
                        sellDateEditText.setError(null);
                    } else { //Wrong sell Date
                        sellDateEditText.setError(requireContext().getResources().getString(R.string.sell_date_before_buy_date_error));
                        sellDateErrorTv.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    Log.e("FullscreenDialogFrag.", "Failed Parsing sell params");
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the dialog framework attaches the
        // returned view itself.
        return inflater.inflate(R.layout.popover_sold_player, container, false);

    }
}
