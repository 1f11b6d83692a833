/*
 * Shows one trading card in a full-screen popover and lets the user edit it, mark it sold or
 * delete it. The constructor stores the card and puts its id into the fragment arguments. onCreate
 * sets the theme, onCreateView inflates the layout, and onViewCreated looks the card up in the
 * club by that id when the fragment was re-created; populateViews then fills the texts and routes
 * every button to onClick. Deletion asks for confirmation, changes the in-memory club and version
 * count on the main thread, then writes to the database on a background thread.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.cards.data.ViewUtils;
import app.models.Club;
import app.models.Player;
import app.models.PlayerCard;
import app.statistics.adapter.ActivePlayerAdapter;
import app.trading.callback.ResultCallback;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PlayerDetailPopover extends DialogFragment implements View.OnClickListener, ResultCallback {
    
    /**
     * Set by the constructor, or from requireContext in onViewCreated after re-creation. Used for
     * resources, the edit dialog, the delete alert and the database.
     */
    private Context context;
    /**
     * The card on display; it stays null after re-creation until onViewCreated looks it up by id.
     */
    private PlayerCard playercard;
    /**
     * Day.month.year, used only for the buy date; the order stays the same in every locale.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Adapter asked to expand all players after a delete or in onResult; when it is null,
     * populateViews hides the edit, sold and delete buttons.
     */
    private final ActivePlayerAdapter listener;
    /**
     * The shared club instance, taken once here; delete removes the card from its active list and
     * the sold popover receives it.
     */
    private final Club club;
    
    /**
     * Used by the framework to re-create the popover after a restart. The card is then found again
     * by the id in its arguments; with no listener, edit, sold and delete stay hidden.
     */
    public PlayerDetailPopover() {
        this(null, null, null);
    }

    /**
     * Card and listener may be null. When a card is given, its id goes into the arguments so that
     * a copy re-created through the no-argument constructor can find it again.
     */
    public PlayerDetailPopover(Context context, PlayerCard playercard, ActivePlayerAdapter listener) {
        this.context = context;
        this.playercard = playercard;
        if (playercard != null) this.setArguments(cardArguments(playercard));
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        this.club = Club.Companion.getInstance();
        this.listener = listener;
    }
    
    /** The arguments that let a re-created popover find its card again: the card's id. */
    static Bundle cardArguments(PlayerCard card) {
        Bundle arguments = new Bundle();
        // The key must match the one findCard reads.
        arguments.putLong("cardId", card.getCardId());
        return arguments;
    }

    /** The club's active or sold card with the id in these arguments, or null. */
    static PlayerCard findCard(Bundle arguments) {
        // Bundle.getLong returns 0 when the key is absent, so without arguments the search looks
        // for id 0.
        long cardId = arguments.getLong("cardId");
        Club club = Club.Companion.getInstance();
        // A new list, so adding the sold players leaves the club's own active list unchanged;
        // active players are searched before sold ones and the first matching card wins.
        List<Player> players = new ArrayList<>(club.getActivePlayers());
        players.addAll(club.getSoldPlayers());
        for (Player player : players) {
            // Both the active and the sold cards of each player are checked, so a sold card is
            // found too.
            for (PlayerCard card : player.getActiveCards()) if (card.getCardId() == cardId) return card;
            for (PlayerCard card : player.getSoldCards()) if (card.getCardId() == cardId) return card;
        }
        return null;
    }

    private static final void onDeleteConfirmed(PlayerDetailPopover popover, DialogInterface di, int i) {
        // Id and owning player are read before removeFromOwner detaches the card; the background
        // delete uses these values.
        long cardId = popover.playercard.getCardId();
        Player player = popover.playercard.getPlayer();
        popover.playercard.removeFromOwner();
        // One card fewer of this version remains
        popover.playercard.getVersion().setVersionNumber(popover.playercard.getVersion().getVersionNumber() - 1);
        // All in-memory changes happen before the thread starts and before the adapter is asked to
        // expand its players, so they do not wait for the database.
        popover.club.removeFromActive(popover.playercard);
        Database db = Database.Companion.getDatabase(popover.context, "my_database");
        // Database writes run off the main thread
        Thread thread = new Thread(() -> {
            deleteFromDatabase(db, cardId, player, popover);
        });
        thread.start();
        // The delete button is only visible when a listener exists, so the adapter is set on this
        // path.
        ActivePlayerAdapter adapter = popover.listener;
        adapter.expandAllPlayers();
        // The popover closes at once; the database thread keeps running on its own.
        popover.dismiss();
    }
    
    /**
     * Runs on the thread started by onDeleteConfirmed, in this order: delete the card row, save
     * the player, save the version with its lowered number, and finally remove the player when it
     * holds no cards. The has-cards check reads the player after removeFromOwner already ran on
     * the main thread.
     */
    private static final void deleteFromDatabase(Database db, long cardId, Player player, PlayerDetailPopover popover) {
        db.getPlayerDao().deleteCardById(cardId);
        db.getPlayerDao().updatePlayer(player);
        db.getPlayerDao().updateCardVersion(popover.playercard.getVersion());
        // Drop the player entirely once no cards of it are left
        if (!player.getHasSoldCards() && !player.getHasActiveCards()) {
            db.getPlayerDao().deletePlayerByName(player.getName());
        }
        
    }
    
    /**
     * Needs playercard and context to be set. Sell price, sell date, win and their coin icons are
     * always hidden here, and every button, the dismiss button included, reports to onClick.
     */
    private final void populateViews(View view) {
        TextView textViewName = view.findViewById(R.id.player_detail_popover_name_tv);
        TextView textViewRating = view.findViewById(R.id.playerDetailPopover_Rating);
        Drawable ratingBackground = textViewRating.getBackground();
        // Color.parseColor throws IllegalArgumentException if the version colour string cannot be
        // parsed.
        int bgColor = Color.parseColor(this.playercard.getVersion().getVersionColor());
        ratingBackground.setTint(bgColor);
        int colorRes;
        Resources resources;
        // The rating text colour follows the badge tint: primaryTextColor on a dark background,
        // secondaryTextColor on a light one.
        if (ViewUtils.INSTANCE.isDarkColor(bgColor)) {
            resources = this.context.getResources();
            colorRes = R.color.primaryTextColor;
        } else {
            resources = this.context.getResources();
            colorRes = R.color.secondaryTextColor;
        }
        
        // With a null theme the colour is resolved without theme attributes.
        int txtColor = resources.getColor(colorRes, (Resources.Theme) null);
        textViewRating.setTextColor(txtColor);
        TextView textViewVersion = view.findViewById(R.id.playerDetailPopover_Version);
        TextView textViewBuyPrice = view.findViewById(R.id.playerDetailPopover_BuyPrice);
        TextView textViewBidPrice = view.findViewById(R.id.playerDetailPopover_bidPrice);
        TextView textViewBinPrice = view.findViewById(R.id.playerDetailPopover_binPrice);
        TextView textViewTags = view.findViewById(R.id.playerDetailPopover_Tags);
        TextView textViewBuyDate = view.findViewById(R.id.playerDetailPopover_BuyDate);
        Button editPlayerButton = view.findViewById(R.id.edit_player_Btn);
        Button playerSoldButton = view.findViewById(R.id.player_detail_sold_button);
        Button deleteButton = view.findViewById(R.id.player_detail_delete_button);
        view.findViewById(R.id.playerDetailPopover_SellPrice).setVisibility(View.GONE);
        view.findViewById(R.id.playerDetailPopover_SellDate).setVisibility(View.GONE);
        view.findViewById(R.id.playerDetailPopover_WinAbsolute).setVisibility(View.GONE);
        view.findViewById(R.id.playerDetailPopover_WinPercent).setVisibility(View.GONE);
        view.findViewById(R.id.playerDetailSellPriceCoinsImage).setVisibility(View.GONE);
        view.findViewById(R.id.playerDetailWinAbsoluteCoinsImage).setVisibility(View.GONE);
        editPlayerButton.setOnClickListener(this);
        playerSoldButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        view.findViewById(R.id.dismissDetailPopoverBtn).setOnClickListener(this);
        textViewName.setText(this.playercard.getPlayerName());
        Locale locale = Locale.getDefault();
        Object[] textArgs = new Object[]{this.playercard.getLowestPrice()};
        // Plain %d without the comma flag, so this number gets no grouping separators.
        String displayText = String.format(locale, "%d", Arrays.copyOf(textArgs, textArgs.length));
        textViewRating.setText(displayText);
        textViewVersion.setText(this.playercard.getVersion().getVersionName());
        // %,d adds locale grouping; for example, 15000 shows as 15,000 in an English locale and as
        // 15.000 in a German one.
        String displayBuyPrice = String.format(Locale.getDefault(), "%s: %,d ", this.requireContext().getResources().getString(R.string.buyPrice_text), this.playercard.getBuyPrice());
        textViewBuyPrice.setText(displayBuyPrice);
        String displayBuyDate = String.format(Locale.getDefault(), "%s: %s", this.requireContext().getResources().getString(R.string.buydate_txt), this.dateFormat.format(this.playercard.getBoughtDate()));
        textViewBuyDate.setText(displayBuyDate);
        String formatBid;
        // Zero counts as no value: the bid line and its coin icon are hidden instead of showing 0.
        if (this.playercard.getRating() != 0) {
            formatBid = "%s: %,d";
            Object[] formatBidObj = new Object[]{this.requireContext().getResources().getString(R.string.bidPrice), this.playercard.getRating()};
            String displayBidPrice = String.format(Locale.getDefault(), formatBid, Arrays.copyOf(formatBidObj, 2));
            textViewBidPrice.setText(displayBidPrice);
            textViewBidPrice.setVisibility(View.VISIBLE);
        } else {
            textViewBidPrice.setVisibility(View.GONE);
            view.findViewById(R.id.playerDetailBidPriceCoinsImage).setVisibility(View.GONE);
        }
        
        // The same rule as for the bid line: zero hides the bin line and its coin icon.
        if (this.playercard.getChemistry() != 0) {
            formatBid = "%s: %,d";
            Object[] formatBinObj = new Object[]{this.requireContext().getResources().getString(R.string.binPrice), this.playercard.getChemistry()};
            String displayBinPrice = String.format(Locale.getDefault(), formatBid, Arrays.copyOf(formatBinObj, 2));
            textViewBinPrice.setText(displayBinPrice);
            textViewBinPrice.setVisibility(View.VISIBLE);
        } else {
            textViewBinPrice.setVisibility(View.GONE);
            view.findViewById(R.id.playerDetailBinPriceCoinsImage).setVisibility(View.GONE);
        }
        
        if (this.playercard.getTags().size() != 0) {
            String format = "Tags: ";
            int i = 0;
            
            // Join the tags with ", "
            for (int endIndex = this.playercard.getTags().size() - 1; i <= endIndex; ++i) {
                Object[] formatArgs = new Object[]{format, this.playercard.getTags().get(i)};
                format = String.format("%s%s", Arrays.copyOf(formatArgs, formatArgs.length));
                // The separator is skipped only after the last index, so tags "a" and "b" give
                // "Tags: a, b" with nothing trailing.
                if (i != this.playercard.getTags().size() - 1) {
                    formatArgs = new Object[]{format};
                    format = String.format("%s, ", Arrays.copyOf(formatArgs, formatArgs.length));
                }
            }
            
            textArgs = new Object[]{format};
            // Formatting with "%s" leaves the joined text as it is.
            displayText = String.format(Locale.getDefault(), "%s", Arrays.copyOf(textArgs, textArgs.length));
            textViewTags.setText(displayText);
            textViewTags.setVisibility(View.VISIBLE);
        } else {
            textViewTags.setVisibility(View.GONE);
        }
        
        // Without a listener there is no adapter to update, so the actions that call it are
        // hidden.
        if (this.listener == null) {
            editPlayerButton.setVisibility(View.GONE);
            playerSoldButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws IllegalStateException when the fragment has no dialog.
        Dialog dialog = this.requireDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // MATCH_PARENT, so the dialog fills the screen in both directions. There is no
            // window to size when getWindow returns null.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.playercard == null) { // re-created: the card comes back from the club by its id
            // The no-argument constructor leaves context null, so it is filled in here before
            // populateViews reads resources.
            this.context = this.requireContext();
            this.playercard = findCard(this.requireArguments());
        }
        this.populateViews(view);
    }
    
    @Override
    public void onResult() {
        // Passed to EditPlayerDialog as its ResultCallback; the edit button that leads here is
        // shown only when a listener exists.
        ActivePlayerAdapter adapter = this.listener;
        adapter.expandAllPlayers();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The normal dialog style, combined with the full-screen theme.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
    
    @Override
    public void onClick(View view) {
        // Each case handles one button id set up in populateViews.
        switch(view.getId()) {
            case R.id.dismissDetailPopoverBtn:
                this.dismiss();
                break;
            case R.id.edit_player_Btn:
                // The popover itself is the callback, so onResult can refresh the adapter after
                // editing.
                Dialog editDialog = new EditPlayerDialog(this.context, this, this.playercard);
                editDialog.show();
                Window window = editDialog.getWindow();
                if (window != null) {
                    // Sized after show(), once the dialog's window exists; both branches then
                    // dismiss the popover.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.dismiss();
                    
                } else {
                    this.dismiss();
                }
                break;
            case R.id.player_detail_delete_button:
                Context dialogContext = this.context;
                PlayerDetailPopover popover = this;
                // trimIndent removes the common indentation and the blank first and last lines.
                // This leaves the alert text, a blank line, then the name, rating and version
                // lines. Yes runs onDeleteConfirmed; No has no listener and only closes the alert.
                AlertDialog alertDialog = (new AlertDialog.Builder(dialogContext, R.style.PopoverDialogTheme)).setTitle(this.context.getResources().getString(R.string.deletPlayerAlert_title)).setMessage(StringsKt.trimIndent("\n    " + this.context.getResources().getString(R.string.deletPlayerAlert_text) + "\n    \n    " + this.playercard.getPlayerName() + "\n    Rating: " + this.playercard.getLowestPrice() + "\n    Version: " + this.playercard.getVersion().getVersionName() + "\n    ")).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(R.string.yes, (dialogInterface, which) -> onDeleteConfirmed(popover, dialogInterface, which)).setNegativeButton(R.string.no, null).create();
                alertDialog.show();
                // AlertDialog.getButton returns null until the dialog is shown, so the colours are
                // set after show().
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.requireContext().getResources().getColor(R.color.secondaryColor, null));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.requireContext().getResources().getColor(R.color.secondaryColor, null));
                return; // the popover stays until the deletion is confirmed
            case R.id.player_detail_sold_button:
                // Shown through the parent fragment manager, which stays in place when this
                // popover is dismissed below.
                SoldPlayerPopover soldPopover = new SoldPlayerPopover(this.club, this.playercard, this.listener);
                String tag = SoldPlayerPopover.class.getSimpleName();
                soldPopover.show(this.getParentFragmentManager(), tag);
        }
        
        // Runs after every click but delete, whichever button was pressed.
        this.dismiss();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the view in its dialog itself.
        return inflater.inflate(R.layout.popover_player_detail, container, false);
    }
}
