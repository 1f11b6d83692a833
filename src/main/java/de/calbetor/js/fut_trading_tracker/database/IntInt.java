/*
 * An immutable holder of two ints set once by the constructor. What first and second mean depends
 * only on the query that filled them.
 */
package de.calbetor.js.fut_trading_tracker.database;

/**
 * A row of two ints, as read by getMostProfitableWeek: the summed win and the sell week.
 */
public final class IntInt {
    private final int first;

    private final int second;

    public IntInt(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }
}
