/*
 * Binds the include_habit_calendar_day layout: a LinearLayout root and four children looked up by
 * id, one of them kept only as a plain View. inflate creates the tree and passes it to bind, and
 * bind can also be used on a tree already inflated elsewhere. It either returns a binding with all
 * four fields set or throws.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class IncludeHabitCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ihcdCard;

  /**
   * Typed as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View ihcdDot;

  @NonNull
  public final TextView ihcdLabel;

  @NonNull
  public final TextView ihcdNumber;

  private IncludeHabitCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ihcdCard, @NonNull View ihcdDot, @NonNull TextView ihcdLabel,
      @NonNull TextView ihcdNumber) {
    this.rootView = rootView;
    this.ihcdCard = ihcdCard;
    this.ihcdDot = ihcdDot;
    this.ihcdLabel = ihcdLabel;
    this.ihcdNumber = ihcdNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHabitCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHabitCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root, not the parent; the
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.include_habit_calendar_day, parent, false);
    // Requesting attachment with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHabitCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, so the
    // exception below names exactly that view and no later lookup runs.
    missingId: {
      id = R.id.ihcdCard;
      LinearLayout ihcdCard = ViewBindings.findChildViewById(rootView, id);
      if (ihcdCard == null) {
        break missingId;
      }

      id = R.id.ihcdDot;
      View ihcdDot = ViewBindings.findChildViewById(rootView, id);
      if (ihcdDot == null) {
        break missingId;
      }

      id = R.id.ihcdLabel;
      TextView ihcdLabel = ViewBindings.findChildViewById(rootView, id);
      if (ihcdLabel == null) {
        break missingId;
      }

      id = R.id.ihcdNumber;
      TextView ihcdNumber = ViewBindings.findChildViewById(rootView, id);
      if (ihcdNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new IncludeHabitCalendarDayBinding((LinearLayout) rootView, ihcdCard, ihcdDot,
          ihcdLabel, ihcdNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
