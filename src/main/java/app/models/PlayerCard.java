/*
 * Models one traded card: its owner, version, rating and chemistry, purchase and sale prices,
 * dates and week numbers, tags, and the profit derived from them. A card starts unsold. markSold
 * records the sale, computes the sale week and recomputes profit, and recalculateProfit can also
 * be called alone after a price changes. The card keeps a reference to its owning Player, and
 * removeFromOwner takes it out of whichever of the owner's lists matches its sold flag. Parceling
 * writes dates as day.month.year text, so only the calendar day survives the round trip.
 */
package app.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import de.calbetor.js.fut_trading_tracker.activities.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class PlayerCard implements Parcelable {
    private String playerName;
    private Player player;
    private int rating;
    private int chemistry;
    private CardVersion version;
    private int lowestPrice;
    private Date boughtDate;
    private int buyPrice;
    private int salePrice;
    private int buyWeek;
    private int sellWeek;
    private Date soldDate;
    private boolean sold;
    /**
     * Starts as an empty list so the Parcel constructor can fill it with readStringList; the
     * second constructor and setTags replace it with the caller's list.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Stays 0 unless it is set by the first constructor, the Parcel or setCardId.
     */
    private long cardId;
    private int profit;
    private double profitPercent;

    /**
     * Rebuilds a stored card with its saved profit values taken as given; no owner Player is set,
     * and tags stay empty.
     */
    public PlayerCard(long id, String playerName, @NonNull CardVersion playerCardVersion, int lowestPrice, int buyPrice, int salePrice, int buyWeek, int sellWeek, int rating, int chemistry, Date boughtDate, Date soldDate, int profit, double profitPercent, boolean sold) {
        this.cardId = id;
        this.playerName = playerName;
        this.version = playerCardVersion;
        this.lowestPrice = lowestPrice;
        this.buyPrice = buyPrice;
        this.salePrice = salePrice;
        this.buyWeek = buyWeek;
        this.sellWeek = sellWeek;
        this.rating = rating;
        this.chemistry = chemistry;
        this.boughtDate = boughtDate;
        this.soldDate = soldDate;
        this.profit = profit;
        this.profitPercent = profitPercent;
        this.sold = sold;
    }

    /**
     * Creates a fresh purchase. Sale price, sale date, sell week, profit and cardId keep their
     * defaults, and the caller's tags list is kept by reference.
     */
    public PlayerCard(@NonNull CardVersion playerCardVersion, int lowestPrice, int buyPrice, Date boughtDate, @NonNull Player player, int rating, int chemistry, @NonNull ArrayList<String> tags) {
        this.playerName = player.getName();
        this.version = playerCardVersion;
        this.lowestPrice = lowestPrice;
        this.buyPrice = buyPrice;
        this.boughtDate = boughtDate;
        this.sold = false;
        this.rating = rating;
        this.chemistry = chemistry;
        this.tags = tags;
        // setPlayer stores the owner and copies its name again.
        this.setPlayer(player);
    }

    /**
     * Reads in the order writeToParcel writes: owner, name, version, prices, dates as text,
     * profit, flags, ids, weeks, tags. A null version or a null bought-date string throws
     * NullPointerException.
     */
    protected PlayerCard(Parcel in) {
        setPlayer(in.readParcelable(Player.class.getClassLoader()));
        this.playerName = in.readString();
        CardVersion playercardtmp = in.readParcelable(CardVersion.class.getClassLoader());
        Objects.requireNonNull(playercardtmp);
        this.version = playercardtmp;
        this.lowestPrice = in.readInt();
        this.buyPrice = in.readInt();
        try {
            // Uses the same dd.MM.yyyy pattern as writing, so the parsed date is midnight of that
            // day in the default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            String stmp = in.readString();
            Objects.requireNonNull(stmp);
            this.boughtDate = formatter.parse(stmp);
            this.salePrice = in.readInt();
            String s = in.readString();

            // A null string means there is no sale date, and writeToParcel writes null for every
            // unsold card.
            this.soldDate = s != null ? new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(s) : null;

        } catch (ParseException e) {
            // A ParseException is logged here instead of being thrown.
            Log.e("PlayerCard", "Error while parsing Dates of Parcelable");
        }
        profit = in.readInt();
        profitPercent = in.readDouble();

        sold = in.readByte() != 0;
        cardId = in.readLong();
        rating = in.readInt();
        chemistry = in.readInt();
        buyWeek = in.readInt();
        sellWeek = in.readInt();
        // Fills the list that the field initializer created.
        in.readStringList(tags);
    }

    public static final Creator<PlayerCard> CREATOR = new Creator<PlayerCard>() {
        @Override
        public PlayerCard createFromParcel(Parcel in) {
            return new PlayerCard(in);
        }

        @Override
        public PlayerCard[] newArray(int size) {
            return new PlayerCard[size];
        }
    };

    /**
     * The sold flag picks the list, so it must match the list the card actually sits in; call this
     * before changing sold, or after the owner's refreshFlags. PlayerCard does not override
     * equals, so remove matches this exact instance. A card without an owner throws
     * NullPointerException. The owner's flag is then reset to whether that list still holds cards.
     */
    public void removeFromOwner() {
        if (sold) {
            Objects.requireNonNull(player);
            player.getSoldCards().remove(this);
            Objects.requireNonNull(player);
            player.setHasSoldCards(!player.getSoldCards().isEmpty());
        } else {
            Objects.requireNonNull(player);
            player.getActiveCards().remove(this);
            Objects.requireNonNull(player);
            player.setHasActiveCards(!player.getActiveCards().isEmpty());
        }
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    /**
     * A null player clears the owner but leaves the previous player name in place.
     */
    public void setPlayer(Player player) {
        this.player = player;
        if (player != null)
            this.playerName = this.player.getName();
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setChemistry(int chemistry) {
        this.chemistry = chemistry;
    }

    public void setBoughtDate(Date boughtDate) {
        this.boughtDate = boughtDate;
    }

    public void setBuyPrice(int buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyWeek(int buyWeek) {
        this.buyWeek = buyWeek;
    }

    public void setVersion(@NonNull CardVersion version) {
        this.version = version;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setSoldDate(Date soldDate) {
        this.soldDate = soldDate;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSellWeek(int sellWeek) {
        this.sellWeek = sellWeek;
    }

    public void setSold(boolean sold) {
        this.sold = sold;
    }

    public void setTags(@NonNull ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * sellWeek comes from the new sale date through MainActivity.Companion.calculateWeek. Profit
     * is recomputed last because it reads the new sale price. The card stays in whichever owner
     * list it was in until the owner's refreshFlags runs.
     */
    public void markSold(int saleprice, Date solddate) {
        this.salePrice = saleprice;
        this.soldDate = solddate;
        this.sellWeek = MainActivity.Companion.calculateWeek(this.soldDate);
        this.sold = true;
        this.recalculateProfit();
    }

    // Profit after the 5% sales tax on the sale price
    public void recalculateProfit() {
        // Example: buy 10000 and sale 12000 give 12000 * 0.95 - 10000 = 1400 profit, and 1400 /
        // 10000 * 100 = 14.0 percent. The int cast drops the fraction toward zero: sale 1001 and
        // buy 900 give 50.95, which is stored as 50.
        if (this.salePrice != 0) {
            this.profit = (int) ((double) this.salePrice * 0.95D - (double) this.buyPrice);
            // This is double division, so a buyPrice of 0 yields Infinity or NaN rather than an
            // exception.
            this.profitPercent = ((double) this.salePrice * 0.95D - (double) this.buyPrice) / (double) this.buyPrice * 100L;
        } else {
            // A sale price of 0 is taken as no sale yet, so both values reset to zero.
            this.profit = 0;
            this.profitPercent = 0L;
        }
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public long getCardId() {
        return this.cardId;
    }

    public Player getPlayer() {
        return this.player;
    }

    public int getRating() {
        return this.rating;
    }

    public int getChemistry() {
        return this.chemistry;
    }

    public Date getBoughtDate() {
        return this.boughtDate;
    }

    public int getBuyPrice() {
        return this.buyPrice;
    }

    public int getBuyWeek() {
        return this.buyWeek;
    }

    public CardVersion getVersion() {
        return this.version;
    }

    public int getLowestPrice() {
        return this.lowestPrice;
    }

    public Date getSoldDate() {
        return this.soldDate;
    }

    public int getSalePrice() {
        return this.salePrice;
    }

    public int getSellWeek() {
        return this.sellWeek;
    }

    public boolean isSold() {
        return this.sold;
    }

    public int getProfit() {
        return this.profit;
    }

    public double getProfitPercent() {
        return this.profitPercent;
    }

    /**
     * Returns the list itself, so the caller's edits change this card's tags.
     */
    public ArrayList<String> getTags() {
        return this.tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor. The owner Player is written in full as a
     * nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(player, flags);
        dest.writeString(this.playerName);
        dest.writeParcelable(this.version, flags);
        dest.writeInt(this.lowestPrice);
        dest.writeInt(this.buyPrice);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        Date tmp = this.boughtDate;
        // An unset bought date throws NullPointerException here rather than being written as null,
        // because the reader requires that string.
        Objects.requireNonNull(tmp);
        dest.writeString(format.format(tmp));
        dest.writeInt(this.salePrice);

        double percent;
        // Unsold cards write no sale date and zero profit and percent, whatever the fields hold,
        // so they come back zeroed. The sale price itself is still written unchanged above.
        if (this.sold) {
            format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            tmp = this.soldDate;
            dest.writeString(tmp != null ? format.format(tmp) : null);
            dest.writeInt(this.profit);
            percent = this.profitPercent;
        } else {
            dest.writeString(null);
            dest.writeInt(0);
            percent = 0D;
        }
        dest.writeDouble(percent);

        dest.writeByte((byte) (this.sold ? 1 : 0));
        dest.writeLong(this.cardId);
        dest.writeInt(this.rating);
        dest.writeInt(this.chemistry);
        dest.writeInt(this.buyWeek);
        dest.writeInt(this.sellWeek);
        dest.writeStringList(this.tags);
    }
}
