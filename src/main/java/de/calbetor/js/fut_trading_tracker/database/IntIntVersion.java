/*
 * Immutable value of two ints and a CardVersion, built by filterVersionProfitRows in
 * TrackerDao_Impl, which resolves the version from the stored name in column third. Equality and
 * hashing rely on CardVersion's own equals and hashCode, with null allowed on both sides.
 */
package de.calbetor.js.fut_trading_tracker.database;

import app.models.CardVersion;

import kotlin.jvm.internal.Intrinsics;

public final class IntIntVersion {
    private final int first;

    private final int second;

    private final CardVersion third;

    public IntIntVersion(int first, int second, CardVersion third) {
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

    public final CardVersion getThird() {
        return this.third;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntIntVersion)) return false;
        IntIntVersion other = (IntIntVersion)o;
        if (this.first != other.first) return false;
        if (this.second != other.second) return false;
        if (!Intrinsics.areEqual(this.third, other.third)) return false;
        return true;
    }

    /**
     * Example: (2, 3, null) hashes to (2*31 + 3)*31 = 2015. A non-null version adds its own hash
     * instead of 0.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.first);
        result = result * 31 + Integer.hashCode(this.second);
        result = result * 31 + (this.third == null ? 0 : this.third.hashCode());
        return result;
    }

    public String toString() {
        return "IntIntVersion(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ")";
    }
}
