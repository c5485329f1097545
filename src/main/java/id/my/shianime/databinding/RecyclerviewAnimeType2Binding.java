/*
 * Binds one row layout that holds a cover image and three text views. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up each required child by id. bind
 * then wraps them all in a binding, or throws and names the first one missing. The constructor is
 * private, so bind is the only way in, and the fields of a built binding all point at views found
 * under its root.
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
 * Holds the views of one recyclerview_anime_type_2 row under a LinearLayout root. All four fields
 * are non-null once built.
 */
public final class RecyclerviewAnimeType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView recyclerviewAnimeType2Cover;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType2SubtitleEpisode;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType2SubtitleType;

  @NonNull
  public final MaterialTextView recyclerviewAnimeType2Title;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private RecyclerviewAnimeType2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView recyclerviewAnimeType2Cover,
      @NonNull MaterialTextView recyclerviewAnimeType2SubtitleEpisode,
      @NonNull MaterialTextView recyclerviewAnimeType2SubtitleType,
      @NonNull MaterialTextView recyclerviewAnimeType2Title) {
    this.rootView = rootView;
    this.recyclerviewAnimeType2Cover = recyclerviewAnimeType2Cover;
    this.recyclerviewAnimeType2SubtitleEpisode = recyclerviewAnimeType2SubtitleEpisode;
    this.recyclerviewAnimeType2SubtitleType = recyclerviewAnimeType2SubtitleType;
    this.recyclerviewAnimeType2Title = recyclerviewAnimeType2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no parent-derived LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static RecyclerviewAnimeType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewAnimeType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply LayoutParams. attachToParent
    // true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.recyclerview_anime_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAnimeType2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Children are looked up in a fixed order and the first miss wins: if both subtitle views are
    // absent, the error names recyclerview_anime_type_2_subtitle_episode.
    missingId: {
      id = R.id.recyclerview_anime_type_2_cover;
      ShapeableImageView recyclerviewAnimeType2Cover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType2Cover == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_2_subtitle_episode;
      MaterialTextView recyclerviewAnimeType2SubtitleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType2SubtitleEpisode == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_2_subtitle_type;
      MaterialTextView recyclerviewAnimeType2SubtitleType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType2SubtitleType == null) {
        break missingId;
      }

      id = R.id.recyclerview_anime_type_2_title;
      MaterialTextView recyclerviewAnimeType2Title = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnimeType2Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new RecyclerviewAnimeType2Binding((LinearLayout) rootView, recyclerviewAnimeType2Cover,
          recyclerviewAnimeType2SubtitleEpisode, recyclerviewAnimeType2SubtitleType,
          recyclerviewAnimeType2Title);
    }
    // getResourceName returns the package:type/entry form, so a missing title gives a message
    // ending in id/recyclerview_anime_type_2_title after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
