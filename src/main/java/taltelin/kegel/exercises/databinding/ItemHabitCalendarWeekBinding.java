/*
 * Wraps the item_habit_calendar_week layout, a LinearLayout root with seven included day views,
 * and exposes each day as an IncludeHabitCalendarDayBinding rather than as a raw view. bind walks
 * from day 1 to day 7, finding each included root by id and binding it straight away with
 * IncludeHabitCalendarDayBinding.bind, so all seven nested holders exist before the week holder is
 * built. A missing day view stops the walk and throws with that day's resource name.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taltelin.kegel.exercises.R;

public final class ItemHabitCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, not the View found by id; the week object keeps no direct reference
   * to the raw day views.
   */
  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay1;

  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay2;

  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay3;

  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay4;

  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay5;

  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay6;

  @NonNull
  public final IncludeHabitCalendarDayBinding ihcwDay7;

  /**
   * Private; bind calls it only after all seven day views were found and bound.
   */
  private ItemHabitCalendarWeekBinding(@NonNull LinearLayout rootView, @NonNull IncludeHabitCalendarDayBinding ihcwDay1, @NonNull IncludeHabitCalendarDayBinding ihcwDay2, @NonNull IncludeHabitCalendarDayBinding ihcwDay3, @NonNull IncludeHabitCalendarDayBinding ihcwDay4, @NonNull IncludeHabitCalendarDayBinding ihcwDay5, @NonNull IncludeHabitCalendarDayBinding ihcwDay6, @NonNull IncludeHabitCalendarDayBinding ihcwDay7) {
    this.rootView = rootView;
    this.ihcwDay1 = ihcwDay1;
    this.ihcwDay2 = ihcwDay2;
    this.ihcwDay3 = ihcwDay3;
    this.ihcwDay4 = ihcwDay4;
    this.ihcwDay5 = ihcwDay5;
    this.ihcwDay6 = ihcwDay6;
    this.ihcwDay7 = ihcwDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false), so the week row is created detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when attachToParent is true and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_habit_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitCalendarWeekBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw after this block. id is updated before every
    // search, so the message names the first day whose view is missing.
    missingId: {
      id = R.id.ihcwDay1;
      // Typed as a plain View because its only use is being passed to
      // IncludeHabitCalendarDayBinding.bind.
      View ihcwDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay1 == null) {
        break missingId;
      }
      // Binding runs right after each lookup, so anything the nested bind throws for day 1
      // propagates before day 2 is searched, and the caller sees that exception instead of the
      // missing-id one below.
      IncludeHabitCalendarDayBinding binding_ihcwDay1 = IncludeHabitCalendarDayBinding.bind(ihcwDay1);

      id = R.id.ihcwDay2;
      View ihcwDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay2 == null) {
        break missingId;
      }
      IncludeHabitCalendarDayBinding binding_ihcwDay2 = IncludeHabitCalendarDayBinding.bind(ihcwDay2);

      id = R.id.ihcwDay3;
      View ihcwDay3 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay3 == null) {
        break missingId;
      }
      IncludeHabitCalendarDayBinding binding_ihcwDay3 = IncludeHabitCalendarDayBinding.bind(ihcwDay3);

      id = R.id.ihcwDay4;
      View ihcwDay4 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay4 == null) {
        break missingId;
      }
      IncludeHabitCalendarDayBinding binding_ihcwDay4 = IncludeHabitCalendarDayBinding.bind(ihcwDay4);

      id = R.id.ihcwDay5;
      View ihcwDay5 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay5 == null) {
        break missingId;
      }
      IncludeHabitCalendarDayBinding binding_ihcwDay5 = IncludeHabitCalendarDayBinding.bind(ihcwDay5);

      id = R.id.ihcwDay6;
      View ihcwDay6 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay6 == null) {
        break missingId;
      }
      IncludeHabitCalendarDayBinding binding_ihcwDay6 = IncludeHabitCalendarDayBinding.bind(ihcwDay6);

      id = R.id.ihcwDay7;
      View ihcwDay7 = ViewBindings.findChildViewById(rootView, id);
      if (ihcwDay7 == null) {
        break missingId;
      }
      IncludeHabitCalendarDayBinding binding_ihcwDay7 = IncludeHabitCalendarDayBinding.bind(ihcwDay7);

      // Reached only after all seven days are bound; a root that is not a LinearLayout then fails
      // with a ClassCastException.
      return new ItemHabitCalendarWeekBinding((LinearLayout) rootView, binding_ihcwDay1, binding_ihcwDay2, binding_ihcwDay3, binding_ihcwDay4, binding_ihcwDay5, binding_ihcwDay6, binding_ihcwDay7);
    }
    // Example: if days 1 to 4 are found and bound but ihcwDay5 is absent, id is R.id.ihcwDay5
    // here, and days 6 and 7 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
