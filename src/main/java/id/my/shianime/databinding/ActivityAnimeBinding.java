/*
 * Wraps the activity_anime layout, whose root is a CoordinatorLayout, and exposes that root both
 * through getRoot() and through a public field. Both inflate overloads end in bind. bind does no
 * child lookups; it only casts the given view, so a root of any other type fails with a
 * ClassCastException.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import id.my.shianime.R;

public final class ActivityAnimeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final CoordinatorLayout activityAnimeCoordinatorlayout;

  private ActivityAnimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityAnimeCoordinatorlayout) {
    this.rootView = rootView;
    this.activityAnimeCoordinatorlayout = activityAnimeCoordinatorlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimeBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null view is rejected here with a NullPointerException
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout activityAnimeCoordinatorlayout = (CoordinatorLayout) rootView;

    return new ActivityAnimeBinding((CoordinatorLayout) rootView, activityAnimeCoordinatorlayout);
  }
}
