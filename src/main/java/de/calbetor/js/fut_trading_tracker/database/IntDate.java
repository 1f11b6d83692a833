/*
 * Immutable holder for one int and one Date, filled from the columns first and second by
 * filterDailyProfits in TrackerDao_Impl and compared by value. equals and hashCode both use the
 * two fields, so equal pairs hash alike.
 */
package de.calbetor.js.fut_trading_tracker.database;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class IntDate {
    private final int first;

    private final Date second;

    public IntDate(int first, Date second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final Date getSecond() {
        return this.second;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntDate)) return false;
        IntDate other = (IntDate)o;
        if (this.first != other.first) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // date.
        if (!Intrinsics.areEqual(this.second, other.second)) return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.first);
        result = result * 31 + this.second.hashCode();
        return result;
    }

    public String toString() {
        return "IntDate(first=" + this.first + ", second=" + this.second + ")";
    }
}
