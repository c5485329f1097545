/*
 * Binds the bottom_sheet_episodes layout: a ConstraintLayout root with one RecyclerView. It has
 * the same inflate-then-bind flow as the downloads sheet, with its own layout and id. bind returns
 * a binding only if the RecyclerView is found.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.shianime.R;

public final class BottomSheetEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null whenever the binding exists, because bind throws before construction if it is
   * missing.
   */
  @NonNull
  public final RecyclerView bottomsheetEpisodesRecyclerview;

  private BottomSheetEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomsheetEpisodesRecyclerview) {
    this.rootView = rootView;
    this.bottomsheetEpisodesRecyclerview = bottomsheetEpisodesRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching to it is separate and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEpisodesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // This is the single required id, so the error message can only name
      // bottomsheet_episodes_recyclerview.
      id = R.id.bottomsheet_episodes_recyclerview;
      RecyclerView bottomsheetEpisodesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetEpisodesRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BottomSheetEpisodesBinding((ConstraintLayout) rootView,
          bottomsheetEpisodesRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
