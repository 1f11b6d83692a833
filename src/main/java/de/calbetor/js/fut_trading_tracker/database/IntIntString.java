/*
 * Immutable value of two ints and a string, built by filterNameProfitRows in TrackerDao_Impl from
 * the columns first, second and third. Equality compares both ints and the string, and two null
 * strings count as equal.
 */
package de.calbetor.js.fut_trading_tracker.database;

import kotlin.jvm.internal.Intrinsics;

public final class IntIntString {
    private final int first;

    private final int second;

    private final String third;

    public IntIntString(int first, int second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public final String getThird() {
        return this.third;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntIntString)) return false;
        IntIntString other = (IntIntString)o;
        if (this.first != other.first) return false;
        if (this.second != other.second) return false;
        if (!Intrinsics.areEqual(this.third, other.third)) return false;
        return true;
    }

    /**
     * Mixes the fields with multiplier 31 and uses 0 for a null string. So (0, 0, null) hashes to
     * 0, and (1, 0, null) gives 1*31*31 = 961.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.first);
        result = result * 31 + Integer.hashCode(this.second);
        result = result * 31 + (this.third == null ? 0 : this.third.hashCode());
        return result;
    }

    public String toString() {
        return "IntIntString(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ")";
    }
}
