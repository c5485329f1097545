/*
 * Inflates the fragment_detail layout and holds typed references to fifteen of its child views, so
 * callers reach them as fields instead of repeated lookups. Both inflate overloads end in bind,
 * which looks up each required id under the root in a fixed order. It builds an instance only once
 * every lookup has succeeded. The first absent id ends the lookup and becomes a
 * NullPointerException naming that resource, so a constructed binding never holds a null field.
 * The root is kept apart from the children and returned by getRoot as the layout's top-level
 * CoordinatorLayout.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import id.my.shianime.R;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to CoordinatorLayout, so it is the same object the
   * caller passed in or that inflate created.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView fragmentDetailAdditionalInfoTitle;

  @NonNull
  public final LinearLayout fragmentDetailAdsBanner1;

  @NonNull
  public final WebView fragmentDetailAdsBannerCustom;

  @NonNull
  public final MaterialTextView fragmentDetailAlternativeTitle;

  @NonNull
  public final AppBarLayout fragmentDetailAppbar;

  @NonNull
  public final CollapsingToolbarLayout fragmentDetailCollapsingToolbar;

  @NonNull
  public final ImageView fragmentDetailCover;

  @NonNull
  public final LinearLayout fragmentDetailCoverContainer;

  @NonNull
  public final BottomAppBar fragmentDetailMenu;

  @NonNull
  public final ExtendedFloatingActionButton fragmentDetailShowEpisodes;

  @NonNull
  public final MaterialTextView fragmentDetailSynopsisBody;

  @NonNull
  public final MaterialTextView fragmentDetailSynopsisTitle;

  @NonNull
  public final ImageView fragmentDetailThumbnail;

  @NonNull
  public final MaterialTextView fragmentDetailTitle;

  @NonNull
  public final MaterialToolbar fragmentDetailToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private FragmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView fragmentDetailAdditionalInfoTitle,
      @NonNull LinearLayout fragmentDetailAdsBanner1, @NonNull WebView fragmentDetailAdsBannerCustom,
      @NonNull MaterialTextView fragmentDetailAlternativeTitle,
      @NonNull AppBarLayout fragmentDetailAppbar,
      @NonNull CollapsingToolbarLayout fragmentDetailCollapsingToolbar,
      @NonNull ImageView fragmentDetailCover,
      @NonNull LinearLayout fragmentDetailCoverContainer,
      @NonNull BottomAppBar fragmentDetailMenu,
      @NonNull ExtendedFloatingActionButton fragmentDetailShowEpisodes,
      @NonNull MaterialTextView fragmentDetailSynopsisBody,
      @NonNull MaterialTextView fragmentDetailSynopsisTitle,
      @NonNull ImageView fragmentDetailThumbnail, @NonNull MaterialTextView fragmentDetailTitle,
      @NonNull MaterialToolbar fragmentDetailToolbar) {
    this.rootView = rootView;
    this.fragmentDetailAdditionalInfoTitle = fragmentDetailAdditionalInfoTitle;
    this.fragmentDetailAdsBanner1 = fragmentDetailAdsBanner1;
    this.fragmentDetailAdsBannerCustom = fragmentDetailAdsBannerCustom;
    this.fragmentDetailAlternativeTitle = fragmentDetailAlternativeTitle;
    this.fragmentDetailAppbar = fragmentDetailAppbar;
    this.fragmentDetailCollapsingToolbar = fragmentDetailCollapsingToolbar;
    this.fragmentDetailCover = fragmentDetailCover;
    this.fragmentDetailCoverContainer = fragmentDetailCoverContainer;
    this.fragmentDetailMenu = fragmentDetailMenu;
    this.fragmentDetailShowEpisodes = fragmentDetailShowEpisodes;
    this.fragmentDetailSynopsisBody = fragmentDetailSynopsisBody;
    this.fragmentDetailSynopsisTitle = fragmentDetailSynopsisTitle;
    this.fragmentDetailThumbnail = fragmentDetailThumbnail;
    this.fragmentDetailTitle = fragmentDetailTitle;
    this.fragmentDetailToolbar = fragmentDetailToolbar;
  }

  /**
   * Returns the stored root unchanged, so repeated calls give the same view instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater but always with attachToParent false, so it only supplies
   * layout params; the root is then added by hand when asked. Passing true with a null parent
   * fails at parent.addView with a NullPointerException. Because addView runs before bind, a
   * layout missing a required id throws only after the root may already sit in parent.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; nothing is inflated here, only looked up
   * and checked.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first miss, so when several views are absent only the earliest in this
    // sequence is named; for example, with both appbar and toolbar gone the error names
    // fragment_detail_appbar.
    missingId: {
      // id is reassigned before each lookup, so at a break it always holds the id that was just
      // searched for.
      id = R.id.fragment_detail_additional_info_title;
      MaterialTextView fragmentDetailAdditionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailAdditionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.fragment_detail_ads_banner_1;
      LinearLayout fragmentDetailAdsBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailAdsBanner1 == null) {
        break missingId;
      }

      id = R.id.fragment_detail_ads_banner_custom;
      WebView fragmentDetailAdsBannerCustom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailAdsBannerCustom == null) {
        break missingId;
      }

      id = R.id.fragment_detail_alternative_title;
      MaterialTextView fragmentDetailAlternativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailAlternativeTitle == null) {
        break missingId;
      }

      id = R.id.fragment_detail_appbar;
      AppBarLayout fragmentDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_detail_collapsing_toolbar;
      CollapsingToolbarLayout fragmentDetailCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_detail_cover;
      ImageView fragmentDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailCover == null) {
        break missingId;
      }

      id = R.id.fragment_detail_cover_container;
      LinearLayout fragmentDetailCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailCoverContainer == null) {
        break missingId;
      }

      id = R.id.fragment_detail_menu;
      BottomAppBar fragmentDetailMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailMenu == null) {
        break missingId;
      }

      id = R.id.fragment_detail_show_episodes;
      ExtendedFloatingActionButton fragmentDetailShowEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailShowEpisodes == null) {
        break missingId;
      }

      id = R.id.fragment_detail_synopsis_body;
      MaterialTextView fragmentDetailSynopsisBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailSynopsisBody == null) {
        break missingId;
      }

      id = R.id.fragment_detail_synopsis_title;
      MaterialTextView fragmentDetailSynopsisTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailSynopsisTitle == null) {
        break missingId;
      }

      id = R.id.fragment_detail_thumbnail;
      ImageView fragmentDetailThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailThumbnail == null) {
        break missingId;
      }

      id = R.id.fragment_detail_title;
      MaterialTextView fragmentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailTitle == null) {
        break missingId;
      }

      id = R.id.fragment_detail_toolbar;
      MaterialToolbar fragmentDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailToolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast requires the layout's
      // root to be a CoordinatorLayout and throws ClassCastException otherwise, after all lookups
      // have already run.
      return new FragmentDetailBinding((CoordinatorLayout) rootView,
          fragmentDetailAdditionalInfoTitle, fragmentDetailAdsBanner1, fragmentDetailAdsBannerCustom,
          fragmentDetailAlternativeTitle, fragmentDetailAppbar, fragmentDetailCollapsingToolbar,
          fragmentDetailCover, fragmentDetailCoverContainer, fragmentDetailMenu,
          fragmentDetailShowEpisodes, fragmentDetailSynopsisBody, fragmentDetailSynopsisTitle,
          fragmentDetailThumbnail, fragmentDetailTitle, fragmentDetailToolbar);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing synopsis body is reported as one ending in id/fragment_detail_synopsis_body rather
    // than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never null-check the binding, but a layout
    // that lacks any required view fails right here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
