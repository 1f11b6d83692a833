/*
 * Wraps an inflated settings layout so callers reach its root, a LinearLayout and the settings
 * ListView through typed fields rather than repeated lookups. bind is the only way to create an
 * instance. It looks up each required child once and fails at once if any is absent.
 */
package de.calbetor.js.fut_trading_tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.calbetor.js.fut_trading_tracker.R;

/**
 * View binding for the settings layout with its settings list.
 */
public final class FragmentSettingsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView settingsList;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ListView settingsList) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This binding has only bind, so the layout is inflated elsewhere. Its root must be a
   * ConstraintLayout for the cast below. The linearLayout field is looked up under linearLayout2.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just made, so after a break it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and control falls
    // through to the exception below.
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.settingsList;
      ListView settingsList = rootView.findViewById(id);
      if (settingsList == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, linearLayout, settingsList);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
