/*
 * Binds the item_calendar_day_start layout, a MaterialCardView root with the TextViews tvStartDay
 * and tvStartLabel found by id. Both inflate overloads end in bind, which either returns a binding
 * with both fields non-null or throws NullPointerException naming the missing view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taltelin.kegel.exercises.R;

public final class ItemCalendarDayStartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvStartDay;

  @NonNull
  public final TextView tvStartLabel;

  private ItemCalendarDayStartBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvStartDay, @NonNull TextView tvStartLabel) {
    this.rootView = rootView;
    this.tvStartDay = tvStartDay;
    this.tvStartLabel = tvStartLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned on its own, without parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day_start, parent, false);
    // Only reached with attachToParent true; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so on the break id identifies the first missing
    // view, and the second lookup is skipped if the first fails.
    missingId: {
      id = R.id.tvStartDay;
      TextView tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tvStartLabel;
      TextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      // A root of any type other than MaterialCardView throws ClassCastException.
      return new ItemCalendarDayStartBinding((MaterialCardView) rootView, tvStartDay, tvStartLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
