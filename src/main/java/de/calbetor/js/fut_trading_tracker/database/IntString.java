/*
 * Immutable int-and-string pair, filled from the columns first and second by
 * filterPlayerNameCounts and filterPlayerNameProfits in TrackerDao_Impl. Equality compares both
 * fields, and two null strings count as equal.
 */
package de.calbetor.js.fut_trading_tracker.database;

import kotlin.jvm.internal.Intrinsics;

public final class IntString {
    private final int first;

    private final String second;

    public IntString(int first, String second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntString)) return false;
        IntString other = (IntString)o;
        if (this.first != other.first) return false;
        if (!Intrinsics.areEqual(this.second, other.second)) return false;
        return true;
    }

    /**
     * Example: (7, null) hashes to 7*31 = 217, since a null string adds 0.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.first);
        result = result * 31 + (this.second == null ? 0 : this.second.hashCode());
        return result;
    }

    public String toString() {
        return "IntString(first=" + this.first + ", second=" + this.second + ")";
    }
}
