/*
 * Inflates the recyclerview_anime_type_1 layout and binds its four required children, one
 * ShapeableImageView and three MaterialTextViews, under a LinearLayout root. inflate creates the
 * tree and passes it to bind, which finds each child by id in a fixed order. bind returns a
 * binding only when all four are present; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.my.shianime.R;

public final class RecyclerviewAnimeType1Binding implements ViewBinding {
  /**
   * The same view bind was handed, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView recyclerviewAnimeType1Cover;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType1MetaEpisode;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType1MetaType;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType1Title;

  private RecyclerviewAnimeType1Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView recyclerviewAnimeType1Cover,
      @NonNull MaterialTextView recyclerviewAnimeType1MetaEpisode,
      @NonNull MaterialTextView recyclerviewAnimeType1MetaType,
      @NonNull MaterialTextView recyclerviewAnimeType1Title) {
    this.rootView = rootView;
    this.recyclerviewAnimeType1Cover = recyclerviewAnimeType1Cover;
    this.recyclerviewAnimeType1MetaEpisode = recyclerviewAnimeType1MetaEpisode;
    this.recyclerviewAnimeType1MetaType = recyclerviewAnimeType1MetaType;
    this.recyclerviewAnimeType1Title = recyclerviewAnimeType1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewAnimeType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form with attachToParent false when the parent is a RecyclerView. RecyclerView adds
   * item views itself, and a view already attached here would already have a parent when the list
   * tried to add it. A true flag with a null parent throws at parent.addView.
   */
  @NonNull
  public static RecyclerviewAnimeType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_anime_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAnimeType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If several children are missing, only the first in this order is reported; with cover and
    // title both absent, the message names recyclerview_anime_type_1_cover.
    missingId: {
      id = R.id.recyclerview_anime_type_1_cover;
      ShapeableImageView recyclerviewAnimeType1Cover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType1Cover == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_1_meta_episode;
      MaterialTextView recyclerviewAnimeType1MetaEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType1MetaEpisode == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_1_meta_type;
      MaterialTextView recyclerviewAnimeType1MetaType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType1MetaType == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_1_title;
      MaterialTextView recyclerviewAnimeType1Title = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType1Title == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new RecyclerviewAnimeType1Binding((LinearLayout) rootView, recyclerviewAnimeType1Cover,
          recyclerviewAnimeType1MetaEpisode, recyclerviewAnimeType1MetaType,
          recyclerviewAnimeType1Title);
    }
    // Turns the failing numeric id into its package:id/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
