/*
 * Shows every stored field of one sold PlayerCard in a full-screen DialogFragment and routes its
 * three buttons to close, edit or delete. bindDetails fills the views from playerCard and the
 * shared date formatter. onClick either opens a confirmation AlertDialog whose yes button runs
 * deletePlayerCard, or opens an EditPlayerDialog that reports back through onResult. Both delete
 * and onResult end in callback.expandAllPlayers(), so callback must be non-null whenever those
 * buttons are visible. After a framework re-creation, onViewCreated first restores the card from
 * the fragment arguments and only then calls bindDetails, and that order must be kept.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import app.statistics.adapter.SoldPlayerAdapter;
import app.trading.callback.ResultCallback;
import app.models.Club;
import app.models.Player;
import app.models.PlayerCard;
import app.cards.data.ViewUtils;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Full-screen details for a sold card. Edit and delete are offered only when a SoldPlayerAdapter
 * callback is given.
 */
public final class SoldPlayerDetailPopover extends DialogFragment implements View.OnClickListener, ResultCallback {

    /**
     * Replaced by requireContext() in onViewCreated when the fragment is re-created without a
     * card. It is used for resources, the delete alert and the edit dialog.
     */
    private Context context;
    /**
     * Null only between a no-argument construction and onViewCreated. bindDetails, onClick and
     * deletePlayerCard all read it unguarded, so it has to be set before any of them run.
     */
    private PlayerCard playerCard;
    private final SimpleDateFormat dateFormat;
    /**
     * Taken once from Club.Companion.getInstance() in the constructor. deletePlayerCard removes
     * the card from it and then saves it through the DAO.
     */
    private final Club club;
    /**
     * Final, so a popover re-created by the framework keeps it null for its whole life.
     * deletePlayerCard and onResult both call expandAllPlayers on it.
     */
    private final SoldPlayerAdapter callback;

    /**
     * Used by the framework to re-create the popover after a restart. The card is then found again
     * by the id in its arguments; with no callback, edit and delete stay hidden.
     */
    public SoldPlayerDetailPopover() {
        // Passes nulls through the three-argument constructor, so no arguments are written here
        // and the club is still looked up.
        this(null, null, null);
    }

    public SoldPlayerDetailPopover(Context context, PlayerCard playercard, SoldPlayerAdapter callback) {
        super();
        this.context = context;
        this.playerCard = playercard;
        this.callback = callback;
        // Arguments are written only for a real card. PlayerDetailPopover.findCard reads the same
        // bundle back in onViewCreated after a restart.
        if (playercard != null) this.setArguments(PlayerDetailPopover.cardArguments(playercard));
        // This formatter is used only from bindDetails on the UI thread. SimpleDateFormat is not
        // thread-safe, so sharing it with the delete thread would need care.
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        // Read in the constructor, so every delete from this popover acts on the club instance
        // that was current when the popover was built.
        this.club = Club.Companion.getInstance();
    }

    /**
     * The in-memory model (owner, version count, club) is updated on the UI thread first. The
     * database work then runs on a separate thread that is never joined, so the list refresh below
     * can run before those rows are gone.
     */
    private void deletePlayerCard(DialogInterface dialog, int which) {
        // Both values are read before removeFromOwner(), so the thread below works with the id and
        // player the card had before it was detached.
        long cardId = this.playerCard.getCardId();
        Player player = this.playerCard.getPlayer();
        this.playerCard.removeFromOwner();
        // Lowers the version number by one, e.g. 3 becomes 2. The changed version object is what
        // updateCardVersion writes in the thread.
        this.playerCard.getVersion().setVersionNumber(this.playerCard.getVersion().getVersionNumber() - 1);

        this.club.removeFromSold(this.playerCard);       // remove card from club
        // Fetched on the UI thread with the fixed name "my_database" and captured by the lambda
        // below.
        Database myDatabase = Database.Companion.getDatabase(context, "my_database");
        // DAO calls stay off the UI thread. The card row goes (with its tags); the player, version and
        // club rows are saved.
        new Thread(() -> {
            myDatabase.getPlayerDao().deleteCardById(cardId);

            myDatabase.getPlayerDao().updatePlayer(player);
            // this.playerCard is read when the thread runs, not when it is started, so the version
            // saved is the one the card holds at that moment.
            myDatabase.getPlayerDao().updateCardVersion(this.playerCard.getVersion());
            myDatabase.getPlayerDao().updateClub(this.club);

            // The player row is removed by name only when the player has neither sold nor active
            // cards left. The flags are read here, after removeFromOwner() has run.
            if (!player.getHasSoldCards() && !player.getHasActiveCards()) {
                myDatabase.getPlayerDao().deletePlayerByName(player.getName());
            }
        }
        ).start();
        // Reached only from the delete button, which bindDetails hides when callback is null.
        this.callback.expandAllPlayers();
        this.dismiss();
    }

    @Override
    public void onStart() {
        // requireDialog() throws IllegalStateException when the fragment has no dialog, so this
        // method relies on the fragment being shown as a dialog.
        super.onStart();
        Dialog dialog = this.requireDialog();
        Window window = dialog.getWindow();
        // getWindow() can return null, so the full-screen layout is applied only when a window
        // exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.playerCard == null) { // re-created: the card comes back from the club by its id
            this.context = this.requireContext();
            this.playerCard = PlayerDetailPopover.findCard(this.requireArguments());
        }
        // Called after the restore step, because bindDetails dereferences playerCard and context
        // without checks.
        this.bindDetails(view);
    }

    @Override
    public void onResult() {
        // Reached from the EditPlayerDialog opened in onClick, which received this fragment as its
        // ResultCallback. It uses only callback, and dismissing this popover does not clear that
        // field.
        this.callback.expandAllPlayers();
    }

    /**
     * Needs playerCard and context set and a view inflated from popover_player_detail. Every
     * optional line is hidden with GONE rather than left blank, so the layout closes the gap.
     */
    public final void bindDetails(View view) {
        TextView nameTv = view.findViewById(R.id.player_detail_popover_name_tv);
        TextView ratingTv = view.findViewById(R.id.playerDetailPopover_Rating);

        //background color of rating based on playerversion
        Drawable background = ratingTv.getBackground();
        // Color.parseColor throws IllegalArgumentException unless the version color is a "#RRGGBB"
        // or "#AARRGGBB" string or a known color name.
        int color = Color.parseColor(this.playerCard.getVersion().getVersionColor());
        // setTint acts on the drawable that getBackground() returned, tinting the rating
        // background with the version color.
        background.setTint(color);
        //text color of rating based on playerversion
        int textColor = ViewUtils.INSTANCE.isDarkColor(color) ?
                this.context.getResources().getColor(R.color.primaryTextColor, null) :
                this.context.getResources().getColor(R.color.secondaryTextColor, null);

        // isDarkColor selects primaryTextColor for a dark tint and secondaryTextColor otherwise,
        // which keeps the rating text readable on its tinted background.
        ratingTv.setTextColor(textColor);

        TextView playerVersionTv = view.findViewById(R.id.playerDetailPopover_Version);
        TextView buyPriceTv = view.findViewById(R.id.playerDetailPopover_BuyPrice);
        TextView bidPriceTv = view.findViewById(R.id.playerDetailPopover_bidPrice);
        TextView binPriceTv = view.findViewById(R.id.playerDetailPopover_binPrice);
        TextView tagsTv = view.findViewById(R.id.playerDetailPopover_Tags);
        TextView buyDateTv = view.findViewById(R.id.playerDetailPopover_BuyDate);
        TextView sellPriceTv = view.findViewById(R.id.playerDetailPopover_SellPrice);
        TextView sellDateTv = view.findViewById(R.id.playerDetailPopover_SellDate);
        TextView absWinTv = view.findViewById(R.id.playerDetailPopover_WinAbsolute);
        TextView percentWinTv = view.findViewById(R.id.playerDetailPopover_WinPercent);
        Button editBtn = view.findViewById(R.id.edit_player_Btn);
        Button deleteBtn = view.findViewById(R.id.player_detail_delete_button);
        View soldBtn = view.findViewById(R.id.player_detail_sold_button);
        // The layout's sold button is always hidden in this popover.
        soldBtn.setVisibility(View.GONE);

        // All three buttons report to this fragment's onClick, which tells them apart by view id.
        editBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        view.findViewById(R.id.dismissDetailPopoverBtn).setOnClickListener(this);

        //actual player data displayed
        nameTv.setText(this.playerCard.getPlayerName());
        // The rating view shows getLowestPrice() as a bare integer, with none of the digit
        // grouping used for the price lines below.
        ratingTv.setText(String.format(Locale.getDefault(), "%d", this.playerCard.getLowestPrice()));
        playerVersionTv.setText(this.playerCard.getVersion().getVersionName());
        // "%,d" groups digits by the default locale, e.g. 15000 gives "15,000" in English and
        // "15.000" in German.
        String format = String.format(Locale.getDefault(),
                "%s: %,d ",
                this.requireContext().getResources().getString(R.string.buyPrice_text),
                this.playerCard.getBuyPrice());
        buyPriceTv.setText(format);

        // The dd.MM.yyyy pattern always pads day and month to two digits. One formatter serves
        // both dates in this method.
        String date = this.dateFormat.format(this.playerCard.getBoughtDate());
        format = String.format(Locale.getDefault(), "%s: %s",
                this.requireContext().getResources().getString(R.string.buydate_txt),
                date
        );
        buyDateTv.setText(format);

        format = String.format(Locale.getDefault(),
                "%s: %,d",
                this.requireContext().getResources().getString(R.string.sellPrice_txt),
                this.playerCard.getSalePrice()
        );
        sellPriceTv.setText(format);

        date = this.dateFormat.format(this.playerCard.getSoldDate());
        format = String.format(Locale.getDefault(),
                "%s: %s",
                this.requireContext().getResources().getString(R.string.sellDate_Txt),
                date
        );
        sellDateTv.setText(format);

        // getProfit() may be negative, and "%,d" keeps the sign, e.g. -1500 prints as "-1,500" in
        // English.
        format = String.format(Locale.getDefault(),
                "%s: %,d",
                this.requireContext().getResources().getString(R.string.absoluteWin_txt),
                this.playerCard.getProfit()
        );
        absWinTv.setText(format);

        // hide win percent if it is infinite or NaN
        boolean finite = !Double.isInfinite(this.playerCard.getProfitPercent()) && !Double.isNaN(this.playerCard.getProfitPercent());
        if (finite) {
            // For example, 12.5 becomes "12.50%"; "%%" prints the literal percent sign.
            format = String.format(Locale.getDefault(), "%s: %.2f%%",
                    this.requireContext().getResources().getString(R.string.percentageWin_txt),
                    this.playerCard.getProfitPercent());
            percentWinTv.setText(format);
        } else {
            percentWinTv.setVisibility(View.GONE);
        }

        // bid price
        if (this.playerCard.getRating() != 0) {
            // This line shows getRating(). A value of 0 counts as no bid and hides both the text
            // and its coin icon.
            String bidPrice = String.format(Locale.getDefault(), "%s: %,d",
                    this.requireContext().getResources().getString(R.string.bidPrice),
                    this.playerCard.getRating());
            bidPriceTv.setText(bidPrice);
            bidPriceTv.setVisibility(View.VISIBLE);
        } else {
            bidPriceTv.setVisibility(View.GONE);
            view.findViewById(R.id.playerDetailBidPriceCoinsImage).setVisibility(View.GONE);
        }

        // bin price
        if (this.playerCard.getChemistry() != 0) {
            // The bin line shows getChemistry() and follows the same zero rule as the bid line
            // above, hiding its own coin icon.
            String binPrice = String.format(Locale.getDefault(), "%s: %,d",
                    this.requireContext().getResources().getString(R.string.binPrice),
                    this.playerCard.getChemistry());
            binPriceTv.setText(binPrice);
            binPriceTv.setVisibility(View.VISIBLE);
        } else {
            binPriceTv.setVisibility(View.GONE);
            view.findViewById(R.id.playerDetailBinPriceCoinsImage).setVisibility(View.GONE);
        }

        // tags
        if (this.playerCard.getTags().size() != 0) {
            String tagstring = "Tags: ";
            // Tags are joined with ", ", e.g. [a, b] gives "Tags: a, b".
            for (int i = 0; i <= this.playerCard.getTags().size() - 1; i++) {
                // String.format without a Locale still copies each tag unchanged, because %s does
                // not localize strings.
                tagstring = String.format("%s%s", tagstring, this.playerCard.getTags().get(i));
                // only add ', ' if it is not the last element
                if (i != this.playerCard.getTags().size() - 1) {
                    tagstring = String.format("%s, ", tagstring);
                }
            }
            // Formatting with "%s" returns the same text, so this step leaves tagstring as it was.
            tagstring = String.format(Locale.getDefault(), "%s", tagstring);
            tagsTv.setText(tagstring);
            tagsTv.setVisibility(View.VISIBLE);
        } else {
            tagsTv.setVisibility(View.GONE);
        }

        // Without a callback, hiding both buttons keeps deletePlayerCard and the edit path (and so
        // onResult) from reaching a null callback.
        if (this.callback == null) {
            editBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    @Override
    public void onClick(View v) {
        // The case labels need R.id values that are compile-time constants. Every branch, default
        // included, also reaches the dismiss() call after the switch, but delete: the popover stays
        // until the deletion is confirmed.
        switch (v.getId()) {
            case R.id.dismissDetailPopoverBtn:
                this.dismiss();
                break;
            case R.id.player_detail_delete_button:
                // The alert is built on the stored context. Yes passes deletePlayerCard as the
                // click listener, and no has a null listener, so that button only closes the
                // alert. trimIndent drops the common four-space indent and the blank first and
                // last lines. That leaves the alert text, an empty line, then the name, a Rating
                // line holding getLowestPrice() and the Version line.
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(this.context.getResources().getString(R.string.deletPlayerAlert_title))
                        .setMessage(StringsKt.trimIndent("\n" +
                                "    " + this.context.getResources().getString(R.string.deletPlayerAlert_text) + "\n" +
                                "    \n" +
                                "    " + playerCard.getPlayerName() + "\n" +
                                "    Rating: " + playerCard.getLowestPrice() + "\n" +
                                "    Version: " + playerCard.getVersion().getVersionName() + "\n" +
                                "    "))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(R.string.yes, this::deletePlayerCard)
                        .setNegativeButton(R.string.no, null)
                        .create();
                dialog.show();
                // AlertDialog.getButton returns null until the dialog has been shown, so the
                // button colors are set after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(requireContext().getResources().getColor(R.color.secondaryColor, null));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(requireContext().getResources().getColor(R.color.secondaryColor, null));

                // Answering no leaves the popover open, because on this path only deletePlayerCard
                // dismisses it.
                return;
            case R.id.edit_player_Btn:
                // This fragment is passed as the ResultCallback, so onResult refreshes the adapter
                // after an edit.
                EditPlayerDialog editDialog = new EditPlayerDialog(this.context, this, this.playerCard);
                // The editor is shown before this popover is dismissed, and it later reports back
                // through onResult.
                editDialog.show();
                Window window = editDialog.getWindow();
                if (window != null) {
                    // Resized to full screen after show(), the same way onStart sizes this
                    // popover.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                this.dismiss();
                break;

            default:
                break;

        }
        this.dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.popover_player_detail, container, false);
    }

}
