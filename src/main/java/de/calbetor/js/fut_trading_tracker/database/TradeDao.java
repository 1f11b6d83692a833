/*
 * Declares insert, update, upsert, delete and lookup operations on players, player cards, card
 * versions, clubs and labels; it has no bodies, so every behavior comes from the class that
 * implements it.
 */
package de.calbetor.js.fut_trading_tracker.database;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;

import java.util.Date;
import java.util.List;

public interface TradeDao {
  void insertPlayer(Player player);

  void deleteAllLabels();

  int getProfitOfWeek(int week);

  /**
   * The only insert that returns a value: a long, the same type as the ids taken by
   * deleteCardById, markSold and getTagsForCard.
   */
  long insertPlayerCard(PlayerCard card);

  /**
   * Bounds arrive as raw long values, whereas StatsDaoImpl.getProfitBetween takes Date objects and
   * converts them itself.
   */
  int countSalesBetween(long from, long to);

  void updatePlayer(Player player);

  void updatePlayerCard(PlayerCard card);

  void insertVersion(CardVersion version);

  Club getClub(String name);

  void deleteAllVersions();

  void deleteAllClubs();

  void updateClub(Club club);

  void deletePlayerByName(String name);

  List<CardVersion> getAllCardVersions();

  void deleteAllPlayerCards();

  void deleteCardById(long id);

  void deleteVersion(CardVersion version);

  void insertCardVersions(List<? extends CardVersion> versions);

  void deleteVersionByName(String versionName);

  List<Player> getAllPlayers();

  Date getClubStartDate();

  List<String> getAllTags();

  void insertLabels(List<Label> labels);

  void upsertClub(Club club);

  List<PlayerCard> getCardsOfPlayer(String name);

  void deleteAllPlayers();

  void markSold(long id);

  List<String> getTagsForCard(long id);

  void insertClub(Club club);

  void updateCardVersion(CardVersion version);

  void upsertVersion(CardVersion version);

  void upsertPlayer(Player player);

  void deletePlayer(Player player);

  void deleteLabelsByCardId(long id);
}
