/*
 * Stores a player's name together with lists of active and sold cards, and parses them from a
 * player element. Parsing reads the playerName attribute, then the activeCards child, then the
 * soldCards child, and each list is filled by its own pair of mappers. The constructor keeps the
 * lists it is given, and the getters return them. Equality and hashCode cover all three fields,
 * with lists compared element by element in order.
 */
package app.cards.data;

import java.util.List;

import com.gitlab.mvysny.konsumexml.Konsumer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerData {
    public static final PlayerParser parser = new PlayerParser(null);
    private final List<PlayercardData> activeCards;
    private final String playerName;
    private final List<PlayercardData> soldCards;

    public PlayerData(String playerName, List<PlayercardData> activeCards, List<PlayercardData> soldCards) {
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        Intrinsics.checkNotNullParameter(activeCards, "activeCards");
        Intrinsics.checkNotNullParameter(soldCards, "soldCards");
        this.playerName = playerName;
        this.activeCards = activeCards;
        this.soldCards = soldCards;
    }

    public final List<PlayercardData> getActiveCards() {
        return this.activeCards;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final List<PlayercardData> getSoldCards() {
        return this.soldCards;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerData)) {
            return false;
        }
        PlayerData playerData = (PlayerData) obj;
        if (!Intrinsics.areEqual(this.playerName, playerData.playerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeCards, playerData.activeCards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soldCards, playerData.soldCards)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with a multiplier of 31, in the same field order that equals compares.
        return (((this.playerName.hashCode() * 31) + this.activeCards.hashCode()) * 31)
                + this.soldCards.hashCode();
    }

    public String toString() {
        return "PlayerData(playerName=" + this.playerName + ", activeCards=" + this.activeCards +
                ", soldCards=" + this.soldCards + ")";
    }

    public static final class PlayerParser {
        private PlayerParser() {
        }

        public PlayerParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final PlayerData parse(Konsumer k) {
            Intrinsics.checkNotNullParameter(k, "k");
            // Fails unless the reader is on a player element.
            k.checkCurrent("player");
            String playerName = k.getAttributes().get("playerName");
            PlayerActiveCardsMapper playerActiveCardsMapper = PlayerActiveCardsMapper.INSTANCE;
            // Java evaluates arguments left to right, so activeCards is read before soldCards. A
            // forward-reading Konsumer therefore expects them in that order in the XML.
            return new PlayerData(playerName, k.child("activeCards", playerActiveCardsMapper),
                    k.child("soldCards", PlayerSoldCardsMapper.INSTANCE));
        }
    }
}
