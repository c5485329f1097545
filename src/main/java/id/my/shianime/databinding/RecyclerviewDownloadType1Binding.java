/*
 * Ties a recyclerview_download_type_1 row to its two children: a text view for the quality label
 * and a ChipGroup for sources. bind finds both by id, quality first, and builds the binding only
 * when both exist. Otherwise it throws with the resource name of the missing one. The tests read
 * one row per quality through these fields and list the chips inside the group.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import id.my.shianime.R;

/**
 * Holds the views of one recyclerview_download_type_1 row under a LinearLayout root. Both fields
 * are non-null once built.
 */
public final class RecyclerviewDownloadType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView recyclerviewDownloadType1Quality;

  /**
   * Only the group is bound here. The chips inside it are separate child views, so code that fills
   * a reused row decides whether its old chips stay.
   */
  @NonNull
  public final ChipGroup recyclerviewDownloadType1SourceContainer;

  private RecyclerviewDownloadType1Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView recyclerviewDownloadType1Quality,
      @NonNull ChipGroup recyclerviewDownloadType1SourceContainer) {
    this.rootView = rootView;
    this.recyclerviewDownloadType1Quality = recyclerviewDownloadType1Quality;
    this.recyclerviewDownloadType1SourceContainer = recyclerviewDownloadType1SourceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDownloadType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDownloadType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but attaches separately, so bind always receives the layout's
    // own root view.
    View root = inflater.inflate(R.layout.recyclerview_download_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDownloadType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Quality is checked first, so a row missing both views reports
      // recyclerview_download_type_1_quality.
      id = R.id.recyclerview_download_type_1_quality;
      MaterialTextView recyclerviewDownloadType1Quality = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDownloadType1Quality == null) {
        break missingId;
      }

      id = R.id.recyclerview_download_type_1_source_container;
      ChipGroup recyclerviewDownloadType1SourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDownloadType1SourceContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new RecyclerviewDownloadType1Binding((LinearLayout) rootView,
          recyclerviewDownloadType1Quality, recyclerviewDownloadType1SourceContainer);
    }
    // The NullPointerException carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
