/*
 * Binds the first startup layout's views to typed fields: a confirm button, an edit text with its
 * TextInputLayout, a text view, two image views, a toolbar and an inner constraint layout. inflate
 * creates first_startup_activity and passes its root to bind. bind checks eight IDs in a fixed
 * order and throws on the first one not found; otherwise it returns one object holding all the
 * views. The root is kept separately and must be a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import de.calbetor.js.fut_trading_tracker.R;

/**
 * View binding for the first_startup_activity layout.
 */
public final class FirstStartupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton confirmStartDateButton;

  /**
   * Several field names differ from their layout IDs, such as contentView for constraintLayout2
   * and logo for futistics_logo; bind shows each pairing.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView startDateInfoText;

  @NonNull
  public final AppCompatEditText startDatePicker;

  @NonNull
  public final TextInputLayout startDatePickerLayout;

  private FirstStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton confirmStartDateButton,
      @NonNull ConstraintLayout contentView, @NonNull ImageView logo,
      @NonNull ImageView infoIcon, @NonNull Toolbar toolbar, @NonNull TextView startDateInfoText,
      @NonNull AppCompatEditText startDatePicker,
      @NonNull TextInputLayout startDatePickerLayout) {
    this.rootView = rootView;
    this.confirmStartDateButton = confirmStartDateButton;
    this.contentView = contentView;
    this.logo = logo;
    this.infoIcon = infoIcon;
    this.toolbar = toolbar;
    this.startDateInfoText = startDateInfoText;
    this.startDatePicker = startDatePicker;
    this.startDatePickerLayout = startDatePickerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the result has no parent until the
    // caller adds getRoot to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching, so inflate returns the new root rather than
    // parent; parent then must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.first_startup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstStartupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so breaking leaves the missing view's ID in id; for
    // example, if startdate_picker is absent, the first six lookups pass and the exception names
    // startdate_picker.
    missingId: {
      id = R.id.confirmStartDate_btn;
      ExtendedFloatingActionButton confirmStartDateButton = rootView.findViewById(id);
      if (confirmStartDateButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.futistics_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.startdate_infotext;
      TextView startDateInfoText = rootView.findViewById(id);
      if (startDateInfoText == null) {
        break missingId;
      }

      id = R.id.startdate_picker;
      AppCompatEditText startDatePicker = rootView.findViewById(id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.startdate_pickerLayout;
      TextInputLayout startDatePickerLayout = rootView.findViewById(id);
      if (startDatePickerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all eight lookups have passed.
      return new FirstStartupBinding((ConstraintLayout) rootView, confirmStartDateButton,
          contentView, logo, infoIcon, toolbar, startDateInfoText, startDatePicker,
          startDatePickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
