package de.calbetor.js.fut_trading_tracker.database;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;

import java.util.Date;
import java.util.List;

/**
 * Write and lookup operations on cards, players, versions and clubs. The aggregate statistics are
 * read through TradingStatsDao instead.
 */
public interface TradeDao {
  void insertRecord(Player player);

  void clearTable();

  int countByWeek(int week);

  long insertCard(PlayerCard card);

  /**
   * The bounds are raw long values rather than Date, so callers convert any dates before calling.
   */
  int countBetween(long from, long to);

  void insertHistory(Player player);

  void updateCard(PlayerCard card);

  void insertVersion(CardVersion version);

  Club findByName(String name);

  void beginTransaction();

  void endTransaction();

  void deleteByGroup(Club club);

  void deleteCardsNamed(String name);

  List<CardVersion> getAllVersions();

  void deleteAllCards();

  void deleteCard(long id);

  void deleteVersion(CardVersion version);

  void insertVersions(List<? extends CardVersion> versions);

  void deleteByVersion(String versionName);

  List<Player> getAllRecords();

  Date getLastDate();

  List<String> getAllNames();

  void insertFilters(List<Label> labels);

  void insertOrUpdateGroup(Club club);

  List<PlayerCard> getCardsByName(String name);

  void clearHistory();

  void markSold(long id);

  List<String> getNamesForId(long id);
}
