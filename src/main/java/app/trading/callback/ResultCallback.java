/*
 * Single-method callback that carries no data and returns nothing.
 */
package app.trading.callback;

public interface ResultCallback {
    void onResult();
}
