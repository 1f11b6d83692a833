/*
 * Reuses the add-player form to edit one existing PlayerCard. The constructor captures the card
 * and its sold flag, and initViews fills the inherited inputs from the card, showing the
 * sale-price and sale-date fields only for a sold card. Confirm runs validateInput and then
 * savePlayer, which writes the form back into the card and the in-memory tracker and persists the
 * changes on a background thread. If the typed player name differs from the card's owner,
 * moveCardToPlayer reassigns the card to that player instead. Both save paths move one count from
 * the old CardVersion to the chosen one, replace the card's labels, notify the caller and close
 * the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.cards.data.InputValidator;
import app.models.Label;
import app.models.CardVersion;
import app.models.Player;
import app.models.PlayerCard;
import app.trading.callback.ResultCallback;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.database.Database;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class EditPlayerDialog extends AddPlayerDialog {

  public static final Companion Companion = new Companion();

  private AppCompatEditText sellPriceEdit;
  private TextView sellDateErrorView;
  private AppCompatEditText sellDateEdit;

  private final PlayerCard playerCard;
  /**
   * One pattern (two-digit day and month, four-digit year, dot-separated) is used both to print
   * the card's dates into the inputs and to parse them back on save, so the printed text always
   * parses back.
   */
  private final SimpleDateFormat dateFormat;
  /**
   * Read once at construction. When savePlayer later calls setSold(false) on the card, the
   * branches that test isSold and the visible fields do not change.
   */
  private final boolean isSold;

  public EditPlayerDialog(Context context, ResultCallback addPlayerCallback, PlayerCard playerCard){
    super(context, addPlayerCallback);

    this.playerCard = playerCard;
    dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    isSold = playerCard.isSold();
    // Copied so tag edits made in the dialog reach the card only when a save path calls setTags.
    selectedTags = new ArrayList<>(playerCard.getTags());
    // Called only after playerCard and isSold are assigned, because the override reads both.
    initViews(R.layout.dialog_edit_player);
    // The override reselects the card's version once the spinner adapter is bound.
    bindAdapters();
  }

  @Override
  public void initViews(int layout) {
    super.initViews(layout);

    sellPriceEdit = findViewById(R.id.editPlayer_sellPrice_editText);
    // The spinner is looked up again in the edit layout after the base lookups.
    versionSpinner = findViewById(R.id.version_spinner);
    sellDateEdit = findViewById(R.id.editPlayer_sellDate_editText);
    ConstraintLayout sellDataLayout = findViewById(R.id.editPlayer_infobox);
    TextInputLayout sellPriceTV = findViewById(R.id.editPlayer_sellPrice_editTextLayout);
    TextInputLayout sellDateEditTV = findViewById(R.id.editPlayer_sellDate_editTextLayout);
    sellDateErrorView = findViewById(R.id.sellDateBeforeBuydateEditErrorTV);

    // A sold card gets its sale price and date prefilled. For an unsold card the sale fields stay
    // hidden and sellPriceEdit stays empty.
    if(isSold) {
      sellDateEditTV.setVisibility(View.VISIBLE);
      sellPriceTV.setVisibility(View.VISIBLE);
      sellDataLayout.setVisibility(View.VISIBLE);
      sellPriceEdit.setText(
        String.format(Locale.getDefault(),
          "%d",
          playerCard.getSalePrice())
      );
      sellDateEdit.setText(dateFormat.format(playerCard.getSoldDate()));
    } else {
      sellDateEditTV.setVisibility(View.GONE);
      sellPriceTV.setVisibility(View.GONE);
      sellDataLayout.setVisibility(View.GONE);
    }
    // ratingInput is filled from getLowestPrice and read back into setLowestPrice on save. The bid
    // and BIN inputs pair with rating and chemistry in the same way, so both directions must
    // change together.
    playerNameInput.setText(playerCard.getPlayerName());
    ratingInput.setText(
      String.format(Locale.getDefault(),"%d",
        playerCard.getLowestPrice())
    );
    // Uses the same tracker version list that the save paths index with getSelectedItemPosition,
    // so position and version stay aligned.
    versionSpinner.setSelection(tracker.getVersions().indexOf(playerCard.getVersion()));
    buyPriceInput.setText(
      String.format(
        Locale.getDefault(),
        "%d",
        playerCard.getBuyPrice())
    );
    buyDateInput.setText(dateFormat.format(playerCard.getBoughtDate()));
    tagsCountView.setText(
      String.format(
        Locale.getDefault(),
        "%s: %d",
        getContext().getResources().getString(R.string.labelCount),
        playerCard.getTags().size())
    );

    // A zero leaves the field blank. Both save paths read a blank field back as 0, so the value is
    // kept.
    if(playerCard.getRating() != 0)
      bidPriceInput.setText(String.format(Locale.getDefault(),"%d", playerCard.getRating()));
    if(playerCard.getChemistry() != 0)
      binPriceInput.setText(String.format(Locale.getDefault(),"%d", playerCard.getChemistry()));

    // Routes taps on the sale date to onClick, which opens the date picker for that field.
    sellDateEdit.setOnClickListener(this);
  }

  private void savePlayer() {
    Database myDatabase = Database.Companion.getDatabase(getContext(), "my_database");
    String playerName = playerNameInput.getText().toString().trim();
    String currentPlayerName = playerCard.getPlayerName();
    // These defaults stay in place for an unsold card or a cleared sale price, so the card is
    // saved with no sale price, no sold date and sell week 0.
    int salePrice = 0;
    Date soldDate = null;

    //Name changed: move the card to another player
    if (!currentPlayerName.equals(playerName)) {
      moveCardToPlayer(playerName, myDatabase);
      return; // the move saved every field, with one writer thread, and closed the dialog
    }
    // A rename has returned above, so this is the card's unchanged owner.
    Player currentPlayer = playerCard.getPlayer();

    try {
      int bidPrice = 0;
      int binPrice = 0;
      // A null or empty bid or BIN field leaves 0.
      if(bidPriceInput.getText() != null && !String.valueOf(bidPriceInput.getText()).equals(""))
        bidPrice = Integer.parseInt(String.valueOf(bidPriceInput.getText()));
      if(binPriceInput.getText() != null && !String.valueOf(binPriceInput.getText()).equals(""))
        binPrice = Integer.parseInt(String.valueOf(binPriceInput.getText()));

      // A sold card whose sale price was cleared becomes unsold and is handed back to the tracker
      // through addPlayerCard.
      if (isSold && sellPriceEdit.getText() != null && String.valueOf(sellPriceEdit.getText()).equals("")) {
        playerCard.setSold(false);
        tracker.addPlayerCard(playerCard);
      } else if (isSold) {
        salePrice = Integer.parseInt(String.valueOf(Objects.requireNonNull(sellPriceEdit.getText())));
        soldDate = dateFormat.parse(String.valueOf(Objects.requireNonNull(sellDateEdit.getText())));
        tracker.subtractCoins(playerCard.getProfit());
      }

      int rating = Integer.parseInt(Objects.requireNonNull(ratingInput.getText()).toString());
      // Kept before setVersion so both the old and the new version rows can be upserted.
      CardVersion oldVersion = playerCard.getVersion();
      CardVersion desiredCardVersion = tracker.getVersions().get(versionSpinner.getSelectedItemPosition());
      int purchasePrice = Integer.parseInt(String.valueOf(Objects.requireNonNull(buyPriceInput.getText())));
      Date buyDate = dateFormat.parse(String.valueOf(Objects.requireNonNull(buyDateInput.getText())));
      // Moves one count from the old version to the chosen one. If the same version is chosen, a
      // count of 3 goes to 2 and back to 3.
      playerCard.getVersion().setVersionNumber(playerCard.getVersion().getVersionNumber() - 1);

      playerCard.setLowestPrice(rating);
      playerCard.setVersion(desiredCardVersion);
      desiredCardVersion.setVersionNumber(desiredCardVersion.getVersionNumber() + 1);
      playerCard.setBuyPrice(purchasePrice);
      playerCard.setBoughtDate(buyDate);
      if (buyDate != null) {
        playerCard.setBuyWeek(MainActivity.Companion.calculateWeek(buyDate));
      }
      playerCard.setRating(bidPrice);
      playerCard.setChemistry(binPrice);
      playerCard.setTags(selectedTags);
      playerCard.setSalePrice(salePrice);
      playerCard.setSoldDate(soldDate);
      if (soldDate != null) {
        playerCard.setSellWeek(MainActivity.Companion.calculateWeek(soldDate));
      } else {
        playerCard.setSellWeek(0);
      }
      // Runs after every price is set, so the getProfit call in the still-sold branch sees the new
      // figures.
      playerCard.recalculateProfit();

      // The three cases mirror the earlier branch. A card made unsold again also upserts its
      // player and the club. A still-sold card upserts the club after its coins change. A
      // never-sold card writes only the card, the versions and the labels.
      Thread playerCardInsertingThread;
      if (isSold && sellPriceEdit.getText() != null && String.valueOf(sellPriceEdit.getText()).equals("")) {
        playerCardInsertingThread = new Thread(() -> {
          myDatabase.getPlayerDao().updatePlayerCard(this.playerCard);
          myDatabase.getPlayerDao().upsertPlayer(currentPlayer);
          myDatabase.getPlayerDao().upsertVersion(desiredCardVersion);
          myDatabase.getPlayerDao().upsertVersion(oldVersion);
          myDatabase.getPlayerDao().upsertClub(tracker);
          // Labels are replaced, not merged: all rows for the card are deleted, then one
          // Label(cardId, tag) is inserted per current tag.
          myDatabase.getPlayerDao().deleteLabelsByCardId(playerCard.getCardId());
          final List<Label> labels = new ArrayList<>();
          for (String s : playerCard.getTags()) {
            labels.add(new Label(playerCard.getCardId(), s));
          }
          myDatabase.getPlayerDao().insertLabels(labels);
        });
      } else if (isSold) {
        tracker.addCoins(playerCard.getProfit());
        playerCardInsertingThread = new Thread(() -> {
          myDatabase.getPlayerDao().updatePlayerCard(this.playerCard);

          myDatabase.getPlayerDao().upsertClub(tracker);
          myDatabase.getPlayerDao().upsertVersion(desiredCardVersion);
          myDatabase.getPlayerDao().upsertVersion(oldVersion);

          myDatabase.getPlayerDao().deleteLabelsByCardId(playerCard.getCardId());
          final List<Label> labels = new ArrayList<>();
          for (String s : playerCard.getTags()) {
            labels.add(new Label(playerCard.getCardId(), s));
          }
          myDatabase.getPlayerDao().insertLabels(labels);
        });
      } else {
        playerCardInsertingThread = new Thread(() -> {
          myDatabase.getPlayerDao().updatePlayerCard(this.playerCard);
          myDatabase.getPlayerDao().upsertVersion(desiredCardVersion);
          myDatabase.getPlayerDao().upsertVersion(oldVersion);

          myDatabase.getPlayerDao().deleteLabelsByCardId(playerCard.getCardId());
          final List<Label> labels = new ArrayList<>();
          for (String s : playerCard.getTags()) {
            labels.add(new Label(playerCard.getCardId(), s));
          }
          myDatabase.getPlayerDao().insertLabels(labels);
        });
      }
      // Not joined, so the dialog closes while the writes may still be running.
      playerCardInsertingThread.start();

    } catch (ParseException e) {
      Log.e("EditPlayerDialog", "error during writing edited player data to de.calbetor.js.fut_trading_tracker.database");
    }
    getCaller().onResult();
    dismiss();
  }

  /**
   * An unsold card always passes. For a sold card, the sale date must not come before the buy date;
   * either text being null counts as invalid. Both date fields are marked on failure and cleared
   * on success.
   */
  private boolean validateSellDates() {
    if (!isSold) return true;
    boolean isValid;
    if (sellDateEdit.getText() != null && buyDateInput.getText() != null) {
      isValid = InputValidator.INSTANCE.isDateAfter(buyDateInput, sellDateEdit);
      if (!isValid) {
        sellDateEdit.setBackground(
          ResourcesCompat.getDrawable(getContext().getResources(),
            R.drawable.popover_edittext_error_background, null));
        buyDateInput.setBackground(
          ResourcesCompat.getDrawable(getContext().getResources(),
            R.drawable.popover_edittext_error_background, null));
        sellDateErrorView.setVisibility(View.VISIBLE);
      } else {
        sellDateEdit.setBackground(
          ResourcesCompat.getDrawable(getContext().getResources(),
            R.drawable.popover_edittext_background, null));
        buyDateInput.setBackground(
          ResourcesCompat.getDrawable(getContext().getResources(),
            R.drawable.popover_edittext_background, null));
        sellDateErrorView.setVisibility(View.GONE);
      }
    } else {
      isValid = false;
    }
    return isValid;
  }

  /**
   * Finds the target player by name, detaches the card from its owner and the tracker, and creates
   * the player if none matches. It then updates the card's fields, attaches the card as active or
   * sold, and performs all writes on one thread.
   */
  private void moveCardToPlayer(String playerNameString, Database myDatabase) {
    Player oldParent = playerCard.getPlayer();
    Player tmpPlayer = null;
    for (Player p : tracker.getAllPlayers()) {
      // An exact equals on the name that savePlayer trimmed, so names differing only in case count
      // as different players.
      if (p.getName().equals(playerNameString)) {
        tmpPlayer = p;
        break;
      }
    }

    //Remove Child from actual Parent
    playerCard.removeFromOwner();
    if (isSold) {
      tracker.removeFromSold(playerCard);
    } else {
      tracker.removeFromActive(playerCard);
    }

    // Built but never started. Its body runs synchronously inside the writer thread below.
    Thread playerDeletingThread = new Thread(() -> {
      myDatabase.getPlayerDao().upsertPlayer(oldParent);
      // The old owner's row is deleted only when removing this card left it with no active and no
      // sold cards.
      if (!oldParent.getHasActiveCards() && !oldParent.getHasSoldCards()) {
        myDatabase.getPlayerDao().deletePlayerByName(oldParent.getName());
      }
    });

    int sellPrice = 0;
    Date sellDate = null;
    try {
      // Sale data is read whenever the sale price has text, whatever isSold was when the dialog
      // opened.
      if (sellPriceEdit.getText() != null && !String.valueOf(sellPriceEdit.getText()).equals("")) {
          sellPrice = Integer.parseInt(String.valueOf(Objects.requireNonNull(sellPriceEdit.getText())));
          sellDate = dateFormat.parse(String.valueOf(Objects.requireNonNull(sellDateEdit.getText())));
      }

      Player newParent;
      Thread newParentInsertingThread = null;
      // A new player is inserted on its own thread, which is joined before the writer thread
      // starts, so the insert finishes before the card is written with its new owner.
      if (tmpPlayer == null) {
        //Create new Player
        newParent = new Player(playerNameString);
        newParentInsertingThread = new Thread(() -> myDatabase.getPlayerDao().insertPlayer(newParent));
        newParentInsertingThread.start();
      } else {
        //Get existing Player
        newParent = tmpPlayer;
      }

      playerCard.setPlayer(newParent);
      final int rating = Integer.parseInt(Objects.requireNonNull(ratingInput.getText()).toString());
      final CardVersion desiredCardVersion = tracker.getVersions().get(
        versionSpinner.getSelectedItemPosition());
      final int purchasePrice = Integer.parseInt(String.valueOf(Objects.requireNonNull(buyPriceInput.getText())));
      final Date buyDate = dateFormat.parse(String.valueOf(Objects.requireNonNull(buyDateInput.getText())));
      final CardVersion oldVersion = playerCard.getVersion();
      // The same one-count move between versions as in savePlayer.
      oldVersion.setVersionNumber(oldVersion.getVersionNumber() - 1);

      //Update PlayerCard values
      playerCard.setLowestPrice(rating);
      playerCard.setVersion(desiredCardVersion);
      desiredCardVersion.setVersionNumber(desiredCardVersion.getVersionNumber() + 1);
      playerCard.setBuyPrice(purchasePrice);
      playerCard.setBoughtDate(buyDate);
      if (buyDate != null) {
        playerCard.setBuyWeek(MainActivity.Companion.calculateWeek(buyDate));
      }
      // Rating and chemistry (bid and BIN price) are read from the inputs; a blank field gives 0.
      playerCard.setRating(String.valueOf(bidPriceInput.getText()).equals("") ? 0 : Integer.parseInt(String.valueOf(bidPriceInput.getText())));
      playerCard.setChemistry(String.valueOf(binPriceInput.getText()).equals("") ? 0 : Integer.parseInt(String.valueOf(binPriceInput.getText())));
      playerCard.setTags(selectedTags);
      playerCard.setSalePrice(sellPrice);
      playerCard.setSoldDate(sellDate);
      if (sellDate != null) {
        playerCard.setSellWeek(MainActivity.Companion.calculateWeek(sellDate));
      } else {
        playerCard.setSellWeek(0);
      }
      playerCard.recalculateProfit();

      //If the sell price was empty
      if (sellPrice == 0) {
        playerCard.setSold(false); // a sold card whose sale price was cleared is unsold again
        newParent.addActiveCard(playerCard);
        if (!tracker.getActivePlayers().contains(newParent)) {
          tracker.addPlayer(newParent);
        }
      } else {
        newParent.addSoldCard(playerCard);
        // The sold case checks the tracker's sold players but adds to getAllPlayers, and then
        // registers the card with addSoldCard.
        if (!tracker.getSoldPlayers().contains(newParent)) {
          tracker.getAllPlayers().add(newParent);
        }
        tracker.addSoldCard(playerCard);
      }

      if (newParentInsertingThread != null) {
        newParentInsertingThread.join();
      }
      new Thread(() -> {
        myDatabase.getPlayerDao().updatePlayerCard(playerCard);
        playerDeletingThread.run(); // the old owner's row may go only once its card has moved
        myDatabase.getPlayerDao().upsertPlayer(newParent);
        myDatabase.getPlayerDao().upsertClub(tracker);
        myDatabase.getPlayerDao().upsertVersion(desiredCardVersion);
        myDatabase.getPlayerDao().upsertVersion(oldVersion);
        myDatabase.getPlayerDao().deleteLabelsByCardId(playerCard.getCardId());
        final List<Label> labels = new ArrayList<>();
        for (String s : playerCard.getTags()) {
          labels.add(new Label(playerCard.getCardId(), s));
        }
        myDatabase.getPlayerDao().insertLabels(labels);
      }).start();
    } catch (ParseException e) {
      // If parsing fails after the card was detached, it stays detached in memory and nothing is
      // written. The caller is still notified.
      Log.e("EditPlayerDialog", e.fillInStackTrace().toString());
    } catch (InterruptedException e) {
      Log.e("EditPlayerDialog", e.fillInStackTrace().toString());
      Log.d("EditPlayerDialog", "Insert New Player Thread interrupted");
    }
    getCaller().onResult();
    dismiss();
  }

  @Override
  public void onClick(View v) {
    // A tap on the sale date opens the picker, and confirm saves only after validation passes. Any
    // other view goes to the base handler.
    switch(v.getId()) {
      case R.id.editPlayer_sellDate_editText:
        showDatePicker(sellDateEdit);
        break;
      case R.id.confirm_Button:
        if(validateInput())
          savePlayer();
        break;
      default:
        super.onClick(v);
    }
  }

  @Override
  public boolean validateInput() {
    // Requires text in the sale-price field.
    boolean isValid = InputValidator.INSTANCE.isTextAvailable(sellPriceEdit);

    if(!isValid){
      sellPriceEdit.setError(getContext().getResources().getString(R.string.sellPrice_error));
    }

    // Short-circuits: if the sale price fails, validateSellDates and the base checks never run, so
    // their error markers are not updated on that attempt.
    return isValid && validateSellDates() && super.validateInput();
  }

  @Override
  public void bindAdapters() {
    super.bindAdapters();
    // Reapplies the card's version after the base binds its adapters, matching the selection made
    // in initViews.
    versionSpinner.setSelection(tracker.getVersions().indexOf(playerCard.getVersion()));
  }

  /**
   * Has no members beyond a private constructor.
   */
  public static final class Companion {
    private Companion() {}
  }
}
