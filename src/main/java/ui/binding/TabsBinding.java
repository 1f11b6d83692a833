/*
 * Gives typed access to the views of a tabs layout that the caller has already inflated; there is
 * no inflate method, only bind. bind looks up six child views by ID and reuses the root as the
 * coordinator layout field. It either returns the binding or throws naming the first missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.calbetor.js.fut_trading_tracker.R;

/**
 * View binding for the tabs layout: tab buttons, add-player button, bottom app bar and the
 * placeholder for the current tab.
 */
public final class TabsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton activeTabButton;

  @NonNull
  public final FloatingActionButton addPlayerButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout placeholderFrame;

  @NonNull
  public final RadioButton soldTabButton;

  private TabsBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton activeTabButton,
      @NonNull FloatingActionButton addPlayerButton, @NonNull BottomAppBar bottomAppBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout placeholderFrame, @NonNull RadioButton soldTabButton) {
    this.rootView = rootView;
    this.activeTabButton = activeTabButton;
    this.addPlayerButton = addPlayerButton;
    this.bottomAppBar = bottomAppBar;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.placeholderFrame = placeholderFrame;
    this.soldTabButton = soldTabButton;
  }

  /**
   * Returns the same view that the coordinatorLayout field holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the exception message names the view whose absence broke
    // out of the block.
    missingId: {
      id = R.id.active_tab_btn;
      RadioButton activeTabButton = rootView.findViewById(id);
      if (activeTabButton == null) {
        break missingId;
      }

      id = R.id.add_player_btn;
      FloatingActionButton addPlayerButton = rootView.findViewById(id);
      if (addPlayerButton == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast here without an ID check; with a root that is not a CoordinatorLayout, a
      // missing view among the first four lookups still gives the NullPointerException, otherwise
      // this cast throws ClassCastException before the last two lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rVPlaceholder;
      FrameLayout placeholderFrame = rootView.findViewById(id);
      if (placeholderFrame == null) {
        break missingId;
      }

      id = R.id.sold_tab_btn;
      RadioButton soldTabButton = rootView.findViewById(id);
      if (soldTabButton == null) {
        break missingId;
      }

      return new TabsBinding((CoordinatorLayout) rootView, activeTabButton, addPlayerButton,
          bottomAppBar, constraintLayout, coordinatorLayout, placeholderFrame, soldTabButton);
    }
    // Yields the resource name in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
