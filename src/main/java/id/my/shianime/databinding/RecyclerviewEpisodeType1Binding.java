/*
 * Binds the recyclerview_episode_type_1 row layout: a date and a title text view under a
 * LinearLayout. inflate creates the root, and bind looks up the date and then the title. It
 * returns a binding only when both are found, and otherwise throws with the missing view's
 * resource name. DetailTest and StreamTest read episode rows through these two ids.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.my.shianime.R;

/**
 * Holds the views of one recyclerview_episode_type_1 row under a LinearLayout root. Both fields
 * are non-null once built.
 */
public final class RecyclerviewEpisodeType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView recyclerviewEpisodeType1Date;

  @NonNull
  public final MaterialTextView recyclerviewEpisodeType1Title;

  private RecyclerviewEpisodeType1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView recyclerviewEpisodeType1Date,
      @NonNull MaterialTextView recyclerviewEpisodeType1Title) {
    this.rootView = rootView;
    this.recyclerviewEpisodeType1Date = recyclerviewEpisodeType1Date;
    this.recyclerviewEpisodeType1Title = recyclerviewEpisodeType1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewEpisodeType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewEpisodeType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. When it is true, the root is added below with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_episode_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewEpisodeType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup sits inside the labeled block, so a break from any of them lands on the error
    // path with id still set.
    missingId: {
      id = R.id.recyclerview_episode_type_1_date;
      MaterialTextView recyclerviewEpisodeType1Date = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEpisodeType1Date == null) {
        break missingId;
      }

      id = R.id.recyclerview_episode_type_1_title;
      MaterialTextView recyclerviewEpisodeType1Title = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEpisodeType1Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new RecyclerviewEpisodeType1Binding((LinearLayout) rootView,
          recyclerviewEpisodeType1Date, recyclerviewEpisodeType1Title);
    }
    // A missing title, for example, is reported as package:id/recyclerview_episode_type_1_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
