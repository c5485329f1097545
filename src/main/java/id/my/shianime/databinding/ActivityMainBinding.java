/*
 * Binds the activity_main layout: a DrawerLayout root holding a CoordinatorLayout, a
 * NavigationView and a MaterialToolbar. inflate builds the view tree and passes its root to bind.
 * bind finds the three children by id and either constructs the binding or throws naming the first
 * missing one.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import id.my.shianime.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Unlike the anime screen's field of the same kind, this CoordinatorLayout is a child found by
   * id, not the root.
   */
  @NonNull
  public final CoordinatorLayout activityMainCoordinatorlayout;

  @NonNull
  public final NavigationView activityMainNavView;

  /**
   * Found under the plain id toolbar, with no activity_main prefix.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout activityMainCoordinatorlayout,
      @NonNull NavigationView activityMainNavView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activityMainCoordinatorlayout = activityMainCoordinatorlayout;
    this.activityMainNavView = activityMainNavView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the DrawerLayout itself comes back; the parent only supplies
    // layout params. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The order of these three lookups decides which id the error names when more than one is
      // absent.
      id = R.id.activity_main_coordinatorlayout;
      CoordinatorLayout activityMainCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.activity_main_nav_view;
      NavigationView activityMainNavView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNavView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; any other root type throws a ClassCastException here,
      // after all three lookups have passed.
      return new ActivityMainBinding((DrawerLayout) rootView, activityMainCoordinatorlayout,
          activityMainNavView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
