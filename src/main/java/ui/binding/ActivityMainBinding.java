/*
 * Holds typed references to the views of the main activity layout so callers avoid repeated
 * lookups. Both inflate overloads inflate activity_main, optionally add it to a parent and hand
 * the root to bind. bind looks up six required views by ID and either builds a binding or throws
 * naming the first missing one. The root itself must be a CoordinatorLayout, since bind casts it
 * and getRoot returns it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import de.calbetor.js.fut_trading_tracker.R;

/**
 * View binding for the activity_main layout.
 */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton drawerMenuButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout contentView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageButton drawerMenuButton,
      @NonNull Toolbar toolbar, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.drawerMenuButton = drawerMenuButton;
    this.toolbar = toolbar;
    this.navView = navView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind
    // needs; attaching is then done by hand, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on break it names the view that was missing; the
    // lookup order decides which one is reported when several are absent.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_menu_btn;
      ImageButton drawerMenuButton = rootView.findViewById(id);
      if (drawerMenuButton == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, contentFrame, contentView,
          drawerLayout, drawerMenuButton, toolbar, navView);
    }
    // getResourceName gives a package:type/name form, such as <package>:id/nav_view when the
    // navigation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
