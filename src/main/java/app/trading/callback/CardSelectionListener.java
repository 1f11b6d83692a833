/*
 * Callback that receives one PlayerCard when a card is chosen.
 */
package app.trading.callback;

import app.models.PlayerCard;

public interface CardSelectionListener {

    void onCardSelected(PlayerCard card);

}
