/*
 * Builds the main activity's view binding for the Lazy in MainActivity. invoke inflates
 * ActivityMainBinding with the activity's layout inflater, and the Lazy calls it on the first
 * getValue and keeps that binding afterwards.
 */
package de.calbetor.js.fut_trading_tracker.activities;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import ui.binding.ActivityMainBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily inflates the view binding of the MainActivity
 */
public final class MainBindingFactory extends Lambda implements Function0 {
    final ComponentActivity activity;

    public MainBindingFactory(ComponentActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return ActivityMainBinding.inflate(layoutInflater);
    }
}
