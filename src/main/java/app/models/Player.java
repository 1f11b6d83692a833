/*
 * Groups one player's cards into an active list and a sold list, and presents one of them as the
 * child rows of an expandable list parent. Cards are added to either list directly. refreshFlags
 * later moves each card into the list that matches its own sold state and recomputes the two
 * has-cards flags from the list sizes. Between those calls the flags hold only what the
 * constructor, the adders and the setters last set, so they can disagree with the lists. The whole
 * object, lists included, round-trips through a Parcel in a fixed field order.
 */
package app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Holds one player's cards in two lists, active and sold. Which list getChildList() exposes depends on
 * showSoldCards.
 */
public class Player implements Parent<PlayerCard>, Parcelable {
    /**
     * The getters and getChildList hand out these lists themselves, so callers such as
     * PlayerCard.removeFromOwner change them in place.
     */
    private ArrayList<PlayerCard> activeCards;
    private ArrayList<PlayerCard> soldCards;

    /**
     * Returns the stored flag, which addActiveCard, setHasActiveCards and refreshFlags maintain;
     * it is not recomputed from the list here.
     */
    public boolean getHasActiveCards() {
        return hasActiveCards;
    }

    public boolean getHasSoldCards() {
        return hasSoldCards;
    }

    private boolean hasActiveCards;
    private boolean hasSoldCards;
    /**
     * Chooses which list getChildList returns; every constructor except the Parcel one starts it
     * at false, so active cards are shown first.
     */
    private boolean showSoldCards;
    private String playerName;

    /**
     * The passed flags are stored as given even though both lists start empty; refreshFlags resets
     * them from the actual list sizes.
     */
    public Player(@NonNull String playername, boolean hasActiveCards, boolean hasSoldCards) {
        this.playerName = playername;
        this.activeCards = new ArrayList<>();
        this.soldCards = new ArrayList<>();
        this.showSoldCards = false;
        this.hasActiveCards = hasActiveCards;
        this.hasSoldCards = hasSoldCards;
    }

    public Player(@NonNull String name) {
        this.playerName = name;
        this.activeCards = new ArrayList<>();
        this.soldCards = new ArrayList<>();
        this.showSoldCards = false;
        this.hasActiveCards = false;
        this.hasSoldCards = false;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, active list, its flag, sold list, its
     * flag, then the show flag. A null name or a missing list throws NullPointerException.
     */
    protected Player(Parcel in) {
        String name = in.readString();
        Objects.requireNonNull(name);
        playerName = name;
        ArrayList<PlayerCard> activeCardstmp = in.createTypedArrayList(PlayerCard.CREATOR);

        Objects.requireNonNull(activeCardstmp);
        activeCards = activeCardstmp;
        // Booleans travel as one byte each, where any nonzero value means true.
        hasActiveCards = in.readByte() != 0;
        ArrayList<PlayerCard> soldCardstmp = in.createTypedArrayList(PlayerCard.CREATOR);

        Objects.requireNonNull(soldCardstmp);
        soldCards = soldCardstmp;
        hasSoldCards = in.readByte() != 0;
        showSoldCards = in.readByte() != 0;
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    /**
     * Iterator.remove deletes during the loop; removing through the list itself would make an
     * ArrayList iterator throw ConcurrentModificationException.
     */
    private void moveUnsoldToActive() {
        Iterator<PlayerCard> iter = this.soldCards.iterator();

        PlayerCard c;
        while (iter.hasNext()) {
            c = iter.next();
            if (!c.isSold()) {
                this.activeCards.add(c);
                iter.remove();
            }
        }
    }

    /**
     * Mirror of moveUnsoldToActive: cards whose sold flag is set go from the active list to the
     * end of the sold list, keeping their relative order.
     */
    private void moveSoldToSold() {
        Iterator<PlayerCard> iter = this.activeCards.iterator();

        PlayerCard c;
        while (iter.hasNext()) {
            c = iter.next();
            if (c.isSold()) {
                this.soldCards.add(c);
                iter.remove();
            }
        }
    }

    @Override
    public List<PlayerCard> getChildList() {
        // Returns the list itself, not a copy, so later edits to it change the children directly.
        return this.showSoldCards ? this.soldCards : this.activeCards;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    /**
     * Write order must match the Parcel constructor, so a new field has to go at the same position
     * in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playerName);
        dest.writeTypedList(this.activeCards);
        dest.writeByte((byte) (this.hasActiveCards ? 1 : 0));
        dest.writeTypedList(this.soldCards);
        dest.writeByte((byte) (this.hasSoldCards ? 1 : 0));
        dest.writeByte((byte) (this.showSoldCards ? 1 : 0));
    }

    public ArrayList<PlayerCard> getSoldCards() {
        return this.soldCards;
    }

    public String getName() {
        return this.playerName;
    }

    public ArrayList<PlayerCard> getActiveCards() {
        return this.activeCards;
    }

    public void setHasActiveCards(boolean hasActiveCards) {
        this.hasActiveCards = hasActiveCards;
    }

    public void setHasSoldCards(boolean hasSoldCards) {
        this.hasSoldCards = hasSoldCards;
    }

    /**
     * Appends without checking for a duplicate or the card's own sold state; only refreshFlags
     * moves a misfiled card.
     */
    public void addSoldCard(PlayerCard playercard) {
        this.soldCards.add(playercard);
        this.hasSoldCards = true;
    }

    public void addActiveCard(PlayerCard playercard) {
        this.activeCards.add(playercard);
        this.hasActiveCards = true;
    }


    public void setShowSoldCards(boolean showSoldCards) {
        this.showSoldCards = showSoldCards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each move only takes cards whose sold state fits the target list, so a card moved by the
     * first call is never moved back by the second. Example: active [A sold, B unsold] and sold [C
     * unsold] become active [B, C] and sold [A], so both flags are true.
     */
    public void refreshFlags() {
        this.moveSoldToSold();
        this.moveUnsoldToActive();
        this.hasActiveCards = this.activeCards.size() > 0;
        this.hasSoldCards = this.soldCards.size() > 0;
    }
}
