/*
 * Inflates the fragment_home layout and keeps typed references to ten child views under a
 * NestedScrollView root. Either inflate overload produces the root and hands it to bind. bind
 * checks each required id in a fixed order and constructs the binding only when all are present.
 * The first missing id is converted to its resource name and thrown as a NullPointerException, so
 * every public field of a returned binding is non-null.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.my.shianime.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so it is the very view the caller supplied, typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fragmentHomeAdsBanner;

  @NonNull
  public final MaterialButton fragmentHomeButtonCompleted;

  @NonNull
  public final MaterialButton fragmentHomeButtonMovie;

  @NonNull
  public final MaterialButton fragmentHomeButtonUpdated;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerviewCompleted;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerviewMovie;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerviewUpdated;

  @NonNull
  public final MaterialTextView fragmentHomeTitleCompleted;

  @NonNull
  public final MaterialTextView fragmentHomeTitleMovie;

  @NonNull
  public final MaterialTextView fragmentHomeTitleUpdated;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fragmentHomeAdsBanner,
      @NonNull MaterialButton fragmentHomeButtonCompleted,
      @NonNull MaterialButton fragmentHomeButtonMovie,
      @NonNull MaterialButton fragmentHomeButtonUpdated,
      @NonNull RecyclerView fragmentHomeRecyclerviewCompleted,
      @NonNull RecyclerView fragmentHomeRecyclerviewMovie,
      @NonNull RecyclerView fragmentHomeRecyclerviewUpdated,
      @NonNull MaterialTextView fragmentHomeTitleCompleted,
      @NonNull MaterialTextView fragmentHomeTitleMovie,
      @NonNull MaterialTextView fragmentHomeTitleUpdated) {
    this.rootView = rootView;
    this.fragmentHomeAdsBanner = fragmentHomeAdsBanner;
    this.fragmentHomeButtonCompleted = fragmentHomeButtonCompleted;
    this.fragmentHomeButtonMovie = fragmentHomeButtonMovie;
    this.fragmentHomeButtonUpdated = fragmentHomeButtonUpdated;
    this.fragmentHomeRecyclerviewCompleted = fragmentHomeRecyclerviewCompleted;
    this.fragmentHomeRecyclerviewMovie = fragmentHomeRecyclerviewMovie;
    this.fragmentHomeRecyclerviewUpdated = fragmentHomeRecyclerviewUpdated;
    this.fragmentHomeTitleCompleted = fragmentHomeTitleCompleted;
    this.fragmentHomeTitleMovie = fragmentHomeTitleMovie;
    this.fragmentHomeTitleUpdated = fragmentHomeTitleUpdated;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root receives no
   * container layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to the inflater, which always gets false; parent is used only
   * for layout params, and the root is added afterwards if requested. A true flag with a null
   * parent throws at parent.addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order and stop at the first null, so if both recyclerview_movie
    // and title_updated are missing, only fragment_home_recyclerview_movie is reported.
    missingId: {
      // id is overwritten before every lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.fragment_home_ads_banner;
      LinearLayout fragmentHomeAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeAdsBanner == null) {
        break missingId;
      }

      id = R.id.fragment_home_button_completed;
      MaterialButton fragmentHomeButtonCompleted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeButtonCompleted == null) {
        break missingId;
      }

      id = R.id.fragment_home_button_movie;
      MaterialButton fragmentHomeButtonMovie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeButtonMovie == null) {
        break missingId;
      }

      id = R.id.fragment_home_button_updated;
      MaterialButton fragmentHomeButtonUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeButtonUpdated == null) {
        break missingId;
      }

      id = R.id.fragment_home_recyclerview_completed;
      RecyclerView fragmentHomeRecyclerviewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerviewCompleted == null) {
        break missingId;
      }

      id = R.id.fragment_home_recyclerview_movie;
      RecyclerView fragmentHomeRecyclerviewMovie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerviewMovie == null) {
        break missingId;
      }

      id = R.id.fragment_home_recyclerview_updated;
      RecyclerView fragmentHomeRecyclerviewUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerviewUpdated == null) {
        break missingId;
      }

      id = R.id.fragment_home_title_completed;
      MaterialTextView fragmentHomeTitleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTitleCompleted == null) {
        break missingId;
      }

      id = R.id.fragment_home_title_movie;
      MaterialTextView fragmentHomeTitleMovie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTitleMovie == null) {
        break missingId;
      }

      id = R.id.fragment_home_title_updated;
      MaterialTextView fragmentHomeTitleUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTitleUpdated == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; casting to NestedScrollView throws
      // ClassCastException if the layout's root is another type.
      return new FragmentHomeBinding((NestedScrollView) rootView, fragmentHomeAdsBanner,
          fragmentHomeButtonCompleted, fragmentHomeButtonMovie, fragmentHomeButtonUpdated,
          fragmentHomeRecyclerviewCompleted, fragmentHomeRecyclerviewMovie,
          fragmentHomeRecyclerviewUpdated, fragmentHomeTitleCompleted, fragmentHomeTitleMovie,
          fragmentHomeTitleUpdated);
    }
    // Converts the failing numeric id into its readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so a returned binding is always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
