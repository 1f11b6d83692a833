/*
 * Builds the first-start screen's view binding for the Lazy in FirstStartupActivity. invoke
 * inflates FirstStartupBinding from the activity's layout inflater, and the Lazy calls it on the
 * first getValue and caches the result.
 */
package de.calbetor.js.fut_trading_tracker.activities;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import ui.binding.FirstStartupBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily inflates the view binding of the FirstStartupActivity
 */
public final class StartupBindingFactory extends Lambda implements Function0 {
    final ComponentActivity activity;

    public StartupBindingFactory(ComponentActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return FirstStartupBinding.inflate(layoutInflater);
    }
}
