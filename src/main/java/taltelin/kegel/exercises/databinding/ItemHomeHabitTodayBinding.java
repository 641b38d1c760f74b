/*
 * Wraps the item_home_habit_today layout, exposing its LinearLayout root, a check ImageView and a
 * title TextView. Callers either inflate or bind, and bind verifies that both children exist
 * before any instance is created.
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

public final class ItemHomeHabitTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fhhtCheck;

  @NonNull
  public final TextView fhhtTitle;

  private ItemHomeHabitTodayBinding(@NonNull LinearLayout rootView, @NonNull ImageView fhhtCheck, @NonNull TextView fhhtTitle) {
    this.rootView = rootView;
    this.fhhtCheck = fhhtCheck;
    this.fhhtTitle = fhhtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHabitTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view: no parent supplies layout params and nothing is added, so the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHabitTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_habit_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHabitTodayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check first, then title. The first null breaks out with id pointing at it, so a
    // missing check hides whether the title exists.
    missingId: {
      id = R.id.fhhtCheck;
      ImageView fhhtCheck = ViewBindings.findChildViewById(rootView, id);
      if (fhhtCheck == null) {
        break missingId;
      }

      id = R.id.fhhtTitle;
      TextView fhhtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhhtTitle == null) {
        break missingId;
      }

      return new ItemHomeHabitTodayBinding((LinearLayout) rootView, fhhtCheck, fhhtTitle);
    }
    // getResourceName turns the failed id into package:id/name text, such as a message ending in
    // id/fhhtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
