/*
 * Declares only listener signatures, with no state or logic: one call when filters are applied,
 * one when they are cleared.
 */
package app.base.core.lib.ui.filter;

/**
 * Holds the callback through which FilterView tells its dialog that the user applied or reset
 * the filters.
 */
public interface FilterHost {

    interface FilterChangeListener {
        void onFilterApplied();

        void onFilterCleared();
    }
}
