/*
 * Wraps the habit list card layout, giving typed access to its LinearLayout root and seven
 * children: five TextViews and two ImageViews. inflate builds the view from item_habit_list_card
 * and hands it to bind. bind finds every child by id in a fixed order and fails on the first one
 * missing. Callers can then use each field without null checks.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taltelin.kegel.exercises.R;

public final class ItemHabitListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hlcActive;

  @NonNull
  public final TextView hlcCategory;

  @NonNull
  public final TextView hlcDescription;

  @NonNull
  public final ImageView hlcDifficulty;

  @NonNull
  public final ImageView hlcImage;

  @NonNull
  public final TextView hlcRecommendedBadge;

  @NonNull
  public final TextView hlcTitle;

  private ItemHabitListCardBinding(@NonNull LinearLayout rootView, @NonNull TextView hlcActive, @NonNull TextView hlcCategory, @NonNull TextView hlcDescription, @NonNull ImageView hlcDifficulty, @NonNull ImageView hlcImage, @NonNull TextView hlcRecommendedBadge, @NonNull TextView hlcTitle) {
    this.rootView = rootView;
    this.hlcActive = hlcActive;
    this.hlcCategory = hlcCategory;
    this.hlcDescription = hlcDescription;
    this.hlcDifficulty = hlcDifficulty;
    this.hlcImage = hlcImage;
    this.hlcRecommendedBadge = hlcRecommendedBadge;
    this.hlcTitle = hlcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching happens below so that bind always receives
    // this layout's own root rather than the parent the inflater would return after attaching.
    View root = inflater.inflate(R.layout.item_habit_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitListCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the shared throw. id is reassigned
    // before every lookup, so it always names the one that failed.
    missingId: {
      id = R.id.hlcActive;
      TextView hlcActive = ViewBindings.findChildViewById(rootView, id);
      if (hlcActive == null) {
        break missingId;
      }

      id = R.id.hlcCategory;
      TextView hlcCategory = ViewBindings.findChildViewById(rootView, id);
      if (hlcCategory == null) {
        break missingId;
      }

      id = R.id.hlcDescription;
      TextView hlcDescription = ViewBindings.findChildViewById(rootView, id);
      if (hlcDescription == null) {
        break missingId;
      }

      id = R.id.hlcDifficulty;
      ImageView hlcDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (hlcDifficulty == null) {
        break missingId;
      }

      id = R.id.hlcImage;
      ImageView hlcImage = ViewBindings.findChildViewById(rootView, id);
      if (hlcImage == null) {
        break missingId;
      }

      id = R.id.hlcRecommendedBadge;
      TextView hlcRecommendedBadge = ViewBindings.findChildViewById(rootView, id);
      if (hlcRecommendedBadge == null) {
        break missingId;
      }

      id = R.id.hlcTitle;
      TextView hlcTitle = ViewBindings.findChildViewById(rootView, id);
      if (hlcTitle == null) {
        break missingId;
      }

      // All seven lookups must succeed to get here. The root cast runs last, so a root that is not
      // a LinearLayout throws ClassCastException only when every child exists.
      return new ItemHabitListCardBinding((LinearLayout) rootView, hlcActive, hlcCategory, hlcDescription, hlcDifficulty, hlcImage, hlcRecommendedBadge, hlcTitle);
    }
    // getResourceName gives package:id/name text, so a missing title yields "Missing required view
    // with ID: <package>:id/hlcTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
