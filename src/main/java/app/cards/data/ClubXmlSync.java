/*
 * Moves a whole club between the local database and a document, in both directions. importXml
 * parses a string with konsume-xml into ClubData through ClubChildFinder and ClubParseMapper.
 * importClub then wipes the database and rebuilds the club, versions, players, cards and labels
 * from that data, also updating SharedPreferences and MainActivity state. exportXml starts a chain
 * of writer objects, each holding this instance, which read the club, versions, labels and players
 * captured at construction through the static getters. The captured fields are final, so an import
 * does not change what a later export of the same object reads.
 */
package app.cards.data;

import android.content.SharedPreferences;

import app.models.CardVersion;
import app.models.Club;
import app.models.Label;
import app.models.Player;
import app.models.PlayerCard;

import de.calbetor.js.fut_trading_tracker.activities.MainActivity;
import de.calbetor.js.fut_trading_tracker.database.Database;

import com.gitlab.mvysny.konsumexml.Konsumer;
import com.gitlab.mvysny.konsumexml.KonsumerUtilsKt;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import f.c.a.a.b_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.stream.Collectors;

public final class ClubXmlSync {

	private final Database database;

	private final SharedPreferences settings;

	/**
	 * Used only to store the start date in settings as day.month.year in the device locale. File
	 * dates use isoDateFormat instead.
	 */
	private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

	/**
	 * Pattern yyyy-MM-dd with Locale.ROOT, so file dates do not depend on the device locale.
	 * Import parsing and every export writer share this one SimpleDateFormat, which is not
	 * thread-safe.
	 */
	private final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

	private final Club club;

	/**
	 * Together with labels and players below, these are references read by the export writers
	 * through the static getters.
	 */
	private final ArrayList<CardVersion> versions;

	private final ArrayList<String> labels;

	private final HashSet<Player> players;

	public ClubXmlSync(Club club, Database database, SharedPreferences settings) {
		Intrinsics.checkNotNullParameter(club, "club");
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(settings, "settings");
		this.club = club;
		this.database = database;
		this.settings = settings;
		// Versions, tags and players are fetched once here; exportXml reads whatever these
		// references hold when it runs.
		this.versions = club.getVersions();
		this.labels = club.getTags();
		this.players = club.getAllPlayers();
	}

	/**
	 * These static accessors let the writer classes in this package read the private state of the
	 * instance they were given.
	 */
	public static final HashSet<Player> getPlayers(ClubXmlSync sync) {
		return sync.players;
	}

	public static final ArrayList<CardVersion> getVersions(ClubXmlSync sync) {
		return sync.versions;
	}

	public static final Club getClub(ClubXmlSync sync) {
		return sync.club;
	}

	public static final SimpleDateFormat getIsoDateFormat(ClubXmlSync sync) {
		return sync.isoDateFormat;
	}

	public static final ArrayList<String> getLabels(ClubXmlSync sync) {
		return sync.labels;
	}

	/** Replaces all stored data with the parsed club. */
	private final boolean importClub(ClubData clubData) {
		// Labels, cards, players, versions and clubs are deleted, all tables are cleared and
		// Club's companion state is reset before any new data is built. If a later step throws,
		// the old data is already gone.
		try {
			database.getPlayerDao().deleteAllLabels();
			database.getPlayerDao().deleteAllPlayerCards();
			database.getPlayerDao().deleteAllPlayers();
			database.getPlayerDao().deleteAllVersions();
			database.getPlayerDao().deleteAllClubs();
			database.clearAllTables();
			Club.Companion.reset();
			// The rebuilt club always uses this fixed name, which is also stored under "clubname"
			// below.
			Club club = new Club("futistics_default_c1", 0);
			ArrayList<CardVersion> versions = new ArrayList<>();
			List<Player> playersWithActivePlayercards = new ArrayList<>();
			List<Player> playersWithSoldPlayercards = new ArrayList<>();
			// A missing startDate stays null. A present one must match yyyy-MM-dd, or parse throws
			// ParseException, which the catch below rethrows unchecked.
			Date clubStartDate = clubData.getStartDate() == null ? null : isoDateFormat.parse(clubData.getStartDate());
			SharedPreferences.Editor editor = settings.edit();
			// Settings and MainActivity get the start date only when the file has one; otherwise
			// the previous "startdate" entry stays in settings.
			if (clubStartDate != null) {
				editor.putString("startdate", displayDateFormat.format(clubStartDate));
				MainActivity.Companion.setStartDate(clubStartDate);
			}
			editor.putString("clubname", "futistics_default_c1");
			editor.putBoolean("isNormalized", true);
			editor.putBoolean("isWeekNormalized", true);
			// apply() saves asynchronously. Both normalization flags are set to true on every
			// import.
			editor.apply();
			database.getPlayerDao().insertClub(club);
			for (VersionData versionParsed : clubData.getVersionData()) {
				String name = versionParsed.getVersionName();
				String colorCode = versionParsed.getColorCode();
				// New versions are built with 0 as their second argument. setVersionNumber below
				// adds one for each imported card of that version, active or sold; for example,
				// three cards naming the same version add 3.
				versions.add(new CardVersion(name, 0, colorCode));
			}
			// Versions are stored before any card is built, and MainActivity receives a copy of
			// the list rather than the list itself.
			database.getPlayerDao().insertCardVersions(versions);
			MainActivity.Companion.setVersions(new ArrayList<>(versions));
			// Only sold cards add to this sum; active cards never change it.
			int clubProfit = 0;
			for (PlayerData playerParsed : clubData.getPlayerData()) {
				String playerName = playerParsed.getPlayerName();
				// For example, a player with two sold cards and no active ones gets false, true
				// and is added only to playersWithSoldPlayercards.
				boolean playerHasActivePlayercards = !playerParsed.getActiveCards().isEmpty();
				boolean playerHasSoldPlayercards = !playerParsed.getSoldCards().isEmpty();
				Player playerData = new Player(playerName, playerHasActivePlayercards, playerHasSoldPlayercards);
				database.getPlayerDao().insertPlayer(playerData);
				if (!playerParsed.getActiveCards().isEmpty()) {
					playersWithActivePlayercards.add(playerData);
				}
				if (!playerParsed.getSoldCards().isEmpty()) {
					playersWithSoldPlayercards.add(playerData);
				}
				for (PlayercardData playercardParsed : playerParsed.getActiveCards()) {
					// Finds the version by exact name. A card naming a version missing from the
					// file's version list throws NoSuchElementException, which aborts the import
					// after the wipe.
					CardVersion cardVersion = versions.stream().filter(version -> Intrinsics.areEqual(version.getVersionName(), playercardParsed.getVersionName())).findFirst().orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate."));
					ArrayList<String> playercardTags = playercardParsed.getTags().stream().map(LabelData::getTagName).collect(Collectors.toCollection(ArrayList::new));
					int playercardRating = playercardParsed.getRating();
					int playercardPrice = playercardParsed.getPurchasePrice();
					Date playercardDate = playercardParsed.getPurchaseDate() == null ? null : isoDateFormat.parse(playercardParsed.getPurchaseDate());
					int playercardBidPrice = playercardParsed.getBidPrice();
					int playercardBinPrice = playercardParsed.getBinPrice();
					PlayerCard playercard = new PlayerCard(cardVersion, playercardRating, playercardPrice, playercardDate, playerData, playercardBidPrice, playercardBinPrice, playercardTags);
					playercard.setBuyWeek(MainActivity.Companion.calculateWeek(playercard.getBoughtDate()));
					// Mutates the shared CardVersion object, so every later card of the same
					// version sees the raised count.
					cardVersion.setVersionNumber(cardVersion.getVersionNumber() + 1);
					playerData.addActiveCard(playercard);
					// The card is inserted first because its generated id becomes the owner id of
					// each Label row built below.
					long playercardId = database.getPlayerDao().insertPlayerCard(playercard);
					playercard.setCardId(playercardId);
					List<Label> playerlabels = new ArrayList<>();
					for (String playercardTag : playercardTags) {
						Intrinsics.checkNotNullExpressionValue(playercardTag, "tag");
						playerlabels.add(new Label(playercardId, playercardTag));
					}
					database.getPlayerDao().insertLabels(playerlabels);
					// Player and version rows are rewritten after every card, so the stored rows
					// follow the in-memory changes from addActiveCard and the count increment.
					database.getPlayerDao().updatePlayer(playerData);
					database.getPlayerDao().updateCardVersion(cardVersion);
				}
				// Sold cards go through the same steps as active ones, plus optional sale data and
				// a profit contribution.
				for (PlayercardData playercardParsed2 : playerParsed.getSoldCards()) {
					CardVersion cardVersion2 = versions.stream().filter(version -> Intrinsics.areEqual(version.getVersionName(), playercardParsed2.getVersionName())).findFirst().orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate."));
					ArrayList<String> playercardTags2 = playercardParsed2.getTags().stream().map(LabelData::getTagName).collect(Collectors.toCollection(ArrayList::new));
					int playercardRating2 = playercardParsed2.getRating();
					int playercardPrice2 = playercardParsed2.getPurchasePrice();
					Date playercardDate2 = playercardParsed2.getPurchaseDate() == null ? null : isoDateFormat.parse(playercardParsed2.getPurchaseDate());
					int playercardBidPrice2 = playercardParsed2.getBidPrice();
					int playercardBinPrice2 = playercardParsed2.getBinPrice();
					PlayerCard playercard2 = new PlayerCard(cardVersion2, playercardRating2, playercardPrice2, playercardDate2, playerData, playercardBidPrice2, playercardBinPrice2, playercardTags2);
					playercard2.setBuyWeek(MainActivity.Companion.calculateWeek(playercard2.getBoughtDate()));
					cardVersion2.setVersionNumber(cardVersion2.getVersionNumber() + 1);
					playerData.addSoldCard(playercard2);
					String playercardSellDateString = playercardParsed2.getSellDate();
					// markSold runs only when a sellDate exists, and a missing sellPrice then
					// counts as 0. Without a sellDate the card is still added as sold, but without
					// a sale price or date.
					if (playercardSellDateString != null) {
						Integer playercardSellPrice = playercardParsed2.getSellPrice();
						int sellPrice = playercardSellPrice == null ? 0 : playercardSellPrice.intValue();
						Date playercardSellDate = isoDateFormat.parse(playercardSellDateString);
						playercard2.markSold(sellPrice, playercardSellDate);
					}
					// Profit is read after markSold(), so it includes the sale.
					clubProfit += playercard2.getProfit();
					long playercardId2 = database.getPlayerDao().insertPlayerCard(playercard2);
					playercard2.setCardId(playercardId2);
					List<Label> playerlabels2 = new ArrayList<>();
					for (String playercardTag2 : playercardTags2) {
						Intrinsics.checkNotNullExpressionValue(playercardTag2, "tag");
						playerlabels2.add(new Label(playercardId2, playercardTag2));
					}
					database.getPlayerDao().insertLabels(playerlabels2);
					database.getPlayerDao().updatePlayer(playerData);
					database.getPlayerDao().updateCardVersion(cardVersion2);
				}
			}
			// getOrCreate receives copies of the collected player and version lists, together with
			// the parsed start date and the summed profit.
			Club newClub = Club.Companion.getOrCreate(club.getClubName(), clubStartDate, clubProfit, new ArrayList<>(playersWithActivePlayercards), new ArrayList<>(playersWithSoldPlayercards), new ArrayList<>(versions));
			// Club-level tags come from the file's top-level label list, which is kept apart from
			// the per-card tags.
			newClub.setTags(clubData.getLabelData().stream().map(LabelData::getTagName).collect(Collectors.toCollection(ArrayList::new)));
			Calendar calendar = Calendar.getInstance();
			// Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
			// time of day is cleared before the current week is computed.
			calendar.set(11, 0);
			calendar.set(12, 0);
			calendar.set(13, 0);
			calendar.set(14, 0);
			TimeZone timeZoneUtc = TimeZone.getTimeZone("UTC");
			calendar.setTimeZone(timeZoneUtc);
			Date currentDay = calendar.getTime();
			newClub.setCurrentWeek(MainActivity.Companion.calculateWeek(currentDay));
			// This update writes the final club state; the row inserted earlier held only the
			// default club.
			database.getPlayerDao().updateClub(newClub);
			return true;
		} catch (Throwable throwable) {
			// Checked exceptions such as ParseException pass through unwrapped, so callers see the
			// original type.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Returns true after a complete import. importClub never returns false, so any parse or
	 * database failure surfaces as an exception rather than a false result.
	 */
	public final boolean importXml(String stringContent) {
		Intrinsics.checkNotNullParameter(stringContent, "stringContent");
		Konsumer reader = KonsumerUtilsKt.konsumeXml(stringContent);
		ClubData clubData;
		// The reader is closed afterwards, also when parsing fails
		try {
			// The root element must be "futistics" and must contain a "club" child, or konsume-xml
			// throws.
			clubData = reader.child("futistics", ClubChildFinder.INSTANCE);
		} catch (Throwable throwable) {
			try {
				throw throwable;
			} finally {
				CloseableKt.closeFinally(reader, throwable);
			}
		}
		// Closes the reader before the database work starts, so the input is released even if
		// importClub fails.
		CloseableKt.closeFinally(reader, null);
		return importClub(clubData);
	}

	/**
	 * Builds a fresh tree on each call from the current contents of the captured versions, labels
	 * and players.
	 */
	public final String exportXml() {
		final class ClubXmlWriter extends Lambda<Unit> implements Function1<b_2, Unit> {
			ClubXmlWriter() {
				super(1);
			}

			@Override
			public Unit invoke(b_2 node) {
				write(node);
				return Unit.INSTANCE;
			}

			public final void write(b_2 node) {
				Intrinsics.checkNotNullParameter(node, "$this$xml");
				// ClubXmlSync.this gives every nested writer the same instance, which is their
				// source of data and of the date formatter.
				node.m("club", new Pair[0], new ClubBodyWriter(ClubXmlSync.this));
			}
		}
		ClubXmlWriter clubXmlWriter = new ClubXmlWriter();
		b_2 root = f.c.a.a.h.c("futistics", clubXmlWriter);
		return root.toString(true);
	}

	/** Rethrows checked exceptions such as ParseException without declaring them. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as it is. The
		// declared RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
