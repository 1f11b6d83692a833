/*
 * Immutable holder for one parsed club: a start date string that may be null plus three lists of
 * version, label and player data. The nested Parser is the entry point: it checks that the reader
 * is on a club element, takes the optional attribute, then hands the versions, labels and players
 * child elements to the matching list mappers, which in turn run the per-item parsers.
 */
package app.cards.data;

import com.gitlab.mvysny.konsumexml.Konsumer;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Fields are set once in the constructor; equals and hashCode cover all four, including labelData,
 * which ClubXmlSync reads for the club's tags.
 */
public final class ClubData {

	/**
	 * Only instance of Parser, since its constructor is private; callers use
	 * ClubData.parser.parse.
	 */
	public static final Parser parser = new Parser();

	private final String startDate;
	private final List<VersionData> versionData;
	private final List<LabelData> labelData;
	private final List<PlayerData> playerData;

	/**
	 * startDate is not checked and may be null, as when the attribute is missing; a null list
	 * throws instead.
	 */
	public ClubData(String startDate, List<VersionData> versionData, List<LabelData> labelData, List<PlayerData> playerData) {
        Intrinsics.checkNotNullParameter(versionData, "versionData");
        Intrinsics.checkNotNullParameter(labelData, "labelData");
        Intrinsics.checkNotNullParameter(playerData, "playerData");
		this.startDate = startDate;
		this.versionData = versionData;
		this.labelData = labelData;
		this.playerData = playerData;
	}

	public final List<PlayerData> getPlayerData() {
		return this.playerData;
	}

	public final String getStartDate() {
		return this.startDate;
	}

	public final List<VersionData> getVersionData() {
		return this.versionData;
	}

	public final List<LabelData> getLabelData() {
		return this.labelData;
	}

	@Override // java.lang.Object
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ClubData)) {
			return false;
		}
		ClubData clubData = (ClubData) o;
		// areEqual is null-safe, so two clubs without a start date compare equal here.
		if (!Intrinsics.areEqual(this.startDate, clubData.startDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.versionData, clubData.versionData)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.labelData, clubData.labelData)) {
			return false;
		}
		return Intrinsics.areEqual(this.playerData, clubData.playerData);
	}

	@Override // java.lang.Object
	public int hashCode() {
		// Objects.hashCode maps a null startDate to 0, so a club with no date hashes as ((0*31 +
		// versions)*31 + labels)*31 + players.
		return (((((Objects.hashCode(this.startDate) * 31) + this.versionData.hashCode()) * 31) + this.labelData.hashCode()) * 31) + this.playerData.hashCode();
	}

	@Override // java.lang.Object
	public String toString() {
		return "ClubData(startDate=" + this.startDate + ", versionData=" + this.versionData + ", labelData=" + this.labelData + ", playerData=" + this.playerData + ')';
	}

	public static final class Parser {
	    private Parser() {
        }

        // Reads the "club" element: its start date attribute and its version, label and player lists.
        public final app.cards.data.ClubData parse(@NotNull Konsumer k) {
            Intrinsics.checkNotNullParameter(k, "k");
            k.checkCurrent("club");
            // Yields null rather than failing when the attribute is absent.
            String startDate = k.getAttributes().getValueOrNull("startDate", "");
            // Arguments run left to right, so the reader is asked for versions, then labels, then
            // players.
            return new app.cards.data.ClubData(startDate, k.child("versions", VersionListMapper.INSTANCE), k.child("labels", LabelListMapper.INSTANCE), k.child("players", PlayerListMapper.INSTANCE));
        }

	}
}
