/*
 * Binds the activity_search layout: an app bar, a SearchBar and its SearchView, a RecyclerView, a
 * next button and an ads banner container under a CoordinatorLayout root. inflate produces the
 * view tree and passes it to bind. bind looks up each child by id in a fixed order. It returns a
 * binding only when all six are found and throws otherwise, so every public field of a returned
 * instance is non-null.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import id.my.shianime.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by the id activity_explore_appbar, the same id name the explore layout uses for its app
   * bar, so the field keeps that name here.
   */
  @NonNull
  public final AppBarLayout activityExploreAppbar;

  @NonNull
  public final LinearLayout activitySearchAdsBanner;

  @NonNull
  public final MaterialButton activitySearchButtonNext;

  @NonNull
  public final RecyclerView activitySearchRecyclerview;

  /**
   * The collapsed SearchBar and the expanded SearchView are two distinct views with distinct ids,
   * and both must exist.
   */
  @NonNull
  public final SearchBar activitySearchSearchBar;

  @NonNull
  public final SearchView activitySearchSearchView;

  /**
   * Private; bind is the only caller and passes views already checked for null, in this parameter
   * order.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityExploreAppbar,
      @NonNull LinearLayout activitySearchAdsBanner,
      @NonNull MaterialButton activitySearchButtonNext,
      @NonNull RecyclerView activitySearchRecyclerview, @NonNull SearchBar activitySearchSearchBar,
      @NonNull SearchView activitySearchSearchView) {
    this.rootView = rootView;
    this.activityExploreAppbar = activityExploreAppbar;
    this.activitySearchAdsBanner = activitySearchAdsBanner;
    this.activitySearchButtonNext = activitySearchButtonNext;
    this.activitySearchRecyclerview = activitySearchRecyclerview;
    this.activitySearchSearchBar = activitySearchSearchBar;
    this.activitySearchSearchView = activitySearchSearchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // If several ids are missing, the thrown message names whichever comes first in this order,
      // starting with the app bar.
      id = R.id.activity_explore_appbar;
      AppBarLayout activityExploreAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreAppbar == null) {
        break missingId;
      }

      id = R.id.activity_search_ads_banner;
      LinearLayout activitySearchAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAdsBanner == null) {
        break missingId;
      }

      id = R.id.activity_search_button_next;
      MaterialButton activitySearchButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchButtonNext == null) {
        break missingId;
      }

      id = R.id.activity_search_recyclerview;
      RecyclerView activitySearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.activity_search_search_bar;
      SearchBar activitySearchSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSearchBar == null) {
        break missingId;
      }

      id = R.id.activity_search_search_view;
      SearchView activitySearchSearchView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSearchView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a CoordinatorLayout root.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, activityExploreAppbar,
          activitySearchAdsBanner, activitySearchButtonNext, activitySearchRecyclerview,
          activitySearchSearchBar, activitySearchSearchView);
    }
    // Converts the id that stopped the block into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
