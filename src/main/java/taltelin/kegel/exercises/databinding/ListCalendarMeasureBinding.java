/*
 * Wraps one inflated list_calendar_measure row and keeps direct references to its date, icon, name
 * and value text views and its value chip, so callers can read and set them without repeated
 * lookups. A caller gets an instance from inflate, which inflates the layout and hands the root to
 * bind, or calls bind on a view that already exists. bind resolves all five children up front and
 * fails fast with the missing view's resource name. The root must be a ConstraintLayout, or the
 * cast in bind throws.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import taltelin.kegel.exercises.R;

public final class ListCalendarMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lcmListDate;

  @NonNull
  public final ImageView lcmListIcon;

  @NonNull
  public final TextView lcmListName;

  @NonNull
  public final TextView lcmListValue;

  @NonNull
  public final Chip lcmListValueChip;

  private ListCalendarMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lcmListDate, @NonNull ImageView lcmListIcon, @NonNull TextView lcmListName,
      @NonNull TextView lcmListValue, @NonNull Chip lcmListValueChip) {
    this.rootView = rootView;
    this.lcmListDate = lcmListDate;
    this.lcmListIcon = lcmListIcon;
    this.lcmListName = lcmListName;
    this.lcmListValue = lcmListValue;
    this.lcmListValueChip = lcmListValueChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalendarMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalendarMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment is
    // always false here and is done by addView below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_calendar_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalendarMeasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // holding that view's id, so the message below names exactly the first view not found, in
    // field order.
    missingId: {
      id = R.id.lcmListDate;
      TextView lcmListDate = ViewBindings.findChildViewById(rootView, id);
      if (lcmListDate == null) {
        break missingId;
      }

      id = R.id.lcmListIcon;
      ImageView lcmListIcon = ViewBindings.findChildViewById(rootView, id);
      if (lcmListIcon == null) {
        break missingId;
      }

      id = R.id.lcmListName;
      TextView lcmListName = ViewBindings.findChildViewById(rootView, id);
      if (lcmListName == null) {
        break missingId;
      }

      id = R.id.lcmListValue;
      TextView lcmListValue = ViewBindings.findChildViewById(rootView, id);
      if (lcmListValue == null) {
        break missingId;
      }

      id = R.id.lcmListValueChip;
      Chip lcmListValueChip = ViewBindings.findChildViewById(rootView, id);
      if (lcmListValueChip == null) {
        break missingId;
      }

      return new ListCalendarMeasureBinding((ConstraintLayout) rootView, lcmListDate, lcmListIcon,
          lcmListName, lcmListValue, lcmListValueChip);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
