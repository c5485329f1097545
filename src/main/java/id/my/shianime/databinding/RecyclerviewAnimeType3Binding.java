/*
 * Wraps one row built from the recyclerview_anime_type_3 layout: a cover image, an episode
 * subtitle and a title. Either inflate overload produces the root view and hands it to bind. bind
 * resolves the three children by id in cover, episode, title order, and only then calls the
 * private constructor, so no partly filled binding can exist.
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

/**
 * Holds the views of one recyclerview_anime_type_3 row under a LinearLayout root. All three
 * fields are non-null once built.
 */
public final class RecyclerviewAnimeType3Binding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, so callers get that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView recyclerviewAnimeType3Cover;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType3SubtitleEpisode;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType3Title;

  private RecyclerviewAnimeType3Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView recyclerviewAnimeType3Cover,
      @NonNull MaterialTextView recyclerviewAnimeType3SubtitleEpisode,
      @NonNull MaterialTextView recyclerviewAnimeType3Title) {
    this.rootView = rootView;
    this.recyclerviewAnimeType3Cover = recyclerviewAnimeType3Cover;
    this.recyclerviewAnimeType3SubtitleEpisode = recyclerviewAnimeType3SubtitleEpisode;
    this.recyclerviewAnimeType3Title = recyclerviewAnimeType3Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewAnimeType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not turned into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewAnimeType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_anime_type_3, parent, false);
    // The view is added only after inflation and only when asked. A null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAnimeType3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.recyclerview_anime_type_3_cover;
      ShapeableImageView recyclerviewAnimeType3Cover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType3Cover == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_3_subtitle_episode;
      MaterialTextView recyclerviewAnimeType3SubtitleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType3SubtitleEpisode == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_3_title;
      MaterialTextView recyclerviewAnimeType3Title = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType3Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new RecyclerviewAnimeType3Binding((LinearLayout) rootView, recyclerviewAnimeType3Cover,
          recyclerviewAnimeType3SubtitleEpisode, recyclerviewAnimeType3Title);
    }
    // A normal pass returns from inside the labeled block, so these lines run only after a break
    // for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
