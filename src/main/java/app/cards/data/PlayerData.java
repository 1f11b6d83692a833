package app.cards.data;

import java.util.List;

import c.d.a.a.e_2;
import e.b0.d.g;

/**
 * Equality covers the name and both card lists. The lists are stored as passed, without a copy, so
 * later changes by the caller show through.
 */
public final class PlayerData {
    public static final PlayerParser parser = new PlayerParser(null);
    private final List<PlayercardData> activeCards;
    private final String playerName;
    private final List<PlayercardData> soldCards;

    public PlayerData(String playerName, List<PlayercardData> activeCards, List<PlayercardData> soldCards) {
        g.e(playerName, "playerName");
        g.e(activeCards, "activeCards");
        g.e(soldCards, "soldCards");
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
        if (!g.a(this.playerName, playerData.playerName)) {
            return false;
        }
        if (!g.a(this.activeCards, playerData.activeCards)) {
            return false;
        }
        if (!g.a(this.soldCards, playerData.soldCards)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields as equals, in the same order, with factor 31. Keep both
     * methods in step when adding a field.
     */
    public int hashCode() {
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

        /**
         * The argument is ignored. It only exposes the private constructor to the static parser
         * field.
         */
        public PlayerParser(e.b0.d.e_2 marker) {
            this();
        }

        /**
         * Active and sold cards come from separate keys through separate mappers. Both lists hold
         * PlayercardData parsed the same way.
         */
        public final PlayerData parse(e_2 k) {
            g.e(k, "k");
            k.u("player");
            String playerName = k.P().h("playerName");
            PlayerActiveCardsMapper playerActiveCardsMapper = PlayerActiveCardsMapper.INSTANCE;
            return new PlayerData(playerName, k.G("activeCards", playerActiveCardsMapper),
                    k.G("soldCards", PlayerSoldCardsMapper.INSTANCE));
        }
    }
}
