/*
 * Immutable value holding two ints and a Date, with equals, hashCode and toString over all three
 * fields. Two instances are equal when both ints match and the dates are equal or both null, as
 * Intrinsics.areEqual decides.
 */
package de.calbetor.js.fut_trading_tracker.database;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class IntIntDate {
    private final int first;

    private final int second;

    private final Date third;

    public IntIntDate(int first, int second, Date third) {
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

    public final Date getThird() {
        return this.third;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntIntDate)) return false;
        IntIntDate other = (IntIntDate)o;
        if (this.first != other.first) return false;
        if (this.second != other.second) return false;
        if (!Intrinsics.areEqual(this.third, other.third)) return false;
        return true;
    }

    /**
     * Combines the fields with multiplier 31, and a null date counts as 0. For (1, 2, null) the
     * hash is (1*31 + 2)*31 = 1023.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.first);
        result = result * 31 + Integer.hashCode(this.second);
        result = result * 31 + (this.third == null ? 0 : this.third.hashCode());
        return result;
    }

    public String toString() {
        return "IntIntDate(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ")";
    }
}
