/*
 * Holds typed references to the views of the activity_explore layout: an app bar and toolbar, a
 * filter card with text inputs, chip groups and a submit button, a state icon and title, a
 * RecyclerView, a next button and an ads banner container. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or they call bind directly on an already
 * inflated view. bind resolves each id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. Once construction succeeds, every
 * public field is therefore non-null. The root must be a CoordinatorLayout.
 */
package id.my.shianime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import id.my.shianime.R;

public final class ActivityExploreBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot(). It is the same object as
   * activityExploreConstraintlayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityExploreAdsBanner;

  @NonNull
  public final AppBarLayout activityExploreAppbar;

  @NonNull
  public final MaterialButton activityExploreButtonNext;

  /**
   * Not looked up by id: bind stores the root view itself here, cast to CoordinatorLayout, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout activityExploreConstraintlayout;

  @NonNull
  public final MaterialCardView activityExploreFilterContainer;

  @NonNull
  public final ScrollView activityExploreFilterInputContainer;

  @NonNull
  public final TextInputLayout activityExploreFilterInputGenre;

  /**
   * The ChipGroup paired by name with the genre input; season and studio have the same pairing.
   * The status, order and type inputs have no chip group.
   */
  @NonNull
  public final ChipGroup activityExploreFilterInputGenreChips;

  @NonNull
  public final TextInputLayout activityExploreFilterInputOrder;

  @NonNull
  public final TextInputLayout activityExploreFilterInputSeason;

  @NonNull
  public final ChipGroup activityExploreFilterInputSeasonChips;

  @NonNull
  public final TextInputLayout activityExploreFilterInputStatus;

  @NonNull
  public final TextInputLayout activityExploreFilterInputStudio;

  @NonNull
  public final ChipGroup activityExploreFilterInputStudioChips;

  @NonNull
  public final MaterialButton activityExploreFilterInputSubmit;

  @NonNull
  public final TextInputLayout activityExploreFilterInputType;

  /**
   * The state icon and state title are separate views with their own ids, and bind requires both.
   */
  @NonNull
  public final ImageView activityExploreFilterStateIcon;

  @NonNull
  public final MaterialTextView activityExploreFilterStateTitle;

  @NonNull
  public final RecyclerView activityExploreRecyclerview;

  @NonNull
  public final MaterialToolbar activityExploreToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Argument
   * order must match the call in bind. Six TextInputLayout, three ChipGroup and two MaterialButton
   * parameters share types, so swapped arguments would still compile and silently bind the wrong
   * views.
   */
  private ActivityExploreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityExploreAdsBanner, @NonNull AppBarLayout activityExploreAppbar,
      @NonNull MaterialButton activityExploreButtonNext,
      @NonNull CoordinatorLayout activityExploreConstraintlayout,
      @NonNull MaterialCardView activityExploreFilterContainer,
      @NonNull ScrollView activityExploreFilterInputContainer,
      @NonNull TextInputLayout activityExploreFilterInputGenre,
      @NonNull ChipGroup activityExploreFilterInputGenreChips,
      @NonNull TextInputLayout activityExploreFilterInputOrder,
      @NonNull TextInputLayout activityExploreFilterInputSeason,
      @NonNull ChipGroup activityExploreFilterInputSeasonChips,
      @NonNull TextInputLayout activityExploreFilterInputStatus,
      @NonNull TextInputLayout activityExploreFilterInputStudio,
      @NonNull ChipGroup activityExploreFilterInputStudioChips,
      @NonNull MaterialButton activityExploreFilterInputSubmit,
      @NonNull TextInputLayout activityExploreFilterInputType,
      @NonNull ImageView activityExploreFilterStateIcon,
      @NonNull MaterialTextView activityExploreFilterStateTitle,
      @NonNull RecyclerView activityExploreRecyclerview,
      @NonNull MaterialToolbar activityExploreToolbar) {
    this.rootView = rootView;
    this.activityExploreAdsBanner = activityExploreAdsBanner;
    this.activityExploreAppbar = activityExploreAppbar;
    this.activityExploreButtonNext = activityExploreButtonNext;
    this.activityExploreConstraintlayout = activityExploreConstraintlayout;
    this.activityExploreFilterContainer = activityExploreFilterContainer;
    this.activityExploreFilterInputContainer = activityExploreFilterInputContainer;
    this.activityExploreFilterInputGenre = activityExploreFilterInputGenre;
    this.activityExploreFilterInputGenreChips = activityExploreFilterInputGenreChips;
    this.activityExploreFilterInputOrder = activityExploreFilterInputOrder;
    this.activityExploreFilterInputSeason = activityExploreFilterInputSeason;
    this.activityExploreFilterInputSeasonChips = activityExploreFilterInputSeasonChips;
    this.activityExploreFilterInputStatus = activityExploreFilterInputStatus;
    this.activityExploreFilterInputStudio = activityExploreFilterInputStudio;
    this.activityExploreFilterInputStudioChips = activityExploreFilterInputStudioChips;
    this.activityExploreFilterInputSubmit = activityExploreFilterInputSubmit;
    this.activityExploreFilterInputType = activityExploreFilterInputType;
    this.activityExploreFilterStateIcon = activityExploreFilterStateIcon;
    this.activityExploreFilterStateTitle = activityExploreFilterStateTitle;
    this.activityExploreRecyclerview = activityExploreRecyclerview;
    this.activityExploreToolbar = activityExploreToolbar;
  }

  /**
   * Returns the CoordinatorLayout root, the view an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root have no container to
   * build params from. Use the three-argument form when the view goes into a ViewGroup.
   */
  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; calling it with attachToParent true and parent null
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any required id, even after the view has been added
    // to the parent above.
    return bind(root);
  }

  @NonNull
  public static ActivityExploreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // A labelled block used as a jump target. It shares the name missingId with the String
    // declared after it without conflict, because Java keeps labels and local variables in
    // separate namespaces.
    missingId: {
      // Lookups run in this order, so when several views are absent the reported id is the first
      // one in this sequence. For example, with both the ads banner and the toolbar gone, the
      // message names activity_explore_ads_banner.
      id = R.id.activity_explore_ads_banner;
      LinearLayout activityExploreAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreAdsBanner == null) {
        break missingId;
      }

      id = R.id.activity_explore_appbar;
      AppBarLayout activityExploreAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreAppbar == null) {
        break missingId;
      }

      id = R.id.activity_explore_button_next;
      MaterialButton activityExploreButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreButtonNext == null) {
        break missingId;
      }

      // There is no lookup and no null check for this field because it is the root itself. This
      // line can fail only with a ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout activityExploreConstraintlayout = (CoordinatorLayout) rootView;

      id = R.id.activity_explore_filter_container;
      MaterialCardView activityExploreFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterContainer == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_container;
      ScrollView activityExploreFilterInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputContainer == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_genre;
      TextInputLayout activityExploreFilterInputGenre = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputGenre == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_genre_chips;
      ChipGroup activityExploreFilterInputGenreChips = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputGenreChips == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_order;
      TextInputLayout activityExploreFilterInputOrder = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputOrder == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_season;
      TextInputLayout activityExploreFilterInputSeason = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputSeason == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_season_chips;
      ChipGroup activityExploreFilterInputSeasonChips = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputSeasonChips == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_status;
      TextInputLayout activityExploreFilterInputStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputStatus == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_studio;
      TextInputLayout activityExploreFilterInputStudio = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputStudio == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_studio_chips;
      ChipGroup activityExploreFilterInputStudioChips = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputStudioChips == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_submit;
      MaterialButton activityExploreFilterInputSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputSubmit == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_input_type;
      TextInputLayout activityExploreFilterInputType = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterInputType == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_state_icon;
      ImageView activityExploreFilterStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterStateIcon == null) {
        break missingId;
      }

      id = R.id.activity_explore_filter_state_title;
      MaterialTextView activityExploreFilterStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreFilterStateTitle == null) {
        break missingId;
      }

      id = R.id.activity_explore_recyclerview;
      RecyclerView activityExploreRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreRecyclerview == null) {
        break missingId;
      }

      id = R.id.activity_explore_toolbar;
      MaterialToolbar activityExploreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to CoordinatorLayout again for
      // the rootView field.
      return new ActivityExploreBinding((CoordinatorLayout) rootView, activityExploreAdsBanner,
          activityExploreAppbar, activityExploreButtonNext, activityExploreConstraintlayout,
          activityExploreFilterContainer, activityExploreFilterInputContainer,
          activityExploreFilterInputGenre, activityExploreFilterInputGenreChips,
          activityExploreFilterInputOrder, activityExploreFilterInputSeason,
          activityExploreFilterInputSeasonChips, activityExploreFilterInputStatus,
          activityExploreFilterInputStudio, activityExploreFilterInputStudioChips,
          activityExploreFilterInputSubmit, activityExploreFilterInputType,
          activityExploreFilterStateIcon, activityExploreFilterStateTitle,
          activityExploreRecyclerview, activityExploreToolbar);
    }
    // Turns the numeric id left in id into its resource name in the form package:type/entry, for
    // example id.my.shianime:id/activity_explore_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
