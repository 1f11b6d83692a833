/*
 * A single callback that passes the chosen week on as a plain int.
 */
package app.stats.dialog;

/**
 * Told which week the user picked in a week list.
 */
public interface StatsDialog {
    void onWeekSelected(int week);
}
