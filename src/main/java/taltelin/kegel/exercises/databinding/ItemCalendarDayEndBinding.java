/*
 * Binds the item_calendar_day_end layout, a MaterialCardView root holding the TextViews
 * tvSuccessDay and tvSuccessLabel. inflate creates the tree and calls bind, and bind can also wrap
 * an existing tree. It returns a binding only after both views are found.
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

public final class ItemCalendarDayEndBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvSuccessDay;

  @NonNull
  public final TextView tvSuccessLabel;

  private ItemCalendarDayEndBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvSuccessDay, @NonNull TextView tvSuccessLabel) {
    this.rootView = rootView;
    this.tvSuccessDay = tvSuccessDay;
    this.tvSuccessLabel = tvSuccessLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the card itself; when a parent is given, only the root's
    // layout parameters come from it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_calendar_day_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing tvSuccessDay breaks out before tvSuccessLabel is searched, with id still set to
    // tvSuccessDay's id.
    missingId: {
      id = R.id.tvSuccessDay;
      TextView tvSuccessDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDay == null) {
        break missingId;
      }

      id = R.id.tvSuccessLabel;
      TextView tvSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemCalendarDayEndBinding((MaterialCardView) rootView, tvSuccessDay,
          tvSuccessLabel);
    }
    // Resolved to a name such as taltelin.kegel.exercises:id/tvSuccessLabel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
