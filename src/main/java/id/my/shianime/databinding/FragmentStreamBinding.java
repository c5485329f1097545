/*
 * Inflates the fragment_stream layout and exposes its five required child views, including a
 * WebView and a FrameLayout, as typed fields next to a CoordinatorLayout root. inflate builds the
 * view tree and passes it to bind, which verifies each id in turn before constructing the binding.
 * A missing id stops the checks and is reported by resource name in a NullPointerException.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.my.shianime.R;

public final class FragmentStreamBinding implements ViewBinding {
  /**
   * The root that bind received, cast to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar fragmentStreamBottomappbar;

  @NonNull
  public final FloatingActionButton fragmentStreamDownload;

  @NonNull
  public final FrameLayout fragmentStreamFullscreenVideoContainer;

  @NonNull
  public final MaterialButtonToggleGroup fragmentStreamSourceContainer;

  @NonNull
  public final WebView fragmentStreamWebview;

  private FragmentStreamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar fragmentStreamBottomappbar,
      @NonNull FloatingActionButton fragmentStreamDownload,
      @NonNull FrameLayout fragmentStreamFullscreenVideoContainer,
      @NonNull MaterialButtonToggleGroup fragmentStreamSourceContainer,
      @NonNull WebView fragmentStreamWebview) {
    this.rootView = rootView;
    this.fragmentStreamBottomappbar = fragmentStreamBottomappbar;
    this.fragmentStreamDownload = fragmentStreamDownload;
    this.fragmentStreamFullscreenVideoContainer = fragmentStreamFullscreenVideoContainer;
    this.fragmentStreamSourceContainer = fragmentStreamSourceContainer;
    this.fragmentStreamWebview = fragmentStreamWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false so parent only supplies layout params; the root
   * is added to parent afterwards when asked, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Stops at the first missing view in this order, so only that one appears in the error even if
    // later ones are also absent.
    missingId: {
      id = R.id.fragment_stream_bottomappbar;
      BottomAppBar fragmentStreamBottomappbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStreamBottomappbar == null) {
        break missingId;
      }

      id = R.id.fragment_stream_download;
      FloatingActionButton fragmentStreamDownload = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStreamDownload == null) {
        break missingId;
      }

      id = R.id.fragment_stream_fullscreen_video_container;
      FrameLayout fragmentStreamFullscreenVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStreamFullscreenVideoContainer == null) {
        break missingId;
      }

      id = R.id.fragment_stream_source_container;
      MaterialButtonToggleGroup fragmentStreamSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStreamSourceContainer == null) {
        break missingId;
      }

      id = R.id.fragment_stream_webview;
      WebView fragmentStreamWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStreamWebview == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new FragmentStreamBinding((CoordinatorLayout) rootView, fragmentStreamBottomappbar,
          fragmentStreamDownload, fragmentStreamFullscreenVideoContainer,
          fragmentStreamSourceContainer, fragmentStreamWebview);
    }
    // Resolves the failing id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
